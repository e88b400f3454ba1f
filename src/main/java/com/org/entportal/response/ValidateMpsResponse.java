/*
 * Wraps one string result, returnval, private and reached through Lombok's generated getter and
 * setter, builder, toString and constructors.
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
public class ValidateMpsResponse {
	private String returnval;
}
