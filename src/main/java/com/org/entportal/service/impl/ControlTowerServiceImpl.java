/*
 * Looks up control-tower data by running one named database stored procedure per request, each
 * through the shared StoredProcedureCall helper over a JdbcTemplate. Every method follows the same
 * order: log entry, bind its inputs as named parameters, build a SimpleJdbcCall for the procedure,
 * run it, log the raw result map, wrap the map's "CUR" entry in a response builder, then log
 * elapsed time. An Optional comes back empty only when the helper returns a null map.
 */
package com.org.entportal.service.impl;

import com.org.entportal.common.LogParamsEnum;
import com.org.entportal.response.GeoDetailsResponse;
import com.org.entportal.response.LiveTrackStatusDetailsResponse;
import com.org.entportal.response.PDARSDetailsResponse;
import com.org.entportal.response.ReportURLDetailsResponse;
import com.org.entportal.service.ControlTowerService;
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
public class ControlTowerServiceImpl implements ControlTowerService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Runs each prepared call with its inputs and hands back the procedure's output map; the
	 * methods below treat a null map from it as no result.
	 */
	@Autowired
	private StoredProcedureCall spcall;

	@Override
	public Optional<GeoDetailsResponse> getGeoForDisp(String pctype, String pcregion) {

		GeoDetailsResponse response = null;

		long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoForDisp Entry");

		SqlParameterSource inParams = new MapSqlParameterSource()
				.addValue("pctype", pctype)
				.addValue("pcregion", pcregion);

		// A new SimpleJdbcCall is built for each request, so no call object is shared between
		// invocations. The procedure name must match the one in the database.
		SimpleJdbcCall simpleJdbcCall =
	            new SimpleJdbcCall(jdbcTemplate)
	                    .withProcedureName("getgeofordisp");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		// The whole result map, including every cursor row it holds, is written to the info log on
		// each call.
		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			// The "CUR" value is cast unchecked to ArrayList, so it must be one. A map without
			// "CUR" still yields a response, just with a null list.
			response = GeoDetailsResponse.builder().geoDetailsList((ArrayList) res.get("CUR")).build();
		}

		long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getGeoForDisp Exit");
		// Logs elapsed wall-clock milliseconds: for example, entry 1000 and exit 1250 log the
		// duration label followed by 250.
		logger.info(LogParamsEnum.FINAL_SERVICE_METHOD_DURATION + " " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	@Override
	public Optional<ReportURLDetailsResponse> getReportURLDetails(String rptype) {

		ReportURLDetailsResponse response = null;

		long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getReportURLDetails Entry");

		SqlParameterSource inParams = new MapSqlParameterSource()
				.addValue("rptype", rptype);

		SimpleJdbcCall simpleJdbcCall =
	            new SimpleJdbcCall(jdbcTemplate)
	                    .withProcedureName("getreporturldetails");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			// This makes the same unchecked "CUR" cast as in getGeoForDisp.
			response = ReportURLDetailsResponse.builder().reportURLDetails((ArrayList) res.get("CUR")).build();
		}

		long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getReportURLDetails Exit");
		logger.info(LogParamsEnum.FINAL_SERVICE_METHOD_DURATION + " " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	@Override
	public Optional<PDARSDetailsResponse> getprocpdarspcursor(String PCPROD, String OCREG, String DCREG, String PCDST) {
		PDARSDetailsResponse response = null;

		long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getprocpdarspcursor Entry");

		// The keys are the procedure's parameter names, which differ from the Java argument names:
		// PCPROD binds to PPROD, OCREG to OREG, DCREG to DREG and PCDST to PDST.
		SqlParameterSource inParams = new MapSqlParameterSource()
				.addValue("PPROD", PCPROD)
				.addValue("OREG", OCREG)
				.addValue("DREG", DCREG)
				.addValue("PDST", PCDST);

		SimpleJdbcCall simpleJdbcCall =
	            new SimpleJdbcCall(jdbcTemplate)
	                    .withProcedureName("procpdarspcursor");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = PDARSDetailsResponse.builder().PDARSDetailsList((ArrayList) res.get("CUR")).build();
		}

		long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getprocpdarspcursor Exit");
		logger.info(LogParamsEnum.FINAL_SERVICE_METHOD_DURATION + " " + (exitTime - entryTime));

		return Optional.ofNullable(response);
	}

	@Override
	public Optional<LiveTrackStatusDetailsResponse> getLiveTrackStatusDetails(String PPTYPE1) {
		LiveTrackStatusDetailsResponse response = null;

		long entryTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getLiveTrackStatusDetails Entry");

		// The argument PPTYPE1 binds to the procedure parameter PTYPE1.
		SqlParameterSource inParams = new MapSqlParameterSource()
				.addValue("PTYPE1", PPTYPE1);

		SimpleJdbcCall simpleJdbcCall =
	            new SimpleJdbcCall(jdbcTemplate)
	                    .withProcedureName("proclivetrackerstatcursor");

		Map res = spcall.callSProc(simpleJdbcCall, inParams);

		logger.info("RESPONSE FROM DB: " + res);

		if (res != null) {
			response = LiveTrackStatusDetailsResponse.builder().liveTrackStatusDetailsList((ArrayList) res.get("CUR")).build();
		}

		long exitTime = System.currentTimeMillis();

		logger.info("SERVICE_METHOD_NAME getLiveTrackStatusDetails Exit");
		logger.info(LogParamsEnum.FINAL_SERVICE_METHOD_DURATION + " " + (exitTime - entryTime));

		// Callers receive an empty Optional only when the helper's map was null, never for an
		// empty cursor.
		return Optional.ofNullable(response);
	}

}
