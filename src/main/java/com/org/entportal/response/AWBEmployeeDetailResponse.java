/*
 * Response holding a name and a list of Cursor entries, each wrapping one string; the empty
 * constructor leaves both fields null.
 */
package com.org.entportal.response;

import java.util.List;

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
public class AWBEmployeeDetailResponse {
    public String pcemplname;
    List<Cursor> retval;

    public AWBEmployeeDetailResponse(String pcemplname, List<Cursor> retval) {
        this.pcemplname = pcemplname;
        this.retval = retval;
    }

    /**
     * Static nested type, so entries can be created without an enclosing response instance.
     */
    public static class Cursor {
        public String cawbno;

        public Cursor(String cawbno) {
            this.cawbno = cawbno;
        }
    }
}
