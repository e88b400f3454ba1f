/*
 * Converts the result map of a report query into typed response objects. Each method pulls one or
 * two row lists out of the map by key, casts each column of a row to String, BigDecimal, Timestamp
 * or Integer, and hands the values in a fixed order to a response constructor or list, keeping
 * cursor order. The methods share no state and can be called in any order. A missing row list or a
 * value of another type ends the call with a runtime exception, and no result is returned.
 */
package com.org.entportal.processor;

import com.org.entportal.response.FirstCursorMiscReportResponse;
import com.org.entportal.response.GenerateCsvResponse;
import com.org.entportal.response.ManifestAWBResponse;
import com.org.entportal.response.ManifestCountResponse;
import com.org.entportal.response.ManuallyLinkedMPSResponse;
import com.org.entportal.response.MiscReportResponse;
import com.org.entportal.response.RejectionCodeReportResponse;
import com.org.entportal.response.ReportResponse;
import com.org.entportal.response.SecondCursorMiscReportResponse;
import com.org.entportal.response.TimestampResponse;
import com.org.entportal.response.WDLScannedPerfReportResponse;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Stateless Spring bean that turns raw result maps into report DTOs. Each method reads a fixed set
 * of keys, and those names, including their case, must match the keys in res.
 */
@Component
public class ReportsResponseProcessorImpl implements ReportsResponseProcessor {

	/**
	 * Builds one ReportResponse per rep_cur row from a ten-value list. Any column missing from a
	 * row becomes null in its slot; for example, a row holding only awbno yields a list of awbno
	 * followed by nine nulls, which Arrays.asList accepts.
	 */
	@Override
	public List<ReportResponse> processReportResponse(Map res) {
		// Rows are appended in cursor order, so an empty rep_cur list returns an empty list rather
		// than null.
		List<ReportResponse> responseList = new ArrayList<ReportResponse>();

		// Each cast below throws ClassCastException if the map holds another type under that key.
		// An absent key simply yields null.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("rep_cur");
		// If rep_cur is absent, cursorData is null and the enhanced for throws
		// NullPointerException before any row is read. An element that is not a Map throws
		// ClassCastException only when the loop reaches it, because the list cast is unchecked.
		for (Map<String, Object> cursorDatum : cursorData) {
			String awbno = (String) cursorDatum.get("awbno");
			BigDecimal nlength = (BigDecimal) cursorDatum.get("nlength");
			BigDecimal nbredth = (BigDecimal) cursorDatum.get("nbredth");
			BigDecimal nheight = (BigDecimal) cursorDatum.get("nheight");
			BigDecimal nactwgt = (BigDecimal) cursorDatum.get("nactwgt");
			String cloccode = (String) cursorDatum.get("cloccode");
			String csequence = (String) cursorDatum.get("csequence");
			// Only java.sql.Timestamp passes this cast; a plain java.util.Date value throws
			// ClassCastException.
			Timestamp entdate = (Timestamp) cursorDatum.get("entdate");
			String cbatchno = (String) cursorDatum.get("cbatchno");
			String wdlflg = (String) cursorDatum.get("wdlflg");

			// The position of each value in this list carries its column. Inserting or reordering
			// an entry shifts the index of every value after it.
			ReportResponse reportResponse = new ReportResponse(Arrays.asList(awbno, nlength, nbredth, nheight, nactwgt,
					cloccode, csequence, entdate, cbatchno, wdlflg));
			responseList.add(reportResponse);
		}

		return responseList;
	}

	/**
	 * Builds one TimestampResponse per RETVAL row, passing six separate constructor arguments
	 * rather than a list. Unlike processReportResponse, it reads no AWB number and takes its date
	 * from dentdate.
	 */
	@Override
	public List<TimestampResponse> processTimestampResponse(Map res) {
		List<TimestampResponse> responseList = new ArrayList<TimestampResponse>();

		// The value under RETVAL must be a list of row maps here; any other type under that key
		// throws ClassCastException at this cast.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("RETVAL");
		for (Map<String, Object> cursorDatum : cursorData) {
			BigDecimal nlength = (BigDecimal) cursorDatum.get("nlength");
			BigDecimal nbredth = (BigDecimal) cursorDatum.get("nbredth");
			BigDecimal nheight = (BigDecimal) cursorDatum.get("nheight");
			BigDecimal nactwgt = (BigDecimal) cursorDatum.get("nactwgt");
			String cmpsno = (String) cursorDatum.get("cmpsno");
			Timestamp dentdate = (Timestamp) cursorDatum.get("dentdate");

			// The argument order must match the TimestampResponse constructor; the four BigDecimal
			// dimensions share a type, so swapping two of them still compiles.
			TimestampResponse reportResponse = new TimestampResponse(nlength, nbredth, nheight, nactwgt, cmpsno,
					dentdate);
			responseList.add(reportResponse);
		}

		return responseList;
	}

