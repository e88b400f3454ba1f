/*
 * Runs a stored procedure through a caller-built SimpleJdbcCall, with or without a parameter
 * source, and returns its output map, or null when execute yields nothing; errors are printed and
 * rethrown.
 */
package com.org.entportal.spcall;

import java.util.Map;
import java.util.Optional;

import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Component;

@Component
public class StoredProcedureCall {

    public Map callSProc(SimpleJdbcCall simpleJdbcCall,SqlParameterSource mapSqlParameterSource) {
        return callSProc(simpleJdbcCall, mapSqlParameterSource, null);
    }

    /*
     *  return type : null 
     *       Exception if not executed
     *       or java.util.Map
     */
    public Map callSProc(SimpleJdbcCall simpleJdbcCall,SqlParameterSource mapSqlParameterSource,String returnType) {
    	Map resultAsMap = null;
        try{
            // A null source picks the argument-free execute; Optional keeps a null result from
            // being cast.
            Optional ojson = mapSqlParameterSource==null? Optional.ofNullable(simpleJdbcCall.execute()):Optional.ofNullable(simpleJdbcCall.execute(mapSqlParameterSource));
            if( ojson.isPresent()){
            	resultAsMap = (Map) ojson.get();
            }
        }catch (Exception e){
        	// Only the message is printed before the same exception propagates.
        	System.err.println(e.getMessage());
            throw e;
        }

        return resultAsMap;
    }
}
