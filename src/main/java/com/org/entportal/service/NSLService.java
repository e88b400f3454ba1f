/*
 * Declares a second service contract of eight query operations: three take loose String arguments
 * and the other five take a single request object. Unlike MainService, none declares a checked
 * exception, so implementations can pass failures to callers only as unchecked exceptions or
 * inside the returned object.
 */
package com.org.entportal.service;

import com.org.entportal.request.AwbQueryRequest;
import com.org.entportal.request.GeomainscreenRequest;
import com.org.entportal.request.GeostsscreenRequest;
import com.org.entportal.request.ShipPodScreen_dhlRequest;
import com.org.entportal.request.StatusCodeRegionWiseFailureRequest;
import com.org.entportal.response.AwbQueryResponse;
import com.org.entportal.response.B2B_B2CResponse;
import com.org.entportal.response.DaywiseAllCompanyResponse;
import com.org.entportal.response.DaywiseResponse;
import com.org.entportal.response.GeoMainScreenResponse;
import com.org.entportal.response.GeoStsScreenResponse;
import com.org.entportal.response.ShipPodScreen_dhlResponse;
import com.org.entportal.response.StatusCodeRegionWiseFailureResponse;

public interface NSLService {

	B2B_B2CResponse getB2BB2CData(String mcmonth, String mcyr, String mcprodcode);

	/**
	 * Adds mcfromdt and mctodt to the three arguments of getB2BB2CData. Since all are Strings, the
	 * compiler checks none of their formats.
	 */
	DaywiseResponse getDayWiseData(String mcmonth, String mcyr, String mcprodcode, String mcfromdt, String mctodt);

	DaywiseAllCompanyResponse getDayWiseAllCompanyData(String mcmonth, String mcyr, String mcprodcode, String mcregion);

	GeoMainScreenResponse getGeoMainScreen(GeomainscreenRequest request);

	GeoStsScreenResponse getGeoStsScreen(GeostsscreenRequest request);

	/**
	 * Shares its name and return type with MainService.getShipPodScreen_dhl. It takes one request
	 * object instead of five Strings and declares no exception, so the two are separate methods on
	 * unrelated interfaces.
	 */
	ShipPodScreen_dhlResponse getShipPodScreen_dhl(ShipPodScreen_dhlRequest request);

	StatusCodeRegionWiseFailureResponse getStatusCodeRegionWiseFailure(StatusCodeRegionWiseFailureRequest request);

	AwbQueryResponse getAwbQuery(AwbQueryRequest request);

}
