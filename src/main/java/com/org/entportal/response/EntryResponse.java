/*
 * Wraps a single string with hand-written accessors; the empty constructor leaves it null, and the
 * other constructor, which the builder also uses, sets it.
 */
package com.org.entportal.response;

import lombok.Builder;
import lombok.ToString;

@Builder
@ToString
public class EntryResponse {
    public String retval;

    public EntryResponse(String retval) {
        this.retval = retval;
    }

    public EntryResponse() {
    }

    public String getRetval() {
        return this.retval;
    }

    public void setRetval(String retval) {
        this.retval = retval;
    }
}
