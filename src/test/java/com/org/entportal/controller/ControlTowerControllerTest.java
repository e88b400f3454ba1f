/*
 * Drives the control tower endpoints, and a few customer centric ones, through MockMvc inside the
 * full Spring Boot context, so each request passes through the real controllers and the data
 * source the application is set up with. Each test sends GET query parameters and checks the HTTP
 * status and JSON paths of the response body, reading flags under status and lists under payload.
 * The expected values follow from the data the context reads, so changing that data means changing
 * these assertions.
 */
package com.org.entportal.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Loads the whole application context, so these tests need the same data source configuration as
 * the application.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ControlTowerControllerTest {

	@Autowired
	MockMvc mvc;

	@Test
	void geoForDispListsTheLocationsOfTheRegion() throws Exception {
		// The contains matcher demands the exact list in order, so the test fails if a third
		// location appears or BLR and MAA swap places.
		mvc.perform(get("/controlTower/getGeoForDisp").param("pctype", "L").param("pcregion", "S"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.status.isSuccess").value(true))
				.andExpect(jsonPath("$.payload.geoDetailsList[*].cgeocode", contains("BLR", "MAA")));
	}

	@Test
	void reportUrlDetailsListsTheUrlsOfTheType() throws Exception {
		// hasSize(2) fixes the count, and the first entry's URL is read by index, so the order of
		// the rows matters as well.
		mvc.perform(get("/controlTower/getReportURLDetails").param("rptype", "NSL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.reportURLDetails", hasSize(2)))
				.andExpect(jsonPath("$.payload.reportURLDetails[0].urldetails").value("http://localhost/reports/nsl/daily"));
	}

	@Test
	void pdarsGivesTheLaneOfProductOriginAndDestination() throws Exception {
		// The parameter names are upper case, and request parameters bind by exact name, so they
		// must match the names the endpoint declares.
		mvc.perform(get("/controlTower/Getprocpdarspcursor").param("PCPROD", "S").param("OCREG", "N")
				.param("DCREG", "S").param("PCDST", "MAA")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.pdarsdetailsList", hasSize(1)))
				.andExpect(jsonPath("$.payload.pdarsdetailsList[0].ntotaldays").value(8));
	}

	@Test
	void liveTrackerCountsTheStatusesOfTheType() throws Exception {
		// Both checks are positional: DELIVERED must pair with count 1 and IN TRANSIT with count
		// 2.
		mvc.perform(get("/controlTower/Getlivetrackerstat").param("PPTYPE1", "INB")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.liveTrackStatusDetailsList[*].cstatus", contains("DELIVERED", "IN TRANSIT")))
				.andExpect(jsonPath("$.payload.liveTrackStatusDetailsList[*].ncount", contains(1, 2)));
	}

	@Test
	void aMissingRequiredParameterAnswers400() throws Exception {
		// pcregion is left out, and the request must be rejected with 400.
		mvc.perform(get("/controlTower/getGeoForDisp").param("pctype", "L")).andExpect(status().isBadRequest());
		// Only PCPROD and OCREG are sent, so DCREG and PCDST are missing.
		mvc.perform(get("/controlTower/Getprocpdarspcursor").param("PCPROD", "A").param("OCREG", "N"))
				.andExpect(status().isBadRequest());
		// No parameter at all is sent to the customer group lookup.
		mvc.perform(get("/customerCentric/getCustGroup")).andExpect(status().isBadRequest());
		// puid alone is not enough for this endpoint.
		mvc.perform(get("/customerCentric/getGeoCustaccess").param("puid", "U100")).andExpect(status().isBadRequest());
	}

	@Test
	void anInputThatMatchesNothingAnswersAnEmptyList() throws Exception {
		// A type that matches nothing must still answer 200 with an empty list, because hasSize(0)
		// fails when the field is null or absent.
		mvc.perform(get("/controlTower/Getlivetrackerstat").param("PPTYPE1", "NONE")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.liveTrackStatusDetailsList", hasSize(0)));
		// pctype X is a type with no locations for region N.
		mvc.perform(get("/controlTower/getGeoForDisp").param("pctype", "X").param("pcregion", "N"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.geoDetailsList", hasSize(0)));
		mvc.perform(get("/customerCentric/getRegion").param("prtype", "L").param("prvalue", "NOWHERE"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.list", hasSize(0)));
		// The user U999 has no geo access for NSL.
		mvc.perform(get("/customerCentric/getGeoAccess").param("puid", "U999").param("papplid", "NSL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.geoAccessList", hasSize(0)));
	}
}
