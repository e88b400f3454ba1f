/*
 * Bundles string fields and one list of strings into a request object, with Lombok generating the
 * builder, both constructors, accessors and toString.
 */
package com.org.entportal.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class MPSDataAccessRequest {
	
	private String pcawb;
	private String mpcpcs;
	private String pcemplcode;
	private String pcemplname;
	private String pcloccode;
	private String icregion;
	/**
	 * The no-args constructor leaves this list null, so readers should handle null as well as an
	 * empty list.
	 */
	private List<String> pcmps;
	private String submit;
	private String ip_address;

}
