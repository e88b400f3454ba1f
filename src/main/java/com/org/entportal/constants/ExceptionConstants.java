/*
 * Message constants for exceptions; AWB_EXCEPTION holds a message-bundle key, while the other two
 * hold literal text.
 */
package com.org.entportal.constants;

public interface ExceptionConstants {
    String AWB_EXCEPTION = "awbnumberexception.msg";
    String USER_ROLE_EXCEPTION = "User does not have the appropriate role to call this service";
    String USER_ROLE_DOES_NOT_EXIST_EXCEPTION = "User role does not exist in the request";
}
