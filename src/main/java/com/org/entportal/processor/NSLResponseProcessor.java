/*
 * Declares the conversions from untyped result maps into typed responses for dashboard, B2B/B2C,
 * main and location screens, ship/POD, failure and day-wise data, geographic screens, region-wise
 * status failures and AWB queries. Each method takes one Map and returns one response object.
 */
package com.org.entportal.processor;

import com.org.entportal.response.AwbQueryResponse;
import com.org.entportal.response.B2B_B2CResponse;
import com.org.entportal.response.DashboardResponse;
import com.org.entportal.response.DaywiseAllCompanyResponse;
import com.org.entportal.response.DaywiseResponse;
import com.org.entportal.response.FailureDataResponse;
import com.org.entportal.response.GeoMainScreenResponse;
import com.org.entportal.response.GeoStsScreenResponse;
import com.org.entportal.response.LocScreenDhlEddResponse;
import com.org.entportal.response.MainScreenResponse;
import com.org.entportal.response.ShipPodScreen_dhlResponse;
import com.org.entportal.response.StatusCodeRegionWiseFailureResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface NSLResponseProcessor {

	DashboardResponse processDashboardResponse(Map res);

	B2B_B2CResponse processB2B_B2CResponse(Map res);

	MainScreenResponse processMainscreenResponse(Map res);

	LocScreenDhlEddResponse processLocDhlEddResponse(Map res);

	ShipPodScreen_dhlResponse processShipPodScreen_dhlResponse(Map res);
	FailureDataResponse processFailureDataResponse(Map res);

	DaywiseResponse processDaywiseDataResponse(Map res);

	DaywiseAllCompanyResponse processDaywiseAllCompanyResponse(Map res);
	
	GeoMainScreenResponse processGeoMainscreenResponse(Map res);

	GeoStsScreenResponse processGeoStsscreenResponse(Map res);

	/**
	 * This returns the same ShipPodScreen_dhlResponse type as processShipPodScreen_dhlResponse, so
	 * callers choose between the two by method name, not by result type.
	 */
	ShipPodScreen_dhlResponse processShipPodScreen_dhlResponseNew(Map res);

	StatusCodeRegionWiseFailureResponse processStatusCodeRegionWiseFailureResponse(Map res);

	/**
	 * Like the other methods, this takes a raw Map, so the key names and value types it expects
	 * are fixed by the implementation, not by this signature.
	 */
	AwbQueryResponse processAwbQueryResponse(Map res);

}
