/*
 * Carries a list of P_cursor rows with a remarks string. Lombok adds accessors, an empty
 * constructor and a builder over the two-argument constructor.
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
public class AwbQueryResponse {
	List<P_cursor> p_cursor;
	
	String MCREMARKS;
	@Builder
	public AwbQueryResponse(List<P_cursor> p_cursor, String MCREMARKS) {
		super();
		this.p_cursor = p_cursor;
		this.MCREMARKS = MCREMARKS;
	}

	
	
}
