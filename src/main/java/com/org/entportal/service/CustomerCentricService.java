/*
 * Declares the lookups an implementation must provide, each returning an Optional, so callers
 * should handle the empty case. Seven take a customer ID, some alongside a customer number, two
 * take a report ID, and three take nothing.
 */
package com.org.entportal.service;

import com.org.entportal.response.ChannelResponse;
import com.org.entportal.response.CustGroupResponse;
import com.org.entportal.response.DetailsResponse;
import com.org.entportal.response.DetailsResponse1;
import com.org.entportal.response.DetailslocationResponse;
import com.org.entportal.response.GeoAccessResponse;
import com.org.entportal.response.GeoCustAccessResponse;
import com.org.entportal.response.ReportURLDetailsResponse;

import java.util.Optional;

public interface CustomerCentricService {
	public Optional<DetailsResponse> getRegion(String customerId, String custNo);
	public Optional<DetailslocationResponse> getLocation(String customerId, String custNo);
	public Optional<ReportURLDetailsResponse> getReportURLDetails(String reportID);
	public Optional<ChannelResponse> getChannelAccess(String reportID);
	public Optional<GeoAccessResponse> getGeoAccess(String customerId, String custNo);
	/**
	 * Adds geoType and geoAccess to the customer pair; each entry of the result carries those same
	 * two fields.
	 */
	public Optional<GeoCustAccessResponse> getGeoCustAccess(String customerId, String custNo, String geoType, String geoAccess);
	public Optional<CustGroupResponse> getCustGroup(String customerId);
	/**
	 * Takes no arguments, like getCalender and getDetails, so its result cannot be narrowed by the
	 * caller.
	 */
	public Optional<DetailsResponse> getMktMenu();
	public Optional<DetailsResponse> getProduct(String customerId);
	public Optional<DetailsResponse> getCalender();
	public Optional<DetailsResponse> getChannelAccessM(String customerId);
	public Optional<DetailsResponse1> getDetails();
}
