/*
 * Exposes HTTP endpoints under /wdl that each hand their input to WDLService and wrap the result
 * in a ServiceResponse through a ResponseUtil typed for that payload. GET endpoints take query
 * parameters, while POST endpoints take a validated JSON body and answer 400 with the collected
 * validation messages before the service is called. Each endpoint maps a missing result (null, or
 * an empty Optional on /awb-details1) to 404 with the payload.invalid.error message, and a present
 * one to 200 with operation.success.msg. Exceptions from the service are not caught here and
 * propagate to Spring.
 */
package com.org.entportal.controller;

import com.org.entportal.common.CommonUtils;
import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
import com.org.entportal.request.AwbMPSQueryRequest;
import com.org.entportal.request.CalibrationMeasureRequest;
import com.org.entportal.request.MPSDataAccessRequest;
import com.org.entportal.request.NonConveyableEntryRequest;
import com.org.entportal.request.StaticWDLEntryRequest;
import com.org.entportal.response.AWBEmployeDetail1Response;
import com.org.entportal.response.AWBEmployeeDetailResponse;
import com.org.entportal.response.AwbMPSQueryResponse;
import com.org.entportal.response.EmployeeDetailResponse;
import com.org.entportal.response.EntryResponse;
import com.org.entportal.response.MPSDataAccessResponse;
import com.org.entportal.service.WDLService;

import java.util.Locale;
import java.util.Optional;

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

@ComponentScan
@RestController
@RequestMapping("/wdl")
@CrossOrigin(origins = "http://172.18.62.63:7065")
public class WDLController {

	/**
	 * The single service that every endpoint delegates to.
	 */
	@Autowired
	WDLService wdlService;

	/**
	 * Each ResponseUtil is injected with its payload type so that buildResponse returns a
	 * correctly typed ResponseEntity; this one is shared by the non-conveyable, static and
	 * calibration entry endpoints.
	 */
	@Autowired
	ResponseUtil<EntryResponse> entryResUtil;
	
	@Autowired
	ResponseUtil<AwbMPSQueryResponse> awbMPSQueryResUtil;
	
	@Autowired
	ResponseUtil<EmployeeDetailResponse> empDetailResUtil;
	
	@Autowired
	ResponseUtil<AWBEmployeeDetailResponse> awbEmpDetailResUtil;
	
	@Autowired
	ResponseUtil<AWBEmployeDetail1Response> awbEmpDetailResUtil1;
	
	@Autowired
	ResponseUtil<MPSDataAccessResponse> mpsDataAccessResUtil;

	/**
	 * Messages are looked up with Locale.getDefault(), so the server's default locale, not the
	 * caller's, decides the text.
	 */
	@Autowired
	MessageSource messageSource;

