/*
 * Holds one raw, untyped list named cexcp, with no compile-time check on its elements, so callers
 * cast each element they read.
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
public class RejectionCodeReportResponse {

    public List cexcp;
}
