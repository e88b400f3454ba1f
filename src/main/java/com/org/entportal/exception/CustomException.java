/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.org.entportal.exception;

public class CustomException extends Exception{
    public CustomException(String message) {
        super(message);
    }
}
