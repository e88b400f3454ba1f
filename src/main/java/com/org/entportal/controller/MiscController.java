package com.org.entportal.controller;

import com.org.entportal.common.CommonUtils;
import com.org.entportal.common.ResponseUtil;
import com.org.entportal.common.ServiceResponse;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * MiscController for handling controller related requests for miscellaneous operations
 * 
 *
 */
@ComponentScan
@RestController
@RequestMapping("/wdl")
@CrossOrigin(origins = "http://172.18.62.63:7065")
public class MiscController {

	/**
	 * Both this controller and ReportsController map their handlers under /wdl, so a path added
	 * here must not repeat one there, or Spring rejects the ambiguous mapping at startup.
	 */
	@Autowired
	MiscService miscService;

	@Autowired
	MessageSource messageSource;

	/**
	 * Typed as Object because the weighted check's service result is declared as Object. Every
	 * other handler here has a response util of its own result type.
	 */
	@Autowired
	ResponseUtil<Object> ismpsweightedResUtil;

	@Autowired
	ResponseUtil<ValidateEmpResponse> validateEmpResUtil;

	@Autowired
	ResponseUtil<ValidateLocResponse> validateLocResUtil;

	@Autowired
	ResponseUtil<ValidateAwbResponse> validateAwbResUtil;
	

	@Autowired
	ResponseUtil<Validate16DigitMpsResponse> validate16DigitMpsResUtil;

	@Autowired
	ResponseUtil<ValidateMpsResponse> validateMpsResUtil;
	
	@Autowired
	ResponseUtil<ValidateAwbEtailResponse> validateAwbEtailResUtil;
	

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Fetches isMpsWeighted details based on IsMpsWeightedRequest body and
	 * returns response along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/ismpsweighted")
	public ResponseEntity<ServiceResponse<Object>> ismpsweighted(
			@Valid @RequestBody IsMpsWeightedRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// Spring fills BindingResult only because it is declared right after the @Valid body.
		// Without it, a failed validation would throw before this method runs instead of producing
		// the 400 built below.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			// An invalid body ends here with 400 and the collected field errors as the message, so
			// the service is never called with it.
			return ismpsweightedResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		// Exceptions from the service are not caught in this class and leave the handler
		// unchanged.
		Object response =miscService.isMpsWeighted(req);
		// Null is the only result that gives 404. Any non-null object, however empty, is returned
		// with 200 and the success text.
		if (response != null) {
			// The text is resolved in the server's default locale, not the caller's, so every
			// client gets the same wording.
			return ismpsweightedResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return ismpsweightedResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}
	

	/**
	 * Validates employee details based on ValidateEmpRequest body and returns response along
	 * with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/validateEmp")
	public ResponseEntity<ServiceResponse<ValidateEmpResponse>> validateEmp(@Valid @RequestBody ValidateEmpRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {

		// This handler follows the same order as the others: an invalid body is rejected with 400
		// before any service call.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validateEmpResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ValidateEmpResponse response = miscService.validateEmp(req);
		// A null result maps to 404 with the failure text, and anything else maps to 200.
		if (response != null) {
			return validateEmpResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validateEmpResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Validates location details based on ValidateLocRequest and returns response
	 *  along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/validateLoc")
	public ResponseEntity<ServiceResponse<ValidateLocResponse>> validateLoc(@Valid @RequestBody ValidateLocRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validateLocResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ValidateLocResponse response = miscService.validateLoc(req);
		// Only a null result becomes 404.
		if (response != null) {
			return validateLocResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validateLocResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Validates AWB No. based on ValidateAwbRequest body and returns response
	 * along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/validateAwb")
	public ResponseEntity<ServiceResponse<ValidateAwbResponse>> validateAwb(@Valid @RequestBody ValidateAwbRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validateAwbResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ValidateAwbResponse response = miscService.validateAwb(req);
		// Only a null result becomes 404.
		if (response != null) {
			return validateAwbResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validateAwbResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Validates 16 digit MPS based on Validate16DigitMpsRequest body and returns   
     * response along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/validate16DigitMps")
	public ResponseEntity<ServiceResponse<Validate16DigitMpsResponse>> validate16DigitMps(
			@Valid @RequestBody Validate16DigitMpsRequest req, BindingResult result, HttpServletRequest request)
			throws Exception {

		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validate16DigitMpsResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		Validate16DigitMpsResponse response = miscService.validate16DigitMps(req);
		// Only a null result becomes 404.
		if (response != null) {
			return validate16DigitMpsResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validate16DigitMpsResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

	/**
	 * Validate MPS based on ValidateMpsRequest body and returns 
	 * response along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value = "/validateMps")
	public ResponseEntity<ServiceResponse<ValidateMpsResponse>> validateAwb(@Valid @RequestBody ValidateMpsRequest req,
			BindingResult result, HttpServletRequest request) throws Exception {

		// This /validateMps handler shares its Java name with the /validateAwb one. Their
		// parameter types differ, so they are overloads, and Spring routes by path, not by method
		// name.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validateMpsResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}

		ValidateMpsResponse response = miscService.validateMps(req);
		// Only a null result becomes 404.
		if (response != null) {
			return validateMpsResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validateMpsResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}
	
	/**
	 * Validates AWB Etail based on ValidateAwbEtailRequest body and returns 
	 * response along with appropriate status code
	 * 
	 * @param req
	 * @param result
	 * @param request
	 * @return ResponseEntity ServiceResponse {@link ServiceResponse}
	 * @throws Exception
	 */
	@PostMapping(value="/validateAwbEtail")
	public ResponseEntity<ServiceResponse<ValidateAwbEtailResponse>> validateAwbEtail(@Valid @RequestBody ValidateAwbEtailRequest req, BindingResult result, HttpServletRequest request) throws Exception{
		
		// An invalid body is rejected with 400 before the service is reached.
		if (result.hasErrors()) {
			String validationErrors = CommonUtils.getValidationErrorMessage(result);
			logger.info(validationErrors);
			return validateAwbEtailResUtil.buildValidationResponse(HttpStatus.BAD_REQUEST, validationErrors, false);
		}
		
		ValidateAwbEtailResponse response = miscService.validateAwbEtail(req);
		// Only a null result becomes 404, and any other result is returned with 200.
		if (response != null) {
			return validateAwbEtailResUtil.buildResponse(HttpStatus.OK,
					messageSource.getMessage("operation.success.msg", null, Locale.getDefault()), true, response);
		} else {
			return validateAwbEtailResUtil.buildResponseError(HttpStatus.NOT_FOUND,
					messageSource.getMessage("operation.failure.msg", null, Locale.getDefault()), false);
		}
	}

}
