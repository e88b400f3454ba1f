/*
 * Holds one cCCOMPGRP and cCCOMPNAME pair, listed inside CustGroupResponse, with Lombok accessors
 * and builder.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class CustGroup {
    String cCCOMPGRP;
    String cCCOMPNAME;

    CustGroup(final String cCCOMPGRP, final String cCCOMPNAME) {
        this.cCCOMPGRP = cCCOMPGRP;
        this.cCCOMPNAME = cCCOMPNAME;
    }
}
