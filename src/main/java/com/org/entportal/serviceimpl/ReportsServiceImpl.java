/*
 * Runs report stored procedures in the mps_entry catalog and turns their output into response
 * objects for the reports service. Each public method copies request fields into named parameters,
 * builds a new SimpleJdbcCall for one procedure, and passes it to the shared StoredProcedureCall,
 * which returns the procedure's outputs as a map keyed by output name. Some methods read cursor
 * lists straight out of that map by key into the response; the rest pass the whole map to
 * ReportsResponseProcessor for conversion. The injected collaborators are the only shared state,
 * and each method logs its own elapsed time in milliseconds.
 */
package com.org.entportal.serviceimpl;

import com.org.entportal.processor.ReportsResponseProcessor;
import com.org.entportal.request.ManfstawbRequest;
import com.org.entportal.request.ManifestCountRequest;
import com.org.entportal.request.ManuallyLinkedMPSRequest;
import com.org.entportal.request.MiscReportRequest;
import com.org.entportal.request.RejectionCodeReportRequest;
import com.org.entportal.request.ReportRequest;
import com.org.entportal.request.TimestampRequest;
import com.org.entportal.request.WDLScannedPerfReportRequest;
import com.org.entportal.response.GenerateCsvResponse;
import com.org.entportal.response.ManfstawbResponse;
import com.org.entportal.response.ManifestCountResponse;
import com.org.entportal.response.ManuallyLinkedMPSResponse;
import com.org.entportal.response.MiscReportResponse;
import com.org.entportal.response.RejectionCodeReportResponse;
import com.org.entportal.response.ReportResponse;
import com.org.entportal.response.TimestampResponse;
import com.org.entportal.response.WDLScannedPerfReportResponse;
import com.org.entportal.service.ReportsService;
import com.org.entportal.spcall.StoredProcedureCall;

import java.util.ArrayList;
import java.util.List;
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
 * Registered as a Spring service with default singleton scope; its fields hold only the logger and
 * injected collaborators, so concurrent requests share no per-call data.
 */
@Service
public class ReportsServiceImpl implements ReportsService{

private static final Logger log = LoggerFactory.getLogger(ReportsServiceImpl.class);
	
	/**
	 * Provides the database connection for every SimpleJdbcCall built in the methods below.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * Runs a prepared call with its parameter source; results are read from the returned map by
	 * output name, and the procedure name is passed as the third argument.
	 */
	@Autowired
	private StoredProcedureCall spCall;
	
	/**
	 * Converts raw output maps into typed responses for the methods that don't read cursors
	 * themselves.
	 */
	@Autowired
	private ReportsResponseProcessor reportsResponseProcessor;

	/**
	 * Runs paraform_etail with batch number, date range and the mc* filters, and returns its
	 * REP_CUR cursor in a ReportResponse. If the call returns a null or empty map, or no REP_CUR
	 * entry, the response object is still returned, just without rows set.
	 */
	@Override
	public ReportResponse getReport(ReportRequest req) {
		log.info("Exception Report Service");
		log.info("Request received : {}",req);
		ReportResponse response;
		long entryTime = System.currentTimeMillis();

		// Keys must match the procedure's parameter names, because SimpleJdbcCall binds values by
		// name against the procedure's parameter metadata.
		SqlParameterSource sqlSrc = new MapSqlParameterSource()
                .addValue("bathno", req.getBathNo())
                .addValue("fromdate", req.getFromDate())
                .addValue("todate", req.getToDate())
                .addValue("mcempcode", req.getMcEmpCode())
                .addValue("mcloc", req.getMcLoc())
                .addValue("mccust", req.getMcCust());

		// Built for each request, so no call configuration is kept on this shared service between
		// threads.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("paraform_etail");
		Map mapReport = this.spCall.callSProc(simpleJdbcCall, sqlSrc,"paraform_etail");
		response = new ReportResponse();
		// The size check makes an empty output map behave like a null one: both leave the response
		// without rows.
		if(mapReport != null && mapReport.size() > 0) {
			log.info("IMPL==> MiscReport==>res=" + mapReport.get("REP_CUR"));
			Object p_cursor_object = mapReport.get("REP_CUR"); 
			if(p_cursor_object != null) {
				// The cursor value is stored as a raw List without copying it or checking its
				// element types.
				response.setRep_cur( (List) p_cursor_object);
				
			}
		}
		
		if (response != null) {
			log.info("IMPL==> MiscReport==>response.get(0)=" + response);
		}
		
		// Wall-clock milliseconds around the procedure call and mapping; for example, an entry of
		// 1000 and an exit of 1250 log 250.
		long exitTime = System.currentTimeMillis();
		log.info("FINAL_API_DURATION " + (exitTime - entryTime));
		
		return response;

	}

