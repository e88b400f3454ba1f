/*
 * Checks the customer centric lookups end to end through MockMvc: each test sends one GET with
 * query parameters and asserts the HTTP status and chosen fields of the JSON payload. Most
 * endpoints answer a payload.list of rows with cvalue or cname fields, while some wrap their rows
 * in named lists such as geoAccessList, geoCustAccessList, channelDetails or custGroupList. The
 * contains matcher demands the exact rows in the exact order, so each test also fixes the sort
 * order of its result.
 */
package com.org.entportal.controller;

import static org.hamcrest.Matchers.contains;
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
class CustomerCentricControllerTest {

	@Autowired
	MockMvc mvc;

	@Test
	void regionOfAnArea() throws Exception {
		// Besides the HTTP status, this test reads status.code in the body and expects it to be
		// 200 as well.
		mvc.perform(get("/customerCentric/getRegion").param("prtype", "A").param("prvalue", "TN"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.status.code").value(200))
				.andExpect(jsonPath("$.payload.list[*].cname", contains("South")));
	}

	@Test
	void locationsOfARegion() throws Exception {
		// The expected codes CHD, DEL and GGN are in alphabetical order, so a change in sorting
		// breaks this test.
		mvc.perform(get("/customerCentric/getLocation").param("prtype", "R").param("prvalue", "N"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.list[*].cvalue", contains("CHD", "DEL", "GGN")));
	}

	@Test
	void productsOfAVariant() throws Exception {
		// The variant GROUND is expected to give exactly the products G and S.
		mvc.perform(get("/customerCentric/getProduct").param("pprodvar", "GROUND")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.list[*].cvalue", contains("G", "S")));
	}

	@Test
	void marketingMenuInItsOrder() throws Exception {
		// No parameters are sent, and NSL, WDL, CT is not alphabetical, so the order the endpoint
		// returns is part of what is checked.
		mvc.perform(get("/customerCentric/getMktMenu")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.list[*].cvalue", contains("NSL", "WDL", "CT")));
	}

	@Test
	void geoAccessOfAUserAndApplication() throws Exception {
		// For the same user U100 the application id decides the result; WDL gives only DEL.
		mvc.perform(get("/customerCentric/getGeoAccess").param("puid", "U100").param("papplid", "WDL"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.geoAccessList[*].cgeoaccess", contains("DEL")));
	}

	@Test
	void geoAccessOfAUserForACustomer() throws Exception {
		// All four filters are sent, user, company group, area and customer code, and together
		// they leave the single access S.
		mvc.perform(get("/customerCentric/getGeoCustaccess").param("puid", "U100").param("pccompgrp", "GRP2")
				.param("pcorgarea", "TN").param("pccustcode", "C003")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.geoCustAccessList[*].cgeoaccess", contains("S")));
	}

	@Test
	void reportUrlsOfAType() throws Exception {
		// The same report URL lookup is also tested under /controlTower; here the WDL type gives
		// one URL.
		mvc.perform(get("/customerCentric/getReportURLDetails").param("rptype", "WDL")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.reportURLDetails[*].urldetails", contains("http://localhost/reports/wdl/scan")));
	}

	@Test
	void channelBranchesOfAUser() throws Exception {
		// Two positional lists are read from one row, branch BOM in region W.
		mvc.perform(get("/customerCentric/getChannelAccess").param("puid", "U200")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.channelDetails[*].cbranch", contains("BOM")))
				.andExpect(jsonPath("$.payload.channelDetails[*].cregion", contains("W")));
	}

	@Test
	void channelsOfAUser() throws Exception {
		// User U100 is expected to have the channels B2B and B2C, in that order.
		mvc.perform(get("/customerCentric/getChannelAccessM").param("puid", "U100")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.list[*].cvalue", contains("B2B", "B2C")));
	}

	@Test
	void calendarMonths() throws Exception {
		// Months come back as six character month and year strings such as 092026, ordered by
		// month.
		mvc.perform(get("/customerCentric/getCalender")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.list[*].cvalue", contains("092026", "102026", "112026")));
	}

	@Test
	void customersOfAGroup() throws Exception {
		// The parameter name is upper case CCOMPGRP; a request without it is expected to fail with
		// 400, as the control tower test shows.
		mvc.perform(get("/customerCentric/getCustGroup").param("CCOMPGRP", "GRP2")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.custGroupList[*].ccompname", contains("Bharat Mills")));
	}
}