	/**
	 * Builds one RejectionCodeReportResponse per CEXCP row from fourteen values, covering the AWB
	 * and MPS numbers, the dimensions and weight, location, upload file details, status and
	 * exception description.
	 */
	@Override
	public List<RejectionCodeReportResponse> processRejectionCodeReportResponse(Map res) {
		List<RejectionCodeReportResponse> responseList = new ArrayList<RejectionCodeReportResponse>();

		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("CEXCP");
		for (Map<String, Object> cursorDatum : cursorData) {
			String cawbno = (String) cursorDatum.get("cawbno");
			String cmpsno = (String) cursorDatum.get("cmpsno");
			BigDecimal nlength = (BigDecimal) cursorDatum.get("nlength");
			BigDecimal nbredth = (BigDecimal) cursorDatum.get("nbredth");
			BigDecimal nheight = (BigDecimal) cursorDatum.get("nheight");
			BigDecimal nactwgt = (BigDecimal) cursorDatum.get("nactwgt");
			Timestamp dentdate = (Timestamp) cursorDatum.get("dentdate");
			String cloccode = (String) cursorDatum.get("cloccode");
			String cfilename = (String) cursorDatum.get("cfilename");
			// duploaddt is a second Timestamp next to dentdate, and both must be
			// java.sql.Timestamp values.
			Timestamp duploaddt = (Timestamp) cursorDatum.get("duploaddt");
			String cstatus = (String) cursorDatum.get("cstatus");
			String csequence = (String) cursorDatum.get("csequence");
			String crawmpsno = (String) cursorDatum.get("crawmpsno");
			String cexcpdesc = (String) cursorDatum.get("cexcpdesc");

			// Fourteen values in fixed order, from cawbno first to cexcpdesc last; a new column
			// must go at the matching index.
			RejectionCodeReportResponse reportResponse = new RejectionCodeReportResponse(Arrays.asList(cawbno, cmpsno,
					nlength, nbredth, nheight, nactwgt, dentdate, cloccode, cfilename, duploaddt, cstatus, csequence,
					crawmpsno, cexcpdesc));
			responseList.add(reportResponse);
		}

		return responseList;
	}

	/**
	 * Reads two cursors of identical shape into separate lists. Both c1 and c2 must be present, or
	 * the matching loop throws NullPointerException.
	 */
	public ManifestAWBResponse processManifestAWBReportResponse(Map res) {
		// These cursor keys are lowercase c1 and c2, while the manually linked and
		// scanned-performance methods read uppercase C1.
		List<Map<String, Object>> cursorData1 = (List<Map<String, Object>>) res.get("c1");
		List<Map<String, Object>> cursorData2 = (List<Map<String, Object>>) res.get("c2");

		List<ManifestAWBResponse.Cursor> c1 = new ArrayList<>();
		List<ManifestAWBResponse.Cursor> c2 = new ArrayList<>();

		// The two loops are identical except for their target list. c1 is filled completely before
		// c2 is read.
		for (Map<String, Object> cursorDatum : cursorData1) {
			String cawbno = (String) cursorDatum.get("cawbno");
			String cprodcode = (String) cursorDatum.get("cprodcode");
			String corgscrcd = (String) cursorDatum.get("corgscrcd");
			// npcs and ppcs are cast to Integer here, not BigDecimal as in the other cursors. A
			// BigDecimal value under these keys throws ClassCastException.
			Integer npcs = (Integer) cursorDatum.get("npcs");
			Integer ppcs = (Integer) cursorDatum.get("ppcs");

			ManifestAWBResponse.Cursor reportResponse = new ManifestAWBResponse.Cursor(cawbno, cprodcode, corgscrcd,
					npcs, ppcs);
			c1.add(reportResponse);
		}

		for (Map<String, Object> cursorDatum : cursorData2) {
			String cawbno = (String) cursorDatum.get("cawbno");
			String cprodcode = (String) cursorDatum.get("cprodcode");
			String corgscrcd = (String) cursorDatum.get("corgscrcd");
			Integer npcs = (Integer) cursorDatum.get("npcs");
			Integer ppcs = (Integer) cursorDatum.get("ppcs");

			ManifestAWBResponse.Cursor reportResponse = new ManifestAWBResponse.Cursor(cawbno, cprodcode, corgscrcd,
					npcs, ppcs);
			c2.add(reportResponse);
		}

		// The constructor receives the c1 list first and the c2 list second, so swapping the
		// arguments swaps the two cursors.
		return new ManifestAWBResponse(c1, c2);
	}

