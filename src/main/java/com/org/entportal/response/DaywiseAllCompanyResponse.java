/*
 * Returns a remarks string with a list of P_cursor rows, built either empty and filled by setters
 * or through the constructor-based builder.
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
public class DaywiseAllCompanyResponse {
	
	public String mcremarks;
	List<P_cursor> p_cursor;
	
	
	@Builder
	public DaywiseAllCompanyResponse(String mcremarks, List<P_cursor> p_cursor) {
		super();
		this.mcremarks = mcremarks;
		this.p_cursor = p_cursor;
	}
}
