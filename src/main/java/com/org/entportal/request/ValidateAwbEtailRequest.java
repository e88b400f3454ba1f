/*
 * Wraps one string, pcawbno, behind Lombok getters, setters, builder and constructors, with no
 * validation of its content.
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
public class ValidateAwbEtailRequest {
  private String pcawbno;
}
