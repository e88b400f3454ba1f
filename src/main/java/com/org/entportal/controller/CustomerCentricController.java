/*
 * Serves read-only GET endpoints under /customerCentric. Each one passes its query parameters to
 * CustomerCentricService, unwraps the Optional it returns, and wraps the payload through the
 * ResponseUtil typed for that payload, with HTTP 200, a success flag and a looked-up success
 * message. Every handler has the same shape: take a start time, call the service, build the
 * response, then log the elapsed milliseconds in a finally block whether the call returned or
 * threw. Checked and unchecked exceptions are not handled here and pass out to Spring's own error
 * handling.
 */
package com.org.entportal.controller;

import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
import com.org.entportal.response.ChannelResponse;
import com.org.entportal.response.CustGroupResponse;
import com.org.entportal.response.DetailsResponse;
import com.org.entportal.response.DetailsResponse1;
import com.org.entportal.response.DetailslocationResponse;
import com.org.entportal.response.GeoAccessResponse;
import com.org.entportal.response.GeoCustAccessResponse;
import com.org.entportal.response.ReportURLDetailsResponse;
import com.org.entportal.service.CustomerCentricService;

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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Class CustomerCentricController.
 */

@ComponentScan
@RestController
@RequestMapping("/customerCentric")
public class CustomerCentricController {

	/**
	 * Named after the runtime class via getClass(), so a subclass would log under its own name.
	 */
	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Every handler looks up "operation.success.msg" with the JVM default locale, not the
	 * caller's. A missing key throws NoSuchMessageException after the service call but before any
	 * response is built.
	 */
	@Autowired
	MessageSource messageSource;

	/**
	 * Each endpoint calls exactly one method of this service, which returns the payload wrapped in
	 * an Optional.
	 */
	@Autowired
	CustomerCentricService service;

	/**
	 * Shared by the five endpoints that return DetailsResponse: getRegion, getProduct, getMktMenu,
	 * getChannelAccessM and getCalender.
	 */
	@Autowired
	ResponseUtil<DetailsResponse> detailsResponseUtil;

	@Autowired
	ResponseUtil<DetailslocationResponse> detailsLocationResponseUtil;

	@Autowired
	ResponseUtil<ChannelResponse> channelResponseUtil;

	@Autowired
	ResponseUtil<DetailsResponse1> detailsResponseUtil1;

	@Autowired
	ResponseUtil<GeoAccessResponse> geoAccessResponseUtil;

	@Autowired
	ResponseUtil<GeoCustAccessResponse> geoCustAccessResponseUtil;

	@Autowired
	ResponseUtil<CustGroupResponse> custGroupResponseUtil;