	/**
	 * Runs wdl_timestamp for a location and date, and lets the processor turn the output map into
	 * a list of TimestampResponse. When the call returns a null map, the empty list created here
	 * is what comes back.
	 */
	@Override
	public List<TimestampResponse> getTimestampReport(TimestampRequest req) {
		log.info("Timestamp Report Service");
		log.info("Request received : {}",req);
		
		long entryTime = System.currentTimeMillis();
		List<TimestampResponse> responseList = new ArrayList<TimestampResponse>();
		
		SqlParameterSource sqlSrc = new MapSqlParameterSource()
				.addValue("mcloc", req.getMcloc())
				.addValue("mddate", req.getMddate());
		
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("wdl_timestamp");
		Map response = this.spCall.callSProc(simpleJdbcCall,sqlSrc,"wdl_timestamp");
		
		if(response != null) {
			responseList = this.reportsResponseProcessor.processTimestampResponse(response);
		}
		long exitTime = System.currentTimeMillis();
		log.info("Timestamp Report Service Exit");
		log.info("Operation TAT : {}", exitTime-entryTime);
		log.info("Response received from Timestamp Report : {} ", responseList);
		
		return responseList;
	
	}
	
	/**
	 * Runs wdlexcprep with status, location and date range, and returns its CEXCP cursor in a
	 * RejectionCodeReportResponse. The request getters have a 1 in their names, but the bound keys
	 * do not; the keys are what the procedure sees.
	 */
	@Override
	public RejectionCodeReportResponse getRejectionCodeReport(RejectionCodeReportRequest req) {
		log.info("getRejectionCodeReport Service");
		log.info("Request received : {}",req);
		RejectionCodeReportResponse response;
		long entryTime = System.currentTimeMillis();

		SqlParameterSource sqlSrc = new MapSqlParameterSource()
                .addValue("pcstatus", req.getPc1status())
                .addValue("pcloc", req.getPc1loc())
                .addValue("frmdt", req.getPc1frmdt())
                .addValue("todt", req.getPc1todt());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("wdlexcprep");
		Map mapReport = this.spCall.callSProc(simpleJdbcCall, sqlSrc,"wdlexcprep");
		response = new RejectionCodeReportResponse();
		if(mapReport != null && mapReport.size() > 0) {
			log.info("IMPL==> getRejectionCodeReport==>res=" + mapReport.get("CEXCP"));
			// The cast expects the CEXCP value to be a List; any other non-null type throws
			// ClassCastException here, before the null check.
			List<Map<String,Object>> p_cursor_object = (List) mapReport.get("CEXCP"); 
			if(p_cursor_object != null) {
				response.setCexcp(p_cursor_object);

			}
		}
		
		if (response != null) {
			log.info("IMPL==> getRejectionCodeReport==>response.get(0)=" + response);
			return response;
		}
		
		long exitTime = System.currentTimeMillis();
		log.info("FINAL_API_DURATION " + (exitTime - entryTime));
		
		return response;

	}
	
