/*
 * Lombok-built holder for a single report URL string, with builder and accessors.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ReportURLDetails {

	String urldetails;

}
