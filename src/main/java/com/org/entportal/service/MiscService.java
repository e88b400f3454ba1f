/*
 * Declares the validation calls the portal makes: employee, location, AWB, AWB etail, MPS and
 * 16-digit MPS checks, plus a weighted-status query on an MPS. In MiscServiceImpl each of these
 * maps to one database routine in the mps_entry catalog.
 */
package com.org.entportal.service;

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

public interface MiscService {
	
	/**
	 * Returns a plain Object because the implementation passes back whatever the database function
	 * yields, without wrapping it in a response type.
	 */
	Object isMpsWeighted(IsMpsWeightedRequest entity);
	
	ValidateEmpResponse validateEmp(ValidateEmpRequest entity);
	
	ValidateLocResponse validateLoc(ValidateLocRequest entity);
	
	ValidateAwbResponse validateAwb(ValidateAwbRequest entity);
	
	Validate16DigitMpsResponse validate16DigitMps(Validate16DigitMpsRequest entity);
	
	ValidateMpsResponse validateMps(ValidateMpsRequest entity);
	
	ValidateAwbEtailResponse validateAwbEtail(ValidateAwbEtailRequest entity);

}
