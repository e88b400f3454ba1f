package com.org.entportal.controller;

import com.org.entportal.common.CommonUtils;
import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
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

import java.util.List;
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
 * ReportsController for generating reports with request and response as JSON
 * data
 * 
 *
 */
@ComponentScan
@RestController
@RequestMapping("/wdl")
@CrossOrigin(origins = "http://172.18.62.63:7065")
public class ReportsController {

	@Autowired
	ReportsService reportsService;

	@Autowired
	MessageSource messageSource;

	/**
	 * There is one response util per result type, and the list endpoints use the whole List as
	 * their payload type.
	 */
	@Autowired
	ResponseUtil<ReportResponse> reportResUtil;
	@Autowired
	ResponseUtil<List<TimestampResponse>> timestampResUtil;
	@Autowired
	ResponseUtil<RejectionCodeReportResponse> rejectionCodeReportResUtil;
	@Autowired
	ResponseUtil<List<ManuallyLinkedMPSResponse>> manuallyLinkedReportResUtil;
	@Autowired
	ResponseUtil<List<WDLScannedPerfReportResponse>> scannedPerfReportResUtil;
    @Autowired
    ResponseUtil<MiscReportResponse> miscReportResUtil;
	@Autowired
	ResponseUtil<ManfstawbResponse> manfstawbResUtil;
	
	@Autowired
	ResponseUtil<ManifestCountResponse> manifestCountReportResUtil;
	
	@Autowired
	ResponseUtil<List<GenerateCsvResponse>> generateCsvResUtil;
	

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Generates report based on ReportRequest and returns ReportResponse with appropriate Http Status Code 
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/report")
	public ResponseEntity<ServiceResponse<ReportResponse>> getReport(@Valid @RequestBody ReportRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {

		// BindingResult must directly follow the @Valid body for this check to run. Otherwise
		// Spring throws on a failed validation before the method body is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			// The response carries the collected field errors with 400, and the service is not
			// called.
			return reportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		// Exceptions from the report service are not caught here. Only generate-csv turns them
		// into a 500 response.
		ReportResponse response = reportsService.getReport(req);
		// Null is the only result that gives 404. The success and failure texts come from the
		// message source in the server's default locale.
		if (response != null) {
			return reportResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);

		} else {
			return reportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}

	}

	/**
	 * Genrates Timestamp report based on TimestampRequest and returns List of TimestampResponse with appropriate Http Status Code 
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/timestamp-report")
	public ResponseEntity<ServiceResponse<List<TimestampResponse>>> getTimestampReport(
			@Valid @RequestBody TimestampRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return timestampResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		List<TimestampResponse> response = reportsService.getTimestampReport(req);
		// An empty list is not null, so a report with no rows comes back as 200 with an empty
		// list, not 404.
		if (response != null) {
			return timestampResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return timestampResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

    /**
     * Genrates Rejection report based on RejectionCodeReportRequest body and returns RejectionCodeReportResponse with appropriate Http Status Code 
     * 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */

