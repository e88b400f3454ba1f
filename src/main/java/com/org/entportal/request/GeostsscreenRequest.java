/*
 * Holds thirteen public String request fields; Lombok supplies both constructors, getters,
 * setters, a builder and toString, and nothing is validated or converted.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Any field the builder or no-arg constructor leaves unset stays null.
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@Builder
public class GeostsscreenRequest {
    public String MCMONTHYR;
    public String MCPRODCODE;
    public String MCAREA;
    public String MCSCRCD;
    public String MCCUSTCODE;
    public String MCCUSTNAME;
    public String MCCUSTGRP;
    public String MCCUSTGRPNAME;
    public String MCFRMDT;
    public String MCTODT;
    public String MCREGION;
    public String MCREPTYPE;
    public String MCFLG;
  }
