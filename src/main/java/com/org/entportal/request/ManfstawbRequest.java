/*
 * Carries three string values in a request object with a Lombok builder, both constructors,
 * accessors and toString.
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
public class ManfstawbRequest {
	
	/**
	 * These fields are public, so callers can set them directly as well as through the generated
	 * setters.
	 */
	public String pcloc;
	public String pcfrmdt;
	public String pctodt;

}
