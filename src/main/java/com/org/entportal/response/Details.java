/*
 * Holds a cvalue and cname pair, with Lombok-generated accessors, equality and builder.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Data;

/**
 * The Class Details.
 */
@Builder
@Data
public class Details {
	String cvalue;
	String cname;

	Details(final String cvalue, final String cname) {
		this.cvalue = cvalue;
		this.cname = cname;
	}
}
