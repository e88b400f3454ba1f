/*
 * Lombok generates a builder, accessors, equals and toString around one GeoDetails list.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class GeoDetailsResponse {

	List<GeoDetails> geoDetailsList;

}
