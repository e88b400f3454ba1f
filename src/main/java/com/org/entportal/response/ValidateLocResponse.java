/*
 * Holds one result in retval, typed as Object so any value fits; Lombok supplies accessors,
 * toString, builder and both constructors.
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
public class ValidateLocResponse {
	private Object retval;
}
