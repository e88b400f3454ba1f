/*
 * Exposes the MainService operations as database lookups that share one fixed sequence. Each
 * method records a start time, creates an empty response to fall back on, names its inputs,
 * configures a new SimpleJdbcCall on the shared JdbcTemplate and hands it to spCall. It then
 * converts a non-null result map with the matching processor, logs the elapsed time and the
 * response, and returns it. The only state the methods share is the injected beans, so calls do
 * not depend on each other or on call order. SHIPSCREEN_DHL is run by three methods that differ
 * only in which inputs they fill and which converter shapes the result.
 */
package com.org.entportal.serviceimpl;

import com.org.entportal.processor.MainResponseProcessor;
import com.org.entportal.processor.NSLResponseProcessor;
import com.org.entportal.response.DashboardResponse;
import com.org.entportal.response.DhlLogicResponse;
import com.org.entportal.response.DhlShipScreenResponse;
import com.org.entportal.response.DhlStsScreenResponse;
import com.org.entportal.response.FailureDataResponse;
import com.org.entportal.response.LocScreenDhlEddResponse;
import com.org.entportal.response.MainScreenResponse;
import com.org.entportal.response.PodScreenResponse;
import com.org.entportal.response.ShipPodScreen_dhlResponse;
import com.org.entportal.service.MainService;
import com.org.entportal.spcall.StoredProcedureCall;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Service;

/**
 * Each method builds a named parameter map, runs one procedure of the PKG_NSLAPPL package through
 * spCall, and turns the returned map into a response with one of two processors.
 */
@Service
public class MainServiceImpl implements MainService {

	/**
	 * Shared by every method for entry, elapsed-time and result messages; the result message
	 * formats the response through its toString.
	 */
	private static final Logger log = LoggerFactory.getLogger(MainServiceImpl.class);

	/**
	 * Supplies the data source for each SimpleJdbcCall built below; the calls themselves are
	 * created per request and never stored in a field.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Executes a configured call with its named inputs and returns the output as a map; the
	 * methods here treat a null map as no data and keep their empty default response.
	 */
	@Autowired
	private StoredProcedureCall spCall;

	/**
	 * Converter used by seven methods: dashboard, main screen, both location screens, failure data
	 * and both getShipPodScreen_dhl variants.
	 */
	@Autowired
	private NSLResponseProcessor nslResponseProcessor;

	/**
	 * Converter used by the other four methods, those running DHLLOGIC, STSSCREEN_DHL, PODSCREEN
	 * and the full thirteen-filter SHIPSCREEN_DHL call.
	 */
	@Autowired
	private MainResponseProcessor mainResponseProcessor;