	/**
	 * Builds one ManuallyLinkedMPSResponse per C1 row, reading uppercase column keys. NPCS is cast
	 * to BigDecimal here, unlike the Integer piece counts in processManifestAWBReportResponse.
	 */
	@Override
	public List<ManuallyLinkedMPSResponse> processManuallyLinkedMPSReportResponse(Map res) {
		List<ManuallyLinkedMPSResponse> responseList = new ArrayList<>();

		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("C1");
		for (Map<String, Object> cursorDatum : cursorData) {
			String cloc = (String) cursorDatum.get("CLOC");
			String cawbno = (String) cursorDatum.get("CAWBNO");
			String cmpsno = (String) cursorDatum.get("CMPSNO");
			BigDecimal npcs = (BigDecimal) cursorDatum.get("NPCS");
			String cemplcode = (String) cursorDatum.get("CEMPLCODE");
			String cemplname = (String) cursorDatum.get("CEMPLNAME");
			Timestamp dentdate = (Timestamp) cursorDatum.get("DENTDATE");

			// The seven arguments go in read order, from cloc to dentdate.
			ManuallyLinkedMPSResponse res1 = new ManuallyLinkedMPSResponse(cloc, cawbno, cmpsno, npcs, cemplcode,
					cemplname, dentdate);

			responseList.add(res1);
		}
		return responseList;
	}

