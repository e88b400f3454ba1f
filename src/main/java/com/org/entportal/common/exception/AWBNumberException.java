/*
 * Checked exception carrying only a message string, so any method throwing it must declare or
 * catch it.
 */
package com.org.entportal.common.exception;

/**
 * <br>
 * 
 * @packageName com.org.entportal.common.exception
 * @fileName AWBNumberException.java 
 **/
public class AWBNumberException  extends  Exception{

       public AWBNumberException(String message) {
              super(message);
       }

}
