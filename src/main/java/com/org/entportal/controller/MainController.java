/*
 * Exposes eleven GET endpoints. Each one takes string query parameters, hands them unchanged and
 * in declared order to one MainService method, and wraps the returned object in a ServiceResponse
 * through a ResponseUtil bound to that response type. A successful call gets status 200, the
 * resolved success message and a true flag. Any exception from the service call, the message
 * lookup or the response building becomes a 500 carrying the exception text and a false flag.
 * Every endpoint logs an entry line before the work, then in a finally block logs an exit line and
 * the elapsed milliseconds.
 */
package com.org.entportal.controller;

import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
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

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping puts every path below under the nsl prefix, so the dashboard endpoint is
 * reached as nsl/dashboard. CrossOrigin names a single origin, so only browser pages served from
 * that origin pass the browser's cross-origin check for these endpoints.
 */
@ComponentScan
@RestController
@RequestMapping("nsl")
@CrossOrigin(origins = "http://172.18.62.63:7073")

public class MainController {

	/**
	 * Injected by field, so the fields stay unset if the class is built outside Spring.
	 */
	@Autowired
	MainService mainService;

	/**
	 * Used only by getDashboardOld, for both its 200 and its 500 responses.
	 */
	@Autowired
	ResponseUtil<DashboardResponse> dashResponseUtil;
	/**
	 * Used only by getmainscreen.
	 */
	@Autowired
	ResponseUtil<MainScreenResponse> mainresponseUtil;
	/**
	 * This util is shared by locationDhlEdd and dhlLocScreen, which both return
	 * LocScreenDhlEddResponse.
	 */
	@Autowired
	ResponseUtil<LocScreenDhlEddResponse> locDhlEddresponseUtil; /// locationDhlEdd
	/**
	 * This util is shared by ShipPodScreen_dhl and ShipPodScreen_dhl2, which return the same
	 * response type.
	 */
	@Autowired
	ResponseUtil<ShipPodScreen_dhlResponse> shipPodScreen_dhlUtil; /// ShipPodScreen_dhl
	/**
	 * Used only by getFailureData, on success and on failure alike.
	 */
	@Autowired
	ResponseUtil<FailureDataResponse> failureDataresponseUtil; /// Failure data
	/**
	 * Used only by getDhllogic.
	 */
	@Autowired
	ResponseUtil<DhlLogicResponse> dhlLogicresponseUtil; /// dhl logic
	/**
	 * Used only by getdhlstsscreen.
	 */
	@Autowired
	ResponseUtil<DhlStsScreenResponse> dhlStsResponseUtil; /// dhl Status data
	/**
	 * Used only by getdhlshipscreen.
	 */
	@Autowired
	ResponseUtil<DhlShipScreenResponse> dhlShipResponseUtil; /// dhl Ship data
	/**
	 * Used only by getPodScreen.
	 */
	@Autowired
	ResponseUtil<PodScreenResponse> podScreenUtil; /// pod screen data

