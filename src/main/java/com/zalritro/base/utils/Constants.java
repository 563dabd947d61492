/*
 * Shared string keys for web check-in, booking and product types, wearable extras, REST verbs and
 * per-product action identifiers, plus two lists that group the flight and hotel actions. Fields
 * of an interface are implicitly public, static and final, so callers read them as Constants.NAME
 * without an instance.
 */
package com.zalritro.base.utils;

import java.util.ArrayList;
import java.util.List;

public interface Constants {

 String WEB_CHECK_IN_URL = "com.zalritro.webcheckin";
 /**
  * Resolves to "com.zalritro.webcheckin.activity.WebCheckInActivity", so renaming that package
  * changes this class name too.
  */
 String WEB_CHECK_IN_URL_ACTIVITY = WEB_CHECK_IN_URL+".activity.WebCheckInActivity";
 String ACTION_TYPE = "action_type";

 String BOOKING_TYPE = "Booking type";
 String BOOKING_TYPE_FLIGHT = "flight";
 String BOOKING_TYPE_HOTEL = "hotel";

 String WEARABLE_PATH = "wearable_path";
 String IS_LOGGED_IN_GUEST = "is_logged_in_user_guest";

 /**
  * These three hold the same values as the BOOKING_TYPE group, so a key or value written under one
  * set of names matches the other.
  */
 String PRODUCT_TYPE = "Booking type";
 String PRODUCT_TYPE_FLIGHT = "flight";
 String PRODUCT_TYPE_HOTEL = "hotel";

 String REST_DELETE = "delete";
 String REST_PUT = "put";
 String REST_GET = "get";
 String REST_POST = "post";

 String ACTION_FLIGHT_WEB_CHECK_IN = "flight_web_check_in";
 String ACTION_FLIGHT_SEND_EMAIL = "flight_send_email";
 String ACTION_FLIGHT_CANCEL = "flight_cancel";
 String ACTION_FLIGHT_OPEN_IN_PHONE = "flight_open_in_phone";
 String ACTION_FLIGHT_REMINDER = "flight_reminder";

 String ACTION_HOTEL_CANCEL = "hotel_cancel";
 String ACTION_HOTEL_GET_DIRECTIONS = "hotel_get_directions";
 String ACTION_HOTEL_SEND_EMAIL = "hotel_send_email";
 String ACTION_HOTEL_OPEN_IN_PHONE = "hotel_open_in_phone";
 String ACTION_HOTEL_REMINDER = "hotel_reminder";


 /**
  * Built by anonymous ArrayList subclasses with instance initialisers. The field is final, but the
  * list itself is mutable, so any add or remove is seen by every reader. The reminder actions are
  * in neither list.
  */
 List<String> flightActions = new ArrayList<String>(){{
  add( ACTION_FLIGHT_CANCEL );
  add( ACTION_FLIGHT_SEND_EMAIL );
  add( ACTION_FLIGHT_WEB_CHECK_IN);
  add(ACTION_FLIGHT_OPEN_IN_PHONE);
 }};

 List<String> hotelActions = new ArrayList<String>(){{
  add( ACTION_HOTEL_CANCEL );
  add( ACTION_HOTEL_GET_DIRECTIONS );
  add( ACTION_HOTEL_SEND_EMAIL );
  add(ACTION_HOTEL_OPEN_IN_PHONE);
 }};

}
