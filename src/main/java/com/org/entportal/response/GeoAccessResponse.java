/*
 * Wraps a list of GeoAccess entries; Lombok adds accessors and builder(), and the constructor
 * stays package-private.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = lombok.AccessLevel.PACKAGE)
@Builder
public class GeoAccessResponse {
	List<GeoAccess> geoAccessList;
}
