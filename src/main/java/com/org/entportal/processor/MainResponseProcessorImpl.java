/*
 * Converts untyped result maps into typed screen response objects. Each method first copies the
 * scalar remark entries into the response, turning absent ones into an empty string. It then walks
 * the P_CURSOR list and builds one inner row object per row map, bound to that response. Every
 * method sets the row list even when the cursor is missing or empty. No state is shared between
 * calls, so the methods may be called in any order.
 */
package com.org.entportal.processor;

import com.org.entportal.response.DhlLogicResponse;
import com.org.entportal.response.DhlShipScreenResponse;
import com.org.entportal.response.DhlStsScreenResponse;
import com.org.entportal.response.PodScreenResponse;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * This Spring bean holds no fields, so one instance can serve concurrent callers.
 */
@Component
public class MainResponseProcessorImpl implements MainResponseProcessor {

	@Override
	public DhlLogicResponse processDhlLogicResponse(Map res) {
		DhlLogicResponse response = new DhlLogicResponse();
		DhlLogicResponse.DhlLogicCursor curRes;
		List<DhlLogicResponse.DhlLogicCursor> cursorList;
		String mcremarks;
		cursorList = new ArrayList<>();
		
		// A missing or null MCREMARKS becomes an empty string; a value that is not a String throws
		// ClassCastException at the cast.
		mcremarks=res.get("MCREMARKS")!=null?(String)res.get("MCREMARKS"):"";
		response.setMcremarks(mcremarks);
		
		// This cast checks only that the value is a List, not its elements, so an element that is
		// not a Map fails later, when the loop assigns it.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		// A null or empty cursor skips the loop and leaves cursorList empty rather than null; for
		// example, a map with no P_CURSOR key gives a response with zero rows.
		if (cursorData != null && !cursorData.isEmpty()) {
			for (Map<String, Object> mainRes : cursorData) {
				String region;
				BigDecimal outbound;
				BigDecimal inbound;
				BigDecimal orgfail;
				BigDecimal destfail;
				BigDecimal totfail;
				BigDecimal nsl;

				// An absent key gives a null field rather than an error. A value of another type,
				// such as an Integer where a BigDecimal is expected, throws ClassCastException.
				region = (String) mainRes.get("REGION");
				outbound = (BigDecimal) mainRes.get("OUTBOUND");
				inbound = (BigDecimal) mainRes.get("INBOUND");
				orgfail = (BigDecimal) mainRes.get("ORGFAIL");
				destfail = (BigDecimal) mainRes.get("DESTFAIL");
				totfail = (BigDecimal) mainRes.get("TOTFAIL");
				nsl = (BigDecimal) mainRes.get("NSL");

				// The arguments are positional, so their order must match the DhlLogicCursor
				// constructor. Each row is created through this response instance, and rows keep
				// the cursor's order: two input maps give two rows.
				curRes = response.new DhlLogicCursor(region, outbound, inbound, orgfail, destfail, totfail, nsl);
				cursorList.add(curRes);

			}
		}
		// If a cast fails inside the loop, the exception propagates before this point, so no
		// partly filled response is returned.
		response.setCursorResponse(cursorList);
		return response;
	}

	@Override
	public DhlStsScreenResponse processStsScreenResponse(Map res) {
		DhlStsScreenResponse response = new DhlStsScreenResponse();
		DhlStsScreenResponse.DhlStsCursor curRes;
		List<DhlStsScreenResponse.DhlStsCursor> cursorList;
		String mcremarks;
		cursorList = new ArrayList<>();
		
		mcremarks=res.get("MCREMARKS")!=null?(String)res.get("MCREMARKS"):"";
		response.setMcremarks(mcremarks);
		
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		if (cursorData != null && !cursorData.isEmpty()) {
			for (Map<String, Object> mainRes : cursorData) {
				
				
				String StatusCode;
				String Description;
				BigDecimal Failure;
				

				// These keys are mixed case, unlike the upper-case keys used elsewhere; whether
				// case matters depends on the Map the caller passes.
				StatusCode=(String) mainRes.get("StatusCode");
				Description=(String) mainRes.get("Description");
				Failure=(BigDecimal) mainRes.get("Failure");
				
	
				curRes = response.new DhlStsCursor(StatusCode, Description, Failure);
				
				cursorList.add(curRes);

			}
		}
		response.setCursorResponse(cursorList);
		return response;
	}

