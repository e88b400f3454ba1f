/*
 * Groups eleven string fields into one request object, with Lombok generating the builder, both
 * constructors, getters, setters and toString.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class CalibrationMeasureRequest {
	
  /**
   * Every field is a String, so values reach this object as text and any conversion happens where
   * they are read.
   */
  private String pcempcode;
  private String pcempname;
  private String pcregion;
  private String pcloc;
  private String pcstatus;
  private String pnwt;
  private String pnl;
  private String pnb;
  private String pnh;
  private String pcmpsno;
  private String pnid;

}
