/*
 * Implements the MiscService checks by calling database routines in the mps_entry catalog. Each
 * method copies the request fields into a named parameter source and builds a fresh SimpleJdbcCall
 * on the shared JdbcTemplate. It then hands both to a helper: FunctionCall for the one function,
 * StoredProcedureCall for the six procedures. One value from the result is copied into a new
 * response object, and the method logs the elapsed time before returning. The injected beans and
 * the logger are the only fields, so methods share no per-request state.
 */
package com.org.entportal.serviceimpl;

import com.org.entportal.request.IsMpsWeightedRequest;
import com.org.entportal.request.Validate16DigitMpsRequest;
import com.org.entportal.request.ValidateAwbEtailRequest;
import com.org.entportal.request.ValidateAwbRequest;
import com.org.entportal.request.ValidateEmpRequest;
import com.org.entportal.request.ValidateLocRequest;
import com.org.entportal.request.ValidateMpsRequest;
import com.org.entportal.response.Validate16DigitMpsResponse;
import com.org.entportal.response.ValidateAwbEtailResponse;
import com.org.entportal.response.ValidateAwbResponse;
import com.org.entportal.response.ValidateEmpResponse;
import com.org.entportal.response.ValidateLocResponse;
import com.org.entportal.response.ValidateMpsResponse;
import com.org.entportal.service.MiscService;
import com.org.entportal.spcall.FunctionCall;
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

@Service
public class MiscServiceImpl implements MiscService {

	private static final Logger log = LoggerFactory.getLogger(MiscServiceImpl.class);

	/**
	 * Base for every SimpleJdbcCall built here; it supplies the data source and connection
	 * handling for each routine call.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Used only by isMpsWeighted, which calls a stored function and needs its return value rather
	 * than an output map.
	 */
	@Autowired
	private FunctionCall fncCall;

	/**
	 * Used by the six validation methods; each gets back a map of output parameters keyed by name.
	 */
	@Autowired
	private StoredProcedureCall spCall;

	@Override
	public Object isMpsWeighted(IsMpsWeightedRequest request) {

		// Wall-clock start time; subtracting it from exitTime gives the operation time logged at
		// the end, e.g. 1000 and 1250 log 250 ms.
		long entryTime = System.currentTimeMillis();

		// The key must match the function's argument name, since SimpleJdbcCall binds inputs by
		// name, not position.
		SqlParameterSource in = new MapSqlParameterSource().addValue("pcmpsno", request.getPcmpsno());

		// withFunctionName makes the call read a return value instead of output parameters; a new
		// call object is built on every request, so no configuration carries over between
		// requests.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withFunctionName("ismpsweighted");
				
		Object weighted = fncCall.callFunctionForObject(simpleJdbcCall, in);

		long exitTime = System.currentTimeMillis();
		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", weighted);
		log.info("Operation TAT : {}", exitTime - entryTime);
		return weighted;
	}

	@Override
	public ValidateEmpResponse validateEmp(ValidateEmpRequest request) {
		
		long entryTime = System.currentTimeMillis();

		// Both inputs are bound by name, so the order of the addValue calls does not matter.
		SqlParameterSource in = new MapSqlParameterSource().addValue("typ",request.getTyp())
				.addValue("emp_code",request.getEmp_code());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_emp");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_emp");

		ValidateEmpResponse response = new ValidateEmpResponse();

		// The value is copied without a cast, so whatever type the procedure returns reaches the
		// response; if RETVAL is absent from the map, get yields null.
		response.setRetval(out.get("RETVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response; 
	}

	@Override
	public ValidateLocResponse validateLoc(ValidateLocRequest request) {

		long entryTime = System.currentTimeMillis();

		SqlParameterSource in = new MapSqlParameterSource().addValue("cloccode",request.getCloccode())
				.addValue("cregcode",request.getCregcode());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_loc");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_loc");

		ValidateLocResponse response = new ValidateLocResponse();

		response.setRetval(out.get("RETVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response;
	}

	@Override
	public ValidateAwbResponse validateAwb(ValidateAwbRequest request) {

		long entryTime = System.currentTimeMillis();

		SqlParameterSource in = new MapSqlParameterSource().addValue("pcawbno",request.getPcawbno());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_awb");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_awb");

		ValidateAwbResponse response = new ValidateAwbResponse();

		// Unlike the RETVAL methods, this key is RETURNVAL and is cast to String, which throws
		// ClassCastException for a non-string value and passes null through when the key is
		// absent.
		response.setReturnval((String) out.get("RETURNVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response;
	}

	@Override
	public Validate16DigitMpsResponse validate16DigitMps(Validate16DigitMpsRequest request) {

		long entryTime = System.currentTimeMillis();

		// No length or digit check is done here; the raw pcmpsno goes to the procedure as given.
		SqlParameterSource in = new MapSqlParameterSource().addValue("pcmpsno",request.getPcmpsno());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_16digit_mps");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_16digit_mps");

		Validate16DigitMpsResponse response = new Validate16DigitMpsResponse();

		response.setReturnval((String) out.get("RETURNVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response;
	}

	@Override
	public ValidateMpsResponse validateMps(ValidateMpsRequest request) {

		long entryTime = System.currentTimeMillis();

		// Three inputs go to validate_mps in one call; all are bound by name, so each key must
		// match a procedure parameter.
		SqlParameterSource in = new MapSqlParameterSource().addValue("chk",request.getChk())
				.addValue("pcmpsno",request.getPcmpsno())
				.addValue("pcawbno",request.getPcawbno());

		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_mps");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_mps");

		ValidateMpsResponse response = new ValidateMpsResponse();

		response.setReturnval((String) out.get("RETURNVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response;
	}

	@Override
	public ValidateAwbEtailResponse validateAwbEtail(ValidateAwbEtailRequest request) {

		long entryTime = System.currentTimeMillis();

		SqlParameterSource in = new MapSqlParameterSource().addValue("pcawbno",request.getPcawbno());

		// Same flow as validateAwb but against validate_awb_etail, with the same RETURNVAL key and
		// String cast.
		SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withCatalogName("mps_entry").withProcedureName("validate_awb_etail");
			
		Map out=spCall.callSProc(simpleJdbcCall, in, "validate_awb_etail");

		ValidateAwbEtailResponse response = new ValidateAwbEtailResponse();

		response.setReturnval((String) out.get("RETURNVAL"));
		
		long exitTime = System.currentTimeMillis();

		log.info("Exception Report Service Exit");

		log.info("Response received from Exception Report : {} ", response);
		log.info("Operation TAT : {}", exitTime - entryTime);

		return response;
	}

}
