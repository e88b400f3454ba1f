package com.org.entportal.common.constants;

/**
 * <br>
 * 
 * @packageName com.org.entportal.common.constants
 * @fileName ValidationConstants.java
 **/
public interface ValidationConstants {

       /** The Constant AWB_NUMBER_VALIDATION_ERROR. */
       public static final String AWB_NUMBER_VALIDATION_ERROR = "awbnumbervalidation.msg";    
}
