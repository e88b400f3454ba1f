package com.org.entportal.common.constants;

/**
 * <br>
 * <br>
 * <b>Description:</b><br>
 * Implementing this interface will allow consistency on the string costants
 * used to retrieve error codes messages
 * Developer should implement this worker interface for storing constants of 
 * exception based messages . 
 *
 */
public interface ExceptionConstants {
  
    /**
     * This is the property key for the message, not the message text; keep it matching the
     * properties entry.
     */
    public static final String AWB_EXCEPTION = "awbnumberexception.msg";

}
