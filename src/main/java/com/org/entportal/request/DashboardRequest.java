/*
 * Holds three string values, pcmonth, pcyr and chk, all left null until set by builder or setters.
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
public class DashboardRequest {

	public String pcmonth;
	public String pcyr;
	public String chk;

}
