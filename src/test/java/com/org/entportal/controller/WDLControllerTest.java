/*
 * Drives the WDL HTTP endpoints through MockMvc against a full Spring Boot context and checks the
 * JSON payloads they return. Write tests confirm what they stored by reading it back through
 * /wdl/awb-details1 via measuredBy, and where the payload carries no evidence they query the
 * mps_entry.measurement table directly with JdbcTemplate. Every expectation depends on employees,
 * AWBs and pieces already present in the database. Tests that write against AWB 20000005 each use
 * a different employee code, so each read-back lists only that test's own measurements.
 */
package com.org.entportal.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class WDLControllerTest {

	@Autowired
	MockMvc mvc;

	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * The body is sent verbatim as JSON text, so field names and string-typed numbers must match
	 * what the endpoint binds.
	 */
	ResultActions postJson(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * Reads back the pieces of an AWB that one employee measured; write tests use it to confirm
	 * that a stored entry is visible.
	 */
	ResultActions measuredBy(String empCode, String awbNo) throws Exception {
		return mvc.perform(get("/wdl/awb-details1").param("empCode", empCode).param("awbNo", awbNo));
	}

	@Test
	void employeeGivesNameAndRegion() throws Exception {
		mvc.perform(get("/wdl/employee").param("empCode", "E1002")).andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.mcemplname").value("Anita Rao"))
				.andExpect(jsonPath("$.payload.mcregion").value("S"));
	}

	@Test
	void awbDetailsListsTheAwbsTheEmployeeMeasured() throws Exception {
		// Hamcrest contains demands the whole list in that order, so exactly two rows are
		// expected, both carrying AWB 20000001.
		mvc.perform(get("/wdl/awb-details").param("empCode", "E1001").param("awbNo", "20000001"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.pcemplname").value("Ravi Kumar"))
				.andExpect(jsonPath("$.payload.retval[*].cawbno", contains("20000001", "20000001")));
	}

	@Test
	void awbDetails1ListsThePiecesTheEmployeeMeasured() throws Exception {
		measuredBy("E1001", "20000001").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.pcemplname").value("Ravi Kumar"))
				.andExpect(jsonPath("$.payload.awbemployeDetail1List[*].cmpsno", contains("2000000100000001", "2000000100000002")))
				.andExpect(jsonPath("$.payload.awbemployeDetail1List[0].retval").value("30x20x10 cm, 2.5 kg"));
	}

	@Test
	void mpsDataAccessLinksThePiecesAndAnswersTheReducedPieces() throws Exception {
		// Three pieces are declared in mpcpcs and two are listed in pcmps, so the reply reports
		// reducepcs 1.
		postJson("/wdl/mps-data-access", "{\"pcawb\":\"20000005\",\"mpcpcs\":\"3\",\"pcemplcode\":\"E1001\","
				+ "\"pcemplname\":\"Ravi Kumar\",\"pcloccode\":\"DEL\",\"icregion\":\"N\","
				+ "\"pcmps\":[\"2000000500000001\",\"2000000500000002\"],\"submit\":\"Y\",\"ip_address\":\"127.0.0.1\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.payload.reducepcs").value("1"));
		// After linking, a query for one of the linked pieces reports the AWB's piece count as 2
		// and the piece as linked.
		postJson("/wdl/awb-mps-query", "{\"pc1mpsno\":\"2000000500000002\"}")
				.andExpect(jsonPath("$.payload.mnpcs").value("2"))
				.andExpect(jsonPath("$.payload.retVal").value("MPS linked to AWB 20000005"));
	}

	@Test
	void nonConveyableEntryStoresTheMeasurement() throws Exception {
		// The request carries no AWB, yet the reply names AWB 20000005, so the server resolves the
		// AWB from the piece number.
		postJson("/wdl/non-conveyable-entry", "{\"pcempcode\":\"E1002\",\"pcloc\":\"MAA\",\"pcmpsno\":\"2000000500000002\","
				+ "\"pclength\":\"10\",\"pcbredth\":\"20\",\"pcheight\":\"30\",\"pcwt\":\"1.5\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.retval").value("Stored 2000000500000002 of AWB 20000005: 10x20x30 cm, 1.5 kg"));
		// Because contains matches the full list, E1002 must have exactly this one measurement on
		// AWB 20000005.
		measuredBy("E1002", "20000005").andExpect(jsonPath("$.payload.awbemployeDetail1List[*].retval", contains("10x20x30 cm, 1.5 kg")));
	}

	@Test
	void staticWdlEntryStoresTheMeasurement() throws Exception {
		postJson("/wdl/static-wdl-entry", "{\"mnwt\":\"4\",\"mnl\":\"11\",\"mnb\":\"12\",\"mnh\":\"13\",\"pcempcode\":\"E1001\","
				+ "\"pcloc\":\"DEL\",\"mnid\":\"M1\",\"pcbtchno\":\"BT03\",\"mcmps\":\"2000000500000003\"}").andExpect(status().isOk());
		// The weight sent as 4 is rendered as "4 kg", while 1.5 elsewhere stays "1.5 kg".
		measuredBy("E1001", "20000005").andExpect(jsonPath("$.payload.awbemployeDetail1List[*].retval", contains("11x12x13 cm, 4 kg")));
		// The batch number appears in no payload, so it is checked in the table itself.
		assertThat(jdbcTemplate.queryForObject("select cbtchno from mps_entry.measurement where cmpsno = '2000000500000003'",
				String.class)).isEqualTo("BT03");
	}

	@Test
	void calibrationMeasureStoresTheMeasurement() throws Exception {
		postJson("/wdl/calibration-measure", "{\"pcempcode\":\"E1003\",\"pcempname\":\"Vikram Singh\",\"pcregion\":\"N\","
				+ "\"pcloc\":\"GGN\",\"pcstatus\":\"OK\",\"pnwt\":\"10\",\"pnl\":\"50\",\"pnb\":\"50\",\"pnh\":\"50\","
				+ "\"pcmpsno\":\"2000000500000001\",\"pnid\":\"M2\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.retval").value("Stored 2000000500000001 of AWB 20000005: 50x50x50 cm, 10 kg"));
		measuredBy("E1003", "20000005").andExpect(jsonPath("$.payload.awbemployeDetail1List[*].cmpsno", contains("2000000500000001")));
	}

	@Test
	void awbMpsQueryAnswersForThePieceAsked() throws Exception {
		// The piece belongs to AWB 20000001, which has three pieces, and the query reports it as
		// not linked.
		postJson("/wdl/awb-mps-query", "{\"pc1mpsno\":\"2000000100000003\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.mcawbno").value("20000001"))
				.andExpect(jsonPath("$.payload.mnpcs").value("3"))
				.andExpect(jsonPath("$.payload.retVal").value("MPS not linked to AWB 20000001"));
		// A piece number that does not start with its AWB number still resolves to AWB 20000003.
		postJson("/wdl/awb-mps-query", "{\"pc1mpsno\":\"B677286584\"}").andExpect(jsonPath("$.payload.mcawbno").value("20000003"));
		// An unknown piece is answered with a message in the payload; the status is not checked.
		postJson("/wdl/awb-mps-query", "{\"pc1mpsno\":\"X1\"}").andExpect(jsonPath("$.payload.retVal").value("MPS X1 not found"));
	}

	@Test
	void anEntryForAnUnknownEmployeeOrPieceIsRefusedAndStoresNothing() throws Exception {
		// Refusals are reported in the payload text, so the row count taken here and compared
		// afterwards is what shows that nothing was inserted.
		Integer before = jdbcTemplate.queryForObject("select count(*) from mps_entry.measurement", Integer.class);
		postJson("/wdl/non-conveyable-entry", "{\"pcempcode\":\"E9999\",\"pcloc\":\"MAA\",\"pcmpsno\":\"2000000500000002\","
				+ "\"pclength\":\"1\",\"pcbredth\":\"1\",\"pcheight\":\"1\",\"pcwt\":\"1\"}")
				.andExpect(jsonPath("$.payload.retval").value("Refused: unknown employee E9999"));
		postJson("/wdl/static-wdl-entry", "{\"mnwt\":\"1\",\"mnl\":\"1\",\"mnb\":\"1\",\"mnh\":\"1\",\"pcempcode\":\"E1001\","
				+ "\"pcloc\":\"DEL\",\"mnid\":\"M1\",\"pcbtchno\":\"BT09\",\"mcmps\":\"NOPIECE\"}")
				.andExpect(jsonPath("$.payload.retval").value("Refused: unknown MPS NOPIECE"));
		assertThat(jdbcTemplate.queryForObject("select count(*) from mps_entry.measurement", Integer.class)).isEqualTo(before);
	}

	@Test
	void aMissingRequiredParameterAnswers400() throws Exception {
		// Omitting the awbNo parameter makes the request fail binding with 400.
		mvc.perform(get("/wdl/awb-details").param("empCode", "E1001")).andExpect(status().isBadRequest());
	}
}
