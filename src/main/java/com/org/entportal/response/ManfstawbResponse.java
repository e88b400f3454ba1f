/*
 * Holds two raw, untyped lists, c1 and c2, so nothing checks their element types at compile time
 * and readers must cast each element.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ManfstawbResponse {

    public List c1;
    public List c2;
}
