/*
 * Declares conversions from a raw Map of output parameters into typed report responses. Six of the
 * methods return a list, while the miscellaneous and manifest-count reports each return a single
 * object.
 */
package com.org.entportal.processor;

import com.org.entportal.response.GenerateCsvResponse;
import com.org.entportal.response.ManifestCountResponse;
import com.org.entportal.response.ManuallyLinkedMPSResponse;
import com.org.entportal.response.MiscReportResponse;
import com.org.entportal.response.RejectionCodeReportResponse;
import com.org.entportal.response.ReportResponse;
import com.org.entportal.response.TimestampResponse;
import com.org.entportal.response.WDLScannedPerfReportResponse;

import java.util.List;
import java.util.Map;

public interface ReportsResponseProcessor {

	/**
	 * The Map is raw, so its keys and value types are not checked at compile time; each
	 * implementation must know what the Map holds.
	 */
	List<ReportResponse> processReportResponse(Map outputParams);

	List<TimestampResponse> processTimestampResponse(Map outputParams);

	List<RejectionCodeReportResponse> processRejectionCodeReportResponse(Map outputParams);
	
	List<ManuallyLinkedMPSResponse> processManuallyLinkedMPSReportResponse(Map outputParams);

	List<WDLScannedPerfReportResponse> processScannedPerfReportResponse(Map outputParams);

	MiscReportResponse processMiscReportResponse(Map outputParams);

	ManifestCountResponse processManifestCountReportResponse(Map outputParams);

	List<GenerateCsvResponse> processGenerateCsvResponse(Map outputParams);
}
