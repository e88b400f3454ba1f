/*
 * Holds two strings, typ and emp_code; Lombok builds the accessors, so the getter for emp_code is
 * getEmp_code.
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
public class ValidateEmpRequest {
  private String typ;
  private String emp_code;
}
