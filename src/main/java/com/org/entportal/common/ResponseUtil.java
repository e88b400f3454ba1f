/*
 * Wraps a payload or message in the ServiceResponse envelope and pairs it with the HTTP status in
 * a Spring ResponseEntity. Each builder takes the numeric code for the Status body from the same
 * HttpStatus, so the body code always matches the response status line.
 */
package com.org.entportal.common;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class ResponseUtil <T> {

    /**
     * Example: HttpStatus.OK, "Fetched", true and a list give an HTTP 200 whose body status has
     * code 200, with the list as payload.
     */
    public ResponseEntity<ServiceResponse<T>>  buildResponse(HttpStatus httpStatus, String message, boolean isSuccess, T payload) {
        Status status = new Status(httpStatus.value(), message,isSuccess );
        ServiceResponse<T> serviceResponse=new ServiceResponse<>(status, payload);
        return new ResponseEntity<>(serviceResponse, httpStatus);
    }
    /**
     * Builds the same body as buildResponseError, with a null payload, so only the status reaches
     * the client.
     */
    public ResponseEntity<ServiceResponse<T>> buildValidationResponse(HttpStatus httpStatus, String message, boolean isSuccess) {
        Status status = new Status(httpStatus.value(), message,isSuccess);
        ServiceResponse<T> serviceResponse=new ServiceResponse<>(status,null);
        return new ResponseEntity<>(serviceResponse,httpStatus);
    }

    public ResponseEntity<ServiceResponse<T>> buildResponseError(HttpStatus httpStatus, String message, boolean isSuccess) {
        Status status = new Status(httpStatus.value(), message,isSuccess);
        ServiceResponse<T> serviceResponse=new ServiceResponse<>(status,null);
        return new ResponseEntity<>(serviceResponse,httpStatus);
    }

}
