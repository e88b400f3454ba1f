/*
 * Wraps one string result, returnval, which Lombok exposes through a getter, setter, toString,
 * builder and both constructors.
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
public class Validate16DigitMpsResponse {
	private String returnval;
}
