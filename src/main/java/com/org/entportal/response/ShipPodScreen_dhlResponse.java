/*
 * Pairs a list of P_cursor rows with a remarks string. Lombok adds the builder, accessors and
 * constructors.
 */
package com.org.entportal.response;

import java.util.List;

@lombok.Getter
@lombok.Setter
@lombok.ToString
@lombok.Builder
@lombok.AllArgsConstructor
@lombok.NoArgsConstructor
public class ShipPodScreen_dhlResponse {
	
	List<P_cursor> p_cursor;
	String MCREMARKS;

}