	/**
	 * Logs validation failures and the duration of each /awb-details1 call.
	 */
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * empCode is a required query parameter, so Spring rejects a request without it before this
	 * method runs.
	 */
	@GetMapping(value = "/employee")
	public ResponseEntity<ServiceResponse<EmployeeDetailResponse>> getEmployeeDetails(@RequestParam String empCode,
			HttpServletRequest request) throws Exception {

		EmployeeDetailResponse employeeDetails = wdlService.getEmployeeDetails(empCode);

		// A null from the service is read as no matching employee and answered with 404; otherwise
		// the success message carries the details as payload.
		if (employeeDetails != null) {
			return empDetailResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, employeeDetails);
		} else {
			return empDetailResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Both empCode and awbNo are required; the lookup uses the pair and follows the same
	 * null-to-404 rule as /employee.
	 */
	@GetMapping(value = "/awb-details")
	public ResponseEntity<ServiceResponse<AWBEmployeeDetailResponse>> getAWBDetails(@RequestParam String empCode,
			@RequestParam String awbNo) throws Exception {

		AWBEmployeeDetailResponse employeeDetails = wdlService.getAWBEmployeeDetails(empCode, awbNo);

		if (employeeDetails != null) {
			return awbEmpDetailResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, employeeDetails);
		} else {
			return awbEmpDetailResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Unlike /awb-details, the service returns an Optional, and the duration of each call is
	 * logged.
	 */
	@GetMapping(value = "/awb-details1")
	public ResponseEntity<ServiceResponse<AWBEmployeDetail1Response>> getAWBDetails1(@RequestParam String empCode,
			@RequestParam String awbNo) throws Exception {

		// Taken before the service call, so the logged duration covers both the lookup and the
		// building of the response, in milliseconds.
		long entryTime = System.currentTimeMillis();
		Optional<AWBEmployeDetail1Response> response = null;
		try {
			response = wdlService.getAWBEmployeeDetails1(empCode, awbNo);
			// An empty Optional maps to 404, as a null result does on the other endpoints.
			if (!response.isPresent())
				return awbEmpDetailResUtil1.buildResponseError(HttpStatus.NOT_FOUND,
						messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
			return awbEmpDetailResUtil1.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response.get());
		} finally {
			// Runs in finally, so the duration is logged for 200, 404 and thrown exceptions alike;
			// for example, entry at 1000 ms and exit at 1250 ms logs FINAL_API_DURATION 250.
			long exitTime = System.currentTimeMillis();
			logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}

	}
	
	@PostMapping("/mps-data-access")
	public ResponseEntity<ServiceResponse<MPSDataAccessResponse>> addMPSDataAccess(@Valid @RequestBody MPSDataAccessRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {
		// Validation is checked first so that an invalid body never reaches the service;
		// CommonUtils turns the errors into one message, which is returned with 400.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return mpsDataAccessResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		
		MPSDataAccessResponse response = wdlService.addMPSDataAccess(req);

		// A null result from adding the access data is answered with 404 and the generic
		// invalid-payload message.
		if (response != null) {
			return mpsDataAccessResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return mpsDataAccessResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Follows the same validate, call and null-check sequence as /mps-data-access, with the result
	 * typed as EntryResponse.
	 */
	@PostMapping("/non-conveyable-entry")
	public ResponseEntity<ServiceResponse<EntryResponse>> getNonConveyableEntryDetails(
			@Valid @RequestBody NonConveyableEntryRequest nonConveyableEntryReq, BindingResult result,
			HttpServletRequest request) throws Exception {
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return entryResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		EntryResponse nonConveyableEntryResponse = wdlService.getNonConveyableEntryDetails(nonConveyableEntryReq);

		if (nonConveyableEntryResponse != null) {
			return entryResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					nonConveyableEntryResponse);
		} else {
			return entryResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}

	}

	/**
	 * Validated like the other POST endpoints; only the request type and the service call differ
	 * from /non-conveyable-entry.
	 */
	@PostMapping("/static-wdl-entry")
	public ResponseEntity<ServiceResponse<EntryResponse>> getStaticWDLEntryDetails(
			@Valid @RequestBody StaticWDLEntryRequest staticWDLEntryReq, BindingResult result,
			HttpServletRequest request) throws Exception {
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return entryResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		EntryResponse staticWDLEntryResponse = wdlService.getStaticWDLEntryDetails(staticWDLEntryReq);

		if (staticWDLEntryResponse != null) {
			return entryResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					staticWDLEntryResponse);
		} else {
			return entryResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}

	}

	/**
	 * Shares entryResUtil with the two entry endpoints above, so all three return the same
	 * EntryResponse shape.
	 */
	@PostMapping("/calibration-measure")
	public ResponseEntity<ServiceResponse<EntryResponse>> getCalibrationMeasureDetails(
			@Valid @RequestBody CalibrationMeasureRequest calibrationMeasureReq, BindingResult result,
			HttpServletRequest request) throws Exception {
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return entryResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		EntryResponse calibrationMeasureResponse = wdlService.getCalibrationMeasureDetails(calibrationMeasureReq);

		if (calibrationMeasureResponse != null) {
			return entryResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true,
					calibrationMeasureResponse);
		} else {
			return entryResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Answers 400 on validation errors, 404 when the service returns null, and 200 with the query
	 * result otherwise.
	 */
	@PostMapping("/awb-mps-query")
	public ResponseEntity<ServiceResponse<AwbMPSQueryResponse>> getAwbMPSQueryDetails(@Valid @RequestBody AwbMPSQueryRequest awbMPSQueryReq, BindingResult result,
			HttpServletRequest request) throws Exception {

		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return awbMPSQueryResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		AwbMPSQueryResponse awbMPSQueryResponse = wdlService.getAwbMPSQueryDetails(awbMPSQueryReq);
		if (awbMPSQueryResponse != null) {
			return awbMPSQueryResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, awbMPSQueryResponse);
		} else {
			return awbMPSQueryResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("payload.invalid.error", null, Locale.getDefault()), false);
		}

	}
}
