/*
 * Lombok-built response holding a remarks string and a list of per-location rows, each with
 * region, branch and location labels plus BigDecimal counts.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
import java.util.List;

@lombok.Builder
@lombok.Getter
@lombok.Setter
@lombok.ToString
@lombok.AllArgsConstructor
@lombok.NoArgsConstructor
public class LocScreenDhlEddResponse {

	private String mcremarks;
	List<LocDhlEddCursorResponse> cursorResponse;

	/**
	 * This inner class is not static, so each row can only be constructed through an enclosing
	 * LocScreenDhlEddResponse instance.
	 */
	@lombok.Getter
	@lombok.Setter
	@lombok.ToString
	@lombok.AllArgsConstructor
	@lombok.NoArgsConstructor
	public class LocDhlEddCursorResponse {

		public String region;
		public String branch;
		public String location;
		public BigDecimal outbound;
		public BigDecimal inbound;
		public BigDecimal originail;
		public BigDecimal destfail;
		public BigDecimal totalfailure;
		public BigDecimal nsl;

	}

}
