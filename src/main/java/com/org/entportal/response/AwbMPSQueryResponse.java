/*
 * Response of three strings, filled through the constructor the builder calls, through the
 * setters, or directly since the fields are public; the empty constructor leaves all three null.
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
public class AwbMPSQueryResponse {
    @Getter
    @Setter
    public String mcawbno;
    @Getter
    @Setter
    public String mnpcs;
    @Getter
    @Setter
    public String retVal;

    public AwbMPSQueryResponse(String mcawbno, String mnpcs, String retVal) {
        this.mcawbno = mcawbno;
        this.mnpcs = mnpcs;
        this.retVal = retVal;
    }

}
