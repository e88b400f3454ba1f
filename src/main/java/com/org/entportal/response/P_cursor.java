/*
 * Lombok data type with no fields, so every instance compares equal and prints no values.
 */
package com.org.entportal.response;

import javax.validation.Valid;

@Valid
@lombok.Data
public class P_cursor {

}
