/*
 * A Gson model for one airline's web check-in entry, with name, code and web check-in URL readable
 * and settable through plain accessors.
 */
package com.zalritro.mini.appcommon.util;

import com.google.gson.annotations.SerializedName;

public class SignUpView {

/**
 * The serialized names equal the field names, so JSON keys must match them exactly. Renaming a
 * field keeps the old key only because of these annotations.
 */
@SerializedName("airlineName")
private String airlineName;
@SerializedName("airlineCode")
private String airlineCode;
@SerializedName("webcheckinUrl")
private String webcheckinUrl;

   public SignUpView(String airlineName,String airlineCode,String webcheckinUrl){
       this.airlineName=airlineName;
       this.airlineCode=airlineCode;
       this.webcheckinUrl=webcheckinUrl;
   }


    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getWebcheckinUrl() {
        return webcheckinUrl;
    }
    public void setAirlineCode(String airlineCode){
        this.airlineCode=airlineCode;
    }
    public void setAirlineName(String airlineName){
        this.airlineName=airlineName;
    }
    public void setWebcheckinUrl(String webcheckinUrl){
        this.webcheckinUrl=webcheckinUrl;
    }
}
