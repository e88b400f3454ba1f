/*
 * Implements the customer-centric lookups by running one named stored procedure per public method
 * through a freshly built SimpleJdbcCall, handing it to the shared StoredProcedureCall bean, and
 * wrapping the list found under the result key "CUR" in a method-specific response built by a
 * builder. Every database-backed method follows the same sequence: note the entry time, log entry,
 * bind the named inputs, call the procedure, log the raw map, build the response only when the map
 * is non-null, log exit and elapsed milliseconds, and return an Optional. The two injected beans
 * are the only state the methods share.
 */
package com.org.entportal.service.impl;

import com.org.entportal.response.ChannelResponse;
import com.org.entportal.response.CustGroupResponse;
import com.org.entportal.response.DetailsResponse;
import com.org.entportal.response.DetailsResponse1;
import com.org.entportal.response.DetailslocationResponse;
import com.org.entportal.response.GeoAccessResponse;
import com.org.entportal.response.GeoCustAccessResponse;
import com.org.entportal.response.ReportURLDetailsResponse;
import com.org.entportal.service.CustomerCentricService;
import com.org.entportal.spcall.StoredProcedureCall;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Service;

@Service
public class CustomerCentricServiceImpl implements CustomerCentricService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Shared template that every SimpleJdbcCall in this class is built on, so all procedures run
	 * against its DataSource.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Executes each prepared call; every method here depends on it returning a Map of outputs, or
	 * null.
	 */
	@Autowired
	private StoredProcedureCall spcall;

	@Override
	public Optional<CustGroupResponse> getCustGroup(String CCOMPGRP) {
		CustGroupResponse response = null;

		// Elapsed time is taken from here to the exit timestamp, so it includes the database call
		// and response building.
		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getCustGroup Entry");

		// The key must match the stored procedure's parameter name, because SimpleJdbcCall binds
		// inputs by name.
		SqlParameterSource inParams = new MapSqlParameterSource().addValue("CCOMPGRP", CCOMPGRP);

		// A new SimpleJdbcCall is created on each request, so no configured call object is shared
		// between methods or threads.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("CUSTGROUP");

		// The raw Map is used because different procedures return differently typed rows; the list
		// of interest is always expected under "CUR".
		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		// Logs the full result map, so the log size grows with the number of rows returned.
		logger.info("RESPONSE FROM DB: " + res);

		// A null map leaves response null, which reaches the caller as Optional.empty().
		if (res != null) {
			// If the map has no "CUR" entry, the list is null but the response object still
			// exists, so the caller gets a present Optional holding a null list; a value under
			// "CUR" that is not an ArrayList causes a ClassCastException.
			response = CustGroupResponse.builder().custGroupList((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getCustGroup Exit");

		// Prints exit minus entry in milliseconds, e.g. entry 1000 and exit 1250 log 250; if
		// callSProc throws, neither this line nor the exit log is reached.
		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		// The Optional is empty only when the procedure call yielded a null map.
		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_Region with a type and value pair; its entry and exit logs use the label
	 * getGeoForDisp, so searching logs for getRegion will not find them.
	 */
	@Override
	public Optional<DetailsResponse> getRegion(String prtype, String prvalue) {
		DetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoForDisp Entry");

		// prtype and prvalue are passed unchanged; this method does not check them for null or
		// content.
		SqlParameterSource inParams = new MapSqlParameterSource().addValue("prtype", prtype).addValue("prvalue",
				prvalue);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_Region");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailsResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoForDisp Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_Cscrcd with the same prtype and prvalue inputs as getRegion but wraps the rows in
	 * DetailslocationResponse instead of DetailsResponse.
	 */
	@Override
	public Optional<DetailslocationResponse> getLocation(String prtype, String prvalue) {
		DetailslocationResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getLocation Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("prtype", prtype).addValue("prvalue",
				prvalue);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_Cscrcd");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailslocationResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getLocation Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_Product with the single input pprodvar and returns the rows as a DetailsResponse.
	 */
	@Override
	public Optional<DetailsResponse> getProduct(String pprodvar) {
		DetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getProduct Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("pprodvar", pprodvar);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_Product");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailsResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getProduct Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_MktMenu with no inputs and returns its rows as a DetailsResponse.
	 */
	@Override
	public Optional<DetailsResponse> getMktMenu() {
		DetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getMktMenu Entry");

		// An empty parameter source means the procedure is called without any input values.
		SqlParameterSource inParams = new MapSqlParameterSource();

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_MktMenu");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailsResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getMktMenu Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_Geoaccess for a user and application pair and exposes the rows as geoAccessList.
	 */
	@Override
	public Optional<GeoAccessResponse> getGeoAccess(String puid, String papplid) {
		GeoAccessResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoAccess Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("puid", puid).addValue("papplid", papplid);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_Geoaccess");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = GeoAccessResponse.builder().geoAccessList((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoAccess Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_GeoCustaccess with four inputs that all go to the procedure by name; any of them
	 * may be null, since this method does not check them.
	 */
	@Override
	public Optional<GeoCustAccessResponse> getGeoCustAccess(String puid, String pccompgrp, String pcorgarea,
			String pccustcode) {
		GeoCustAccessResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoCustAccess Entry");

		// Each addValue returns the same source, so the four bindings accumulate in one parameter
		// set.
		SqlParameterSource inParams = new MapSqlParameterSource().addValue("puid", puid)
				.addValue("pccompgrp", pccompgrp).addValue("pcorgarea", pcorgarea).addValue("pccustcode", pccustcode);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_GeoCustaccess");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = GeoCustAccessResponse.builder().geoCustAccessList((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoCustAccess Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs getreporturldetails for the given report type and exposes the rows as reportURLDetails.
	 */
	@Override
	public Optional<ReportURLDetailsResponse> getReportURLDetails(String rptype) {
		ReportURLDetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getReportURLDetails Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("rptype", rptype);

		// This procedure name is lower case unlike the others; the name passed to
		// withProcedureName must match the database procedure name.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getreporturldetails");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = ReportURLDetailsResponse.builder().reportURLDetails((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getReportURLDetails Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_ChannelAccess for a user and wraps the rows in ChannelResponse under
	 * channelDetails.
	 */
	@Override
	public Optional<ChannelResponse> getChannelAccess(String puid) {
		ChannelResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getChannelAccess Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("puid", puid);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_ChannelAccess");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = ChannelResponse.builder().channelDetails((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getChannelAccess Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Runs Get_ChannelAccessM for a user; it differs from getChannelAccess in the procedure called
	 * and in returning a generic DetailsResponse.
	 */
	@Override
	public Optional<DetailsResponse> getChannelAccessM(String puid) {
		DetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getChannelAccessM Entry");

		SqlParameterSource inParams = new MapSqlParameterSource().addValue("puid", puid);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_ChannelAccessM");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailsResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getChannelAccessM Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	/**
	 * Makes no database call and returns Optional.empty() on every call.
	 */
	@Override
	public Optional<DetailsResponse1> getDetails() {
		return Optional.empty();
	}

	/**
	 * Runs Get_calender with no inputs and returns its rows as a DetailsResponse, following the
	 * same null-map rule as the other lookups.
	 */
	@Override
	public Optional<DetailsResponse> getCalender() {
		DetailsResponse response = null;

		final long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getCalender Entry");

		SqlParameterSource inParams = new MapSqlParameterSource();

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("Get_calender");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = DetailsResponse.builder().list((ArrayList) res.get("CUR")).build();
		}

		final long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getCalender Exit");

		logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

}
