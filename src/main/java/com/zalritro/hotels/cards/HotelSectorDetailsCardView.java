/*
 * Builds a booking summary card for a confirmed hotel stay. The constructor taking
 * HotelConfirmationDetails inflates the card layout, fills it in configureData and then adds it to
 * this FrameLayout; the other constructors only store the context and leave the view empty.
 * configureData writes dates, hotel name, address, room count, stay duration, room type and PNR
 * from the confirmation data, and check-in and check-out times from the hotel detail response
 * returned by HotelSharedPreferenceUtils. getOccupancyText and setBedTypeData then fill the
 * occupancy and bed-type rows from the room list. Failures are logged through DebugLog rather than
 * thrown, so one bad field leaves the later fields in the same try block at their layout defaults.
 */
package com.zalritro.hotels.cards;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.utils.Utils;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.wearappcommon.domain.HotelConfirmationDetails;
import com.zalritro.wearappcommon.domain.RoomConfirmationDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

public class HotelSectorDetailsCardView extends FrameLayout {
    /**
     * Inflated root of card_hotel_sector_details. It is null unless the confirmation-data
     * constructor ran, and every view lookup in configureData and setBedTypeData goes through it.
     */
    private ViewGroup card;

    private Context mContext;
    /**
     * Parsed from the confirmation data in configureData and reused there for the check-in and
     * check-out content descriptions.
     */
    private Date     checkInDate;

    private Date     checkOutDate;

    private TextView titleText;

    /**
     * The three bed-type views are looked up again on each setBedTypeData call, not at
     * construction.
     */
    private LinearLayout llBedTypeParent;

    private TextView tvBedTypeHeader;

    private TextView tvBedType;

    /**
     * Stores the context only, as do the two AttributeSet constructors below: no layout is
     * inflated and the PnrNumber argument is not used.
     */
    public HotelSectorDetailsCardView(final Context context, ViewGroup group, String PnrNumber) {
        super(context);
        this.mContext = context;
    }

    public HotelSectorDetailsCardView(final Context context, AttributeSet attrs, String PnrNumber) {
        super(context, attrs);
        this.mContext = context;
    }

    public HotelSectorDetailsCardView(final Context context, AttributeSet attrs, int defStyle, String PnrNumber) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public HotelSectorDetailsCardView(final Context context, HotelConfirmationDetails hotleConfirmationData,
            String hotelPnr) {
        super(context);
        this.mContext = context;
        // The only constructor that inflates and fills the card.
        initView(hotleConfirmationData, hotelPnr);
    }

