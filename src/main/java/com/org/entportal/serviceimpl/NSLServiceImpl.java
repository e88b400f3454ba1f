/*
 * Runs stored procedures in the PKG_NSLAPPL catalog and turns their output maps into typed
 * response objects for the NSLService operations. Each method follows the same path: it copies its
 * arguments or request getters into a named parameter source, builds a SimpleJdbcCall for one
 * procedure, hands both to the injected StoredProcedureCall, and passes any non-null result map to
 * the matching NSLResponseProcessor method. The only shared state is the three injected
 * collaborators and the logger. Every call builds its own parameters and call object, so the
 * methods need no particular calling order. A null result map yields the empty response
 * constructed at the start, and any exception is printed to standard error and rethrown.
 */
package com.org.entportal.serviceimpl;

import com.org.entportal.processor.NSLResponseProcessor;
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
import com.org.entportal.service.NSLService;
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
 * Registered as a Spring service bean, so the fields below are filled by injection before any
 * method runs; with no scope given, one instance serves all callers.
 */
@Service
public class NSLServiceImpl implements NSLService {

	private static final Logger log = LoggerFactory.getLogger(NSLServiceImpl.class);

	/**
	 * Passed into each SimpleJdbcCall built below to supply database access; no method uses it
	 * directly.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Takes a prepared call, its parameter source and a label string, and returns the output as a
	 * raw Map; every method treats a null Map as "no data" rather than as an error.
	 */
	@Autowired
	private StoredProcedureCall spCall;
	
	/**
	 * Converts each procedure's raw output Map into the response type the calling method returns;
	 * each method uses a different processor method.
	 */
	@Autowired
	private NSLResponseProcessor nslResponseProcessor;

