/*
 * Carries one string field, returnval, reachable only through Lombok-generated getter and setter,
 * or set at construction or via builder.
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
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ValidateAwbResponse {
	private String returnval;
}
