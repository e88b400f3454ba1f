/*
 * Declares the four control-tower lookups. Each one takes plain string filters and returns its
 * response wrapped in Optional, so callers must handle an absent result.
 */
package com.org.entportal.service;

import com.org.entportal.response.GeoDetailsResponse;
import com.org.entportal.response.LiveTrackStatusDetailsResponse;
import com.org.entportal.response.PDARSDetailsResponse;
import com.org.entportal.response.ReportURLDetailsResponse;

import java.util.Optional;

public interface ControlTowerService {

	Optional<GeoDetailsResponse> getGeoForDisp(String pctype, String pcregion);

	Optional<ReportURLDetailsResponse> getReportURLDetails(String rptype);

	Optional<PDARSDetailsResponse> getprocpdarspcursor(String PCPROD, String OCREG, String DCREG, String PCDST);

	Optional<LiveTrackStatusDetailsResponse> getLiveTrackStatusDetails(String PPTYPE1);

}
