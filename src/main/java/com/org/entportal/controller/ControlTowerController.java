/*
 * Serves four read-only GET endpoints. Each handler passes its required query parameters straight
 * to ControlTowerService and unwraps the Optional it returns. The handler then wraps that payload,
 * with a localized success message and a true flag, through the ResponseUtil matching its payload
 * type. Each handler also times itself and logs the elapsed milliseconds in a finally block,
 * whether the call succeeds or throws.
 */
package com.org.entportal.controller;

import com.org.entportal.common.LogParamsEnum;
import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
import com.org.entportal.response.GeoDetailsResponse;
import com.org.entportal.response.LiveTrackStatusDetailsResponse;
import com.org.entportal.response.PDARSDetailsResponse;
import com.org.entportal.response.ReportURLDetailsResponse;
import com.org.entportal.service.ControlTowerService;

import java.util.Locale;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping prefixes every endpoint path below with /controlTower, and browsers may
 * call it cross-origin only from the single origin named in the annotation.
 */
@ComponentScan
@RestController
@RequestMapping("/controlTower")
@CrossOrigin(origins="http://203.0.113.10:7068")
public class ControlTowerController {

    /**
     * Named from the runtime class, so log lines carry this controller's class name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Supplies the success text for all four endpoints; each looks up the same key with the JVM
     * default locale rather than the caller's locale.
     */
    @Autowired
    MessageSource messageSource;
    @Autowired
    ControlTowerService service;

    /**
     * One ResponseUtil per payload type, so each handler's buildResponse yields a ResponseEntity
     * typed to its own response class.
     */
    @Autowired
    ResponseUtil<GeoDetailsResponse> geoDetailsResponseUtil;
    @Autowired
    ResponseUtil<ReportURLDetailsResponse> reportURLDetailsResponseUtil;
    @Autowired
    ResponseUtil<PDARSDetailsResponse> pDARSDetailsResponseUtil;
    @Autowired
    ResponseUtil<LiveTrackStatusDetailsResponse> liveTrackStatusDetailsResponseUtil;




    @Autowired
    private JdbcTemplate jdbcTemplate;




    /**
     * Both parameters are required; Spring rejects a request missing either before this method
     * runs.
     */
    @GetMapping(value = "/getGeoForDisp")
    public ResponseEntity<ServiceResponse<GeoDetailsResponse>> getGeoForDisp(@RequestParam String pctype,
                                                                             @RequestParam String pcregion
    ) throws Exception {
		// The start time is taken before the service call, so the logged time includes the query
		// and the message lookup.
		long entryTime= System.currentTimeMillis();
		// Starts as null and is assigned only inside try; the finally block never reads it.
		Optional<GeoDetailsResponse> response =null;
		try{
	        response = service.getGeoForDisp(pctype,pcregion);
	        // get() throws NoSuchElementException if the service returns an empty Optional, and
	        // the exception propagates to the caller.
	        return geoDetailsResponseUtil.buildResponse(HttpStatus.OK,messageSource.getMessage("operation.success.msg", null, Locale.getDefault()),
	                true, response.get());
		}
		finally{
			// Runs on success and on exception, so every call logs a line such as
			// "FINAL_API_DURATION 42", in milliseconds.
			long exitTime= System.currentTimeMillis();
	
			logger.info(LogParamsEnum.FINAL_API_DURATION+" "
					+(exitTime-entryTime));
		}
    }

    /**
     * Follows the same pattern as getGeoForDisp with one required parameter, so an empty service
     * result also ends in NoSuchElementException after the duration is logged.
     */
    @GetMapping(value = "/getReportURLDetails")
    public ResponseEntity<ServiceResponse<ReportURLDetailsResponse>> getReportURLDetails(
    		@RequestParam String rptype) throws Exception {
		// Captured before the service call, so the logged duration covers the lookup and the
		// response building.
		long entryTime= System.currentTimeMillis();
		Optional<ReportURLDetailsResponse> response =null;
		try{
	        response = service.getReportURLDetails(rptype);
	        return reportURLDetailsResponseUtil.buildResponse(HttpStatus.OK,messageSource.getMessage("operation.success.msg", null, Locale.getDefault()),
	                true,response.get());
		}
		finally{
			long exitTime= System.currentTimeMillis();
	
			logger.info(LogParamsEnum.FINAL_API_DURATION+" "
					+(exitTime-entryTime));
		}
    }

    /**
     * Parameter names are upper case and must be sent exactly as written.
     */
    @GetMapping(value = "/Getprocpdarspcursor")
    public ResponseEntity<ServiceResponse<PDARSDetailsResponse>> Getprocpdarspcursor(@RequestParam String PCPROD,
			@RequestParam String OCREG,
			@RequestParam String DCREG,
			@RequestParam String PCDST
    ) throws Exception {
		long entryTime= System.currentTimeMillis();
		Optional<PDARSDetailsResponse> response =null;
		try{
	        // Arguments reach the service in the same order the request parameters are declared,
	        // and are not checked or trimmed here.
	        response = service.getprocpdarspcursor(PCPROD,OCREG,DCREG,PCDST);
	        // A missing message key would make getMessage throw, so even a successful query would
	        // fail at this point while still logging its duration.
	        return pDARSDetailsResponseUtil.buildResponse(HttpStatus.OK,messageSource.getMessage("operation.success.msg", null, Locale.getDefault()),
	                true, response.get());
		}
		finally{
			long exitTime= System.currentTimeMillis();
	
			logger.info(LogParamsEnum.FINAL_API_DURATION+" "
					+(exitTime-entryTime));
		}
    }

    /**
     * The service method name differs from the endpoint name.
     */
    @GetMapping(value = "/Getlivetrackerstat")
    public ResponseEntity<ServiceResponse<LiveTrackStatusDetailsResponse>> Getlivetrackerstat(@RequestParam String PPTYPE1
    ) throws Exception {
		long entryTime= System.currentTimeMillis();
		Optional<LiveTrackStatusDetailsResponse> response =null;
		try{
	        // PPTYPE1 is the only parameter and is passed to the service unchanged.
	        response = service.getLiveTrackStatusDetails(PPTYPE1);
	        return liveTrackStatusDetailsResponseUtil.buildResponse(HttpStatus.OK,messageSource.getMessage("operation.success.msg", null, Locale.getDefault()),
	                true, response.get());
		}
		finally{
			long exitTime= System.currentTimeMillis();
	
			// Only the elapsed time is logged, with no endpoint name or parameters, so lines from
			// the four handlers look the same.
			logger.info(LogParamsEnum.FINAL_API_DURATION+" "
					+(exitTime-entryTime));
		}
    }

}
