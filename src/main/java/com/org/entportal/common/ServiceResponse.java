package com.org.entportal.common;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The JSON body of every endpoint: the status and the payload.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServiceResponse<T> {
    Status status;
    T payload;
}
