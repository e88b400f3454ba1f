/*
 * Holds a remarks string and a list of Cursor rows, each a region with six decimal amounts and a
 * from/to timestamp pair. Lombok generates accessors, an empty constructor and a builder that goes
 * through the two-argument constructor.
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
public class B2B_B2CResponse {
	
	public String mcremarks;
	List<Cursor> p_cursor;
	
	
	@Builder
	public B2B_B2CResponse(String mcremarks, List<Cursor> p_cursor) {
		super();
		this.mcremarks = mcremarks;
		this.p_cursor = p_cursor;
	}

	
	/**
	 * Cursor has no accessors and no empty constructor, so callers read its public fields directly
	 * and must pass all nine values in constructor order. The outer toString prints these elements
	 * in Object's default form.
	 */
	public static class Cursor {

	    public String cregion;

	    public BigDecimal netailairb2c;
	    public BigDecimal netailsfcb2c;
	    public BigDecimal ndartplusb2c;

	    public BigDecimal napexb2b;
	    public BigDecimal nsfcb2b;
	    public BigDecimal ndpb2b;

	    public Timestamp dfromdt;
	    public Timestamp dtodate;
	    
	    public Cursor(String cregion, BigDecimal netailairb2c, BigDecimal netailsfcb2c, BigDecimal ndartplusb2c, BigDecimal napexb2b, BigDecimal nsfcb2b, BigDecimal ndpb2b, Timestamp dfromdt, Timestamp dtodate) {
	        this.cregion = cregion;
	        this.netailairb2c = netailairb2c;
	        this.netailsfcb2c = netailsfcb2c;
	        this.ndartplusb2c = ndartplusb2c;
	        this.napexb2b = napexb2b;
	        this.nsfcb2b = nsfcb2b;
	        this.ndpb2b = ndpb2b;
	        this.dfromdt = dfromdt;
	        this.dtodate = dtodate;
	    }
}


}