	/**
	 * Builds one WDLScannedPerfReportResponse per C1 row from 63 values: three identifying fields,
	 * seven groups of eight BigDecimals, three reweighed values and mclocdesc.
	 */
	@Override
	public List<WDLScannedPerfReportResponse> processScannedPerfReportResponse(Map res) {
		List<WDLScannedPerfReportResponse> responseList = new ArrayList<>();

		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("C1");
		for (Map<String, Object> cursorDatum : cursorData) {
			// Fields come in repeating groups of eight (manfst, measure, wgtgain, wgtloss,
			// netwgtgain, revgain, revloss, netrevgain), suffixed 0, 1, 5, 9, unsuffixed, then
			// prefixed K and M.
			Timestamp dmanfstdt = (Timestamp) cursorDatum.get("DMANFSTDT");
			String cregion = (String) cursorDatum.get("CREGION");
			String clocation = (String) cursorDatum.get("CLOCATION");
			BigDecimal nmanfst0 = (BigDecimal) cursorDatum.get("NMANFST0");
			BigDecimal nmeasure0 = (BigDecimal) cursorDatum.get("NMEASURE0");
			BigDecimal nwgtgain0 = (BigDecimal) cursorDatum.get("NWGTGAIN0");
			BigDecimal nwgtloss0 = (BigDecimal) cursorDatum.get("NWGTLOSS0");
			BigDecimal nnetwgtgain0 = (BigDecimal) cursorDatum.get("NNETWGTGAIN0");
			BigDecimal nrevgain0 = (BigDecimal) cursorDatum.get("NREVGAIN0");
			BigDecimal nrevloss0 = (BigDecimal) cursorDatum.get("NREVLOSS0");
			BigDecimal nnetrevgain0 = (BigDecimal) cursorDatum.get("NNETREVGAIN0");

			BigDecimal nmanfst1 = (BigDecimal) cursorDatum.get("NMANFST1");
			BigDecimal nmeasure1 = (BigDecimal) cursorDatum.get("NMEASURE1");
			BigDecimal nwgtgain1 = (BigDecimal) cursorDatum.get("NWGTGAIN1");
			BigDecimal nwgtloss1 = (BigDecimal) cursorDatum.get("NWGTLOSS1");
			BigDecimal nnetwgtgain1 = (BigDecimal) cursorDatum.get("NNETWGTGAIN1");
			BigDecimal nrevgain1 = (BigDecimal) cursorDatum.get("NREVGAIN1");
			BigDecimal nrevloss1 = (BigDecimal) cursorDatum.get("NREVLOSS1");
			BigDecimal nnetrevgain1 = (BigDecimal) cursorDatum.get("NNETREVGAIN1");

			BigDecimal nmanfst5 = (BigDecimal) cursorDatum.get("NMANFST5");
			BigDecimal nmeasure5 = (BigDecimal) cursorDatum.get("NMEASURE5");
			BigDecimal nwgtgain5 = (BigDecimal) cursorDatum.get("NWGTGAIN5");
			BigDecimal nwgtloss5 = (BigDecimal) cursorDatum.get("NWGTLOSS5");
			BigDecimal nnetwgtgain5 = (BigDecimal) cursorDatum.get("NNETWGTGAIN5");
			BigDecimal nrevgain5 = (BigDecimal) cursorDatum.get("NREVGAIN5");
			BigDecimal nrevloss5 = (BigDecimal) cursorDatum.get("NREVLOSS5");
			BigDecimal nnetrevgain5 = (BigDecimal) cursorDatum.get("NNETREVGAIN5");

			BigDecimal nmanfst9 = (BigDecimal) cursorDatum.get("NMANFST9");
			BigDecimal nmeasure9 = (BigDecimal) cursorDatum.get("NMEASURE9");
			BigDecimal nwgtgain9 = (BigDecimal) cursorDatum.get("NWGTGAIN9");
			BigDecimal nwgtloss9 = (BigDecimal) cursorDatum.get("NWGTLOSS9");
			BigDecimal nnetwgtgain9 = (BigDecimal) cursorDatum.get("NNETWGTGAIN9");
			BigDecimal nrevgain9 = (BigDecimal) cursorDatum.get("NREVGAIN9");
			BigDecimal nrevloss9 = (BigDecimal) cursorDatum.get("NREVLOSS9");
			BigDecimal nnetrevgain9 = (BigDecimal) cursorDatum.get("NNETREVGAIN9");

			BigDecimal nmanfst = (BigDecimal) cursorDatum.get("NMANFST");
			BigDecimal nmeasure = (BigDecimal) cursorDatum.get("NMEASURE");
			BigDecimal nwgtgain = (BigDecimal) cursorDatum.get("NWGTGAIN");
			BigDecimal nwgtloss = (BigDecimal) cursorDatum.get("NWGTLOSS");
			BigDecimal nnetwgtgain = (BigDecimal) cursorDatum.get("NNETWGTGAIN");
			BigDecimal nrevgain = (BigDecimal) cursorDatum.get("NREVGAIN");
			BigDecimal nrevloss = (BigDecimal) cursorDatum.get("NREVLOSS");
			BigDecimal nnetrevgain = (BigDecimal) cursorDatum.get("NNETREVGAIN");

			BigDecimal nkmanfst0 = (BigDecimal) cursorDatum.get("NKMANFST0");
			BigDecimal nkmeasure0 = (BigDecimal) cursorDatum.get("NKMEASURE0");
			BigDecimal nkwgtgain0 = (BigDecimal) cursorDatum.get("NKWGTGAIN0");
			BigDecimal nkwgtloss0 = (BigDecimal) cursorDatum.get("NKWGTLOSS0");
			BigDecimal nknetwgtgain0 = (BigDecimal) cursorDatum.get("NKNETWGTGAIN0");
			BigDecimal nkrevgain0 = (BigDecimal) cursorDatum.get("NKREVGAIN0");
			BigDecimal nkrevloss0 = (BigDecimal) cursorDatum.get("NKREVLOSS0");
			BigDecimal nknetrevgain0 = (BigDecimal) cursorDatum.get("NKNETREVGAIN0");

			BigDecimal nmmanfst = (BigDecimal) cursorDatum.get("NMMANFST");
			BigDecimal nmmeasure = (BigDecimal) cursorDatum.get("NMMEASURE");
			BigDecimal nmwgtgain = (BigDecimal) cursorDatum.get("NMWGTGAIN");
			BigDecimal nmwgtloss = (BigDecimal) cursorDatum.get("NMWGTLOSS");
			BigDecimal nmnetwgtgain = (BigDecimal) cursorDatum.get("NMNETWGTGAIN");
			BigDecimal nmrevgain = (BigDecimal) cursorDatum.get("NMREVGAIN");
			BigDecimal nmrevloss = (BigDecimal) cursorDatum.get("NMREVLOSS");
			BigDecimal nmnetrevgain = (BigDecimal) cursorDatum.get("NMNETREVGAIN");

			// These three values follow the grouped fields and come just before mclocdesc, the
			// last argument.
			BigDecimal v_reweighed = (BigDecimal) cursorDatum.get("V_REWEIGHED");
			BigDecimal v_mreweighed = (BigDecimal) cursorDatum.get("V_MREWEIGHED");
			// The Java name has a capital K, but the key is all uppercase, and only the key string
			// affects what is read.
			BigDecimal v_Kreweighed = (BigDecimal) cursorDatum.get("V_KREWEIGHED");

			String mclocdesc = (String) cursorDatum.get("MCLOCDESC");

			// All 63 values are positional and the 60 BigDecimals share one type, so a misplaced
			// argument compiles without error and only puts a number in the wrong field.
			WDLScannedPerfReportResponse res1 = new WDLScannedPerfReportResponse(dmanfstdt, cregion, clocation,
					nmanfst0, nmeasure0, nwgtgain0, nwgtloss0, nnetwgtgain0, nrevgain0, nrevloss0, nnetrevgain0,
					nmanfst1, nmeasure1, nwgtgain1, nwgtloss1, nnetwgtgain1, nrevgain1, nrevloss1, nnetrevgain1,
					nmanfst5, nmeasure5, nwgtgain5, nwgtloss5, nnetwgtgain5, nrevgain5, nrevloss5, nnetrevgain5,
					nmanfst9, nmeasure9, nwgtgain9, nwgtloss9, nnetwgtgain9, nrevgain9, nrevloss9, nnetrevgain9,
					nmanfst, nmeasure, nwgtgain, nwgtloss, nnetwgtgain, nrevgain, nrevloss, nnetrevgain, nkmanfst0,
					nkmeasure0, nkwgtgain0, nkwgtloss0, nknetwgtgain0, nkrevgain0, nkrevloss0, nknetrevgain0, nmmanfst,
					nmmeasure, nmwgtgain, nmwgtloss, nmnetwgtgain, nmrevgain, nmrevloss, nmnetrevgain, v_reweighed,
					v_mreweighed, v_Kreweighed, mclocdesc);

			responseList.add(res1);
		}

		return responseList;
	}

