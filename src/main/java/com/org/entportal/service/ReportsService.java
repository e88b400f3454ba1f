/*
 * Declares the report queries the portal exposes. Each takes a request object with its filters and
 * returns either one response object or a list of row responses, and one method builds CSV output
 * from a report name.
 */
package com.org.entportal.service;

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

import java.util.List;

public interface ReportsService {
	
	ReportResponse getReport(ReportRequest reportRequest);
	
	/**
	 * Timestamp, manually linked and WDL scanned-performance reports come back as lists, so
	 * callers get one response element per row rather than a wrapper object.
	 */
	List<TimestampResponse> getTimestampReport(TimestampRequest request);

	RejectionCodeReportResponse getRejectionCodeReport(RejectionCodeReportRequest request);

	List<ManuallyLinkedMPSResponse> getManuallyLinkedReport(ManuallyLinkedMPSRequest manuallyLinkedMPSRequest);

	List<WDLScannedPerfReportResponse> getWdlScannedPerfReport(WDLScannedPerfReportRequest wdlScannedPerfReportRequest);

	MiscReportResponse getMiscReport(MiscReportRequest miscReportRequest);

	ManfstawbResponse getManfstawb(ManfstawbRequest request);

	ManifestCountResponse getManifestCountReport(ManifestCountRequest manifestCountRequest);

	/**
	 * Takes only a report name rather than a request object and declares a checked Exception, so
	 * every caller must catch or rethrow any failure.
	 */
	List<GenerateCsvResponse> generateCsv(String reportName) throws Exception;

}
