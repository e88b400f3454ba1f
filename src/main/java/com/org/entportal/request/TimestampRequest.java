/*
 * Holds two public strings with Lombok accessors and builder; mddate stays plain text, so nothing
 * here enforces its format.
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
public class TimestampRequest {
  public String mcloc;
  public String mddate;
}
