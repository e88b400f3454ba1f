/*
 * Groups six public string fields; fromDate and toDate stay unparsed strings, and Lombok supplies
 * accessors, builder, constructors and toString.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ReportRequest {
  public String bathNo;
  public String fromDate;
  public String toDate;
  public String mcEmpCode;
  public String mcLoc;
  public String mcCust;
}