	/**
	 * Fetches B2B / B2C data for the given month and year via
	 * PKG_NSLAPPL.NSL_DHL_B2B.
	 */
	@Override
	public B2B_B2CResponse getB2BB2CData(String month, String year, String chk) {

		log.info("getB2BB2CData method");
		log.info("Request received : {}", month, year);
		// Start time in milliseconds for the turnaround logged on exit; for example, an entry of
		// 1000 and an exit of 1250 logs a TAT of 250.
		long entryTime = System.currentTimeMillis();
		B2B_B2CResponse res = new B2B_B2CResponse();
		// The keys here are lower case (pcmonth, pcyr, chk), while later methods use upper-case
		// keys. The parameter source is keyed by name, so only these strings, not their order,
		// must line up with the procedure's parameters.
		SqlParameterSource inTemplate = new MapSqlParameterSource()
		.addValue("pcmonth", month)
		.addValue("pcyr", year)
		.addValue("chk", chk);
		// Built before the try block, so a failure while building it propagates without the
		// standard-error print below.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
		.withCatalogName("PKG_NSLAPPL")
		.withProcedureName("NSL_DHL_B2B");
		try {
			// The label passed here is "DASHBOARD", whereas the other methods pass their own
			// procedure name.
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"DASHBOARD");
			// When no Map comes back, the empty response created above is returned unchanged, so
			// callers get an object rather than null.
			if(response != null) {
				res = nslResponseProcessor.processB2B_B2CResponse(response);
			}
			// Timing is measured and logged only on the success path; a thrown exception leaves no
			// TAT entry.
			long exitTime = System.currentTimeMillis();
			log.info("B2B B2C get data Service Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from B2B B2C get data: {} ", res);
			return res;
		} catch (Exception e) {
			// The message goes to standard error rather than the logger, and the same exception is
			// rethrown unchanged. Because the method declares no checked exceptions, only
			// unchecked ones can reach this handler.
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Same flow as the B2B/B2C method, adding product code and region to the month, year and chk
	 * inputs and mapping the daywise procedure's output with processDaywiseDataResponse.
	 */
	@Override
	public DaywiseResponse getDayWiseData(String month, String year, String product, String region, String chk) {
		log.info("getDayWiseData method");
		log.info("Request received : {}", month, year, product, region, chk);
		long entryTime = System.currentTimeMillis();
		DaywiseResponse res = new DaywiseResponse();
		SqlParameterSource inTemplate = new MapSqlParameterSource()
		.addValue("PCMONTH", month)
		.addValue("PCYR", year)
		.addValue("PCPRODCODE", product)
		.addValue("PCREGION", region)
		.addValue("chk", chk);
		
		try {
			// Unlike the B2B/B2C method, the call object is built inside the try, so errors while
			// building it are also printed before being rethrown.
			SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
			.withCatalogName("PKG_NSLAPPL")
			.withProcedureName("NSL_DHL_DAYWISE");
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"NSL_DHL_DAYWISE");
			if(response != null) {
				res = nslResponseProcessor.processDaywiseDataResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getDayWiseData Service Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getDayWiseData : {} ", res);
			return res;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Same as the daywise method without a region parameter: it runs the all-company procedure and
	 * maps its output with processDaywiseAllCompanyResponse.
	 */
	@Override
	public DaywiseAllCompanyResponse getDayWiseAllCompanyData(String month, String year, String product, String chk) {
		log.info("getDayWiseData method");
		log.info("Request received : {}", month, year, product, chk);
		long entryTime = System.currentTimeMillis();
		DaywiseAllCompanyResponse res = new DaywiseAllCompanyResponse();
		SqlParameterSource inTemplate = new MapSqlParameterSource()
		.addValue("PCMONTH", month)
		.addValue("PCYR", year)
		.addValue("PCPRODCODE", product)
		.addValue("chk", chk);
		
		try {
			SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
			.withCatalogName("PKG_NSLAPPL")
			.withProcedureName("NSL_ALL_COMPANY");
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"NSL_ALL_COMPANY");
			if(response != null) {
				res = nslResponseProcessor.processDaywiseAllCompanyResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getDayWiseData All Company Service Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getDayWiseData All Company : {} ", res);
			return res;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Takes its inputs from a request object rather than separate strings; each of its eight
	 * getters feeds one MC-prefixed procedure parameter.
	 */
	@Override
	public GeoMainScreenResponse getGeoMainScreen(GeomainscreenRequest geomainscreenRequest) {
		log.info("getGeoMainScreen method");
		log.info("Request received : {}", geomainscreenRequest);
		long entryTime = System.currentTimeMillis();
		GeoMainScreenResponse mainResponse = new GeoMainScreenResponse();
		// The request must be non-null, because its getters are called before the try; a null
		// request throws a NullPointerException without the standard-error print.
		SqlParameterSource inTemplate = new MapSqlParameterSource()
		.addValue("MCCUSTGRP", geomainscreenRequest.getMCCUSTGRP())
		.addValue("MCMONTHYR", geomainscreenRequest.getMCMONTHYR())
		.addValue("MCAREA", geomainscreenRequest.getMCAREA())
		.addValue("MCCUSTCODE", geomainscreenRequest.getMCCUSTCODE())
		.addValue("MCPRODCODE", geomainscreenRequest.getMCPRODCODE())
		.addValue("MCREGION", geomainscreenRequest.getMCREGION())
		.addValue("MCREPTYPE", geomainscreenRequest.getMCREPTYPE())
		.addValue("MCFLG", geomainscreenRequest.getMCFLG());
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
		.withCatalogName("PKG_NSLAPPL")
		.withProcedureName("GEOMAINSCREEN_DHL");
		try {
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"GEOMAINSCREEN_DHL");
			if(response != null) {
				mainResponse = nslResponseProcessor.processGeoMainscreenResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getGeoMainscreen Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getGeoMainscreen : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Status-screen counterpart of the geo main screen. Thirteen request getters feed the
	 * procedure, including customer name, customer group name, and from and to dates.
	 */
	@Override
	public GeoStsScreenResponse getGeoStsScreen(GeostsscreenRequest geostsscreenRequest) {
		log.info("getGeoStsScreen method");
		log.info("Request received : {}", geostsscreenRequest);
		long entryTime = System.currentTimeMillis();
		GeoStsScreenResponse mainResponse = new GeoStsScreenResponse();
		// Values are forwarded exactly as the getters return them. Nothing here converts, trims or
		// validates them, so any formatting the procedure expects must already hold in the
		// request.
		SqlParameterSource inTemplate = new MapSqlParameterSource()
		.addValue("MCMONTHYR", geostsscreenRequest.getMCMONTHYR())
		.addValue("MCPRODCODE", geostsscreenRequest.getMCPRODCODE())
		.addValue("MCAREA", geostsscreenRequest.getMCAREA())
		.addValue("MCSCRCD", geostsscreenRequest.getMCSCRCD())
		.addValue("MCCUSTCODE", geostsscreenRequest.getMCCUSTCODE())
		.addValue("MCCUSTNAME", geostsscreenRequest.getMCCUSTNAME())
		.addValue("MCCUSTGRP", geostsscreenRequest.getMCCUSTGRP())
		.addValue("MCCUSTGRPNAME", geostsscreenRequest.getMCCUSTGRPNAME())
		.addValue("MCFRMDT", geostsscreenRequest.getMCFRMDT())
		.addValue("MCTODT", geostsscreenRequest.getMCTODT())
		.addValue("MCREGION", geostsscreenRequest.getMCREGION())
		.addValue("MCREPTYPE", geostsscreenRequest.getMCREPTYPE())
		.addValue("MCFLG", geostsscreenRequest.getMCFLG());
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
		.withCatalogName("PKG_NSLAPPL")
		.withProcedureName("GEOSTSSCREEN_DHL");
		try {
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"GEOSTSSCREEN_DHL");
			if(response != null) {
				mainResponse = nslResponseProcessor.processGeoStsscreenResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getGeoMainscreen Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getGeoStsscreen : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Runs the same ship-screen procedure as getAwbQuery with the same thirteen parameter keys.
	 * Here each value comes from a getter ending in 1, and the output goes to a different
	 * processor method, the one whose name ends in New.
	 */
	@Override
	public ShipPodScreen_dhlResponse getShipPodScreen_dhl(ShipPodScreen_dhlRequest shipPodScreen_dhlRequest) {
		log.info("getShipPodScreen_dhl method");
		log.info("Request received : {}", shipPodScreen_dhlRequest);
		long entryTime = System.currentTimeMillis();
		ShipPodScreen_dhlResponse mainResponse = new ShipPodScreen_dhlResponse();
		// The blank lines and the order of addValue calls have no effect, because the source is
		// keyed by name; only the key strings have to match the procedure.
		SqlParameterSource inTemplate = new MapSqlParameterSource()
				
                 .addValue("MCFAILLOC", shipPodScreen_dhlRequest.getMCFAILLOC1())
                 
                 .addValue("MCMONTHYR", shipPodScreen_dhlRequest.getMCMONTHYR1())
                 
                 .addValue("MCFAILSTAT", shipPodScreen_dhlRequest.getMCFAILSTAT1())
                 
       	         .addValue("MCPRODCODE", shipPodScreen_dhlRequest.getMCPRODCODE1())
       	         
       	         .addValue("MCAREA", shipPodScreen_dhlRequest.getMCAREA1())
       	         
       	         .addValue("MCSCRCD", shipPodScreen_dhlRequest.getMCSCRCD1())
       	         
                 .addValue("MCCUSTCODE", shipPodScreen_dhlRequest.getMCCUSTCODE1())
                 
                 .addValue("MCCUSTGRP", shipPodScreen_dhlRequest.getMCCUSTGRP1())
                 
              
                 .addValue("MCAWBNO", shipPodScreen_dhlRequest.getMCAWBNO1())
                 .addValue("MCORGSCRCD", shipPodScreen_dhlRequest.getMCORGSCRCD1())
                 .addValue("MCNSLFLG", shipPodScreen_dhlRequest.getMCNSLFLG1())
                 
                 .addValue("MCPRINT", shipPodScreen_dhlRequest.getMCPRINT1())
                 .addValue("MCPAGENO", shipPodScreen_dhlRequest.getMCPAGENO1());
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
		.withCatalogName("PKG_NSLAPPL")
		.withProcedureName("SHIPSCREEN_DHL");
		try {
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"SHIPSCREEN_DHL");
			if(response != null) {
				// A non-null Map replaces the empty response entirely, so fields the processor
				// does not set keep whatever defaults the response type's constructor gives them.
				mainResponse = nslResponseProcessor.processShipPodScreen_dhlResponseNew(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getShipPodScreen_dhl Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getShipPodScreen_dhl : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Region-wise status failure report: month, year, product code, region and CHK come from the
	 * request, and the status-region procedure's output is mapped by
	 * processStatusCodeRegionWiseFailureResponse.
	 */
	@Override
	public StatusCodeRegionWiseFailureResponse getStatusCodeRegionWiseFailure(
			StatusCodeRegionWiseFailureRequest statusCodeRegionWiseFailureRequest) {
		log.info("getStatusCodeRegionWiseFailure method");
		log.info("Request received : {}", statusCodeRegionWiseFailureRequest);
		long entryTime = System.currentTimeMillis();
		StatusCodeRegionWiseFailureResponse mainResponse = new StatusCodeRegionWiseFailureResponse();
		// This method passes the key as CHK in upper case, while the first three methods pass chk
		// in lower case; each must line up with what its own procedure declares.
		SqlParameterSource inTemplate = new MapSqlParameterSource()
				.addValue("PCMONTH", statusCodeRegionWiseFailureRequest.getPCMONTH())
				.addValue("PCYR", statusCodeRegionWiseFailureRequest.getPCYR())
	            .addValue("PCPRODCODE", statusCodeRegionWiseFailureRequest.getPCPRODCODE())
	            .addValue("PCREGION", statusCodeRegionWiseFailureRequest.getPCREGION())
	            .addValue("CHK", statusCodeRegionWiseFailureRequest.getCHK());
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
		.withCatalogName("PKG_NSLAPPL")
		.withProcedureName("STATREGREPORT_DHL");
		try {
			Map response = spCall.callSProc(simpleJdbcCall,inTemplate,"STATREGREPORT_DHL");
			if(response != null) {
				mainResponse = nslResponseProcessor.processStatusCodeRegionWiseFailureResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("getStatusCodeRegionWiseFailure Exit");
			log.info("Operation TAT : {}", (exitTime-entryTime));
			log.info("Response received from getStatusCodeRegionWiseFailure : {} ", mainResponse);
			return mainResponse;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Shares the ship-screen procedure and its parameter key set with the ship/POD screen method
	 * but takes an AwbQueryRequest and maps the result with processAwbQueryResponse.
	 */
	@Override
	public AwbQueryResponse getAwbQuery(AwbQueryRequest awbQueryRequest) {
		log.info("getAwbQuery method");
		log.info("Request received : {}", awbQueryRequest);
		long entryTime = System.currentTimeMillis();
		AwbQueryResponse mainResponse = new AwbQueryResponse();
		// These getters have no trailing 1, unlike those of the ship/POD request, so the two
		// request types are not interchangeable even though they fill identical keys.
		SqlParameterSource inParams = new MapSqlParameterSource()
                .addValue("MCFAILLOC", awbQueryRequest.getMCFAILLOC())
                .addValue("MCMONTHYR", awbQueryRequest.getMCMONTHYR())
                .addValue("MCFAILSTAT", awbQueryRequest.getMCFAILSTAT())
                .addValue("MCPRODCODE", awbQueryRequest.getMCPRODCODE())
                .addValue("MCAREA", awbQueryRequest.getMCAREA())
                .addValue("MCSCRCD", awbQueryRequest.getMCSCRCD())
                .addValue("MCCUSTCODE", awbQueryRequest.getMCCUSTCODE())
                .addValue("MCCUSTGRP", awbQueryRequest.getMCCUSTGRP())
                .addValue("MCAWBNO", awbQueryRequest.getMCAWBNO())
                .addValue("MCORGSCRCD", awbQueryRequest.getMCORGSCRCD())
                .addValue("MCNSLFLG", awbQueryRequest.getMCNSLFLG())
                .addValue("MCPRINT", awbQueryRequest.getMCPRINT())
                .addValue("MCPAGENO", awbQueryRequest.getMCPAGENO());
      // A new call object is prepared on each invocation, so no configured call state is shared
      // between concurrent requests on this singleton.
      SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
      .withCatalogName("PKG_NSLAPPL")
      .withProcedureName("SHIPSCREEN_DHL");
      try {
        Map response = spCall.callSProc(simpleJdbcCall,inParams,"SHIPSCREEN_DHL");
        if(response != null) {
          // Only this processor call separates this path from the ship/POD screen path, so any
          // change to the procedure's output shape affects both mappings.
          mainResponse = nslResponseProcessor.processAwbQueryResponse(response);
        }
        long exitTime = System.currentTimeMillis();
        log.info("getAwbQuery Exit");
        log.info("Operation TAT : {}", (exitTime-entryTime));
        log.info("Response received from getAwbQuery : {} ", mainResponse);
        return mainResponse;
      } catch (Exception e) {
        System.err.println(e.getMessage());
        // Rethrown unchanged, as in the other methods, so callers handle the failure themselves
        // and no partial response is returned.
        throw e;
      }
	}

}
