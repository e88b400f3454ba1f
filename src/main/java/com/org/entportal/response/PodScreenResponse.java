/*
 * Response carrying a cutoff-time string, remarks and a list of per-shipment status rows. Lombok
 * generates the builder, accessors, toString and both constructors, and the no-args form leaves
 * all three fields null.
 */
package com.org.entportal.response;

import java.sql.Timestamp;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PodScreenResponse {
		
		private String ccutofftm;
		private String cremarks;
		private List<PodCursorResponse> cursorResponse;
		
		/**
		 * This inner class is not static, so each row needs an enclosing PodScreenResponse. Dates
		 * are java.sql.Timestamp, while the matching times are kept as separate strings.
		 */
		@Getter
		@Setter
		@ToString
		@AllArgsConstructor
		@NoArgsConstructor
	public	 class PodCursorResponse{
			
			private String cawbno;
			private String cprodcode;
			private String corgarea;
			private String cdstscrcd;
			private String cstattype;
			private String cstatcode;
			private Timestamp dstatdate;
			private String cstattime;    
			private String cloccode;
			private Timestamp dpodedate;
			private String cpodetime;
			private String cstatdesc;
			
		}		

}
