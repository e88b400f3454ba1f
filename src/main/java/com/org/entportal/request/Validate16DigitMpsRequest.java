/*
 * Wraps a single string, pcmpsno, with Lombok accessors; no length or digit check is done here.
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
public class Validate16DigitMpsRequest {
  private String pcmpsno;
}
