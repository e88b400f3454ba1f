package com.org.entportal.spcall;

import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Component;

@Component
public class FunctionCall {

    /*
     *  return type : the function's return value, null when it returns null
     */
    public Object callFunctionForObject(SimpleJdbcCall simpleJdbcCall, SqlParameterSource mapSqlParameterSource) {
        return simpleJdbcCall.executeFunction(Object.class, mapSqlParameterSource);
    }
}
