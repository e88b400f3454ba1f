package com.org.entportal.common;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;

/**
 * Helpers shared by the controllers.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Joins the binding errors into one message, e.g. "pcmpsno: must not be blank".
     */
    public static String getValidationErrorMessage(BindingResult result) {
        return result.getFieldErrors().stream()
                .map(error -> error.getField() + ": " + error.getDefaultMessage())
                .collect(Collectors.joining(", "));
    }
}
