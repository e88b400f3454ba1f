/*
 * Holds three string values in a request object with a Lombok builder, both constructors,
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
public class MiscReportRequest {
	
	/**
	 * Being public, these fields can be read or set without the generated accessors.
	 */
	public String mc1RepFlag;
	public String md1frmdt;
	public String md1todt;

}
