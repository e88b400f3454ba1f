/*
 * Wraps a single string in a request object whose builder, constructors, accessors and toString
 * are generated by Lombok.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class IsMpsWeightedRequest {
	private String pcmpsno;
}
