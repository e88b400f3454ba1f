/*
 * Holds two strings, with Lombok-generated accessors and equality, and a builder that goes through
 * the package-private constructor.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class AWBEmployeDetail1 {
    String cmpsno;
    String retval;

    AWBEmployeDetail1(String cmpsno, String retval) {
        this.cmpsno = cmpsno;
        this.retval = retval;
    }
}

/*
 * 
 * {
 * "retval": “121-14124414”
 * "cmpsno":"121-14124415\n121-14124416”
 * }
 * 
 */
