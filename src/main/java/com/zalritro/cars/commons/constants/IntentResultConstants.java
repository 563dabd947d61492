/*
 * Fixed integer codes that activities share for result requests and result values. Request codes
 * occupy 1012–1017 and outcome codes occupy 1102–1108, so the two ranges never overlap.
 */
package com.zalritro.cars.commons.constants;

/**
 * Constants used with ActivityResults or sending intent results between activities.
 */

public interface IntentResultConstants {

    int P2P_REQUEST = 1012;

    int CAB_REQUEST = 1013;

    int SHUTTLE_REQUEST = 1014;

    int CHECKIN_SUCCESS = 1015;

    int SELFDRIVE_REQUEST = 1016;

    int ATTACH_DOC_REQUEST = 1017;

    int BOOKING_CREATED = 1102;

    int DRIVER_ASSIGNED = 1103;

    int BOOKING_COMPLETE = 1104;

    int BOOKING_CANCELLED = 1105;

    int PAYMENT_SUCCESS = 1106;

    int BOOKING_APPROVED_NO_ADVANCE = 1107;

    int PAYMENT_FAIL = 1108;

}
