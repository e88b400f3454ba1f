/*
 * Turns untyped result maps into response objects by reading fixed string keys and casting their
 * values. The scalar methods copy String values straight across, while the cursor methods walk a
 * list of row maps and take each row's cawbno. The methods share no state and need no call order.
 */
package com.org.entportal.processor;

import com.org.entportal.response.AWBEmployeeDetailResponse;
import com.org.entportal.response.AwbMPSQueryResponse;
import com.org.entportal.response.EntryResponse;
import com.org.entportal.response.MPSDataAccessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class WDLResponseProcessorImpl implements WDLResponseProcessor {

	@Override
	public EntryResponse processEntryResponse(Map res) {

		// Key lookup is case-sensitive, so this reads upper-case RETVAL while
		// processAWBEmpWDLResponse reads lower-case retval. An absent key gives null, which is
		// passed into the response.
		String retval = (String) res.get("RETVAL");

		return new EntryResponse(retval);
	}

	@Override
	public AWBEmployeeDetailResponse processAWBEmpWDLResponse(Map res) {
		String name = (String) res.get("pcemplname");
		// This cast is unchecked. If retval is absent, the loop below throws NullPointerException,
		// and a value that is not a List throws ClassCastException.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("retval");
		List<AWBEmployeeDetailResponse.Cursor> retval = new ArrayList<>();
		// Row order is kept, and an empty list gives a response with no cursors.
		for (Map<String, Object> cursorDatum : cursorData) {
			String cawbno = (String) cursorDatum.get("cawbno");
			AWBEmployeeDetailResponse.Cursor reportResponse = new AWBEmployeeDetailResponse.Cursor(cawbno);
			retval.add(reportResponse);
		}
		return new AWBEmployeeDetailResponse(name, retval);
	}

	public List<MPSDataAccessResponse> processMPSDataAccessResponse(Map res) {
		// Uses the same row-to-object pattern but reads the reducepcs entry and returns the bare
		// list without a wrapper.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("reducepcs");
		List<MPSDataAccessResponse> mpsDataAccessResponse = new ArrayList<>();
		for (Map<String, Object> cursorDatum : cursorData) {
			String cawbno = (String) cursorDatum.get("cawbno");
			MPSDataAccessResponse reportResponse = new MPSDataAccessResponse(cawbno);
			mpsDataAccessResponse.add(reportResponse);
		}
		return mpsDataAccessResponse;
	}

	@Override
	public AwbMPSQueryResponse processAwbMPSQueryResponse(Map res) {
		// Each value must be a String or the cast throws ClassCastException, and missing keys pass
		// null into the response.
		String mcawbno = (String) res.get("MCAWBNO");
		String mnpcs = (String) res.get("MNPCS");
		String retval = (String) res.get("RETVAL");

		return new AwbMPSQueryResponse(mcawbno, mnpcs, retval);
	}

}
