/*
 * Wraps one cexcp string with value-based equals and hashCode. Outside this package, instances
 * come only from the builder, because the all-field constructor is package-private.
 */
package com.org.entportal.response;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class RejectionCodeReport {
    String cexcp;
}
