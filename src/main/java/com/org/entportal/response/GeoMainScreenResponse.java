/*
 * Holds a list of P_cursor rows and a MCREMARKS string; Lombok generates accessors such as
 * getP_cursor and getMCREMARKS.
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
public class GeoMainScreenResponse {
	List<P_cursor> p_cursor;
	String MCREMARKS;
}
