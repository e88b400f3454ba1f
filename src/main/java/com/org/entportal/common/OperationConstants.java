package com.org.entportal.common;

/**
 * <br><br>
 * <b>Description:</b> <br> This class is used to define the String constants so that using
 * messages/resources properties we have keys and these keys will be used and
 * message for that key will be returned .<br> Developer should be using this instead
 * of randomly defining messages .<br> 
 * 
 *
 */
public interface OperationConstants {
	
	/**
	 * Each value is a key into the messages/resources properties, not display text; renaming one
	 * breaks lookup unless the properties entry changes too.
	 */
	public static final String INVALID_PAYLOAD_ERROR = "payload.invalid.error" ;
	public static final String OPERATION_SUCCESSFUL= "operation.success.msg";	
	public static final String INPUT_BLANK = "input.blank.msg";	
    public static final String OPERATION_FAILED = "operation.failure.msg";
	/**
	 * The catalog names are looked up by these keys as well, so the actual names live in the
	 * properties file.
	 */
	public static final String A2A_CATALOG_NAME="a2a.catalog.name";
	public static final String CMM_CATALOG_NAME="cmm.catalog.name";
	public static final String COMMERCIAL_CATALOG_NAME="commercial.catalog.name";
	public static final String CCM_CATALOG_NAME="ccm.catalog.name";
	public static final String Caress_CATALOG_NAME="caress.catalog.name";
	public static final String WDL_CATALOG_NAME="wdl.catalog.name";
	public static final String ENTRY_SAVE_SUCCESS = "entry.save.msg";
	public static final String ENTRY_UPDATE_SUCCESS = "entry.update.msg" ;
	public static final String ENTRY_DELETE_SUCCESS = "entry.delete.msg" ; 
	public static final String FileMonitor_CATALOG_NAME="filemonitor.catalog.name";
	public static final String UserAdminRoleManagement_CATALOG_NAME="userAdminRoleManagement.catalog.name";
	public static final String PDAMODULE_CATALOG_NAME="pdamodule.catalog.name";
}
