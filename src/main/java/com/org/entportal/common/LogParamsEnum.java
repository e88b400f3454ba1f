package com.org.entportal.common;

/**
 * <br><br>
 * <b>Description:</b> <br> This class is used to define the String constants used for Logger
 * purposes .<br>
 *
 */
public interface LogParamsEnum {
  /**
   * Logger pattern with two {} placeholders, so it takes exactly two arguments, unlike the plain
   * names below.
   */
  public String API_DURATION= "{} : {} " ;
  public String API_NAME= "API_NAME" ;
  public  String ERROR_CODE= "ERROR_CODE" ;
  public String ERROR_MSG= "ERROR_MSG";
  public  String SERVICE_METHOD_NAME= "SERVICE_METHOD_NAME" ;
  public String FINAL_SERVICE_METHOD_DURATION = "FINAL_SERVICE_METHOD_DURATION";
  public String FINAL_API_DURATION = "FINAL_API_DURATION";
}
