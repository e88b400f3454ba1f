/*
 * Holds five string values in a request object; Lombok supplies the builder, no-args and all-args
 * constructors, getters, setters and toString.
 */
package com.org.entportal.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
public class ManifestCountRequest {
	private String pc1region;
	private String pc1loc;
	private String pc1frmdt;
	private String pc1todt;
	private String mc1mloccode;
}
