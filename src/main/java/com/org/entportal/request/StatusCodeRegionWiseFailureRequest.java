/*
 * Holds five public String request fields, with Lombok generating constructors, accessors, a
 * builder and toString.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@Builder
public class StatusCodeRegionWiseFailureRequest {
    
    /**
     * Being public, these fields can also be written directly, bypassing the setters.
     */
    public String PCMONTH;
    public String PCYR;
    public String PCPRODCODE;
    public String PCREGION;
    public String CHK;

    
}
