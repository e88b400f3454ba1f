/*
 * Carries nine private string values, reached only through Lombok getters, setters or the builder;
 * nothing here parses or checks them.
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
public class StaticWDLEntryRequest {
  private String mnwt;
  private String mnl;
  private String mnb;
  private String mnh;
  private String pcempcode;
  private String pcloc;
  private String mnid;
  private String pcbtchno;
  private String mcmps;
}