	@Override
	public DhlShipScreenResponse processShipScreenResponse(Map res) {
		DhlShipScreenResponse response = new DhlShipScreenResponse();
		DhlShipScreenResponse.DhlShipCursor curRes;
		List<DhlShipScreenResponse.DhlShipCursor> cursorList;
		String mcremarks;
		cursorList = new ArrayList<>();
		
		mcremarks=res.get("MCREMARKS")!=null?(String)res.get("MCREMARKS"):"";
		response.setMcremarks(mcremarks);
		
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		if (cursorData != null && !cursorData.isEmpty()) {
			for (Map<String, Object> mainRes : cursorData) {
				
				
				String SRNO;
				String CAWBNO;
				String CPRODCODE;
				String CORGSCRCD;
				String CDSTSCRCD;
				Timestamp DPUDATE;
				String CPUTIME;
				Timestamp DEPTDTDLV;
				String CBLKSHPRFLG;
				String CREDIRCT;
				String CDSTLOC;
				String CNSLFLG;
				String CFAILLOC;
				String CFAILSTAT;
				Timestamp DSTDT;
				
				

				SRNO=(String) mainRes.get("SRNO");
				CAWBNO=(String) mainRes.get("CAWBNO");
				CPRODCODE=(String) mainRes.get("CPRODCODE");
				CORGSCRCD=(String) mainRes.get("CORGSCRCD");
				CDSTSCRCD=(String) mainRes.get("CDSTSCRCD");
				// Date columns must arrive as java.sql.Timestamp; a plain java.util.Date or a
				// String value fails this cast.
				DPUDATE=(Timestamp) mainRes.get("DPUDATE");
				CPUTIME=(String) mainRes.get("CPUTIME");
				DEPTDTDLV=(Timestamp) mainRes.get("DEPTDTDLV");
				CBLKSHPRFLG=(String) mainRes.get("CBLKSHPRFLG");
				CREDIRCT=(String) mainRes.get("CREDIRCT");
				CDSTLOC=(String) mainRes.get("CDSTLOC");
				CNSLFLG=(String) mainRes.get("CNSLFLG");
				CFAILLOC=(String) mainRes.get("CFAILLOC");
				CFAILSTAT=(String) mainRes.get("CFAILSTAT");
				DSTDT=(Timestamp) mainRes.get("DSTDT");
	
				// There are fifteen positional arguments, most of them String, so swapping two
				// still compiles; keep this order aligned with the DhlShipCursor constructor.
				curRes = response.new DhlShipCursor(SRNO,
						CAWBNO,
						CPRODCODE,
						CORGSCRCD,
						CDSTSCRCD,
						DPUDATE,
						CPUTIME,
						DEPTDTDLV,
						CBLKSHPRFLG,
						CREDIRCT,
						CDSTLOC,
						CNSLFLG,
						CFAILLOC,
						CFAILSTAT,
						DSTDT); 
				
				cursorList.add(curRes);

			}
		}
		response.setCursorResponse(cursorList);
		return response;
	}

	@Override
	public PodScreenResponse processPodScreenResponse(Map res) {
		PodScreenResponse response = new PodScreenResponse();
		PodScreenResponse.PodCursorResponse curRes;
		List<PodScreenResponse.PodCursorResponse> cursorList;
		String cremarks;
		String ccutofftm;
		cursorList = new ArrayList<>();
		
		// This screen reads CREMARKS rather than MCREMARKS, plus a second scalar, CCUTOFFTM, and
		// each one defaults to an empty string when absent or null.
		cremarks=res.get("CREMARKS")!=null?(String)res.get("CREMARKS"):"";
		response.setCremarks(cremarks);
		
		ccutofftm=res.get("CCUTOFFTM")!=null?(String)res.get("CCUTOFFTM"):"";
		response.setCcutofftm(ccutofftm);
		
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("P_CURSOR");
		if (cursorData != null && !cursorData.isEmpty()) {
			for (Map<String, Object> mainRes : cursorData) {
				
				
				String cawbno;
				String cprodcode;
				String corgarea;
				String cdstscrcd;
				String cstattype;
				String cstatcode;
				Timestamp dstatdate;
				String cstattime;
				String cloccode;
				Timestamp dpodedate;
				String cpodetime;
				String cstatdesc;
				

				cawbno=(String) mainRes.get("CAWBNO");
				cprodcode=(String) mainRes.get("CPRODCODE");
				corgarea=(String) mainRes.get("CORGAREA");
				cdstscrcd=(String) mainRes.get("CDSTSCRCD");
				cstattype=(String) mainRes.get("CSTATTYPE");
				cstatcode=(String) mainRes.get("CSTATCODE");
				dstatdate=(Timestamp) mainRes.get("DSTATDATE");
				cstattime=(String) mainRes.get("CSTATTIME");
				cloccode=(String) mainRes.get("CLOCCODE");
				dpodedate=(Timestamp) mainRes.get("DPODEDATE");
				cpodetime=(String) mainRes.get("CPODETIME");
				cstatdesc=(String) mainRes.get("CSTATDESC");
	
				// There are twelve positional arguments, ten Strings and two Timestamps, so the
				// order must match the PodCursorResponse constructor.
				curRes = response.new PodCursorResponse(cawbno, cprodcode, corgarea, cdstscrcd, cstattype, cstatcode, dstatdate, cstattime, cloccode, dpodedate, cpodetime, cstatdesc);
				cursorList.add(curRes);

			}
		}
		response.setCursorResponse(cursorList);
		return response;
	}

}