    private void configureData(HotelConfirmationDetails hotleConfirmationData, String hotelPnr) {
        try {
            // Both dates must arrive as year-month-day text. A parse failure jumps to the outer
            // catch, so nothing else in this block is written.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            checkInDate = sdf.parse(hotleConfirmationData.getCheckInDate());
            checkOutDate = sdf.parse(hotleConfirmationData.getCheckOutDate());

            ((TextView) card.findViewById(R.id.check_in_date_textview)).setText(DateFormat.format("EEE, dd MMM",
                    checkInDate));
            ((TextView) card.findViewById(R.id.check_out_date_textview)).setText(DateFormat.format("EEE, dd MMM",
                    checkOutDate));

            // Times come from the stored hotel detail response, not from the confirmation data.
            // Each level is null-checked, so a missing part just leaves hotelDetails null.
            HotelDetailResponseContainer hotelDetailResponseContainer = HotelSharedPreferenceUtils
                    .getHotelReviewData(mContext);
            HotelDetails hotelDetails = null;

            if (null != hotelDetailResponseContainer) {
                if (null != hotelDetailResponseContainer.getHotelDetailsResponse()) {
                    if (null != hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails()) {
                        hotelDetails = hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails();
                    }
                }
            }

            // With no time available the text views keep whatever the layout supplies.
            if (null != hotelDetails && null != hotelDetails.getCheckInTime()) {
                ((TextView) card.findViewById(R.id.hotel_check_in_time_textview)).setText(hotelDetails
                        .getCheckInTime());
            }
            if (null != hotelDetails && null != hotelDetails.getCheckOutTime()) {
                ((TextView) card.findViewById(R.id.hotel_check_out_time_textview)).setText(hotelDetails
                        .getCheckOutTime());
            }

            if (hotleConfirmationData.isYatraSmart()) {
                card.findViewById(R.id.yatra_smart_layout).setVisibility(View.VISIBLE);
            } else {
                card.findViewById(R.id.yatra_smart_layout).setVisibility(View.GONE);
            }

            ((TextView) card.findViewById(R.id.hotel_name_textview)).setText(hotleConfirmationData.getHotelName());
            ((TextView) card.findViewById(R.id.hotel_name_textview)).setContentDescription(hotleConfirmationData
                    .getHotelName());

            ((TextView) card.findViewById(R.id.hotel_address_textview)).setText(HotelTextFormatter
                    .formatHotelAddressText(hotleConfirmationData.getAddress(), false));

            ((TextView) card.findViewById(R.id.hotel_number_of_rooms_textview)).setText(""
                    + hotleConfirmationData.getRoomReviewList().size());
            ((ImageView) card.findViewById(R.id.imageView11)).setImageDrawable(Utils.getDurationIcon(getContext(),
                    StayTimeManager.getInstance().isReady()));

            // The same readiness flag picks the duration icon above and the duration text here.
            // When ready, getNoOfDays goes through Utils.getDisplayHours, otherwise through
            // formatHotelStayText. Room type is then read from the first room, so an empty room
            // list throws and the PNR text after it is never set.
            if (StayTimeManager.getInstance().isReady()) {
                ((TextView) card.findViewById(R.id.hotel_duration_textview)).setText((Utils.getDisplayHours(hotleConfirmationData.getNoOfDays())));
            } else {
                ((TextView) card.findViewById(R.id.hotel_duration_textview)).setText(HotelTextFormatter
                        .formatHotelStayText(hotleConfirmationData.getNoOfDays()));
            }
            ((TextView) card.findViewById(R.id.hotel_room_type_textview)).setText(hotleConfirmationData
                    .getRoomReviewList().get(0).getRoomName());
            ((TextView) card.findViewById(R.id.hotel_booking_status_textview)).setText("" + hotelPnr);

            // Kept in its own try because hotelDetails may still be null here, and that exception
            // should cost only these two descriptions. Each description is the label followed
            // directly by the formatted date and the time, with no separator.
            try {
                ((LinearLayout) card.findViewById(R.id.chek_in_frame)).
                        setContentDescription("check in"+DateFormat.format("EEE, dd MMM",checkInDate)+ (hotelDetails.getCheckInTime()));
                ((LinearLayout) card.findViewById(R.id.check_out_frame)).
                        setContentDescription("check out"+ DateFormat.format("EEE, dd MMM",checkOutDate)+(hotelDetails.getCheckOutTime()));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            // Room type again reads the first room, so an empty list is caught and logged here,
            // and the PNR and room-count descriptions are then not set either.
            try {
                ((LinearLayout) card.findViewById(R.id.roomtype_ll)).setContentDescription("Room Type"
                        +hotleConfirmationData.getRoomReviewList().get(0).getRoomName());
                ((LinearLayout) card.findViewById(R.id.bookingstatus_ll)).setContentDescription("Booking Status " + hotelPnr);
                ((LinearLayout) card.findViewById(R.id.no_rooms_ll)).setContentDescription("Number of Rooms"
                        + hotleConfirmationData.getRoomReviewList().size());
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        // Runs even when the block above failed. The cast requires getRoomReviewList to return an
        // ArrayList, otherwise the exception is logged and dropped here.
        try {
            ArrayList<RoomConfirmationDetails> roomReviewList = (ArrayList<RoomConfirmationDetails>) hotleConfirmationData.getRoomReviewList();
            TextView tvOccupancyText = (TextView) card.findViewById(R.id.hotel_occupancy_textview);
            String occupancyText = getOccupancyText(roomReviewList);
            tvOccupancyText.setText(occupancyText);
            ((LinearLayout) card.findViewById(R.id.occupancy_ll)).setContentDescription("occupancy"+occupancyText);

            // Runs only when the occupancy step succeeded, because an exception above skips this
            // call.
            setBedTypeData(roomReviewList);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Sums adults and children over all rooms. Rooms of 2 adults with "1" child and 1 adult with
     * no child give "3 Adult,1 Child", and the child part is left out when the total is 0. A null
     * or empty list gives "NA".
     */
    private String getOccupancyText(ArrayList<RoomConfirmationDetails> roomConfirmationDetails) {
        if (CommonUtils.isNullOrEmpty(roomConfirmationDetails)) {
            return "NA";
        }

        int totalChild = 0;
        int totalAdult = 0;
        for (RoomConfirmationDetails roomConfirmationDetail : roomConfirmationDetails) {
            // Children that are null or empty count as zero. The adult count is parsed
            // unconditionally, so a missing or non-numeric value throws to the caller's catch.
            if (!CommonUtils.isNullOrEmpty(roomConfirmationDetail.getNoOfChildren())) {
                totalChild += Integer.parseInt(roomConfirmationDetail.getNoOfChildren());
            }
            totalAdult += Integer.parseInt(roomConfirmationDetail.getNoOfAdults());
        }

        StringBuilder text = new StringBuilder();
        text.append(totalAdult + " Adult");

        if (totalChild > 0) {
            text.append("," + totalChild + " Child");
        }
        return text.toString();
    }

    /**
     * The layout is inflated without a parent and added only after it has been filled.
     * configureData catches its own exceptions, so the empty catch only absorbs anything else that
     * escapes.
     */
    private void initView(HotelConfirmationDetails hotleConfirmationData, String hotelPnr) {
        card = (ViewGroup) inflate(mContext, R.layout.card_hotel_sector_details, null);
        try {
            configureData(hotleConfirmationData, hotelPnr);
        } catch (Exception e) {
        }
        addView(card);
    }

    /**
     * Method to set bed type data .
     * 
     * @param roomConfirmationDetails room confirmation details.
     */
    private void setBedTypeData(ArrayList<RoomConfirmationDetails> roomConfirmationDetails) {
        llBedTypeParent = (LinearLayout) card.findViewById(R.id.bed_type_parent_ll);
        tvBedTypeHeader = (TextView) card.findViewById(R.id.tv_bed_type_header);
        tvBedType = (TextView) card.findViewById(R.id.tv_bed_type);

        // The row starts hidden, and each room overwrites its visibility and text, so the last
        // room in the list decides. With two rooms where only the first has bed data, the row ends
        // hidden.
        llBedTypeParent.setVisibility(View.GONE);
        if (!CommonUtils.isNullOrEmpty(roomConfirmationDetails)) {
            for (RoomConfirmationDetails roomConfirmationDetail : roomConfirmationDetails) {
                if (!CommonUtils.isNullOrEmpty(roomConfirmationDetail.getBedType())
                        && !CommonUtils.isNullOrEmpty(roomConfirmationDetail.getBedTypeHeader())) {
                    llBedTypeParent.setVisibility(View.VISIBLE);
                    tvBedTypeHeader.setText(roomConfirmationDetail.getBedTypeHeader());
                    tvBedType.setText(roomConfirmationDetail.getBedType());
                } else {
                    llBedTypeParent.setVisibility(View.GONE);
                }
            }
        }
    }

}
