/*
 * Request object built in code, which Gson writes as JSON under the annotated keys. Both
 * constructors fix channel to the same constant, while lang and sessionId start from field
 * defaults until their setters change them. The two constructors differ only in radius: the
 * shorter one leaves the int at 0. Because a primitive is never null, Gson still writes "radius":
 * 0, whereas unset String fields stay null and Gson leaves them out by default.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class SearchRequest2 {
  @SerializedName("query")
  private String query;

  @SerializedName("channel")
  private String channel;

  /**
   * The default "en" applies to every instance built by either constructor; only setLang replaces
   * it.
   */
  @SerializedName("lang")
  private String lang = "en";

  @SerializedName("lat")
  private String latitude;

  @SerializedName("lon")
  private String longitude;

  /**
   * Every instance starts with this same fixed session id string, so two requests carry an
   * identical value unless setSessionId is called.
   */
  @SerializedName("session_id")
  private String sessionId = "1530783463515";

  @SerializedName("ssoToken")
  private String ssoToken;

  @SerializedName("cityName")
  private String cityName;

  @SerializedName("emailId")
  private String emailId;

  @SerializedName("version")
  private String version;

  @SerializedName("allHotel")
  private String allHotel;

  @SerializedName("radius")
  private int radius;

  @SerializedName("automated")
  private String automated;

  @SerializedName("mcvid")
  private String mcvid;

  /**
   * Full constructor that takes radius explicitly; for example, passing 5 gives "radius": 5 in the
   * JSON. Latitude comes before longitude and cityName before emailId. Swapping same-typed String
   * arguments still compiles, so call sites must follow this order.
   */
  public SearchRequest2(String query, String latitude,String longitude, String ssoToken,String cityName, String emailId, String version, String allHotel, int radius, String automated, String mcvid){
      this.query = query;
      this.channel = "mobileAndroidAr";
      this.latitude = latitude;
      this.longitude = longitude;
      this.ssoToken = ssoToken;
      this.cityName = cityName;
      this.emailId = emailId;
      this.version = version;
      this.allHotel = allHotel;
      this.radius = radius;
      this.automated = automated;
      this.mcvid = mcvid;
  }

    /**
     * Same as the first constructor without radius, which keeps its int default of 0. Every other
     * argument is in the same order.
     */
    public SearchRequest2(String query, String latitude,String longitude, String ssoToken,String cityName, String emailId, String version, String allHotel, String automated, String mcvid){
        this.query = query;
        this.channel = "mobileAndroidAr";
        this.latitude = latitude;
        this.longitude = longitude;
        this.ssoToken = ssoToken;
        this.cityName = cityName;
        this.emailId = emailId;
        this.version = version;
        this.allHotel = allHotel;
        this.automated = automated;
        this.mcvid = mcvid;
    }

  public String getAllHotel() {
        return allHotel;
    }

    public String getAutomated() {
        return automated;
    }

    public String getChannel() {
        return channel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLang() {
        return lang;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMcvid() {
        return mcvid;
    }

    public String getQuery() {
        return query;
    }

    public int getRadius() {
        return radius;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setAllHotel(String allHotel) {
        this.allHotel = allHotel;
    }

    public void setAutomated(String automated) {
        this.automated = automated;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcvid(String mcvid) {
        this.mcvid = mcvid;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
  }
