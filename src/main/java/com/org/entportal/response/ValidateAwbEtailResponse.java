/*
 * Holds a single string result in returnval; Lombok generates its accessors, toString, a builder
 * and no-args and all-args constructors.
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
public class ValidateAwbEtailResponse {
	private String returnval;
}
