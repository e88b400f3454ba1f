/*
 * Request carrying one batch date as an unchecked string, which can be set directly since the
 * field is public.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WDLScannedPerfReportRequest {
    @Getter
    @Setter
    public String batchDate;
}
