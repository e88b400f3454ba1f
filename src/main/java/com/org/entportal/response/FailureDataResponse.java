/*
 * Carries two lists of failure rows, with Lombok generating accessors, constructors, toString and
 * a builder. Second-list rows repeat every column of the first-list rows and add destination-side
 * columns: two Timestamps and three more strings. Both row types are non-static inner classes, so
 * each row is built through an enclosing FailureDataResponse.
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

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class FailureDataResponse {
	
	private List<CursorResFirst> cursorResFirstList;
	
	private List<CursorResSecond> cursorResSecondList;
	
	/**
	 * Lombok derives accessor names from the field names as written, so CREGION yields getCREGION
	 * and setCREGION.
	 */
	public @Getter @Setter @ToString @AllArgsConstructor @NoArgsConstructor class CursorResFirst{
	   private String CREGION;
	   private String CBRANCH;
	   private String CAREA;
	   private String CAWBNO;
	   private String CPRODCODE;
	   private String CORGSCRCD;
	   private String CNSLFLG;
	   private String CFAILLOC;
	   private String CFAILSTAT;
	   private String CDSTLOC;
	   private String CMODE;
	   private String CMLOCCODE;
	   private String CPACKTYPE;
   }
	
	public @Getter @Setter @ToString @AllArgsConstructor @NoArgsConstructor class CursorResSecond{
	   private String CREGION;
	   private String CBRANCH;
	   private String CAREA;
	   private String CAWBNO;
	   private String CPRODCODE;
	   private String CORGSCRCD;
	   private String CNSLFLG;
	   private String CFAILLOC;
	   private String CFAILSTAT;
	   private String CDSTLOC;
	   private String CMODE;
	   private String CMLOCCODE;
	   private String CPACKTYPE;
	   private Timestamp DDSTINDT;
	   private Timestamp DDSTOSDT;
	   private String CDSTOSLOC;
	   private String CDSTFAILSTAT;
	   private String CDSTFAILLOC;
	}
}
