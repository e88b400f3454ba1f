/*
 * Holds remarks and a list of DhlLogicCursor rows, each a region with six decimal figures. The
 * outer class keeps remarks private behind Lombok accessors, and the builder feeds the
 * two-argument constructor.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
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
public class DhlLogicResponse {
	
	private String mcremarks;
	List<DhlLogicCursor> cursorResponse;
	
	
	@Builder
	public DhlLogicResponse(String mcremarks, List<DhlLogicCursor> cursorResponse) {
		super();
		this.mcremarks = mcremarks;
		this.cursorResponse = cursorResponse;
	}
	
	
	/**
	 * Declared as a non-static inner class, so each row is created from an existing
	 * DhlLogicResponse instance, for example outer.new DhlLogicCursor().
	 */
	@Getter
	@Setter
	@ToString
	public class DhlLogicCursor {
		public String region;
		public BigDecimal outbound;
		public BigDecimal inbound;
		public BigDecimal orgfail;
		public BigDecimal destfail;
		public BigDecimal totfail;
		public BigDecimal nsl;
		
		
		public DhlLogicCursor(String region, BigDecimal outbound, BigDecimal inbound, BigDecimal orgfail,
				BigDecimal destfail, BigDecimal totfail, BigDecimal nsl) {
			super();
			this.region = region;
			this.outbound = outbound;
			this.inbound = inbound;
			this.orgfail = orgfail;
			this.destfail = destfail;
			this.totfail = totfail;
			this.nsl = nsl;
		}

		public DhlLogicCursor() {
			
		}
		
	}
}
