/*
 * Like GeoAccess without the product field: two strings, built through builder() from outside the
 * package.
 */
package com.org.entportal.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = lombok.AccessLevel.PACKAGE)
@Builder
public class GeoCustAccess {
	String cgeotype;
	String cgeoaccess;
}