	/**
	 * Runs wdlmanualentry with the request's region and date bound as mcregion and mcdate.
	 * Conversion of the output map is left to the processor, and a null map returns the empty
	 * list.
	 */
	@Override
	public List<ManuallyLinkedMPSResponse> getManuallyLinkedReport(ManuallyLinkedMPSRequest req) {
		log.info("Manually linked Report Service");
		log.info("Request received : {}",req);
		
		long entryTime = System.currentTimeMillis();
		List<ManuallyLinkedMPSResponse> responseList = new ArrayList<ManuallyLinkedMPSResponse>();
		
		SqlParameterSource sqlSrc = new MapSqlParameterSource()
				.addValue("mcregion", req.getRegion())
				.addValue("mcdate", req.getDate());
		
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("wdlmanualentry");
		Map response = this.spCall.callSProc(simpleJdbcCall,sqlSrc,"wdlmanualentry");
		
		if(response != null) {
			responseList = this.reportsResponseProcessor.processManuallyLinkedMPSReportResponse(response);
		}
		long exitTime = System.currentTimeMillis();
		log.info("Manually Linked Report Service Exit");
		log.info("Operation TAT : {}", exitTime-entryTime);
		log.info("Response received from Manually Linked Report : {} ", responseList);
		
		return responseList;
	
		
	}
	
	
	/**
	 * Runs ECOMWDLSCANPERF_GENERATE_DATA with the batch date as its only input, bound as dprocdt,
	 * and returns the processor's list built from the output map, or the empty list if the map is
	 * null.
	 */
	@Override
	public List<WDLScannedPerfReportResponse> getWdlScannedPerfReport(WDLScannedPerfReportRequest req) {
		log.info("Scanned performance Report Service");
		log.info("Request received : {}",req);
		
		long entryTime = System.currentTimeMillis();
		List<WDLScannedPerfReportResponse> responseList = new ArrayList<WDLScannedPerfReportResponse>();
		
		SqlParameterSource sqlSrc = new MapSqlParameterSource()
				.addValue("dprocdt", req.getBatchDate());
		
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("ECOMWDLSCANPERF_GENERATE_DATA");
		Map response = this.spCall.callSProc(simpleJdbcCall,sqlSrc,"ECOMWDLSCANPERF_GENERATE_DATA");
		
		if(response != null) {
			responseList = this.reportsResponseProcessor.processScannedPerfReportResponse(response);
		}
		long exitTime = System.currentTimeMillis();
		log.info("Scanned performance Report Service Exit");
		log.info("Operation TAT : {}", exitTime-entryTime);
		log.info("Response received from Scanned performance Report : {} ", responseList);
		
		return responseList;
	
		
	}
	
	/**
	 * Runs MiscReport with a report flag and a date range, and copies two cursors, C1 and C2, into
	 * the response. Each cursor is set on its own, so one can be present while the other stays
	 * unset.
	 */
	@Override
	public MiscReportResponse getMiscReport(MiscReportRequest req) {
		log.info("Misc Report Service");
		log.info("Request received : {}",req);
		MiscReportResponse response;
		long entryTime = System.currentTimeMillis();

		SqlParameterSource sqlSrc = new MapSqlParameterSource()
                .addValue("mcRepFlag", req.getMc1RepFlag())
                .addValue("mdfrmdt", req.getMd1frmdt())
                .addValue("mdtodt", req.getMd1todt());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("MiscReport");
		Map mapReport = this.spCall.callSProc(simpleJdbcCall, sqlSrc,"MiscReport");
		response = new MiscReportResponse();
		if(mapReport != null && mapReport.size() > 0) {
			log.info("IMPL==> MiscReport==>res=" + mapReport.get("C1"));
			Object p_cursor_object = mapReport.get("C1"); 
			Object p_cursor_object2 = mapReport.get("C2"); 
			if(p_cursor_object != null) {
				response.setC1( (List) p_cursor_object);
				
			}
			if(p_cursor_object2 != null) {
				response.setC2( (List) p_cursor_object2);
				
			}
		}
		
		if (response != null) {
			log.info("IMPL==> MiscReport==>response.get(0)=" + response);
			return response;
		}
		
		long exitTime = System.currentTimeMillis();
		log.info("FINAL_API_DURATION " + (exitTime - entryTime));
		
		return response;

	}
	
