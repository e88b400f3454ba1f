/*
 * Constants interface for validation that currently declares no members.
 */
package com.org.entportal.constants;

public interface ValidationConstants {
}
