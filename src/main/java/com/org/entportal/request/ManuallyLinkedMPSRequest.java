/*
 * Carries two public string values in a request object built with Lombok-generated builder,
 * constructors, accessors and toString.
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
public class ManuallyLinkedMPSRequest {
	
	/**
	 * Public fields allow direct assignment alongside the setters.
	 */
	public String region;
	public String date;
}
