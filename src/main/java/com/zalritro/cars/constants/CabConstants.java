/*
 * Holds static login flags, shared SimpleDateFormat instances and integer codes for the cab
 * screens.
 */
package com.zalritro.cars.constants;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CabConstants {


  /**
   * These flags are mutable and start false, so any code can change them.
   */
  public static boolean AUTOS_LOGIN=false;
  public static boolean CAR_LOGIN=false;

  /**
   * SimpleDateFormat instances keep internal state, so one shared formatter must not be used by
   * two threads at the same time.
   */
  public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, d MMM");
  public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a");
  public static SimpleDateFormat TIME_DATE_FORMAT = new SimpleDateFormat("hh:mm a, EEE, d MMM");

  public static final int MY_BOOKINGS_CODE = 1011;
  public static final int MY_BOOKINGS_CANCELLED = 1012;


  public static final int FAVORITE_LOCATIONS = 1013;

  public static int LOCATION_SEARCH_CODE=65;
  public static int DROP_LOCATION_SEARCH_CODE=66;

  /**
   * The static block sets UTC because 'Z' is a literal suffix here; without it, device-local times
   * would carry the UTC marker.
   */
  public static SimpleDateFormat STANDARD_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
  static {
    STANDARD_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }


}
