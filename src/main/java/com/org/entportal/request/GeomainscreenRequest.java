/*
 * Holds eight string query fields, each public and also reachable through generated getters and
 * setters; any field the builder omits stays null.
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
@Getter
@Setter
@ToString
public class GeomainscreenRequest {

	public String MCCUSTGRP;
	public String MCMONTHYR;
	public String MCAREA;
	public String MCCUSTCODE;
	public String MCPRODCODE;
	public String MCREGION;
	public String MCREPTYPE;
	public String MCFLG;

}
