/*
 * Shares GeoMainScreenResponse's shape: a P_cursor row list and a MCREMARKS string, with Lombok
 * accessors, constructors and builder.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GeoStsScreenResponse {
	
	List<P_cursor> p_cursor;
	String MCREMARKS;

}
