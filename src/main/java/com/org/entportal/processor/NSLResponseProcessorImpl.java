/*
 * Turns the raw result maps of database calls into typed response objects for the portal's
 * screens, each method reading one map and returning one new response. Every map is read by fixed
 * upper-case keys: "P_CURSOR" holds a list of row maps (the failure-data call uses "P_CURSOR1" and
 * "P_CURSOR2" instead) and "MCREMARKS" holds a remark string. Some methods hand the cursor list
 * over as it is, while others copy each row column by column into a nested row type. The class
 * holds no fields, so each call depends only on the map it is given and calls can come in any
 * order.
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
import com.org.entportal.response.P_cursor;
import com.org.entportal.response.ShipPodScreen_dhlResponse;
import com.org.entportal.response.StatusCodeRegionWiseFailureResponse;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class NSLResponseProcessorImpl implements NSLResponseProcessor {

	@Override
	public DashboardResponse processDashboardResponse(Map response) {
		DashboardResponse dashboardResponse = new DashboardResponse(); 
		
		// The raw cast is unchecked, so nothing here converts or checks the list's elements; the
		// response receives the same list object that sits in the map. A missing key gives a null
		// cursor, and a null remark stays null, unlike the methods that default it to "".
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
	    dashboardResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    dashboardResponse.setMCREMARKS(MCREMARKS);
		return dashboardResponse;
	}
	
	
	@Override
	public B2B_B2CResponse processB2B_B2CResponse(Map dbRes) {
		B2B_B2CResponse response = new B2B_B2CResponse();
		// A missing or null remark becomes the empty string, so callers of this response never see
		// a null remark.
		String mcremarks = Optional.ofNullable((String)dbRes.get("MCREMARKS")).orElse("");
	    response.setMcremarks(mcremarks);
	    
	    // The cursor must be present: a null value here would throw NullPointerException at
	    // stream(), since this method has no null check, unlike processMainscreenResponse.
	    List<Map<String, Object>> cursorData = (List<Map<String, Object>>) dbRes.get("P_CURSOR");
	    List<B2B_B2CResponse.Cursor> cursorList = cursorData.stream()
	            .map(res -> {
	                // Each missing column gets a neutral default: text becomes "" and counts
	                // become BigDecimal.ZERO. For example, a row holding only CREGION "N" and
	                // NAPEXB2B 5 yields a Cursor with region "N", napexb2b 5 and zero in the other
	                // five counts. A value of another type, such as an Integer, would throw
	                // ClassCastException.
	                String cregion = Optional.ofNullable((String)res.get("CREGION")).orElse("");
	                BigDecimal netailairb2c = Optional.ofNullable((BigDecimal)res.get("NETAILAIRB2C")).orElse(BigDecimal.ZERO);
	                BigDecimal netailsfcb2c = Optional.ofNullable((BigDecimal)res.get("NETAILSFCB2C")).orElse(BigDecimal.ZERO);
	                BigDecimal ndartplusb2c = Optional.ofNullable((BigDecimal)res.get("NDARTPLUSB2C")).orElse(BigDecimal.ZERO);
	                BigDecimal napexb2b = Optional.ofNullable((BigDecimal)res.get("NAPEXB2B")).orElse(BigDecimal.ZERO);
	                BigDecimal nsfcb2b = Optional.ofNullable((BigDecimal)res.get("NSFCB2B")).orElse(BigDecimal.ZERO);
	                BigDecimal ndpb2b = Optional.ofNullable((BigDecimal)res.get("NDPB2B")).orElse(BigDecimal.ZERO);
	                // The two timestamps have no default, so a missing date stays null in the
	                // Cursor.
	                Timestamp dfromdt = Optional.ofNullable((Timestamp)res.get("DFROMDT")).orElse(null);
	                Timestamp dtodate = Optional.ofNullable((Timestamp)res.get("DTODATE")).orElse(null);
	                
	                // Cursor is built without an enclosing instance, so it is a static nested
	                // type, unlike the inner row types built with response.new in the methods
	                // below.
	                return new B2B_B2CResponse.Cursor(cregion, netailairb2c, netailsfcb2c, ndartplusb2c, napexb2b, nsfcb2b, ndpb2b, dfromdt, dtodate);
	            })
	            .collect(Collectors.toList());
	    response.setP_cursor(cursorList);
	    return response;
	}

	@Override
	public MainScreenResponse processMainscreenResponse(Map res) {
		MainScreenResponse response = new MainScreenResponse();
		// The list starts empty and is set on the response even when the cursor is missing or
		// empty, so the response always carries a non-null row list.
		List<MainScreenResponse.MainscreenCursor> cursorList = new ArrayList<MainScreenResponse.MainscreenCursor>();
				
		// The map is read twice; a null or absent remark becomes "".
		response.setMcremarks(res.get("MCREMARKS") != null ? (String)res.get("MCREMARKS") : "");
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		if(cursorData!=null && !cursorData.isEmpty()) {
			
			for(Map<String, Object> mainRes : cursorData) {
				// No defaults are applied here: a missing column stays null in the row, and a
				// value that is not a String or BigDecimal throws ClassCastException.
				String region = (String)mainRes.get("REGION");
				BigDecimal outbound = (BigDecimal)mainRes.get("OUTBOUND");
				BigDecimal inbound = (BigDecimal)mainRes.get("INBOUND");
				BigDecimal orgfail = (BigDecimal)mainRes.get("ORGFAIL");
				BigDecimal destfail = (BigDecimal)mainRes.get("DESTFAIL");
				BigDecimal totfail = (BigDecimal)mainRes.get("TOTFAIL");
				BigDecimal nsl = (BigDecimal)mainRes.get("NSL");
				
				// MainscreenCursor is an inner class, so each row is created through the response
				// instance that will own it.
				MainScreenResponse.MainscreenCursor curRes = response.new MainscreenCursor(region, outbound, inbound, orgfail, destfail, totfail, nsl);
				cursorList.add(curRes);
			}
		}
		response.setCursorResponse(cursorList);
		return response;
	}

	@Override
	public LocScreenDhlEddResponse processLocDhlEddResponse(Map res) {
		LocScreenDhlEddResponse response = new LocScreenDhlEddResponse();
		List<LocScreenDhlEddResponse.LocDhlEddCursorResponse> cursorList = new ArrayList<LocScreenDhlEddResponse.LocDhlEddCursorResponse>();
				
		// Same null handling as processMainscreenResponse: remarks default to "" and a null or
		// empty cursor leaves an empty row list.
		response.setMcremarks(res.get("MCREMARKS") != null ? (String)res.get("MCREMARKS") : "");
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		
		if(cursorData!=null && !cursorData.isEmpty()) {
			
			for(Map<String, Object> mainRes : cursorData) {
				String region = (String)mainRes.get("REGION"); 
				String branch = (String)mainRes.get("BRANCH");
				String location = (String)mainRes.get("LOCATION");
				BigDecimal outbound = (BigDecimal)mainRes.get("OUTBOUND");
				BigDecimal inbound = (BigDecimal)mainRes.get("INBOUND");
				// The key is spelled "ORIGINAIL" in this method, while processMainscreenResponse
				// reads "ORGFAIL"; the map must use this exact spelling or the value is null.
				BigDecimal originail = (BigDecimal)mainRes.get("ORIGINAIL");
				BigDecimal destfail = (BigDecimal)mainRes.get("DESTFAIL");
				BigDecimal totalfailure = (BigDecimal)mainRes.get("TOTALFAILURE");
				BigDecimal nsl = (BigDecimal)mainRes.get("NSL");
				
				// The nine values go to the constructor in this order, so a reordered argument
				// list would silently swap same-typed columns such as outbound and inbound.
				LocScreenDhlEddResponse.LocDhlEddCursorResponse curRes = response.new LocDhlEddCursorResponse(region, branch, location, outbound, inbound, originail, destfail, totalfailure, nsl);
				cursorList.add(curRes);
			}
		}
		response.setCursorResponse(cursorList);
		return response;
	}

	@Override
	public ShipPodScreen_dhlResponse processShipPodScreen_dhlResponse(Map response) {
		ShipPodScreen_dhlResponse shipPodScreen_dhlResponse = new ShipPodScreen_dhlResponse(); 
		
		// Reads the same two keys with the same unchecked pass-through as
		// processDashboardResponse; a null remark is kept as null.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
	    shipPodScreen_dhlResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    shipPodScreen_dhlResponse.setMCREMARKS(MCREMARKS);
		return shipPodScreen_dhlResponse;
	}

	@Override
	public FailureDataResponse processFailureDataResponse(Map res) {
		// This call reads no "MCREMARKS"; it fills two independent row lists, one from each cursor
		// key.
		FailureDataResponse response = new FailureDataResponse();
		List<FailureDataResponse.CursorResFirst> firstCursorList = new ArrayList<FailureDataResponse.CursorResFirst>();
		List<FailureDataResponse.CursorResSecond> secondCursorList = new ArrayList<FailureDataResponse.CursorResSecond>();
		
		List<Map<String, Object>> cursorData1 = (List<Map<String, Object>>) res.get("P_CURSOR1");
		List<Map<String, Object>> cursorData2 = (List<Map<String, Object>>) res.get("P_CURSOR2");
		
		// A null or empty first cursor leaves its list empty without affecting the second cursor.
		if(cursorData1!=null && !cursorData1.isEmpty()) {
			for(Map<String, Object> mainRes : cursorData1) {
				String region = (String)mainRes.get("CREGION");
				String cbranch = (String)mainRes.get("CBRANCH");
				String carea = (String)mainRes.get("CAREA");
				String cawbno = (String)mainRes.get("CAWBNO");
				String cprodcode = (String)mainRes.get("CPRODCODE");
				String corgscrcd = (String)mainRes.get("CORGSCRCD");
				String cnslflg = (String)mainRes.get("CNSLFLG");
				String cfailloc = (String)mainRes.get("CFAILLOC");
				String cfailstat = (String)mainRes.get("CFAILSTAT");
				String cdstloc = (String)mainRes.get("CDSTLOC");
				String cmode = (String)mainRes.get("CMODE");
				String cmloccode = (String)mainRes.get("CMLOCCODE");
				String cpacktype = (String)mainRes.get("CPACKTYPE");
				
				// All thirteen columns are passed as strings in this order; the constructor takes
				// them by position, so matching order matters.
				FailureDataResponse.CursorResFirst curRes = response.new CursorResFirst(region, cbranch, carea, cawbno, cprodcode, corgscrcd, cnslflg, cfailloc, cfailstat, cdstloc, cmode, cmloccode, cpacktype);
				firstCursorList.add(curRes);
			}
		}
		
		if(cursorData2!=null && !cursorData2.isEmpty()) {
			for(Map<String, Object> mainRes : cursorData2) {
				// The second cursor repeats the thirteen columns of the first, in the same order,
				// and adds five destination fields at the end.
				String	CREGION = (String)mainRes.get("CREGION");
				String	CBRANCH = (String)mainRes.get("CBRANCH");
				String	CAREA = (String)mainRes.get("CAREA");
				String	CAWBNO = (String)mainRes.get("CAWBNO");
				String	CPRODCODE = (String)mainRes.get("CPRODCODE");
				String	CORGSCRCD = (String)mainRes.get("CORGSCRCD");
				String	CNSLFLG = (String)mainRes.get("CNSLFLG");
				String	CFAILLOC = (String)mainRes.get("CFAILLOC");
				String	CFAILSTAT = (String)mainRes.get("CFAILSTAT");
				String	CDSTLOC = (String)mainRes.get("CDSTLOC");
				String	CMODE = (String)mainRes.get("CMODE");
				String	CMLOCCODE = (String)mainRes.get("CMLOCCODE");
				String	CPACKTYPE = (String)mainRes.get("CPACKTYPE");
				// These two columns must be Timestamp values in the map, or the cast throws
				// ClassCastException; null stays null.
				Timestamp	DDSTINDT = (Timestamp)mainRes.get("DDSTINDT");
				Timestamp	DDSTOSDT = (Timestamp)mainRes.get("DDSTOSDT");
				String	CDSTOSLOC = (String)mainRes.get("CDSTOSLOC");
				String	CDSTFAILSTAT = (String)mainRes.get("CDSTFAILSTAT");
				String	CDSTFAILLOC = (String)mainRes.get("CDSTFAILLOC");
				
				FailureDataResponse.CursorResSecond curRes = response.new CursorResSecond(CREGION, CBRANCH, CAREA, CAWBNO, CPRODCODE, CORGSCRCD, CNSLFLG, CFAILLOC, CFAILSTAT, CDSTLOC, CMODE, CMLOCCODE, CPACKTYPE, DDSTINDT, DDSTOSDT, CDSTOSLOC, CDSTFAILSTAT, CDSTFAILLOC);
				secondCursorList.add(curRes);
			}	
		}
		// Both lists are set even when empty, so the response never holds a null list from this
		// method.
		response.setCursorResFirstList(firstCursorList);
		response.setCursorResSecondList(secondCursorList);
		
		return response;
	}

	@Override
	public DaywiseResponse processDaywiseDataResponse(Map dbRes) {
		DaywiseResponse response = new DaywiseResponse();
		// Same defaults as processB2B_B2CResponse: a null remark becomes "", and a null "P_CURSOR"
		// would throw NullPointerException at stream().
		String mcremarks = Optional.ofNullable((String)dbRes.get("MCREMARKS")).orElse("");
	    response.setMcremarks(mcremarks);
	    
	    List<Map<String, Object>> cursorData = (List<Map<String, Object>>) dbRes.get("P_CURSOR");
	    List<DaywiseResponse.CursorDaywise> cursorList = cursorData.stream()
	            .map(res -> {
	                // For example, a row with CREGION "N", ORGBASE null and NSL 3 becomes a
	                // CursorDaywise with region "N", area and location "", orgBase 0, the other
	                // failure counts 0 and nsl 3; DDATE stays null if absent.
	                String cRegion = Optional.ofNullable((String)res.get("CREGION")).orElse("");
	                String cArea = Optional.ofNullable((String)res.get("CAREA")).orElse("");
	                String cLoc = Optional.ofNullable((String)res.get("CLOC")).orElse("");
	                Timestamp dDate = Optional.ofNullable((Timestamp)res.get("DDATE")).orElse(null);
	                BigDecimal orgBase = Optional.ofNullable((BigDecimal)res.get("ORGBASE")).orElse(BigDecimal.ZERO);
	                BigDecimal dstBase = Optional.ofNullable((BigDecimal)res.get("DSTBASE")).orElse(BigDecimal.ZERO);
	                BigDecimal norgfail = Optional.ofNullable((BigDecimal)res.get("NORGFAIL")).orElse(BigDecimal.ZERO);
	                BigDecimal ndstfail = Optional.ofNullable((BigDecimal)res.get("NDSTFAIL")).orElse(BigDecimal.ZERO);
	                BigDecimal nsl = Optional.ofNullable((BigDecimal)res.get("NSL")).orElse(BigDecimal.ZERO);
	                
	                return new DaywiseResponse.CursorDaywise(cRegion, cArea, cLoc, dDate, orgBase, dstBase, norgfail, ndstfail, nsl);
	            })
	            .collect(Collectors.toList());
	    response.setP_cursor(cursorList);
	    return response;
	}

	@Override
	public DaywiseAllCompanyResponse processDaywiseAllCompanyResponse(Map response) {
		DaywiseAllCompanyResponse dayResponse = new DaywiseAllCompanyResponse();
		// The remark is set before the cursor, but the two steps are independent; a null remark is
		// stored as null.
		String MCREMARKS = (String) response.get("MCREMARKS");
	    dayResponse.setMcremarks(MCREMARKS);
		
		// Same unchecked pass-through of the cursor list as processDashboardResponse.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		dayResponse.setP_cursor(p_cursor);
		return dayResponse;
	}

	
	@Override
	public GeoMainScreenResponse processGeoMainscreenResponse(Map response) {
		GeoMainScreenResponse geoMainScreenResponse = new GeoMainScreenResponse(); 
		
		// Cursor and remarks are copied as they are; neither is defaulted when missing.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		geoMainScreenResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    geoMainScreenResponse.setMCREMARKS(MCREMARKS);
		return geoMainScreenResponse;
	}

	@Override
	public GeoStsScreenResponse processGeoStsscreenResponse(Map response) {
		GeoStsScreenResponse geoStsScreenResponse = new GeoStsScreenResponse(); 
		
		// Same pass-through as processGeoMainscreenResponse, into the status-screen response type.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		geoStsScreenResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    geoStsScreenResponse.setMCREMARKS(MCREMARKS);
		return geoStsScreenResponse;
	}

	@Override
	public ShipPodScreen_dhlResponse processShipPodScreen_dhlResponseNew(Map response) {
		// Builds the same response type as processShipPodScreen_dhlResponse from the same two
		// keys, with identical handling of nulls.
		ShipPodScreen_dhlResponse shipPodScreen_dhlResponse = new ShipPodScreen_dhlResponse(); 
		
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		shipPodScreen_dhlResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    shipPodScreen_dhlResponse.setMCREMARKS(MCREMARKS);
		return shipPodScreen_dhlResponse;
	}

	@Override
	public StatusCodeRegionWiseFailureResponse processStatusCodeRegionWiseFailureResponse(Map response) {
		StatusCodeRegionWiseFailureResponse statusCodeRegionWiseFailureResponse = new StatusCodeRegionWiseFailureResponse(); 
		
		// Cursor list and remark are passed through without conversion or defaults.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		statusCodeRegionWiseFailureResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    statusCodeRegionWiseFailureResponse.setMCREMARKS(MCREMARKS);
		return statusCodeRegionWiseFailureResponse;
	}

	@Override
	public AwbQueryResponse processAwbQueryResponse(Map response) {
		AwbQueryResponse awbQueryResponse = new AwbQueryResponse(); 
		
		// Cursor list and remark are passed through without conversion or defaults; a missing key
		// gives null in the response.
		List<P_cursor> p_cursor = (ArrayList)response.get("P_CURSOR");
		awbQueryResponse.setP_cursor(p_cursor);
	    
	    String MCREMARKS = (String) response.get("MCREMARKS");
	    awbQueryResponse.setMCREMARKS(MCREMARKS);
		return awbQueryResponse;
	}

}
