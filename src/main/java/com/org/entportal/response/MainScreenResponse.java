/*
 * Response holding a remarks string and a list of region-level rows whose counts are BigDecimal.
 * Lombok supplies the builder, accessors and constructors.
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
public class MainScreenResponse {

	private String mcremarks;
	List<MainscreenCursor> cursorResponse;

	/**
	 * This inner class is not static, so rows are built through an outer instance.
	 */
	@lombok.Getter
	@lombok.Setter
	@lombok.ToString
	@lombok.AllArgsConstructor
	@lombok.NoArgsConstructor
	public class MainscreenCursor {
		public String region;
		public BigDecimal outbound;
		public BigDecimal inbound;
		public BigDecimal orgfail;
		public BigDecimal destfail;
		public BigDecimal totfail;
		public BigDecimal nsl;

	}
}
