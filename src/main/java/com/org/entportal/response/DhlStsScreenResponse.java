/*
 * Carries a remarks string and a list of status cursor rows, with Lombok-generated accessors,
 * constructors, toString and builder.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DhlStsScreenResponse {
	private String mcremarks;
	List<DhlStsCursor> cursorResponse;
	
	 /**
	  * A non-static inner class, so each row can only be created through an enclosing response
	  * instance.
	  */
	 public @Getter @Setter @ToString @AllArgsConstructor @NoArgsConstructor class DhlStsCursor{
		 
			public String StatusCode;
			public String Description;
			public BigDecimal Failure;
	  }

}
