/*
 * Declares how raw result maps become typed response objects, with one method per response type.
 * Each method takes an untyped Map.
 */
package com.org.entportal.processor;

import com.org.entportal.response.AWBEmployeeDetailResponse;
import com.org.entportal.response.AwbMPSQueryResponse;
import com.org.entportal.response.EntryResponse;
import com.org.entportal.response.MPSDataAccessResponse;

import java.util.List;
import java.util.Map;

public interface WDLResponseProcessor {

	public AwbMPSQueryResponse processAwbMPSQueryResponse(Map res);
	
	public EntryResponse processEntryResponse(Map res);
	
	public AWBEmployeeDetailResponse processAWBEmpWDLResponse(Map res);

	/**
	 * Unlike the other methods, this one returns a list of responses rather than a single object.
	 */
	public List<MPSDataAccessResponse> processMPSDataAccessResponse(Map res);

}
