/*
 * Carries four BigDecimal values, one string and one Timestamp as public fields, settable
 * directly, through Lombok setters, or via the generated builder.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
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
public class TimestampResponse {
public BigDecimal nlength;
public BigDecimal nbredth;
public BigDecimal nheight;
public BigDecimal nactwgt;
public String cmpsno;
public Timestamp dentdate;
}