	/**
	 * Fills both lists fully before setting them on the response, so a failure on any row means no
	 * partial response is returned.
	 */
	public MiscReportResponse processMiscReportResponse(Map res) {
		// The response starts empty and receives its lists through setters only after both loops
		// finish.
		MiscReportResponse response = new MiscReportResponse();
		List<FirstCursorMiscReportResponse> firstCursorResp = new ArrayList<>();
		List<SecondCursorMiscReportResponse> secondCursorResp = new ArrayList<>();

		List<Map<String, Object>> cursorDataFirst = (List<Map<String, Object>>) res.get("c1");
		// The first cursor key is lowercase and the second uppercase, exactly as read. Within
		// rows, dpudate is also read in lowercase.
		List<Map<String, Object>> cursorDataSecond = (List<Map<String, Object>>) res.get("C2");

		for (Map<String, Object> miscRes : cursorDataFirst) {
			String cawbno = (String) miscRes.get("CAWBNO");
			String cprodcode = (String) miscRes.get("CPRODCODE");
			String cmode = (String) miscRes.get("CMODE");
			Timestamp dpudate = (Timestamp) miscRes.get("dpudate");
			String cmloccode = (String) miscRes.get("CMLOCCODE");
			// Both counts are BigDecimal, so an Integer value under SHIP_PCS or LINKED_CNT throws
			// ClassCastException.
			BigDecimal ship_pcs = (BigDecimal) miscRes.get("SHIP_PCS");
			BigDecimal linked_cnt = (BigDecimal) miscRes.get("LINKED_CNT");

			FirstCursorMiscReportResponse firstResp = new FirstCursorMiscReportResponse(cawbno, cprodcode, cmode,
					dpudate, cmloccode, ship_pcs, linked_cnt);
			firstCursorResp.add(firstResp);
		}

		// If C2 is absent, the NullPointerException comes after every c1 row has been converted,
		// and that work is discarded.
		for (Map<String, Object> miscRes : cursorDataSecond) {
			String cawbno = (String) miscRes.get("CAWBNO");
			String cloccode = (String) miscRes.get("CLOCCODE");
			String cemplcode = (String) miscRes.get("CEMPLCODE");
			Timestamp doperationdate = (Timestamp) miscRes.get("DOPERATIONDATE");

			SecondCursorMiscReportResponse secondResp = new SecondCursorMiscReportResponse(cawbno, cloccode, cemplcode,
					doperationdate);
			secondCursorResp.add(secondResp);
		}

		// setC1 takes the list built from the lowercase c1 key, and setC2 the list from uppercase
		// C2.
		response.setC1(firstCursorResp);
		response.setC2(secondCursorResp);

		return response;
	}