	/**
	 * Resolves the success text shown in every OK response.
	 */
	@Autowired
	MessageSource messageSource;
	/**
	 * The logger is named after the runtime class, so every endpoint's entry, exit and duration
	 * lines share one logger name. Only the API_NAME text tells them apart.
	 */
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Serves nsl/dashboard with three required query parameters. Spring's parameter binding
	 * rejects a request missing any of them before this method runs, so that failure never reaches
	 * the catch block below and is neither logged nor timed here.
	 */
	@GetMapping(value = "/dashboard")
	public ResponseEntity<ServiceResponse<DashboardResponse>> getDashboardOld(
			@Valid @RequestParam String pcmonth,
			@Valid @RequestParam String pcyr,
			@Valid @RequestParam String chk	) throws Exception {

		// Captured before the entry log and the service call, so the logged duration covers the
		// service call, the message lookup and the building of the response.
		final long startTime = System.currentTimeMillis();
		// The entry line is written before any work starts, so a request that hangs in the service
		// leaves an entry line with no matching exit line.
		logger.info("API_NAME dashboard Entry");
		try {
			// The success message is looked up inside the try. If "operation.success.msg" is
			// missing, getMessage throws and the service result is dropped in favour of the 500
			// below. The lookup uses the JVM default locale, not the request's.
			DashboardResponse dashResponse = mainService.getDashboard(pcmonth, pcyr, chk);
			// buildResponse receives the status, the message, a true success flag and the payload,
			// in that order. The payload is passed exactly as the service returned it, null
			// included.
			return dashResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, dashResponse);
		} catch (Exception ex) {
			// Every exception thrown inside the try ends here, including a missing success-message
			// key. It becomes a 500 response carrying the exception text and a false flag, and is
			// not rethrown from this block.
			return dashResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), false);
		} finally {
			// The finally block runs on both success and failure, so failed calls are timed too.
			// The value is wall-clock milliseconds: start 1000 and end 1250 logs
			// "FINAL_API_DURATION 250".
			final long endTime = System.currentTimeMillis();
			// Exit and duration go out as two separate log calls, so lines from concurrent
			// requests can fall between them. The duration line carries no API name of its own.
			logger.info("API_NAME dashboard Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	
	/**
	 * Serves nsl/mainscreen. It takes the dashboard's month, year and chk inputs plus a product
	 * code, all of them required.
	 */
	@GetMapping(value = "/mainscreen")
	public ResponseEntity<ServiceResponse<MainScreenResponse>> getmainscreen(
			@Valid @RequestParam String pcmonth,
			@Valid @RequestParam String pcyr, 
			@Valid @RequestParam String pcprodcode,
			@Valid @RequestParam String chk,
			HttpServletRequest request) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME mainscreen Entry");
		try {
			// The four strings are forwarded in declared order. getDhlLogic further down takes the
			// same four names in the same order.
			MainScreenResponse mainscreen = mainService.getMainScreen(pcmonth,pcyr,pcprodcode,chk);
			return mainresponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, mainscreen);
		} catch (Exception ex) {
			// The exception's message becomes the response text as is, so an exception created
			// without a message yields a 500 whose text is null.
			return mainresponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME mainscreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}

	/**
	 * Serves nsl/locationDhlEdd with six required strings: month, year, product code, region and a
	 * from/to pair. This method neither parses nor compares the two dates; they reach the service
	 * as raw text.
	 */
	@GetMapping(value = "/locationDhlEdd")
	public ResponseEntity<ServiceResponse<LocScreenDhlEddResponse>> getlocationDhlEdd(
			@Valid @RequestParam String mcmonth, @Valid @RequestParam String mcyr,
			@Valid @RequestParam String mcprodcode, @Valid @RequestParam String mcregion,
			@Valid @RequestParam String mcfromdt, @Valid @RequestParam String mctodt,
			HttpServletRequest request) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME locationDhlEdd Entry");
		try {
			// Every argument is a String passed by position, so this order must match
			// getLocDhlEdd's parameters; a swapped pair still compiles.
			LocScreenDhlEddResponse locationDhlEdd = mainService.getLocDhlEdd(mcmonth, mcyr, mcprodcode, mcregion,
					mcfromdt, mctodt);
			// This util is shared with getDhlLocScreen, so any change to its behaviour affects
			// both endpoints.
			return locDhlEddresponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, locationDhlEdd);
		} catch (Exception ex) {
			return locDhlEddresponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME locationDhlEdd Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	/**
	 * Serves nsl/failureData. It takes the locationDhlEdd inputs plus the two flags mcflg and
	 * mdstflg, all eight required.
	 */
	@GetMapping(value = "/failureData")
	public ResponseEntity<ServiceResponse<FailureDataResponse>> getFailureData(
			@Valid @RequestParam String mcmonth, @Valid @RequestParam String mcyr,
			@Valid @RequestParam String mcprodcode, @Valid @RequestParam String mcregion,
			@Valid @RequestParam String mcfromdt, @Valid @RequestParam String mctodt,
			@Valid @RequestParam String mcflg, @Valid @RequestParam String mdstflg,
			HttpServletRequest request) throws Exception {

		// Log lines for this endpoint use the label getFailureData rather than the path name
		// failureData, so that is the text to search for in the log.
		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME getFailureData Entry");
		try {
			// Eight String arguments go by position, so mcflg and mdstflg must stay in the order
			// getFailureData expects.
			FailureDataResponse failureData = mainService.getFailureData(mcmonth, mcyr, mcprodcode, mcregion,
					mcfromdt, mctodt,mcflg,mdstflg);
			// As elsewhere, the success text comes from the "operation.success.msg" key, so a
			// missing key turns an otherwise good result into a 500.
			return failureDataresponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, failureData);
		} catch (Exception ex) {
			return failureDataresponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME getFailureData Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	
	
	/**
	 * Serves nsl/dhllogic with the same four parameters as nsl/mainscreen, in the same order. It
	 * calls getDhlLogic and answers with DhlLogicResponse instead.
	 */
	@GetMapping(value = "/dhllogic")
	public ResponseEntity<ServiceResponse<DhlLogicResponse>> getDhllogic(
			@Valid @RequestParam String pcmonth,
			@Valid @RequestParam String pcyr, 
			@Valid @RequestParam String pcprodcode,
			@Valid @RequestParam String chk,
			HttpServletRequest request) throws Exception {

		// The timing pattern repeats here unchanged: start time first, then entry log, then the
		// try.
		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME dhllogic Entry");
		try {
			DhlLogicResponse dhllogic = mainService.getDhlLogic(pcmonth,pcyr,pcprodcode,chk);
			return dhlLogicresponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, dhllogic);
		} catch (Exception ex) {
			return dhlLogicresponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME dhllogic Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	/**
	 * Serves nsl/dhlLocScreen with only month, year, product code and region, all required.
	 */
	@GetMapping(value = "/dhlLocScreen")
	public ResponseEntity<ServiceResponse<LocScreenDhlEddResponse>> getDhlLocScreen(
			@Valid @RequestParam String mcmonth, @Valid @RequestParam String mcyr,
			@Valid @RequestParam String mcprodcode, @Valid @RequestParam String mcregion,
			HttpServletRequest request) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME dhlLocScreen Entry");
		try {
			// This returns the same response type as locationDhlEdd but takes no date range.
			LocScreenDhlEddResponse dhlLocScreen = mainService.getDhlLocScreen(mcmonth, mcyr, mcprodcode, mcregion);
			// This is the same util instance that locationDhlEdd uses.
			return locDhlEddresponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, dhlLocScreen);
		} catch (Exception ex) {
			return locDhlEddresponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME dhlLocScreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	
	/**
	 * Serves nsl/ShipPodScreen_dhl. pcMonthyr carries no RequestParam annotation, so Spring still
	 * binds it from a query key of the same name but treats it as optional. The other four
	 * parameters are required.
	 */
	@GetMapping(value = "/ShipPodScreen_dhl")
	public ResponseEntity<ServiceResponse<ShipPodScreen_dhlResponse>> getShipPodScreen_dhl(
			@Valid @RequestParam String pcfailloc,
			String pcMonthyr,
			@Valid @RequestParam String pcfailstat,
			@Valid @RequestParam String pcprodcode,
		    @Valid @RequestParam String pcNslflg) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME dhlLocScreen Entry");
		try {
			// The optional pcMonthyr is passed through as given, possibly null.
			ShipPodScreen_dhlResponse ShipPodScreen_dhl = mainService.getShipPodScreen_dhl(pcfailloc, pcMonthyr,
					pcfailstat, pcprodcode, pcNslflg);
			// The result goes through shipPodScreen_dhlUtil, the same instance that
			// getShipPodScreen_dhl2 uses.
			return shipPodScreen_dhlUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					ShipPodScreen_dhl);
		} catch (Exception ex) {
			return shipPodScreen_dhlUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME dhlLocScreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	
	/**
	 * Serves nsl/ShipPodScreen_dhl2. Fail status, area, customer code and flag are required, while
	 * pcProdCode and pcMonthyr are unannotated and therefore optional. Query keys are matched
	 * case-sensitively, so callers must send pcProdCode here, not the pcprodcode spelling used by
	 * the other endpoints.
	 */
	@GetMapping(value = "/ShipPodScreen_dhl2")
	public ResponseEntity<ServiceResponse<ShipPodScreen_dhlResponse>> getShipPodScreen_dhl2(
			@Valid @RequestParam String pcfailstat,
			String pcProdCode,
			String pcMonthyr,
			@Valid @RequestParam String pcArea,
			@Valid @RequestParam String pcCustCode,
		    @Valid @RequestParam String pcNslflg) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME dhlLocScreen Entry");
		try {
			// The optional pcProdCode and pcMonthyr are passed through as given, possibly null.
			ShipPodScreen_dhlResponse ShipPodScreen_dhl2 = mainService.getShipPodScreen_dhl2(
					pcfailstat, pcProdCode, pcMonthyr, pcArea, pcCustCode, pcNslflg);
			// The response type is the same as nsl/ShipPodScreen_dhl, so clients can parse both
			// endpoints with one model.
			return shipPodScreen_dhlUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					ShipPodScreen_dhl2);
		} catch (Exception ex) {
			return shipPodScreen_dhlUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME dhlLocScreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}

	/**
	 * Serves nsl/dhlstsscreen with month, year, product code and location, all four required.
	 */
	@GetMapping(value = "/dhlstsscreen")
	public ResponseEntity<ServiceResponse<DhlStsScreenResponse>> getdhlstsscreen(
			@Valid @RequestParam String mcmonth, 
			@Valid @RequestParam String mcyr,
			@Valid @RequestParam String mcprodcode,
			@Valid @RequestParam String mcloc, HttpServletRequest request) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME getdhlstsscreen Entry");
		try {
			// mcloc is the only location filter here, and it is required.
			DhlStsScreenResponse dhlstsscreenResponse = mainService.getDhlStsScreen(mcmonth,mcyr,mcprodcode,mcloc);
			// The payload is the service result with nothing added or filtered in this method.
			return dhlStsResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					dhlstsscreenResponse);
		} catch (Exception ex) {
			return dhlStsResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME getdhlstsscreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}

	/**
	 * Serves nsl/dhlshipscreen with thirteen required parameters. Spring takes each query key from
	 * the parameter name and matches it case-sensitively, so callers must send upper-case keys
	 * such as MCFAILLOC and MCPAGENO exactly as written.
	 */
	@GetMapping(value = "/dhlshipscreen")
	public ResponseEntity<ServiceResponse<DhlShipScreenResponse>> getdhlshipscreen(
			@Valid @RequestParam String MCFAILLOC,
			@Valid @RequestParam String MCMONTHYR,
			@Valid @RequestParam String MCFAILSTAT,
			@Valid @RequestParam String MCPRODCODE,
			@Valid @RequestParam String MCAREA,
			@Valid @RequestParam String MCSCRCD,
			@Valid @RequestParam String MCCUSTCODE,
			@Valid @RequestParam String MCCUSTGRP,
			@Valid @RequestParam String MCAWBNO,
			@Valid @RequestParam String MCORGSCRCD,
			@Valid @RequestParam String MCNSLFLG,
			@Valid @RequestParam String MCPRINT,
			@Valid @RequestParam String MCPAGENO,
			HttpServletRequest request) throws Exception {

		// Log lines here use the label getdhlshipscreen.
		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME getdhlshipscreen Entry");
		try {
			// Thirteen String arguments go by position. The order here must track getDhlShipScreen
			// exactly, since a swap compiles without error.
			DhlShipScreenResponse dhlshipscreenResponse = mainService.getDhlShipScreen(MCFAILLOC, MCMONTHYR, MCFAILSTAT,
					MCPRODCODE,MCAREA, MCSCRCD, MCCUSTCODE, MCCUSTGRP, MCAWBNO, MCORGSCRCD, MCNSLFLG, MCPRINT,
					MCPAGENO);
			// Even with paging inputs such as MCPAGENO, this endpoint returns one ServiceResponse
			// per call; any paging is left entirely to the service.
			return dhlShipResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					dhlshipscreenResponse);
		} catch (Exception ex) {
			return dhlShipResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME getdhlshipscreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
	
	
	/**
	 * Serves nsl/podscreen with seven required strings, all forwarded unparsed to the service.
	 */
	@GetMapping(value = "/podscreen")
	public ResponseEntity<ServiceResponse<PodScreenResponse>> getPodScreen(
			@Valid @RequestParam String mcawbno, 
			@Valid @RequestParam String mcprodcode,
			@Valid @RequestParam String mcorgscrcd,
			@Valid @RequestParam String mdrchdstdt,
			@Valid @RequestParam String mdestloc,
			@Valid @RequestParam String mdeptdtdlv,
			@Valid @RequestParam String mcfailstat,
			HttpServletRequest request) throws Exception {

		final long startTime = System.currentTimeMillis();
		logger.info("API_NAME getPodScreen Entry");
		try {
			// Seven String arguments go by position, so this order must match getPodScreen's
			// parameters.
			PodScreenResponse podscreenResponse = mainService.getPodScreen(mcawbno,mcprodcode,mcorgscrcd,mdrchdstdt,mdestloc,
																					mdeptdtdlv,mcfailstat);
			// A 200 here means only that the service returned without throwing; this method
			// applies no check to the content of the response.
			return podScreenUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					podscreenResponse);
		} catch (Exception ex) {
			return podScreenUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
					false);
		} finally {
			// Like every endpoint's finally block, this one runs even when the catch block
			// returns, so exactly one exit line and one duration line appear for each request that
			// reached this method.
			final long endTime = System.currentTimeMillis();
			logger.info("API_NAME getPodScreen Exit");
			logger.info("FINAL_API_DURATION " + (endTime - startTime));
		}
	}
}
