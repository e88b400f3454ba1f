/*
 * Holds one record of report figures: a timestamp, two text fields, a long run of BigDecimal
 * values and a closing text field. It has no logic of its own; Lombok generates its constructors,
 * builder, getters, setters and toString.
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

/**
 * The all-args constructor takes every field in declaration order, so inserting or reordering
 * fields changes its parameters for any positional caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@Getter
@Setter
public class WDLScannedPerfReportResponse {
    /**
     * Fields are public and also reachable through generated accessors; none is initialised, so
     * any value left unset stays null.
     */
    public Timestamp dmanfstdt;
    public String cregion;
    public String clocation;
    /**
     * Eight measures repeat as blocks whose names differ only by the suffix 0, 1, 5 or 9, and then
     * once with no suffix, each block keeping the same order.
     */
    public BigDecimal nmanfst0;
    public BigDecimal nmeasure0;
    public BigDecimal nwgtgain0;
    public BigDecimal nwgtloss0;
    public BigDecimal nnetwgtgain0;
    public BigDecimal nrevgain0;
    public BigDecimal nrevloss0;
    public BigDecimal nnetrevgain0;
    public BigDecimal nmanfst1;
    public BigDecimal nmeasure1;
    public BigDecimal nwgtgain1;
    public BigDecimal nwgtloss1;
    public BigDecimal nnetwgtgain1;
    public BigDecimal nrevgain1;
    public BigDecimal nrevloss1;
    public BigDecimal nnetrevgain1;
    public BigDecimal nmanfst5;
    public BigDecimal nmeasure5;
    public BigDecimal nwgtgain5;
    public BigDecimal nwgtloss5;
    public BigDecimal nnetwgtgain5;
    public BigDecimal nrevgain5;
    public BigDecimal nrevloss5;
    public BigDecimal nnetrevgain5;
    public BigDecimal nmanfst9;
    public BigDecimal nmeasure9;
    public BigDecimal nwgtgain9;
    public BigDecimal nwgtloss9;
    public BigDecimal nnetwgtgain9;
    public BigDecimal nrevgain9;
    public BigDecimal nrevloss9;
    public BigDecimal nnetrevgain9;
    public BigDecimal nmanfst;
    public BigDecimal nmeasure;
    public BigDecimal nwgtgain;
    public BigDecimal nwgtloss;
    public BigDecimal nnetwgtgain;
    public BigDecimal nrevgain;
    public BigDecimal nrevloss;
    public BigDecimal nnetrevgain;
    /**
     * The same eight measures follow again, with a k prefix and suffix 0, then with an m prefix.
     */
    public BigDecimal nkmanfst0;
    public BigDecimal nkmeasure0;
    public BigDecimal nkwgtgain0;
    public BigDecimal nkwgtloss0;
    public BigDecimal nknetwgtgain0;
    public BigDecimal nkrevgain0;
    public BigDecimal nkrevloss0;
    public BigDecimal nknetrevgain0;
    public BigDecimal nmmanfst;
    public BigDecimal nmmeasure;
    public BigDecimal nmwgtgain;
    public BigDecimal nmwgtloss;
    public BigDecimal nmnetwgtgain;
    public BigDecimal nmrevgain;
    public BigDecimal nmrevloss;
    public BigDecimal nmnetrevgain;
    public BigDecimal v_reweighed;
    public BigDecimal v_mreweighed;
    public BigDecimal v_Kreweighed;
    public String mclocdesc;
}
