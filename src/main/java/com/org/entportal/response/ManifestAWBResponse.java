/*
 * Groups two lists of Cursor rows, cursor1 and cursor2, which are package-private fields, so code
 * outside this package reaches them only through the Lombok getters and setters.
 */
package com.org.entportal.response;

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
public class ManifestAWBResponse {

    List<Cursor> cursor1;
    List<Cursor> cursor2;

    /**
     * Cursor has only an all-field constructor, taking cawbno, cprodcode, corgscrcd, npcs and ppcs
     * in that order.
     */
    @AllArgsConstructor
    public static class Cursor{
        public String cawbno;
        public String cprodcode;
        public String corgscrcd;
        public Integer npcs;
        public Integer ppcs;
    }
}
