/*
 * Pairs a name string with a list of AWBEmployeDetail1 entries; the constructor stores the list
 * reference as passed, so later changes to it show through.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class AWBEmployeDetail1Response {

    String pcemplname;
    List<AWBEmployeDetail1> aWBEmployeDetail1List;

    AWBEmployeDetail1Response(String pcemplname, List<AWBEmployeDetail1> aWBEmployeDetail1List) {

        this.pcemplname = pcemplname;
        this.aWBEmployeDetail1List = aWBEmployeDetail1List;
    }
}
