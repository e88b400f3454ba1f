/*
 * Exercises the /wdl report endpoints with JSON posts and one GET for the CSV rows, checking both
 * the shape of each payload and chosen values. The shapes differ: some endpoints answer a bare
 * array as payload, others an object of named lists such as rep_cur, cexcp, c1 and c2, and
 * manifest-count-report adds the counts autoscn, fullautoscn and codcnt beside its retVal list.
 * The last test sends dates with no rows and expects empty lists and a zero count, so these
 * endpoints must answer empty lists, not nulls, in that case. Numbers are compared by JSON value,
 * so weights such as 2.5 and counts such as 2 must keep their types.
 */
package com.org.entportal.controller;

import static org.hamcrest.Matchers.contains;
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
class ReportsControllerTest {

	@Autowired
	MockMvc mvc;

	/**
	 * Sets the JSON content type so the posted body can be read as JSON.
	 */
	ResultActions postJson(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void reportListsTheMeasurementsOfTheBatch() throws Exception {
		// Weights are compared as decimals, 2.5 then 5.0, and both rows carry wdlflg A.
		postJson("/wdl/report", "{\"bathNo\":\"BT01\",\"fromDate\":\"2026-12-01\",\"toDate\":\"2026-12-31\","
				+ "\"mcEmpCode\":\"E1001\",\"mcLoc\":\"DEL\",\"mcCust\":\"C001\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.rep_cur[*].nactwgt", contains(2.5, 5.0)))
				.andExpect(jsonPath("$.payload.rep_cur[*].wdlflg", contains("A", "A")));
	}

