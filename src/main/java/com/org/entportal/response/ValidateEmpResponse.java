/*
 * Wraps a single untyped Object result, retval, so callers must cast it; Lombok generates
 * accessors, toString, builder and constructors.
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
public class ValidateEmpResponse {
	private Object retval;
}
