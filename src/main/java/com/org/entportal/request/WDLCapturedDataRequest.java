/*
 * Empty request type with no fields and only the implicit constructor.
 */
package com.org.entportal.request;

public class WDLCapturedDataRequest {
}