	/**
	 * Follows the same steps as the misc report, but against the manfstawb procedure: location and
	 * date range go in, and the C1 and C2 cursors are each copied into the response when they are
	 * non-null.
	 */
	@Override
	public ManfstawbResponse getManfstawb(ManfstawbRequest req) {
		log.info("Getmanfstawb Report Service");
		log.info("Request received : {}",req);
		ManfstawbResponse response;
		long entryTime = System.currentTimeMillis();

		SqlParameterSource sqlSrc = new MapSqlParameterSource()
                .addValue("pcloc", req.getPcloc())
                .addValue("pcfrmdt", req.getPcfrmdt())
                .addValue("pctodt", req.getPctodt());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("manfstawb");
		Map mapReport = this.spCall.callSProc(simpleJdbcCall, sqlSrc,"manfstawb");
		response = new ManfstawbResponse();
		if(mapReport != null && mapReport.size() > 0) {
			log.info("IMPL==> MiscReport==>res=" + mapReport.get("C1"));
			Object p_cursor_object = mapReport.get("C1"); 
			Object p_cursor_object2 = mapReport.get("C2"); 
			if(p_cursor_object != null) {
				response.setC1( (List) p_cursor_object);
				
			}
			if(p_cursor_object2 != null) {
				response.setC2( (List) p_cursor_object2);
				
			}
		}
		
		if (response != null) {
			log.info("IMPL==> Getmanfstawb==>response.get(0)=" + response);
			return response;
		}
		
		long exitTime = System.currentTimeMillis();
		log.info("FINAL_API_DURATION " + (exitTime - entryTime));
		
		return response;

	}

	/**
	 * Runs manfstcnt with region, location, date range and an mc location code, and returns the
	 * processor's ManifestCountResponse. The response is created before the call, so a null output
	 * map still returns an empty object.
	 */
	@Override
	public ManifestCountResponse getManifestCountReport(ManifestCountRequest req) {
		log.info("Manifest count Report Service for Location wise ship details");
		log.info("Request received : {}",req);
		ManifestCountResponse manifestCountResponse= new ManifestCountResponse();
		long entryTime = System.currentTimeMillis();

		// The five keys are chained onto one source; the request's getters carry a 1 that the
		// bound names do not.
		SqlParameterSource sqlSrc = new MapSqlParameterSource()
				.addValue("pcregion", req.getPc1region()).addValue("pcloc", req.getPc1loc())
				.addValue("pcfrmdt", req.getPc1frmdt())
				.addValue("pctodt", req.getPc1todt()).addValue("mcmloccode", req.getMc1mloccode());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("manfstcnt");
		log.info("Request received  params: {}",sqlSrc);
		Map response = this.spCall.callSProc(simpleJdbcCall,sqlSrc,"manfstcnt");

		if (response != null) {
			manifestCountResponse = this.reportsResponseProcessor.processManifestCountReportResponse(response);
		}
		long exitTime = System.currentTimeMillis();
		log.info("Manifest count Report Service Exit");
		log.info("Operation TAT : {}", exitTime - entryTime);
		log.info("Response received from Manifest count Report : {} ", manifestCountResponse);

		return manifestCountResponse;
	}

	/**
	 * Runs generate_csv for a single awbno and returns the rows produced by the processor. A null
	 * output map leaves the empty list created here.
	 */
	@Override
	public List<GenerateCsvResponse> generateCsv(String awbno) throws Exception {
		log.info("Generate csv Report entry");
		log.info("Request received : {}",awbno);
		
		long entryTime = System.currentTimeMillis();
		List<GenerateCsvResponse> res = new ArrayList<GenerateCsvResponse>();
		// The try covers both the procedure call and the processor conversion, so a failure in
		// either one reaches the catch below.
		try {
			SqlParameterSource sqlSrc = new MapSqlParameterSource()
					.addValue("mcawbno1", awbno);
			
			SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("generate_csv");
			Map response = this.spCall.callSProc(simpleJdbcCall, sqlSrc,"generate_csv");
			
			if(response != null) {
				res = this.reportsResponseProcessor.processGenerateCsvResponse(response);
			}
			long exitTime = System.currentTimeMillis();
			log.info("Generate csv Report Exit");
			log.info("Operation TAT : {}", exitTime-entryTime);
			log.info("Response received from Manifest count Report : {} ", res);
		
		}
		catch(Exception e) {
			// Only the message goes to standard error, not the stack trace. The same exception is
			// rethrown unchanged, so callers still see the original failure, and the exit timing
			// logs are skipped in that case.
			System.err.println(e.getMessage());
			throw e;
		}
		return res;
	}

	
	
}