	@Autowired
	ResponseUtil<ReportURLDetailsResponse> reportURLDetailsResponseUtil;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Gets the regions for the given type and value.
	 *
	 * @return the region details
	 * @throws Exception the exception
	 */
	@GetMapping("/getRegion")
	public ResponseEntity<ServiceResponse<DetailsResponse>> getRegion(@RequestParam String prtype,
																	  @RequestParam String prvalue) throws Exception {
		// Wall-clock start in milliseconds, so the logged duration can be skewed if the system
		// clock is adjusted mid-request.
		long entryTime = System.currentTimeMillis();
		Optional<DetailsResponse> response = null;
		try {
			// Both parameters are required by the @RequestParam default. If either is missing,
			// Spring answers 400 before this method runs, so no duration is logged.
			response = service.getRegion(prtype, prvalue);
			// get() throws NoSuchElementException when the service returns an empty Optional. That
			// exception still leaves through the finally block below, so the duration is logged.
			return detailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			// Runs on success and on any exception, so failed calls are timed too. For example,
			// entry 1000 and exit 1250 logs "FINAL_API_DURATION 250".
			long exitTime = System.currentTimeMillis();
			// The message names no endpoint, so lines from every handler share one format and one
			// logger.
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	@GetMapping("/getLocation")
	public ResponseEntity<ServiceResponse<DetailslocationResponse>> getLocation(@RequestParam String prtype,
																				@RequestParam String prvalue) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<DetailslocationResponse> response = null;
		try {
			response = service.getLocation(prtype, prvalue);
			return detailsLocationResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * The single required parameter is passed to the service unchanged.
	 */
	@GetMapping("/getProduct")
	public ResponseEntity<ServiceResponse<DetailsResponse>> getProduct(@RequestParam String pprodvar) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<DetailsResponse> response = null;
		try {
			response = service.getProduct(pprodvar);
			return detailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * Takes no parameters, so the result cannot vary by request input.
	 */
	@GetMapping("/getMktMenu")
	public ResponseEntity<ServiceResponse<DetailsResponse>> getMktMenu() throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<DetailsResponse> response = null;
		try {
			response = service.getMktMenu();
			return detailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * puid and papplid are bound by their Java parameter names and passed to the service in that
	 * order.
	 */
	@GetMapping("/getGeoAccess")
	public ResponseEntity<ServiceResponse<GeoAccessResponse>> getGeoAccess(@RequestParam String puid,@RequestParam String papplid) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<GeoAccessResponse> response = null;
		try {
			response = service.getGeoAccess(puid,papplid);
			return geoAccessResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * The URL spells "Custaccess" in lower case while the service method is getGeoCustAccess. The
	 * four required parameters reach the service in declared order.
	 */
	@GetMapping("/getGeoCustaccess")
	public ResponseEntity<ServiceResponse<GeoCustAccessResponse>> getGeoCustaccess(@RequestParam String puid,@RequestParam String pccompgrp,@RequestParam String pcorgarea,@RequestParam String pccustcode) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<GeoCustAccessResponse> response = null;
		try {
			response = service.getGeoCustAccess(puid,pccompgrp,pcorgarea,pccustcode);
			return geoCustAccessResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * rptype is the only input and selects the report URL details the service returns.
	 */
	@GetMapping("/getReportURLDetails")
	public ResponseEntity<ServiceResponse<ReportURLDetailsResponse>> getReportURLDetails(@RequestParam String rptype) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<ReportURLDetailsResponse> response = null;
		try {
			response = service.getReportURLDetails(rptype);
			return reportURLDetailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * Returns ChannelResponse through channelResponseUtil. getChannelAccessM uses the same puid
	 * but calls a separate service method and returns DetailsResponse.
	 */
	@GetMapping("/getChannelAccess")
	public ResponseEntity<ServiceResponse<ChannelResponse>> getChannelAccess(@RequestParam String puid) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<ChannelResponse> response = null;
		try {
			response = service.getChannelAccess(puid);
			return channelResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	@GetMapping("/getChannelAccessM")
	public ResponseEntity<ServiceResponse<DetailsResponse>> getChannelAccessM(@RequestParam String puid) throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<DetailsResponse> response = null;
		try {
			response = service.getChannelAccessM(puid);
			return detailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * The spelling "getCalender" is part of the URL, so clients must use it as written.
	 */
	@GetMapping("/getCalender")
	public ResponseEntity<ServiceResponse<DetailsResponse>> getCalender() throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<DetailsResponse> response = null;
		try {
			response = service.getCalender();
			return detailsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}

	/**
	 * The URL /getCustGroup differs from the method name. The query parameter is bound by the Java
	 * parameter name, so callers must send CCOMPGRP in exactly that case.
	 */
	@GetMapping("/getCustGroup")
	public ResponseEntity<ServiceResponse<CustGroupResponse>> getCustGroupAccess(@RequestParam String CCOMPGRP)
			throws Exception {
		long entryTime = System.currentTimeMillis();
		Optional<CustGroupResponse> response = null;
		try {
			response = service.getCustGroup(CCOMPGRP);
			return custGroupResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					response.get());
		} finally {
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}
}
