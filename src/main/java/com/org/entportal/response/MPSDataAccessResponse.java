/*
 * Wraps a single string, reducepcs, which can be read directly as a public field or through the
 * Lombok getter, and built with the builder.
 */
package com.org.entportal.response;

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
public class MPSDataAccessResponse {
    public  String reducepcs;
}
