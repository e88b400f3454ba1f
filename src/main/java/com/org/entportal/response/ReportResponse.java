/*
 * Holds one raw list, rep_cur, whose elements are untyped; it is reachable both as a public field
 * and through the Lombok getter and setter.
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
public class ReportResponse {

    public List rep_cur;
}