	@Test
	void timestampReportListsTheLocationsMeasurementsOfTheDate() throws Exception {
		// The payload itself is the array of rows, so the path starts at $.payload[*]; three
		// pieces are expected in this order.
		postJson("/wdl/timestamp-report", "{\"mcloc\":\"DEL\",\"mddate\":\"2026-12-01\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload[*].cmpsno", contains("2000000100000001", "2000000100000002", "2000000400000001")));
	}

	@Test
	void rejectionReportListsTheRejectedMeasurementsOfTheStatus() throws Exception {
		// Status D at BLR in December gives one rejection, described as Unknown MPS.
		postJson("/wdl/rejection-code-wise-report", "{\"pc1status\":\"D\",\"pc1frmdt\":\"2026-12-01\","
				+ "\"pc1todt\":\"2026-12-31\",\"pc1loc\":\"BLR\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.cexcp[*].cexcpdesc", contains("Unknown MPS")));
	}

	@Test
	void manuallyLinkedReportListsThePiecesLinkedInTheRegionOnTheDate() throws Exception {
		// Region S on 2026-12-02 gives one piece, and its row also carries the employee's name in
		// cemplname.
		postJson("/wdl/manually-linked-report", "{\"region\":\"S\",\"date\":\"2026-12-02\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload[*].cmpsno", contains("2000000200000001")))
				.andExpect(jsonPath("$.payload[0].cemplname").value("Anita Rao"));
	}

	@Test
	void scannedPerfReportCountsTheBatchPerLocation() throws Exception {
		// Only the batch date is sent; one DEL row is expected with 2 manifests, a net weight gain
		// of -0.5, revenue loss 60.0 and its location description.
		postJson("/wdl/scanned-perf-report", "{\"batchDate\":\"2026-12-01\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload[*].clocation", contains("DEL")))
				.andExpect(jsonPath("$.payload[0].nmanfst").value(2))
				.andExpect(jsonPath("$.payload[0].nnetwgtgain").value(-0.5))
				.andExpect(jsonPath("$.payload[0].nrevloss1").value(60.0))
				.andExpect(jsonPath("$.payload[0].mclocdesc").value("Delhi Hub"));
	}

	@Test
	void scannedPerfReportCarriesTheManualMeasuredCountInNmmeasure() throws Exception {
		// nmeasure and nmmeasure are separate fields of the same row, expected as 2 and 1, so
		// filling both from the same value would fail this test.
		postJson("/wdl/scanned-perf-report", "{\"batchDate\":\"2026-12-01\"}")
				.andExpect(jsonPath("$.payload[0].nmeasure").value(2))
				.andExpect(jsonPath("$.payload[0].nmmeasure").value(1));
	}

	@Test
	void miscReportFlagsGiveTheirOwnCursors() throws Exception {
		// Flag L gives an empty c1 and employee rows in c2, while flag W fills both lists with awb
		// rows, so what the lists hold depends on the flag.
		postJson("/wdl/misc-report", "{\"mc1RepFlag\":\"L\",\"md1frmdt\":\"2026-12-02\",\"md1todt\":\"2026-12-03\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.c1", hasSize(0)))
				.andExpect(jsonPath("$.payload.c2[*].cemplcode", contains("E1002")));
		postJson("/wdl/misc-report", "{\"mc1RepFlag\":\"W\",\"md1frmdt\":\"2026-12-02\",\"md1todt\":\"2026-12-03\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.c1[*].cawbno", contains("20000002")))
				.andExpect(jsonPath("$.payload.c2[*].cawbno", contains("20000002", "20000003")));
	}

	@Test
	void manfstawbReportSplitsTheFullAndShortAwbs() throws Exception {
		// BLR has one awb in c1 and none in c2.
		postJson("/wdl/manfstawb-report", "{\"pcloc\":\"BLR\",\"pcfrmdt\":\"2026-12-01\",\"pctodt\":\"2026-12-31\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.c1[*].cawbno", contains("20000003")))
				.andExpect(jsonPath("$.payload.c2", hasSize(0)));
		// For DEL the first c2 row has ppcs 2.
		postJson("/wdl/manfstawb-report", "{\"pcloc\":\"DEL\",\"pcfrmdt\":\"2026-12-01\",\"pctodt\":\"2026-12-31\"}")
				.andExpect(jsonPath("$.payload.c2[0].ppcs").value(2));
	}

	@Test
	void manifestCountReportCountsTheRegionsManifests() throws Exception {
		// pc1loc and mc1mloccode are sent as empty strings with region S; the three counts are 1
		// each, and retVal lists BLR and MAA with cntmps 1 and 2.
		postJson("/wdl/manifest-count-report", "{\"pc1region\":\"S\",\"pc1loc\":\"\",\"pc1frmdt\":\"2026-12-01\","
				+ "\"pc1todt\":\"2026-12-31\",\"mc1mloccode\":\"\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.autoscn").value(1)).andExpect(jsonPath("$.payload.fullautoscn").value(1))
				.andExpect(jsonPath("$.payload.codcnt").value(1))
				.andExpect(jsonPath("$.payload.retVal[*].cmloccode", contains("BLR", "MAA")))
				.andExpect(jsonPath("$.payload.retVal[*].cntmps", contains(1, 2)));
	}

	@Test
	void generateCsvListsTheMeasurementsOfTheAwb() throws Exception {
		// The only GET in this class, with awbNo as a query parameter; the expected file name
		// WDL_20000003.csv contains the awb number.
		mvc.perform(get("/wdl/generate-csv").param("awbNo", "20000003")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload[*].cmpsno", contains("B677286584")))
				.andExpect(jsonPath("$.payload[0].filename").value("WDL_20000003.csv"));
	}

	@Test
	void aRangeOrDateWithNoRowsAnswersEmptyLists() throws Exception {
		// Only the batch and the dates are sent, leaving out employee, location and customer.
		postJson("/wdl/report", "{\"bathNo\":\"BT01\",\"fromDate\":\"2026-11-01\",\"toDate\":\"2026-11-30\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.rep_cur", hasSize(0)));
		postJson("/wdl/timestamp-report", "{\"mcloc\":\"DEL\",\"mddate\":\"2026-11-01\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload", hasSize(0)));
		postJson("/wdl/scanned-perf-report", "{\"batchDate\":\"2026-11-01\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload", hasSize(0)));
		postJson("/wdl/manfstawb-report", "{\"pcloc\":\"DEL\",\"pcfrmdt\":\"2026-11-01\",\"pctodt\":\"2026-11-30\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.c1", hasSize(0)))
				.andExpect(jsonPath("$.payload.c2", hasSize(0)));
		// Region, location and mloccode are left out entirely; autoscn must be 0 rather than null.
		postJson("/wdl/manifest-count-report", "{\"pc1frmdt\":\"2026-11-01\",\"pc1todt\":\"2026-11-30\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.autoscn").value(0))
				.andExpect(jsonPath("$.payload.retVal", hasSize(0)));
	}
}
