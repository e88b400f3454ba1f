/*
 * Covers the NSL report endpoints, mixing GET requests with query parameters and POST requests
 * whose JSON bodies use upper case keys such as MCMONTHYR and PCREGION. Each test checks the row
 * list in payload.p_cursor and, where set, the mcremarks text, whose wording switches between a
 * row count and No shipments. The last two tests cover bad input: an empty month or date gives an
 * empty list, while a month that cannot be read as a number gives 500 with isSuccess false. One
 * request goes to /wdl/timestamp-report, whose payload is a bare array rather than an object.
 */
package com.org.entportal.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class NSLControllerTest {

	@Autowired
	MockMvc mvc;

	/**
	 * Sets the JSON content type so the posted body can be read as JSON.
	 */
	ResultActions postJson(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void b2bB2cCountsTheNslShipmentsPerRegionAndProduct() throws Exception {
		// Each region row carries separate B2C and B2B counts: netailairb2c is 1 for both regions,
		// and nsfcb2b is 1 for N and 0 for S.
		mvc.perform(get("/nsl/b2b-b2c").param("month", "10").param("year", "2026").param("chk", "ALL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cregion", contains("N", "S")))
				.andExpect(jsonPath("$.payload.p_cursor[*].netailairb2c", contains(1, 1)))
				.andExpect(jsonPath("$.payload.p_cursor[*].nsfcb2b", contains(1, 0)));
	}

	@Test
	void daywiseCountsTheDaysOfTheRegion() throws Exception {
		// DEL appears twice, once with an origin base count and once with a destination base
		// count, so rows do not repeat a single location.
		mvc.perform(get("/nsl/daywise").param("month", "11").param("year", "2026").param("product", "")
				.param("region", "N").param("chk", "ALL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor[*].cLoc", contains("DEL", "CHD", "DEL")))
				.andExpect(jsonPath("$.payload.p_cursor[*].orgBase", contains(1, 1, 0)))
				.andExpect(jsonPath("$.payload.p_cursor[*].dstBase", contains(0, 0, 1)));
	}

	@Test
	void daywiseAllCountsTheDaysOfAllRegions() throws Exception {
		// Without a region parameter all regions are counted; two rows are expected, each with one
		// failure.
		mvc.perform(get("/nsl/daywise/all").param("month", "11").param("year", "2026").param("product", "A")
				.param("chk", "ALL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor", hasSize(2)))
				.andExpect(jsonPath("$.payload.p_cursor[*].nfail", contains(1, 1)));
	}

	@Test
	void geoMainScreenCountsPerAreaOfTheGroup() throws Exception {
		// MCREPTYPE A and MCFLG N go with the group and month; areas come back as KA then NCR with
		// 1 and 3 shipments.
		postJson("/nsl/Geomainscreen", "{\"MCCUSTGRP\":\"GRP1\",\"MCMONTHYR\":\"102026\",\"MCREPTYPE\":\"A\",\"MCFLG\":\"N\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cgeo", contains("KA", "NCR")))
				.andExpect(jsonPath("$.payload.p_cursor[*].nship", contains(1, 3)));
	}

	@Test
	void geoStsScreenCountsTheCustomersDestinationFailures() throws Exception {
		// With MCFLG D the failure status ODA is listed, and the customer name and month are
		// repeated in mcremarks, in the singular form 1 row.
		postJson("/nsl/Geostsscreen", "{\"MCMONTHYR\":\"102026\",\"MCCUSTCODE\":\"C003\",\"MCCUSTNAME\":\"Bharat Mills\",\"MCFLG\":\"D\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cfailstat", contains("ODA")))
				.andExpect(jsonPath("$.payload.mcremarks").value("1 row for Bharat Mills 102026"));
	}

	@Test
	void shipPodScreenPostAppliesTheFiltersGiven() throws Exception {
		// Same path as the GET ShipPodScreen_dhl in MainControllerTest, but posted with JSON keys
		// that end in 1, and only three filters are sent.
		postJson("/nsl/ShipPodScreen_dhl", "{\"MCFAILLOC1\":\"GGN\",\"MCMONTHYR1\":\"102026\",\"MCFAILSTAT1\":\"MIS\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cawbno", contains("10000003")));
	}

	@Test
	void statusCodeRegionWiseCountsTheFailuresOfTheRegion() throws Exception {
		// Region S in November has one failure, status MIS.
		postJson("/nsl/StatusCodeRegionWiseFailure", "{\"PCMONTH\":\"11\",\"PCYR\":\"2026\",\"PCREGION\":\"S\",\"CHK\":\"ALL\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cfailstat", contains("MIS")))
				.andExpect(jsonPath("$.payload.p_cursor[0].nfail").value(1));
	}

	@Test
	void awbQueryFindsTheAwb() throws Exception {
		// When searching by awb, mcremarks says for the filters given instead of naming a month.
		postJson("/nsl/AwbQuery", "{\"MCAWBNO\":\"10000005\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor[0].cfailstat").value("ODA"))
				.andExpect(jsonPath("$.payload.mcremarks").value("1 row for the filters given"));
	}

	@Test
	void aMonthWithNoShipmentsAnswersAnEmptyListAndItsRemark() throws Exception {
		// A month with no shipments answers 200 with an empty list and the remark No shipments for
		// 12/2026.
		mvc.perform(get("/nsl/b2b-b2c").param("month", "12").param("year", "2026").param("chk", "ALL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor", hasSize(0)))
				.andExpect(jsonPath("$.payload.mcremarks").value("No shipments for 12/2026"));
		// An unknown awb gives the same empty list, with the remark ending in for the filters
		// given.
		postJson("/nsl/AwbQuery", "{\"MCAWBNO\":\"99999999\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor", hasSize(0)))
				.andExpect(jsonPath("$.payload.mcremarks").value("No shipments for the filters given"));
	}

	@Test
	void anEmptyMonthOrDateMatchesNothing() throws Exception {
		// pcmonth is empty and chk is A, not ALL; the request still answers 200 with no rows.
		mvc.perform(get("/nsl/dashboard").param("pcmonth", "").param("pcyr", "2026").param("chk", "A"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor", hasSize(0)));
		// PCMONTH and PCREGION are left out of the body; an empty list and a string remark are
		// expected.
		postJson("/nsl/StatusCodeRegionWiseFailure", "{\"PCYR\":\"2026\",\"CHK\":\"ALL\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor", hasSize(0))).andExpect(jsonPath("$.payload.mcremarks").isString());
		// An empty mddate gives an empty array as the payload itself, because this endpoint has no
		// wrapping object.
		postJson("/wdl/timestamp-report", "{\"mcloc\":\"DEL\",\"mddate\":\"\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload", hasSize(0)));
	}

	@Test
	void anErrorInsideTheRoutineAnswers500WithItsMessage() throws Exception {
		// month x cannot be read as an integer, so the description carries the conversion error.
		mvc.perform(get("/nsl/daywise").param("month", "x").param("year", "2026").param("product", "")
				.param("region", "N").param("chk", "ALL")).andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$.status.description", containsString("invalid input syntax for type integer")));
		// Only MCMONTHYR is sent and it is not numeric, so only the 500 status and isSuccess false
		// are checked.
		postJson("/nsl/Geomainscreen", "{\"MCMONTHYR\":\"October\"}").andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$.status.isSuccess").value(false));
	}
}
