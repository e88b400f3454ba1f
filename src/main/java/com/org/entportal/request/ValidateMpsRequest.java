/*
 * Request body of three strings, built through the Lombok builder or the all-argument constructor,
 * or left null by the empty one.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ValidateMpsRequest {

    @Getter
    @Setter
    private String chk;
    @Getter
    @Setter
    private String pcmpsno;
    @Getter
    @Setter
    private String pcawbno;
}
