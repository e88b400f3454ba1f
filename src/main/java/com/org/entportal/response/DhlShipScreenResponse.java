/*
 * Carries remarks and a list of DhlShipCursor rows, one per shipment line with its codes, flags,
 * locations, pickup time and several timestamps. All fields are private, so callers use the Lombok
 * getters and setters or the builder, which passes both values to the two-argument constructor.
 */
package com.org.entportal.response;

import java.sql.Timestamp;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
public class DhlShipScreenResponse {
	
	private String mcremarks;
	private List<DhlShipCursor> cursorResponse;
	
	@Builder
	public DhlShipScreenResponse (String mcremarks, List<DhlShipCursor> cursorResponse) {
		
		this.mcremarks = mcremarks;
		this.cursorResponse = cursorResponse;
		
	}
	
	/**
	 * As a non-static inner class, each row needs an enclosing DhlShipScreenResponse instance to
	 * be constructed.
	 */
	@Getter
	@Setter
	@ToString
	public class DhlShipCursor {
		private String SRNO;
		private String CAWBNO;
		private String CPRODCODE;
		private String CORGSCRCD;
		private String CDSTSCRCD;
		private Timestamp DPUDATE;
		private String CPUTIME;
		private Timestamp DEPTDTDLV;
		private String CBLKSHPRFLG;
		private String CREDIRCT;
		
		private String CDSTLOC;
		private String CNSLFLG;
		private String CFAILLOC;
		private String CFAILSTAT;
		private Timestamp DSTDT;
		
		
		public DhlShipCursor(String sRNO, String cAWBNO, String cPRODCODE, String cORGSCRCD, String cDSTSCRCD,
				Timestamp dPUDATE, String cPUTIME, Timestamp dEPTDTDLV, String cBLKSHPRFLG, String cREDIRCT,
				String CDSTLOC, String CNSLFLG, String CFAILLOC, String CFAILSTAT, Timestamp DSTDT) {
			super();
			SRNO = sRNO;
			CAWBNO = cAWBNO;
			CPRODCODE = cPRODCODE;
			CORGSCRCD = cORGSCRCD;
			CDSTSCRCD = cDSTSCRCD;
			DPUDATE = dPUDATE;
			CPUTIME = cPUTIME;
			DEPTDTDLV = dEPTDTDLV;
			CBLKSHPRFLG = cBLKSHPRFLG;
			CREDIRCT = cREDIRCT;
			// The last five parameters share their field names, so this. is needed. Without it
			// each line would assign the parameter to itself and leave the field null.
			this.CDSTLOC = CDSTLOC;
			this.CNSLFLG = CNSLFLG;
			this.CFAILLOC = CFAILLOC;
			this.CFAILSTAT = CFAILSTAT;
			this.DSTDT = DSTDT;
		}
		
		public DhlShipCursor() {}
		
	}

}
