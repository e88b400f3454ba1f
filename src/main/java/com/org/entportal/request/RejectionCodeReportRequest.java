/*
 * Holds four public string fields, readable directly or through the Lombok getters; a builder,
 * both constructors and toString are generated too.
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
public class RejectionCodeReportRequest {
  public String pc1status;
  public String pc1frmdt;
  public String pc1todt;
  public String pc1loc;
}
