/*
 * Holds the numeric code, description and success flag that each ServiceResponse body reports.
 * NON_EMPTY makes Jackson leave null or empty-string fields out of the JSON, and the no-argument
 * constructor lets it rebuild the object when reading.
 */
package com.org.entportal.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.NoArgsConstructor;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@NoArgsConstructor
public class Status {
     int code;
     String description;
     /**
      * Boxed, so it can be null and is then left out of the JSON.
      */
     Boolean isSuccess;

     public Status(int code,String description, Boolean isSuccess){
         this.code=code;
         this.isSuccess=isSuccess;
         this.description=description;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int statusCode) {
        this.code = statusCode;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String statusDescription) {
        this.description = statusDescription;
    }
}