	/**
	 * Combines three top-level counts with a list of per-location rows read from RETVAL into a
	 * single ManifestCountResponse.
	 */
	@Override
	public ManifestCountResponse processManifestCountReportResponse(Map res) {
		// These three counts are read straight from res, not from a row. An absent key gives null,
		// and a BigDecimal value throws ClassCastException because the cast is to Integer.
		Integer autoscn = (Integer) res.get("autoscn");
		Integer fullautoscn = (Integer) res.get("fullautoscn");
		Integer codcnt = (Integer) res.get("codcnt");

		// A missing RETVAL key throws NullPointerException even when the three counts above are
		// present.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("RETVAL");

		List<ManifestCountResponse.Cursor> retval = new ArrayList<>();

		for (Map<String, Object> cursorDatum : cursorData) {
			String cmloccode = (String) cursorDatum.get("CMLOCCODE");
			BigDecimal cntship = (BigDecimal) cursorDatum.get("CNTSHIP");
			BigDecimal cntmps = (BigDecimal) cursorDatum.get("CNTMPS");
			// Within RETVAL rows the counts are BigDecimal, in contrast with the Integer counts at
			// the top level.
			BigDecimal fullcnt = (BigDecimal) cursorDatum.get("FULLCNT");

			ManifestCountResponse.Cursor reportResponse = new ManifestCountResponse.Cursor(cmloccode, cntship, cntmps,
					fullcnt);
			retval.add(reportResponse);
		}

		// autoscn, fullautoscn and codcnt are all Integer, so the compiler would not catch a swap
		// among them; their order must match the constructor.
		return new ManifestCountResponse(autoscn, fullautoscn, codcnt, retval);
	}

	/**
	 * Produces one GenerateCsvResponse per STR1 row in cursor order.
	 */
	public List<GenerateCsvResponse> processGenerateCsvResponse(Map res) {
		List<GenerateCsvResponse> responseList = new ArrayList<GenerateCsvResponse>();

		// An absent STR1 key makes the loop throw NullPointerException, and an empty list returns
		// an empty result.
		List<Map<String, Object>> cursorData = (List<Map<String, Object>>) res.get("STR1");
		for (Map<String, Object> cursorDatum : cursorData) {
			String cawbno = (String) cursorDatum.get("cawbno");
			String cmpsno = (String) cursorDatum.get("cmpsno");
			BigDecimal nlength = (BigDecimal) cursorDatum.get("nlength");
			BigDecimal nbredth = (BigDecimal) cursorDatum.get("nbredth");
			BigDecimal nheight = (BigDecimal) cursorDatum.get("nheight");
			BigDecimal nactwgt = (BigDecimal) cursorDatum.get("nactwgt");
			Timestamp dentdate = (Timestamp) cursorDatum.get("dentdate");
			// linkdt is read as a String while scandtt and dentdate are Timestamps. A Timestamp
			// stored under linkdt throws ClassCastException.
			String linkdt = (String) cursorDatum.get("linkdt");
			Timestamp scandtt = (Timestamp) cursorDatum.get("scandtt");
			String filename = (String) cursorDatum.get("filename");

			// The ten arguments follow read order. linkdt goes in as a String between the dentdate
			// and scandtt Timestamps.
			GenerateCsvResponse res1 = new GenerateCsvResponse(cawbno, cmpsno, nlength, nbredth, nheight, nactwgt,
					dentdate, linkdt, scandtt, filename);
			responseList.add(res1);
		}

		// The returned list is newly built on each call and holds only rows from this call's map.
		return responseList;
	}
}
