/*
 * Wraps a remarks string and a list of CursorDaywise rows, each holding region, area and location
 * text, a date and five decimal values. Instances come from the builder, the two-argument
 * constructor, or the empty constructor followed by setters.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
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
public class DaywiseResponse {
	
	public String mcremarks;
	List<CursorDaywise> p_cursor;
	
	
	@Builder
	public DaywiseResponse(String mcremarks, List<CursorDaywise> p_cursor) {
		super();
		this.mcremarks = mcremarks;
		this.p_cursor = p_cursor;
	}

	/**
	 * Rows expose only public fields, with no getters and no empty constructor, so all nine values
	 * must be given in the listed order.
	 */
	public static class CursorDaywise {
		public String cRegion;
		public String cArea;
		public String cLoc;
		public Timestamp dDate;
		public BigDecimal orgBase;
		public BigDecimal dstBase;
		public BigDecimal nOrgFail;
		public BigDecimal nDstFail;
		public BigDecimal nsl;
		
		public CursorDaywise(String cRegion, String cArea, String cLoc, Timestamp dDate, BigDecimal orgBase,
				BigDecimal dstBase, BigDecimal nOrgFail, BigDecimal nDstFail, BigDecimal nsl) {
			super();
			this.cRegion = cRegion;
			this.cArea = cArea;
			this.cLoc = cLoc;
			this.dDate = dDate;
			this.orgBase = orgBase;
			this.dstBase = dstBase;
			this.nOrgFail = nOrgFail;
			this.nDstFail = nDstFail;
			this.nsl = nsl;
		}
		
	}
}
