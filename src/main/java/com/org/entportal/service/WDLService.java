/*
 * Declares the WDL entry and lookup operations: fetching non-conveyable, static and calibration
 * entry details, querying AWB and MPS data, looking up employee details, and recording MPS data
 * access.
 */
package com.org.entportal.service;

import com.org.entportal.request.AwbMPSQueryRequest;
import com.org.entportal.request.CalibrationMeasureRequest;
import com.org.entportal.request.MPSDataAccessRequest;
import com.org.entportal.request.NonConveyableEntryRequest;
import com.org.entportal.request.StaticWDLEntryRequest;
import com.org.entportal.response.AWBEmployeDetail1Response;
import com.org.entportal.response.AWBEmployeeDetailResponse;
import com.org.entportal.response.AwbMPSQueryResponse;
import com.org.entportal.response.EmployeeDetailResponse;
import com.org.entportal.response.EntryResponse;
import com.org.entportal.response.MPSDataAccessResponse;

import java.sql.SQLException;
import java.util.Optional;

public interface WDLService {
	
	EntryResponse getNonConveyableEntryDetails(NonConveyableEntryRequest request);
	
	EntryResponse getStaticWDLEntryDetails(StaticWDLEntryRequest request);

	EntryResponse getCalibrationMeasureDetails(CalibrationMeasureRequest request);
	
	AwbMPSQueryResponse getAwbMPSQueryDetails(AwbMPSQueryRequest request);

	EmployeeDetailResponse getEmployeeDetails(String empCode);
	
	AWBEmployeeDetailResponse getAWBEmployeeDetails(String awbNo , String empCode);

	/**
	 * Unlike getAWBEmployeeDetails, this variant wraps its result in Optional, so a missing match
	 * is an empty Optional rather than a response object.
	 */
	Optional<AWBEmployeDetail1Response> getAWBEmployeeDetails1(String awbNo , String empCode);

	/**
	 * Declares the checked SQLException, so callers must handle database failures themselves.
	 */
	MPSDataAccessResponse addMPSDataAccess(MPSDataAccessRequest mpsDataAccessRequest) throws SQLException;
	
}
