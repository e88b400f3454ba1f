/*
 * Pairs two strings, cloccode and cregcode, with Lombok-generated getters, setters, builder,
 * constructors and toString; neither is checked.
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
public class ValidateLocRequest {
  private String cloccode;
  private String cregcode;
}
