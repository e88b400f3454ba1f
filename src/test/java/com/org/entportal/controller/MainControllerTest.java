/*
 * Exercises the /nsl screen endpoints through MockMvc, one GET per request, with month, year,
 * product, region, location and flag parameters all passed as strings. The assertions read the row
 * list, named p_cursor or cursorResponse depending on the endpoint, as well as scalar fields such
 * as mcremarks, ccutofftm and cremarks that sit beside it in the payload. Several tests send empty
 * strings for optional filters instead of leaving them out, and two tests show that leaving out
 * pcMonthyr or pcProdCode is also accepted. The last test shows that a month that cannot be read
 * as a number answers 500 with the error text in status.description, not 400.
 */
package com.org.entportal.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MainControllerTest {

	@Autowired
	MockMvc mvc;

	@Test
	void dashboardCountsTheMonthPerRegion() throws Exception {
		// With month 10, year 2026 and chk ALL, regions come back as N then S with nnsl 2 and 1,
		// and mcremarks gives the row count in the form 2 rows for 10/2026.
		mvc.perform(get("/nsl/dashboard").param("pcmonth", "10").param("pcyr", "2026").param("chk", "ALL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cregion", contains("N", "S")))
				.andExpect(jsonPath("$.payload.p_cursor[*].nnsl", contains(2, 1)))
				.andExpect(jsonPath("$.payload.mcremarks").value("2 rows for 10/2026"));
	}

	@Test
	void mainscreenCountsOneProductPerRegion() throws Exception {
		// The three positional lists are read from the same rows, so region N pairs with orgfail 1
		// and inbound 1, and region S with 0 and 1.
		mvc.perform(get("/nsl/mainscreen").param("pcmonth", "10").param("pcyr", "2026").param("pcprodcode", "S")
				.param("chk", "ALL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[*].region", contains("N", "S")))
				.andExpect(jsonPath("$.payload.cursorResponse[*].orgfail", contains(1, 0)))
				.andExpect(jsonPath("$.payload.cursorResponse[*].inbound", contains(1, 1)));
	}

	@Test
	void locationEddCountsTheLocationsOfTheRegionWithinTheRange() throws Exception {
		// mcprodcode is sent as an empty string, and the range is a single day, from 2026-10-01 to
		// 2026-10-01.
		mvc.perform(get("/nsl/locationDhlEdd").param("mcmonth", "10").param("mcyr", "2026").param("mcprodcode", "")
				.param("mcregion", "N").param("mcfromdt", "2026-10-01").param("mctodt", "2026-10-01"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.cursorResponse[*].location", contains("DEL")))
				.andExpect(jsonPath("$.payload.cursorResponse[0].outbound").value(1));
	}

	@Test
	void failureDataListsOriginAndDestinationFailures() throws Exception {
		// With mcflg and mdstflg both Y the payload carries two lists, checked separately: the
		// first holds 10000003, the second 10000005 with failure status ODA.
		mvc.perform(get("/nsl/failureData").param("mcmonth", "10").param("mcyr", "2026").param("mcprodcode", "")
				.param("mcregion", "N").param("mcfromdt", "2026-10-01").param("mctodt", "2026-10-31")
				.param("mcflg", "Y").param("mdstflg", "Y")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResFirstList[*].cawbno", contains("10000003")))
				.andExpect(jsonPath("$.payload.cursorResSecondList[*].cawbno", contains("10000005")))
				.andExpect(jsonPath("$.payload.cursorResSecondList[0].cdstfailstat").value("ODA"));
	}

	@Test
	void dhlLogicCountsTheMonthPerRegion() throws Exception {
		// November with product A: region N has no total failures and region S has two.
		mvc.perform(get("/nsl/dhllogic").param("pcmonth", "11").param("pcyr", "2026").param("pcprodcode", "A")
				.param("chk", "ALL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[*].region", contains("N", "S")))
				.andExpect(jsonPath("$.payload.cursorResponse[*].totfail", contains(0, 2)));
	}

	@Test
	void dhlLocScreenCountsTheLocationsOfTheRegion() throws Exception {
		// Region S in October gives BLR then MAA, with destination failures 1 and 0.
		mvc.perform(get("/nsl/dhlLocScreen").param("mcmonth", "10").param("mcyr", "2026").param("mcprodcode", "")
				.param("mcregion", "S")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[*].location", contains("BLR", "MAA")))
				.andExpect(jsonPath("$.payload.cursorResponse[*].destfail", contains(1, 0)));
	}

	@Test
	void shipPodScreenListsTheFailuresAtTheLocation() throws Exception {
		// pcMonthyr packs month and year into six characters, here 102026 for October 2026.
		mvc.perform(get("/nsl/ShipPodScreen_dhl").param("pcfailloc", "BLR").param("pcfailstat", "CNA")
				.param("pcprodcode", "A").param("pcNslflg", "Y").param("pcMonthyr", "102026"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cawbno", contains("10000002")));
	}

	@Test
	void shipPodScreen2ListsTheFailuresOfTheCustomer() throws Exception {
		// The parameter names differ from ShipPodScreen_dhl in case: pcProdCode here against
		// pcprodcode there, and pcArea and pcCustCode take the place of the failure location.
		mvc.perform(get("/nsl/ShipPodScreen_dhl2").param("pcfailstat", "MIS").param("pcArea", "BLR")
				.param("pcCustCode", "C003").param("pcNslflg", "Y").param("pcProdCode", "A").param("pcMonthyr", "112026"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor[*].cawbno", contains("10000009")));
	}

	@Test
	void stsScreenCountsTheFailuresOfTheLocationPerStatus() throws Exception {
		// Only the first row is checked, so other status rows for CHD may follow the ODA row.
		mvc.perform(get("/nsl/dhlstsscreen").param("mcmonth", "10").param("mcyr", "2026").param("mcprodcode", "")
				.param("mcloc", "CHD")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[0].statusCode").value("ODA"))
				.andExpect(jsonPath("$.payload.cursorResponse[0].failure").value(1));
	}

	@Test
	void shipScreenAppliesTheFiltersGiven() throws Exception {
		// All thirteen filters are sent, and only MCMONTHYR, MCPRODCODE, MCNSLFLG and MCPAGENO are
		// non-empty; srno is expected as the string 1, not a number.
		mvc.perform(get("/nsl/dhlshipscreen").param("MCFAILLOC", "").param("MCMONTHYR", "102026")
				.param("MCFAILSTAT", "").param("MCPRODCODE", "S").param("MCAREA", "").param("MCSCRCD", "")
				.param("MCCUSTCODE", "").param("MCCUSTGRP", "").param("MCAWBNO", "").param("MCORGSCRCD", "")
				.param("MCNSLFLG", "N").param("MCPRINT", "").param("MCPAGENO", "1")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[*].cawbno", contains("10000004")))
				.andExpect(jsonPath("$.payload.cursorResponse[0].srno").value("1"));
	}

	@Test
	void podScreenGivesTheStatusHistoryAndRemarks() throws Exception {
		// Besides the status history PU then DL, the payload carries the cutoff time 18:30 and a
		// remark that the shipment reached its destination late, in line with mdrchdstdt
		// 2026-10-04 falling after mdeptdtdlv 2026-10-03.
		mvc.perform(get("/nsl/podscreen").param("mcawbno", "10000001").param("mcprodcode", "A")
				.param("mcorgscrcd", "DEL").param("mdrchdstdt", "2026-10-04").param("mdestloc", "MAA")
				.param("mdeptdtdlv", "2026-10-03").param("mcfailstat", "")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse[*].cstatcode", contains("PU", "DL")))
				.andExpect(jsonPath("$.payload.ccutofftm").value("18:30"))
				.andExpect(jsonPath("$.payload.cremarks").value("Reached destination after the expected delivery date"));
	}

	@Test
	void aMonthWithNoShipmentsAnswersAnEmptyListAndItsRemark() throws Exception {
		// A month with no shipments still answers 200, with an empty list and a remark in the form
		// No shipments for 12/2026.
		mvc.perform(get("/nsl/dashboard").param("pcmonth", "12").param("pcyr", "2026").param("chk", "ALL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.p_cursor", hasSize(0)))
				.andExpect(jsonPath("$.payload.mcremarks").value("No shipments for 12/2026"));
		// The month is sent zero padded as 09, and this screen's remark also names the region: No
		// shipments for N 09/2026.
		mvc.perform(get("/nsl/dhlLocScreen").param("mcmonth", "09").param("mcyr", "2026").param("mcprodcode", "")
				.param("mcregion", "N")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cursorResponse", hasSize(0)))
				.andExpect(jsonPath("$.payload.mcremarks").value("No shipments for N 09/2026"));
	}

	@Test
	void theOptionalParametersOfShipPodScreenMayBeLeftOut() throws Exception {
		// pcMonthyr is left out, and the request still answers 200 with the MIS failure 10000009.
		mvc.perform(get("/nsl/ShipPodScreen_dhl").param("pcfailloc", "BLR").param("pcfailstat", "MIS")
				.param("pcprodcode", "A").param("pcNslflg", "Y")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor[*].cawbno", contains("10000009")));
		// Both pcProdCode and pcMonthyr are left out here.
		mvc.perform(get("/nsl/ShipPodScreen_dhl2").param("pcfailstat", "CNA").param("pcArea", "MAA")
				.param("pcCustCode", "C001").param("pcNslflg", "Y")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.p_cursor[*].cawbno", contains("10000007")));
	}

	@Test
	void anErrorInsideTheRoutineAnswers500WithItsMessage() throws Exception {
		// pcmonth Oct is not a number; the test expects HTTP 500, isSuccess false and the integer
		// conversion error quoted in the description.
		mvc.perform(get("/nsl/mainscreen").param("pcmonth", "Oct").param("pcyr", "2026").param("pcprodcode", "A")
				.param("chk", "ALL")).andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$.status.isSuccess").value(false))
				.andExpect(jsonPath("$.status.description", containsString("invalid input syntax for type integer: \"Oct\"")));
	}
}