	@PostMapping(value = "/rejection-code-wise-report")
	public ResponseEntity<ServiceResponse<RejectionCodeReportResponse>> getRejectionCodeReport(
			@Valid @RequestBody RejectionCodeReportRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return rejectionCodeReportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		RejectionCodeReportResponse response = reportsService.getRejectionCodeReport(req);
		// Only a null result becomes 404.
		if (response != null) {
			return rejectionCodeReportResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return rejectionCodeReportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}
	
    /**
     * Genrates the ManuallyLinkedReport based on manuallyLinkedMPSRequest body and returns List of ManuallyLinkedMPSResponse with appropriate Http Status Code 
     * 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */

	@PostMapping(value = "/manually-linked-report")
	public ResponseEntity<ServiceResponse<List<ManuallyLinkedMPSResponse>>> getManuallyLinkedReport(
			@Valid @RequestBody ManuallyLinkedMPSRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return manuallyLinkedReportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		List<ManuallyLinkedMPSResponse> response = reportsService.getManuallyLinkedReport(req);
		// An empty list passes this check and is returned with 200, and only null gives 404.
		if (response != null) {
			return manuallyLinkedReportResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);

		} else {
			return manuallyLinkedReportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

    /**
     * Genrates Scanned Perf report based on wDLScannedPerfReportRequest and returns List of WDLScannedPerfReportResponse with appropriate Http Status Code 
     * 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */
	
	@PostMapping(value = "/scanned-perf-report")
	public ResponseEntity<ServiceResponse<List<WDLScannedPerfReportResponse>>> getScannedPerfReport(
			@Valid @RequestBody WDLScannedPerfReportRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return scannedPerfReportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		List<WDLScannedPerfReportResponse> response = reportsService.getWdlScannedPerfReport(req);
		// An empty list passes this check and is returned with 200, and only null gives 404.
		if (response != null) {
			return scannedPerfReportResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);

		} else {
			return scannedPerfReportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	
    /**
     * Genrates Misc Report based on MiscReportRequest body and returns
     * MiscReportResponse with appropriate Http Status Code 
     * 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */
    @PostMapping(value = "/misc-report")
    public ResponseEntity<ServiceResponse<MiscReportResponse>> getMiscReport(
            @Valid @RequestBody MiscReportRequest req, BindingResult result, HttpServletRequest request)
            throws Exception {

        // An invalid body is rejected with 400 before the service is reached.
        if (result.hasErrors()) {
            String validationErrors = CommonUtils.getValidationErrorMessage(result);
            logger.info(validationErrors);
            return miscReportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
        }

        MiscReportResponse response = reportsService.getMiscReport(req);
        // Only a null result becomes 404.
        if (response != null) {
            return miscReportResUtil.buildResponse(HttpStatus.OK,
                    messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);

        } else {
            return miscReportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
                    messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
        }
    }

	
    /**
     * Genrates GetmanfstawbReport based on ManfstawbRequest body and returns  ManfstawbResponse with appropriate Http Status Code 
     * 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */

	@PostMapping(value = "/manfstawb-report")
	public ResponseEntity<ServiceResponse<ManfstawbResponse>> getManfstawb(
			@Valid @RequestBody ManfstawbRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return manfstawbResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ManfstawbResponse response = reportsService.getManfstawb(req);
		// Only a null result becomes 404.
		if (response != null) {
			return manfstawbResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return manfstawbResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}
	
    /**
     * Genrates Mainfest Count Report based on ManifestCountRequest body and returns
     * ManifestCountResponse with appropriate Http Status Code 
     * @param req
     * @param result
     * @param request
     * @return ResponseEntity ServiceResponse {@link ServiceResponse}
     * @throws Exception
     */
	@PostMapping(value = "/manifest-count-report")
	public ResponseEntity<ServiceResponse<ManifestCountResponse>> getManifestCountReport(@Valid @RequestBody ManifestCountRequest req,
	        BindingResult result, HttpServletRequest request) throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return manifestCountReportResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ManifestCountResponse response = reportsService.getManifestCountReport(req);
		// Only a null result becomes 404.
		if (response != null) {
			return manifestCountReportResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return manifestCountReportResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	
	
	/**
	 * Fetches CSV data for the given AWB number, logging entry, exit and duration
	 * 
	 * @param awbNo
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@GetMapping(value = "/generate-csv")
	public ResponseEntity<ServiceResponse<List<GenerateCsvResponse>>> generateCsv(@Valid @RequestParam String awbNo,HttpServletRequest request) throws Exception {
		// The start time is taken before the try so that the logged duration also covers calls
		// that end in an exception.
		long entryTime = System.currentTimeMillis();
	    logger.info("API_NAME generateCsv Entry");
		// There is no BindingResult here. A request without awbNo is rejected by Spring with 400
		// before this method runs, because @RequestParam is required by default.
		try {
			List<GenerateCsvResponse> response = reportsService.generateCsv(awbNo);
			// Unlike the POST handlers, this has no null check, so whatever the service returns,
			// including an empty list, is sent with 200.
			return generateCsvResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		}
		catch (Exception e) {
			// Any exception becomes a 500 response whose message is the exception's own message.
			// It is built through the validation-response path rather than the error one.
			return generateCsvResUtil.buildValidationResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), false);
		}
		finally {
			 // This runs on both the success path and the 500 path. For example, entry at 1000 ms
			 // and exit at 1250 ms logs "FINAL_API_DURATION 250".
			 long exitTime = System.currentTimeMillis();
		     logger.info("API_NAME generateCsv Exit");
		     // Both readings are wall-clock milliseconds, so a system clock change during the call
		     // skews this figure.
		     logger.info("FINAL_API_DURATION " + (exitTime - entryTime));
		}
	}
	
	
}
