/*
 * Report row of four code strings, a timestamp and two decimal counts, built through the
 * seven-argument constructor or left all null by the empty one.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
import java.sql.Timestamp;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@Getter
@Setter
@NoArgsConstructor
public class FirstCursorMiscReportResponse {

    /**
     * Lombok derives accessor names from these field names as written, giving getCAWBNO and
     * getSHIP_PCS.
     */
    public String CAWBNO;
    public String CPRODCODE;
    public String CMODE;
    public Timestamp dpudate;
    public String CMLOCCODE;
    public BigDecimal SHIP_PCS;
    public BigDecimal LINKED_CNT;

    public FirstCursorMiscReportResponse(String cAWBNO, String cPRODCODE, String cMODE, Timestamp dpudate,
            String cMLOCCODE, BigDecimal sHIP_PCS, BigDecimal lINKED_CNT) {
        CAWBNO = cAWBNO;
        CPRODCODE = cPRODCODE;
        CMODE = cMODE;
        this.dpudate = dpudate;
        CMLOCCODE = cMLOCCODE;
        SHIP_PCS = sHIP_PCS;
        LINKED_CNT = lINKED_CNT;
    }

}
