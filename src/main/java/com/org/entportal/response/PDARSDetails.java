/*
 * Declares no fields, so Lombok's @Data adds only equals, hashCode and toString.
 */
package com.org.entportal.response;

@lombok.Data
public class PDARSDetails {

}
