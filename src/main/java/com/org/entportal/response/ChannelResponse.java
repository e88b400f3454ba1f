/*
 * Wraps the ChannelDetails list returned by /getChannelAccess, with Lombok accessors, equality and
 * builder.
 */
package com.org.entportal.response;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ChannelResponse {
    List<ChannelDetails> channelDetails;

    ChannelResponse(final List<ChannelDetails> channelDetails) {
        this.channelDetails = channelDetails;
    }
}