	/**
	 * Runs DASHBOARD with only a month, a year and chk, and returns whatever
	 * processDashboardResponse builds from the output map.
	 */
	@Override
	public DashboardResponse getDashboard(String pcmonth, String pcyr, String chk) throws Exception {
		log.info("getDashboard method");

		log.info("Request received : {}", pcmonth, pcyr, chk);

		// Taken before the inputs are built, so the logged time covers building the call, running
		// it and converting the result.
		long entryTime = System.currentTimeMillis();

		// This empty object is returned unchanged when the procedure yields a null map, so callers
		// get an empty response rather than null.
		DashboardResponse dashResponse = new DashboardResponse();
		// Values are bound by name, so each key must stay identical to an input name of the
		// DASHBOARD procedure.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("pcmonth", pcmonth).addValue("pcyr", pcyr)
				.addValue("chk", chk);
		// A new SimpleJdbcCall is configured on every invocation, so it is compiled again on first
		// execution each time, including any lookup of procedure metadata; nothing is reused
		// between requests.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("DASHBOARD");
		try {
			// The last argument repeats the procedure name given to withProcedureName; keep the
			// two in step when renaming.
			Map response = spCall.callSProc(simpleJdbcCall, inTemplate, "DASHBOARD");
			// For example, if callSProc returns null, the processor is not called and the caller
			// receives the new DashboardResponse with its default field values.
			if (response != null)
				dashResponse = nslResponseProcessor.processDashboardResponse(response);
			// Elapsed time is logged only on success; an exception skips these lines.
			long exitTime = System.currentTimeMillis();
			log.info("Dashboard Data Service Exit");
			// The difference is in milliseconds; an entry time of 1000 and an exit time of 1250
			// log 250.
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received for Dashboard : {} ", dashResponse);
			return dashResponse;
		} catch (Exception e) {
			// The message goes to standard error rather than the logger. The same exception is
			// then rethrown, so the caller still sees the original failure, including one raised
			// by the response processor.
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Adds the product code to the dashboard inputs and runs EDD_MAINSCREEN; the conversion and
	 * the error handling follow the same path as getDashboard.
	 */
	@Override
	public MainScreenResponse getMainScreen(String pcmonth, String pcyr, String pcprodcode, String chk)
			throws Exception {
		log.info("getMainScreen method");

		log.info("Request received : {}", pcmonth, pcyr, pcprodcode, chk);

		long entryTime = System.currentTimeMillis();

		MainScreenResponse mainResponse = new MainScreenResponse();
		// PCPRODCODE is upper case while the other keys are lower case. SimpleJdbcCall matches
		// keys to the procedure's parameter metadata ignoring case, so both forms bind.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("pcmonth", pcmonth).addValue("pcyr", pcyr)
				.addValue("PCPRODCODE", pcprodcode).addValue("chk", chk);
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("EDD_MAINSCREEN");
		try {
			Map response = spCall.callSProc(simpleJdbcCall, inTemplate, "EDD_MAINSCREEN");
			if (response != null)
				mainResponse = nslResponseProcessor.processMainscreenResponse(response);
			long exitTime = System.currentTimeMillis();
			log.info("getMainscreen Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getMainscreen : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Runs LOCSCREEN_DHL_EDD with six filters: month, year, product, region and a from and to date
	 * pair, all passed as strings exactly as received.
	 */
	@Override
	public LocScreenDhlEddResponse getLocDhlEdd(String mcmonth, String mcyr, String mcprodcode, String mcregion,
			String mcfromdt, String mctodt) throws Exception {
		log.info("getLocDhlEdd method");

		log.info("Request received : {}",
				mcmonth, mcyr, mcprodcode, mcregion, mcfromdt, mctodt);

		long entryTime = System.currentTimeMillis();

		LocScreenDhlEddResponse response = new LocScreenDhlEddResponse();
		// mctodt is added before mcfromdt. Binding is by name, so the order in the map does not
		// matter.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("mcmonth", mcmonth).addValue("mcyr", mcyr)
				.addValue("mcprodcode", mcprodcode).addValue("mcregion", mcregion).addValue("mctodt", mctodt)
				.addValue("mcfromdt", mcfromdt);
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("LOCSCREEN_DHL_EDD");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "LOCSCREEN_DHL_EDD");
			if (res != null)
				response = nslResponseProcessor.processLocDhlEddResponse(res);
			long exitTime = System.currentTimeMillis();
			log.info("getLocDhlEdd Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getLocDhlEdd : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Runs FAILURE_DATA, and an empty FailureDataResponse comes back when the procedure yields no
	 * output map.
	 */
	@Override
	public FailureDataResponse getFailureData(String mcmonth, String mcyr, String mcprodcode, String mcregion,
			String mcfromdt, String mctodt, String mcflg, String mdstflg) throws Exception {
		log.info("getFailureData method");

		log.info("Request received : {}",
				mcmonth, mcyr, mcprodcode, mcregion, mcfromdt, mctodt, mcflg, mdstflg);

		long entryTime = System.currentTimeMillis();

		FailureDataResponse response = new FailureDataResponse();
		// These are the LOCSCREEN_DHL_EDD filters plus the two flags mcflg and mdstflg.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("mcmonth", mcmonth).addValue("mcyr", mcyr)
				.addValue("mcprodcode", mcprodcode).addValue("mcregion", mcregion).addValue("mctodt", mctodt)
				.addValue("mcfromdt", mcfromdt).addValue("mcflg", mcflg).addValue("mdstflg", mdstflg);
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("FAILURE_DATA");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "FAILURE_DATA");
			if (res != null)
				response = nslResponseProcessor.processFailureDataResponse(res);
			long exitTime = System.currentTimeMillis();
			log.info("getFailureData Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getFailureData : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Takes the same four inputs as getMainScreen but runs DHLLOGIC and converts through
	 * mainResponseProcessor, so its response type differs even though the request is identical.
	 */
	@Override
	public DhlLogicResponse getDhlLogic(String pcmonth, String pcyr, String pcprodcode, String chk) throws Exception {
		log.info("getDhlLogic method");

		log.info("Request received : {}", pcmonth, pcyr, pcprodcode, chk);

		long entryTime = System.currentTimeMillis();

		DhlLogicResponse mainResponse = new DhlLogicResponse();
		// Same key set as getMainScreen, including the upper-case PCPRODCODE, so a change to one
		// procedure's input names may need the same change here.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("pcmonth", pcmonth).addValue("pcyr", pcyr)
				.addValue("PCPRODCODE", pcprodcode).addValue("chk", chk);
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("DHLLOGIC");
		try {
			Map response = spCall.callSProc(simpleJdbcCall, inTemplate, "DHLLOGIC");
			if (response != null)
				mainResponse = mainResponseProcessor.processDhlLogicResponse(response);
			long exitTime = System.currentTimeMillis();
			log.info("getDhlLogic Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getDhlLogic : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Declared to return the same LocScreenDhlEddResponse type as getLocDhlEdd, so both
	 * procedures' outputs must be readable by processLocDhlEddResponse.
	 */
	@Override
	public LocScreenDhlEddResponse getDhlLocScreen(String mcmonth, String mcyr, String mcprodcode, String mcregion)
			throws Exception {
		log.info("getLocDhlEdd method");

		log.info("Request received : {}", mcmonth, mcyr, mcprodcode, mcregion);

		long entryTime = System.currentTimeMillis();

		LocScreenDhlEddResponse response = new LocScreenDhlEddResponse();
		// This uses the same response type and converter as getLocDhlEdd but runs LOCSCREEN_DHL
		// and sends no date range.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("mcmonth", mcmonth).addValue("mcyr", mcyr)
				.addValue("mcprodcode", mcprodcode).addValue("mcregion", mcregion);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("LOCSCREEN_DHL");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "LOCSCREEN_DHL");
			if (res != null)
				response = nslResponseProcessor.processLocDhlEddResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getLocDhlEdd Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getLocDhlEdd : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Narrow form of the ship screen query: five caller values map to MCFAILLOC, MCMONTHYR,
	 * MCFAILSTAT, MCPRODCODE and MCNSLFLG, and every other SHIPSCREEN_DHL input is sent as SQL
	 * NULL.
	 */
	@Override
	public ShipPodScreen_dhlResponse getShipPodScreen_dhl(String pcfailloc, String pcMonthyr, String pcfailstat,
			String pcprodcode, String pcNslflg) throws Exception {
		log.info("getShipPodScreen_dhl method");

		log.info("Request received : {}",
				pcfailloc, pcMonthyr, pcfailstat, pcprodcode, pcNslflg);

		long entryTime = System.currentTimeMillis();

		ShipPodScreen_dhlResponse response = new ShipPodScreen_dhlResponse();
		// Unused filters are listed as explicit null, so the map names all thirteen SHIPSCREEN_DHL
		// inputs, the same set getDhlShipScreen passes.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("MCFAILLOC", pcfailloc)
				.addValue("MCMONTHYR", pcMonthyr).addValue("MCFAILSTAT", pcfailstat).addValue("MCPRODCODE", pcprodcode)
				.addValue("MCAREA", null).addValue("MCSCRCD", null).addValue("MCCUSTCODE", null)
				.addValue("MCCUSTGRP", null).addValue("MCAWBNO", null).addValue("MCORGSCRCD", null)
				.addValue("MCNSLFLG", pcNslflg).addValue("MCPRINT", null).addValue("MCPAGENO", null);

		// Same catalog and procedure as getShipPodScreen_dhl2 and getDhlShipScreen; only the bound
		// inputs and the converter differ among the three.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("SHIPSCREEN_DHL");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "SHIPSCREEN_DHL");
			// The procedure is the same as in getDhlShipScreen, but here the result is converted
			// into ShipPodScreen_dhlResponse by the other processor.
			if (res != null)
				response = nslResponseProcessor.processShipPodScreen_dhlResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getShipPodScreen_dhl Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getShipPodScreen_dhl : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * The argument order differs from getShipPodScreen_dhl; callers must pass the fail status
	 * first, then product, month-year, area, customer code and flag, or values land in the wrong
	 * procedure inputs.
	 */
	@Override
	public ShipPodScreen_dhlResponse getShipPodScreen_dhl2(String pcfailstat, String pcProdCode, String pcMonthyr,
			String pcArea, String pcCustCode, String pcNslflg) throws Exception {
		log.info("getShipPodScreen_dhl method");

		log.info("Request received : {}",
				pcfailstat, pcProdCode, pcMonthyr, pcArea, pcCustCode, pcNslflg);

		long entryTime = System.currentTimeMillis();

		ShipPodScreen_dhlResponse response = new ShipPodScreen_dhlResponse();
		// The area argument is bound to MCFAILLOC and MCAREA stays null. Compared with
		// getShipPodScreen_dhl, the only extra filter is MCCUSTCODE.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("MCFAILLOC", pcArea)
				.addValue("MCMONTHYR", pcMonthyr).addValue("MCFAILSTAT", pcfailstat).addValue("MCPRODCODE", pcProdCode)
				.addValue("MCAREA", null).addValue("MCSCRCD", null).addValue("MCCUSTCODE", pcCustCode)
				.addValue("MCCUSTGRP", null).addValue("MCAWBNO", null).addValue("MCORGSCRCD", null)
				.addValue("MCNSLFLG", pcNslflg).addValue("MCPRINT", null).addValue("MCPAGENO", null);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("SHIPSCREEN_DHL");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "SHIPSCREEN_DHL");
			if (res != null)
				response = nslResponseProcessor.processShipPodScreen_dhlResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getShipPodScreen_dhl Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getShipPodScreen_dhl : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Runs STSSCREEN_DHL filtered by month, year, product and mcloc, and returns the
	 * DhlStsScreenResponse from mainResponseProcessor.
	 */
	@Override
	public DhlStsScreenResponse getDhlStsScreen(String mcmonth, String mcyr, String mcprodcode, String mcloc)
			throws Exception {
		log.info("getDhlStsScreen method");

		log.info("Request received : {}", mcmonth, mcyr, mcprodcode, mcloc);

		long entryTime = System.currentTimeMillis();

		DhlStsScreenResponse response = new DhlStsScreenResponse();
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("mcmonth", mcmonth).addValue("mcyr", mcyr)
				.addValue("mcprodcode", mcprodcode).addValue("mcloc", mcloc);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("STSSCREEN_DHL");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "STSSCREEN_DHL");
			if (res != null)
				response = mainResponseProcessor.processStsScreenResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getDhlStsScreen Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getDhlStsScreen : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Parameter names match the procedure input names one for one. A null argument is bound as SQL
	 * NULL rather than left out, so the procedure always receives all thirteen inputs.
	 */
	@Override
	public DhlShipScreenResponse getDhlShipScreen(String MCFAILLOC, String MCMONTHYR, String MCFAILSTAT,
			String MCPRODCODE, String MCAREA, String MCSCRCD, String MCCUSTCODE, String MCCUSTGRP, String MCAWBNO,
			String MCORGSCRCD, String MCNSLFLG, String MCPRINT, String MCPAGENO) throws Exception {
		log.info("getDhlShipScreen method");

		log.info("Request received : {}", MCFAILLOC, MCMONTHYR, MCFAILSTAT, MCPRODCODE, MCAREA,
				MCSCRCD, MCCUSTCODE, MCCUSTGRP, MCAWBNO, MCORGSCRCD, MCNSLFLG, MCPRINT, MCPAGENO);

		long entryTime = System.currentTimeMillis();

		DhlShipScreenResponse response = new DhlShipScreenResponse();
		// All thirteen inputs pass straight through under their own names. The two
		// getShipPodScreen_dhl methods run this same procedure with most of these fixed to null.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("MCFAILLOC", MCFAILLOC)
				.addValue("MCMONTHYR", MCMONTHYR).addValue("MCFAILSTAT", MCFAILSTAT).addValue("MCPRODCODE", MCPRODCODE)
				.addValue("MCAREA", MCAREA).addValue("MCSCRCD", MCSCRCD).addValue("MCCUSTCODE", MCCUSTCODE)
				.addValue("MCCUSTGRP", MCCUSTGRP).addValue("MCAWBNO", MCAWBNO).addValue("MCORGSCRCD", MCORGSCRCD)
				.addValue("MCNSLFLG", MCNSLFLG).addValue("MCPRINT", MCPRINT).addValue("MCPAGENO", MCPAGENO);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("SHIPSCREEN_DHL");
		try {
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "SHIPSCREEN_DHL");
			// This converter yields DhlShipScreenResponse, so its result shape differs from the
			// two methods above that run the same procedure.
			if (res != null)
				response = mainResponseProcessor.processShipScreenResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getDhlShipScreen Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getDhlShipScreen : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Looks up PODSCREEN rows by waybill number, product, origin code, two date-like strings,
	 * destination location and fail status; every value is passed through unchanged as a string.
	 */
	@Override
	public PodScreenResponse getPodScreen(String mcawbno, String mcprodcode, String mcorgscrcd, String mdrchdstdt,
			String mdestloc, String mdeptdtdlv, String mcfailstat) throws Exception {
		log.info("getPodScreen method");

		log.info("Request received : {}", mcawbno, mcprodcode, mcorgscrcd, mdrchdstdt,
				mdestloc, mdeptdtdlv, mcfailstat);

		long entryTime = System.currentTimeMillis();

		PodScreenResponse response = new PodScreenResponse();
		// Binding is by name, so keys such as mdrchdstdt and mdeptdtdlv must stay identical to the
		// PODSCREEN input names.
		SqlParameterSource inTemplate = new MapSqlParameterSource().addValue("mcawbno", mcawbno)
				.addValue("mcprodcode", mcprodcode).addValue("mcorgscrcd", mcorgscrcd)
				.addValue("mdrchdstdt", mdrchdstdt).addValue("mdestloc", mdestloc).addValue("mdeptdtdlv", mdeptdtdlv)
				.addValue("mcfailstat", mcfailstat);

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("PKG_NSLAPPL")
				.withProcedureName("PODSCREEN");
		try {
			// Unlike the ship screen variants, this result goes through processPodScreenResponse;
			// a null map leaves the empty PodScreenResponse in place.
			Map res = spCall.callSProc(simpleJdbcCall, inTemplate, "PODSCREEN");
			if (res != null)
				response = mainResponseProcessor.processPodScreenResponse(res);

			long exitTime = System.currentTimeMillis();
			log.info("getDhlShipScreen Exit");
			log.info("Operation TAT : {}", exitTime - entryTime);
			log.info("Response received from getPodScreen : {} ", response);
			return response;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

}
