/*
 * Carries seven string values with no validation; Lombok generates getters, setters, a builder,
 * both constructors and a toString listing every field.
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
public class NonConveyableEntryRequest {
  private String pcempcode;
  private String pcloc;
  private String pcmpsno;
  private String pclength;
  private String pcbredth;
  private String pcheight;
  private String pcwt;
}
