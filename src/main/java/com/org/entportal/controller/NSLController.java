/*
 * Exposes reporting queries under /nsl as HTTP endpoints. Each one hands its input to NSLService
 * and wraps the returned data in a ServiceResponse through the ResponseUtil that matches its
 * response type. Three GET handlers take plain query parameters. Five POST handlers take a JSON
 * body checked by bean validation and answer 400 with the collected error text before the service
 * is called. Each handler records an entry time and logs an entry line. Around the service call, a
 * finally block logs an exit line and the elapsed milliseconds. The controller holds no
 * per-request state; the injected service, message source, logger and response helpers are shared
 * by all calls.
 */
package com.org.entportal.controller;

import com.org.entportal.common.CommonUtils;
import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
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
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each handler follows the same shape: the service result goes out with HTTP 200 and a true flag,
 * and any exception from the service goes out as HTTP 500 with the exception's message and a false
 * flag. Browser cross-origin calls are allowed only from the single origin in the annotation.
 */
@ComponentScan
@RestController
@RequestMapping("/nsl")
@CrossOrigin(origins = "http://172.18.62.63:7073")
public class NSLController {

	/**
	 * The ResponseUtil fields differ only in their generic type. Spring picks each bean by that
	 * type argument, so every response class needs its own field.
	 */
	@Autowired
	NSLService nslService;

	/**
	 * Supplies the success message text for each 200 response; the key is looked up again on every
	 * request rather than held in a field.
	 */
	@Autowired
	MessageSource messageSource;

	@Autowired
	ResponseUtil<B2B_B2CResponse> b2b_b2cResponseUtil;

	@Autowired
	ResponseUtil<DaywiseResponse> dayWiseResponseUtil;

	@Autowired
	ResponseUtil<DaywiseAllCompanyResponse> dayWiseAllResponseUtil;

	@Autowired
	ResponseUtil<GeoMainScreenResponse> geoMainScreenResponseUtil;

	@Autowired
	ResponseUtil<GeoStsScreenResponse> geoStsScreenResponseUtil;

	@Autowired
	ResponseUtil<ShipPodScreen_dhlResponse> shipPodScreen_dhlResponseUtil;

	@Autowired
	ResponseUtil<AwbQueryResponse> awbQueryResponseUtil;

	@Autowired
	ResponseUtil<StatusCodeRegionWiseFailureResponse> statusCodeRegionWiseFailureResponseUtil; 

