/*
 * Carries one row of ten values (strings, BigDecimal numbers and java.sql.Timestamp values), with
 * Lombok generating getters, setters, toString, a builder, and both an empty and an all-field
 * constructor.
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
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GenerateCsvResponse {

    /**
     * The all-field constructor takes its arguments in this declaration order, so reordering these
     * fields silently changes what every positional caller assigns.
     */
    public  String cawbno;
    public  String cmpsno;
    public  BigDecimal nlength;
    public  BigDecimal nbredth;
    public  BigDecimal nheight;
    public  BigDecimal nactwgt;
    public  Timestamp dentdate;
    public  String linkdt;
    public  Timestamp scandtt;
    public  String filename;
}
