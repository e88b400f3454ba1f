/*
 * Response of two strings, created empty through the no-argument constructor or filled through the
 * two-argument constructor that the builder uses.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@NoArgsConstructor
public class EmployeeDetailResponse {

    @Getter
    @Setter
    public String mcemplname;
    @Getter
    @Setter
    public String mcregion;

    public EmployeeDetailResponse(String mcemplname, String mcregion) {
        this.mcemplname = mcemplname;
        this.mcregion = mcregion;
    }
}
