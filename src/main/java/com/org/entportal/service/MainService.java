/*
 * Declares a service contract of eleven query operations that take only String arguments and each
 * return a response object. Every method declares throws Exception, so any caller must catch or
 * propagate a checked exception. The interface itself holds no state and requires no call order.
 */
package com.org.entportal.service;

import com.org.entportal.response.DashboardResponse;
import com.org.entportal.response.DhlLogicResponse;
import com.org.entportal.response.DhlShipScreenResponse;
import com.org.entportal.response.DhlStsScreenResponse;
import com.org.entportal.response.FailureDataResponse;
import com.org.entportal.response.LocScreenDhlEddResponse;
import com.org.entportal.response.MainScreenResponse;
import com.org.entportal.response.PodScreenResponse;
import com.org.entportal.response.ShipPodScreen_dhlResponse;

public interface MainService {

	public DashboardResponse getDashboard(String pcmonth, String pcyr, String chk) throws Exception;

	public MainScreenResponse getMainScreen(String pcmonth, String pcyr, String pcprodcode, String chk) throws Exception;

	/**
	 * Returns the same LocScreenDhlEddResponse type as getDhlLocScreen, which takes the same first
	 * four arguments but not mcfromdt and mctodt.
	 */
	public LocScreenDhlEddResponse getLocDhlEdd(String mcmonth, String mcyr, String mcprodcode, String mcregion,
			String mcfromdt, String mctodt) throws Exception;

	public FailureDataResponse getFailureData(String mcmonth, String mcyr, String mcprodcode, String mcregion,
			String mcfromdt, String mctodt, String mcflg, String mdstflg) throws Exception;

	public DhlLogicResponse getDhlLogic(String pcmonth, String pcyr, String pcprodcode, String chk) throws Exception;

	public LocScreenDhlEddResponse getDhlLocScreen(String mcmonth, String mcyr, String mcprodcode, String mcregion)
			throws Exception;

	public ShipPodScreen_dhlResponse getShipPodScreen_dhl(String pcfailloc, String pcMonthyr, String pcfailstat,
			String pcProdCode, String pcNSlflg) throws Exception;

	/**
	 * Returns the same type as getShipPodScreen_dhl but drops pcfailloc, adds pcArea and
	 * pcCustCode, and reorders the rest. Because every argument is a String, passing them in the
	 * wrong position still compiles.
	 */
	public ShipPodScreen_dhlResponse getShipPodScreen_dhl2(String pcfailstat, String pcProdCode, String pcMonthyr,
			String pcArea, String pcCustCode, String pcNSlflg) throws Exception;

	public DhlStsScreenResponse getDhlStsScreen(String mcmonth, String mcyr, String mcprodcode, String mcloc)
			throws Exception;

	/**
	 * Has no public modifier, but interface methods are implicitly public, so it is as visible as
	 * the others. Its thirteen String arguments are positional, and a swapped pair compiles
	 * unnoticed.
	 */
	DhlShipScreenResponse getDhlShipScreen(String MCFAILLOC, String MCMONTHYR, String MCFAILSTAT, String MCPRODCODE,
			String MCAREA, String MCSCRCD, String MCCUSTCODE, String MCCUSTGRP, String MCAWBNO, String MCORGSCRCD,
			String MCNSLFLG, String MCPRINT, String MCPAGENO) throws Exception;

	public PodScreenResponse getPodScreen(String mcawbno, String mcprodcode, String mcorgscrcd, String mdrchdstdt,
			String mdestloc, String mdeptdtdlv, String mcfailstat) throws Exception;
}
