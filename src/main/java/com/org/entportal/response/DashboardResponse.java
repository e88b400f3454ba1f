/*
 * Pairs a list of P_cursor rows with a remarks string. The class-level builder creates instances
 * through the explicit two-argument constructor, so that constructor's parameter order must match
 * the field order.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@Builder
public class DashboardResponse {
	
	List<P_cursor> p_cursor;
	String MCREMARKS;
	public DashboardResponse(List<P_cursor> p_cursor, String MCREMARKS) {
		super();
		this.p_cursor = p_cursor;
		this.MCREMARKS = MCREMARKS;
		
	}
}
