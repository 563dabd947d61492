/*
 * Shared keys and codes for the booking list: seven distinct int view types that
 * BookingViewHolderFactory.createViewHolder switches on, string keys for extras, and lowercase
 * category names.
 */
package booking.view;

public class BookingConstants {
    /**
     * Each view type must stay distinct, because they are case labels in one switch and duplicate
     * labels would not compile; the hotel, homestay and holiday types all yield a HotelViewHolder.
     */
    public final static int HOTEL_VIEW_TYPE = 1201;
    public final static int FLIGHT_VIEW_TYPE = 1202;
    public final static int TRAIN_VIEW_TYPE = 1203;
    public final static int HOMESTAY_VIEW_TYPE = 1204;
    public final static int BUS_VIEW_TYPE = 1205;
    public final static int ACTIVITY_VIEW_TYPE = 1206;
    public final static int HOLIDAY_VIEW_TYPE = 1207;
    public final static String USER_SELECTED_BOOKING_EXTRA = "user_selected_booking";
    public final static String CURRENT_WINDOW_BLUR_BACKGROUND_EXTRA = "current_window_blur_background";
    public final static String VIEW_INFO_EXTRA = "view_info_extra";
    public final static String IMAGE_URI_EXTRA = "Image_uri_extra";

    public static final String HOTEL_CATEGORY = "hotel";
    public static final String BUS_CATEGORY = "bus";
    public static final String FLIGHT_CATEGORY = "flight";
    public static final String ACTIVITY_CATEGORY = "activity";
    public static final String TRAIN_CATEGORY = "train";
    public static final String HOLIDAY_CATEGORY = "holiday";
    public static final String HOMESTAY_CATEGORY = "homestay";
    public static final String ACTIVITIES_LIST_KEY = "activities";
}
