/*
 * Same single-field shape as ValidateAwbEtailRequest: one pcawbno string with Lombok accessors,
 * builder and constructors.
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
public class ValidateAwbRequest {
  private String pcawbno;
}
