/*
 * Groups thirteen public String request fields with Lombok-generated constructors, accessors,
 * builder and toString; nothing is validated.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor follows field declaration order, so reordering fields shifts which
 * argument fills which field.
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@Builder
public class ShipPodScreen_dhlRequest {
    public String MCFAILLOC1;
    public String MCMONTHYR1;
    public String MCFAILSTAT1;
    public String MCPRODCODE1;
    public String MCAREA1;
    public String MCSCRCD1;
    public String MCCUSTCODE1;
    public String MCCUSTGRP1;
    public String MCAWBNO1;
    public String MCORGSCRCD1;
    public String MCNSLFLG1;
    public String MCPRINT1;
    public String MCPAGENO1;
}
