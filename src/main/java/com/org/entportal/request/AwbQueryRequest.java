/*
 * Holds thirteen string query fields as a mutable holder, filled by the generated builder or by
 * setters after the no-argument constructor.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Reordering fields changes the all-arguments constructor's parameter order.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class AwbQueryRequest {

	public String MCFAILLOC;
	public String MCMONTHYR;
	public String MCFAILSTAT;
	public String MCPRODCODE;
	public String MCAREA;
	public String MCSCRCD;
	public String MCCUSTCODE;
	public String MCCUSTGRP;
	public String MCAWBNO;
	public String MCORGSCRCD;
	public String MCNSLFLG;
	public String MCPRINT;
	public String MCPAGENO;

}