	/**
	 * Named from the runtime class through getClass(), so a subclass of this controller would log
	 * under its own name rather than this one.
	 */
	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Spring rejects a request missing month, year or chk with 400 before this body runs, so no
	 * entry or exit lines are logged for it. The values reach the service as raw strings,
	 * unparsed.
	 */
	@GetMapping("/b2b-b2c")
	public ResponseEntity<ServiceResponse<B2B_B2CResponse>> getB2BB2CData(@RequestParam("month") String month,
			@RequestParam("year") String year, @RequestParam("chk") String chk) {
		// Taken before the entry log line, so the logged duration includes that logging as well as
		// the service call and response building.
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME dashboard Entry");
		try {
			// All three arguments are Strings passed by position as month, year, chk, so swapping
			// two here would compile and silently change the query.
			B2B_B2CResponse response = nslService.getB2BB2CData(month, year, chk);
			// A missing "operation.success.msg" key throws inside the try. That turns a successful
			// query into a 500 response. The message uses the server's default locale, not the
			// caller's.
			return b2b_b2cResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			// The exception's message is passed through as the response text. It can be null for
			// exceptions created without one.
			return b2b_b2cResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), false);
		}

		finally {
			// Runs on both the success and the 500 path, so the duration also covers building the
			// response. For example, an entry at 1000 ms and an exit at 1250 ms logs
			// "FINAL_API_DURATION 250".
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME dashboard Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	/**
	 * Same flow as the b2b-b2c handler but with five required parameters, passed on by position as
	 * month, year, product, region, chk; a missing one gets Spring's 400 before any line here is
	 * logged.
	 */
	@GetMapping("/daywise")
	public ResponseEntity<ServiceResponse<DaywiseResponse>> getDayWiseData(@RequestParam("month") String month,
			@RequestParam("year") String year, @RequestParam("product") String product,
			@RequestParam("region") String region, @RequestParam("chk") String chk) {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME Daywise Data Service");
		try {
			DaywiseResponse response = nslService.getDayWiseData(month, year, product, region, chk);
			return dayWiseResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			// As in every handler here, the failure response carries no payload; only the status,
			// the message text and the false flag are passed.
			return dayWiseResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			// This exit text is identical to the one in the all-company handler, so only the entry
			// line tells the two daywise endpoints apart in the log.
			logger.info("API_NAME dayWise Service Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	/**
	 * Mapped to its own path, distinct from /daywise, so the two never compete for a request; it
	 * omits the region parameter and calls a separate service method that takes none.
	 */
	@GetMapping("/daywise/all")
	public ResponseEntity<ServiceResponse<DaywiseAllCompanyResponse>> getDayWiseAllCompanyData(@RequestParam("month") String month,
			@RequestParam("year") String year, @RequestParam("product") String product, @RequestParam("chk") String chk) {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME Daywise Data Service All");
		try {
			DaywiseAllCompanyResponse response = nslService.getDayWiseAllCompanyData(month, year, product, chk);
			return dayWiseAllResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			return dayWiseAllResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME dayWise Service Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	@PostMapping("/Geomainscreen")
	public ResponseEntity<ServiceResponse<GeoMainScreenResponse>> getGeoMainScreen(@Valid @RequestBody GeomainscreenRequest geomainscreenRequest,
			BindingResult result, HttpServletRequest request) throws Exception {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME GeoMainScreen Entry");

		// Logged before the validation check, so these two fields are recorded even for a request
		// that is then rejected.
		logger.info("API_NAME GeoMainScreen Request {} {}", geomainscreenRequest.getMCCUSTGRP(),
				geomainscreenRequest.getMCREPTYPE());
		// This check sits outside the try, so a rejected request skips the finally block. Exit and
		// duration lines are logged only for requests that reach the service. The service is never
		// called with an invalid body.
		if (result.hasErrors()) {
			// The same text is logged and sent back as the response message, so the client sees
			// exactly what the log records for the rejection.
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return geoMainScreenResponseUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		try {
			GeoMainScreenResponse response = nslService.getGeoMainScreen(geomainscreenRequest);
			return geoMainScreenResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			// Any exception from the service, checked or not, ends here as a 500. Only code
			// outside the try, such as the getter calls and the validation-message helper, can
			// escape through "throws Exception".
			return geoMainScreenResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(),
					false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME GeoMainScreen Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	/**
	 * Mirrors the Geomainscreen handler step for step, differing only in the request, response and
	 * service method types; a change to one handler's validation or timing flow has to be repeated
	 * here to keep the endpoints consistent.
	 */
	@PostMapping("/Geostsscreen")
	public ResponseEntity<ServiceResponse<GeoStsScreenResponse>> getGeoStsScreen(@Valid @RequestBody GeostsscreenRequest geostsscreenRequest,
			BindingResult result, HttpServletRequest request) throws Exception {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME GeoStsScreen Entry");

		logger.info("API_NAME GeoStsScreen Request {} {}", geostsscreenRequest.getMCCUSTGRP(),
				geostsscreenRequest.getMCREPTYPE());
		// Example: a body that breaks two constraints yields one 400 response whose text the
		// helper builds from the BindingResult; the service is not called and no exit or duration
		// line is logged.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return geoStsScreenResponseUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		try {
			GeoStsScreenResponse response = nslService.getGeoStsScreen(geostsscreenRequest);
			return geoStsScreenResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			return geoStsScreenResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(),
					false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME GeoStsScreen Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	@PostMapping("/ShipPodScreen_dhl")
	public ResponseEntity<ServiceResponse<ShipPodScreen_dhlResponse>> getShipPodScreen_dhl(@Valid @RequestBody ShipPodScreen_dhlRequest shipPodScreen_dhlRequest,
			BindingResult result, HttpServletRequest request) throws Exception {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME getShipPodScreen_dhl Entry");

		// Unlike the geo handlers, this line logs no request fields, so the body contents never
		// appear in the log for this endpoint.
		logger.info("API_NAME getShipPodScreen_dhl Request");
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return shipPodScreen_dhlResponseUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		try {
			ShipPodScreen_dhlResponse response = nslService.getShipPodScreen_dhl(shipPodScreen_dhlRequest);
			return shipPodScreen_dhlResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			return shipPodScreen_dhlResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(),
					false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME getShipPodScreen_dhl Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	/**
	 * Same validate-then-query flow as the other POST handlers; the request object goes to the
	 * service whole, not split into separate arguments.
	 */
	@PostMapping("/StatusCodeRegionWiseFailure")
	public ResponseEntity<ServiceResponse<StatusCodeRegionWiseFailureResponse>> getStatusCodeRegionWiseFailure(@Valid @RequestBody StatusCodeRegionWiseFailureRequest statusCodeRegionWiseFailureRequest,
			BindingResult result, HttpServletRequest request) throws Exception {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME StatusCodeRegionWiseFailure Entry");

		logger.info("API_NAME StatusCodeRegionWiseFailure Request");
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return statusCodeRegionWiseFailureResponseUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		try {
			StatusCodeRegionWiseFailureResponse response = nslService.getStatusCodeRegionWiseFailure(statusCodeRegionWiseFailureRequest);
			return statusCodeRegionWiseFailureResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			return statusCodeRegionWiseFailureResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(),
					false);
		}

		finally {
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME StatusCodeRegionWiseFailure Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

	@PostMapping("/AwbQuery")
	public ResponseEntity<ServiceResponse<AwbQueryResponse>> getAwbQuery(@Valid @RequestBody AwbQueryRequest awbQueryRequest,
			BindingResult result, HttpServletRequest request) throws Exception {
		long entryTime = System.currentTimeMillis();
		logger.info("API_NAME AwbQuery Entry");

		logger.info("API_NAME AwbQuery Request");
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return awbQueryResponseUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		try {
			// Reached only when the BindingResult held no errors, so the service always receives a
			// body that passed its declared constraints.
			AwbQueryResponse response = nslService.getAwbQuery(awbQueryRequest);
			return awbQueryResponseUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} catch (Exception e) {
			return awbQueryResponseUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(),
					false);
		}

		finally {
			// On the 500 path the exit time is still taken here, so a slow failure shows up in
			// FINAL_API_DURATION just as a slow success does.
			long exitTime = System.currentTimeMillis();
			logger.info("API_NAME AwbQuery Exit");
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}

}
