package com.org.entportal.common;

/**
 * Log keys; the controller begins each timing line with FINAL_API_DURATION.
 */
public interface LogParamsEnum {
        String API_NAME ="API_NAME";
        String ERROR_CODE="ERROR_CODE";
        String ERROR_MSG="ERROR_MSG";
        String SERVICE_METHOD_NAME="SERVICE_METHOD_NAME";
        String FINAL_SERVICE_METHOD_DURATION="FINAL_SERVICE_METHOD_DURATION";
        String FINAL_API_DURATION="FINAL_API_DURATION";
    }
