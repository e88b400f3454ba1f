/*
 * Carries the CustGroup list returned by /getCustGroup; Lombok's builder calls the package-private
 * constructor.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * The Class CustGroupResponse.
 */
@Builder
@Data
public class CustGroupResponse {
	List<CustGroup> custGroupList;

	CustGroupResponse(final List<CustGroup> custGroupList) {
		this.custGroupList = custGroupList;
	}
}
