/*
 * Declares four conversions, each taking an untyped result Map and returning one typed screen
 * response built from its entries.
 */
package com.org.entportal.processor;

import com.org.entportal.response.DhlLogicResponse;
import com.org.entportal.response.DhlShipScreenResponse;
import com.org.entportal.response.DhlStsScreenResponse;
import com.org.entportal.response.PodScreenResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface MainResponseProcessor {

	/**
	 * The parameter is a raw Map, so value types are checked only by the casts in the implementing
	 * class.
	 */
	DhlLogicResponse processDhlLogicResponse(Map res);

	DhlStsScreenResponse processStsScreenResponse(Map res);

	DhlShipScreenResponse processShipScreenResponse(Map res);

	PodScreenResponse processPodScreenResponse(Map res);

}
