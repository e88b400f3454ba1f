/*
 * Returns three Integer counters and a retVal list of Cursor rows. The counters are private, so
 * they are reached only through the Lombok accessors, while the Cursor fields are public.
 */
package com.org.entportal.response;

import java.math.BigDecimal;
import java.util.List;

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
public class ManifestCountResponse {

    private Integer autoscn;
    private Integer fullautoscn;
    private Integer codcnt;
    List<Cursor> retVal;

    /**
     * Cursor rows can only be created through this all-field constructor, in the order cmloccode,
     * cntship, cntmps, fullcnt.
     */
    @AllArgsConstructor
    public static class Cursor{
        public String cmloccode;
        public BigDecimal cntship;
        public BigDecimal cntmps;
        public BigDecimal fullcnt;
    }
}
