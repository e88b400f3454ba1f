/*
 * Lombok holder of three strings; outside this package, create it with builder(), since the
 * constructor is package-private.
 */
package com.org.entportal.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = lombok.AccessLevel.PACKAGE)
@Builder
public class GeoAccess {
	String cgeotype;
	String cgeoaccess;
	String cproductaccess;

}
