/*
 * Holds three strings and a Timestamp in public fields; Lombok adds accessors and toString, and
 * the builder relies on the all-args constructor.
 */
package com.org.entportal.response;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SecondCursorMiscReportResponse {
public  String cawbno;
public  String cloccode;
public  String cemplcode;
public  Timestamp doperationdate;
	}
