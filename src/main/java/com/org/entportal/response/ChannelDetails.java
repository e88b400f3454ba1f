/*
 * Holds one CBRANCH and CREGION pair; Lombok's builder calls the package-private constructor.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ChannelDetails {
    String CBRANCH;
    String CREGION;

    ChannelDetails(final String CBRANCH, final String CREGION) {
        this.CBRANCH = CBRANCH;
        this.CREGION = CREGION;
    }
}
