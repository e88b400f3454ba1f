/*
 * Holds one row of seven values, with npcs as a BigDecimal and dentdate as a java.sql.Timestamp.
 * It can be filled positionally, through the builder, or by setting the public fields.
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
public class ManuallyLinkedMPSResponse {

    public String cloc;
    public String cawbno;
    public String cmpsno;
    public BigDecimal npcs;
    public String cemplcode;
    public String cemplname;
    public Timestamp dentdate;
}
