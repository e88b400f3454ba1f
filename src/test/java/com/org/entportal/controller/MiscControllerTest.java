/*
 * Posts JSON bodies to the /wdl check endpoints and reads a Y or N answer from the payload.
 * ismpsweighted returns the flag as the bare payload, while the validate endpoints wrap it in an
 * object whose field is retval for the employee and location checks and returnval for the awb and
 * piece checks. For the validate endpoints an unknown code is expected to give N, while an unknown
 * piece sent to ismpsweighted gives 404 with the description Operation failed.
 */
package com.org.entportal.controller;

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
class MiscControllerTest {

	@Autowired
	MockMvc mvc;

	/**
	 * Sets the JSON content type, which a JSON request body needs to be read; without it Spring
	 * answers with an unsupported media type error instead of running the endpoint.
	 */
	ResultActions postJson(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void isMpsWeightedSaysWhetherThePieceWasMeasured() throws Exception {
		// The first piece has been measured and answers Y.
		postJson("/wdl/ismpsweighted", "{\"pcmpsno\":\"2000000100000001\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload").value("Y"));
		// A piece from the same series that has not been measured answers N.
		postJson("/wdl/ismpsweighted", "{\"pcmpsno\":\"2000000100000003\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload").value("N"));
	}

	@Test
	void isMpsWeightedOfAnUnknownPieceAnswers404() throws Exception {
		// A four digit number that matches no piece gives 404, not the answer N.
		postJson("/wdl/ismpsweighted", "{\"pcmpsno\":\"9999\"}").andExpect(status().isNotFound())
				.andExpect(jsonPath("$.status.description").value("Operation failed"));
	}

	@Test
	void validateEmpChecksTheTypeOfTheEmployee() throws Exception {
		// The JSON key emp_code has an underscore; with the same type S, E1003 answers Y and E1001
		// answers N.
		postJson("/wdl/validateEmp", "{\"typ\":\"S\",\"emp_code\":\"E1003\"}").andExpect(jsonPath("$.payload.retval").value("Y"));
		postJson("/wdl/validateEmp", "{\"typ\":\"S\",\"emp_code\":\"E1001\"}").andExpect(jsonPath("$.payload.retval").value("N"));
	}

	@Test
	void validateLocChecksTheRegionOfTheLocation() throws Exception {
		// MAA answers Y for region S and N for region N, so the check is on the pair, not the
		// location alone.
		postJson("/wdl/validateLoc", "{\"cloccode\":\"MAA\",\"cregcode\":\"S\"}").andExpect(jsonPath("$.payload.retval").value("Y"));
		postJson("/wdl/validateLoc", "{\"cloccode\":\"MAA\",\"cregcode\":\"N\"}").andExpect(jsonPath("$.payload.retval").value("N"));
	}

	@Test
	void validateAwbFindsTheAwb() throws Exception {
		// Only the found case is checked here; the unknown awb is covered by the last test.
		postJson("/wdl/validateAwb", "{\"pcawbno\":\"20000002\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.payload.returnval").value("Y"));
	}

	@Test
	void validate16DigitMpsWantsSixteenDigits() throws Exception {
		// A sixteen digit piece number answers Y.
		postJson("/wdl/validate16DigitMps", "{\"pcmpsno\":\"2000000200000002\"}").andExpect(jsonPath("$.payload.returnval").value("Y"));
		// A ten character value with a letter, B677286584, answers N.
		postJson("/wdl/validate16DigitMps", "{\"pcmpsno\":\"B677286584\"}").andExpect(jsonPath("$.payload.returnval").value("N"));
	}

	@Test
	void validateMpsByChkChecksThePieceOrItsAwb() throws Exception {
		// With chk A the piece is checked against the awb given: the same piece answers Y with
		// 20000002 and N with 20000001.
		postJson("/wdl/validateMps", "{\"chk\":\"A\",\"pcmpsno\":\"2000000200000002\",\"pcawbno\":\"20000002\"}")
				.andExpect(jsonPath("$.payload.returnval").value("Y"));
		postJson("/wdl/validateMps", "{\"chk\":\"A\",\"pcmpsno\":\"2000000200000002\",\"pcawbno\":\"20000001\"}")
				.andExpect(jsonPath("$.payload.returnval").value("N"));
		// chk E answers Y for the same pair that gave N under chk A.
		postJson("/wdl/validateMps", "{\"chk\":\"E\",\"pcmpsno\":\"2000000200000002\",\"pcawbno\":\"20000001\"}")
				.andExpect(jsonPath("$.payload.returnval").value("Y"));
	}

	@Test
	void validateAwbEtailWantsAnEtailAwb() throws Exception {
		// 20000003 answers Y while 20000002, which validateAwb accepts, answers N here.
		postJson("/wdl/validateAwbEtail", "{\"pcawbno\":\"20000003\"}").andExpect(jsonPath("$.payload.returnval").value("Y"));
		postJson("/wdl/validateAwbEtail", "{\"pcawbno\":\"20000002\"}").andExpect(jsonPath("$.payload.returnval").value("N"));
	}

	@Test
	void aCheckOfAnUnknownCodeAnswersNotFound() throws Exception {
		// typ is sent as an empty string, not left out, and the unknown employee answers N.
		postJson("/wdl/validateEmp", "{\"typ\":\"\",\"emp_code\":\"E9999\"}").andExpect(jsonPath("$.payload.retval").value("N"));
		postJson("/wdl/validateLoc", "{\"cloccode\":\"XXX\",\"cregcode\":\"\"}").andExpect(jsonPath("$.payload.retval").value("N"));
		postJson("/wdl/validateAwb", "{\"pcawbno\":\"99999999\"}").andExpect(jsonPath("$.payload.returnval").value("N"));
		// This value has sixteen digits yet matches no piece, and still answers N.
		postJson("/wdl/validate16DigitMps", "{\"pcmpsno\":\"9999999999999999\"}").andExpect(jsonPath("$.payload.returnval").value("N"));
	}
}
