/*
 * Turns a list of booked trips into list rows, one per AllTripsList entry, with a different layout
 * for each product type: flight, bus, hotel, activities, train, monument(s) and metro.
 * getItemViewType and getViewTypeCount tell the list how many layouts exist, so that recycled rows
 * are handed back by kind. getView first asks ViewWrapperFactory for a ready-made row, and only if
 * none comes back does it inflate or reuse a layout and then bind the trip's fields into it. Each
 * product has a private holder class that caches the row's child views in the row's tag. The
 * status string given at construction applies to every row and decides which reference labels
 * show, whether rows are enabled and what isEnabled reports.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.factory.viewwrappers.TripViewWrapper;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.BookingMOsForBusTripList;

import factory.ViewWrapperFactory;
import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * ArrayAdapter whose getView is fully replaced, so the superclass's single-TextView row building
 * is never used. Rows are produced either by a factory wrapper or by the product-specific code
 * below.
 */
public class TripsListAdapter extends ArrayAdapter<AllTripsList> {

    /**
     * The same list reference passed to the superclass. getView reads rows from it directly, while
     * getItemViewType and isEnabled read them through getItem.
     */
    List<AllTripsList> trips;
    /**
     * The row being bound by the most recent getView call. It is overwritten on every call, so it
     * only means something during that call.
     */
    AllTripsList currentTrip;
    /**
     * A filter shared by every row. "Completed", "Upcoming" and "Cancelled" (compared ignoring
     * case) each change which views show and whether rows are enabled. A null status disables
     * flight, bus and hotel rows and makes isEnabled return false.
     */
    String status;
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, h:mm a");
    /**
     * -1 means no row has been chosen. Only the accessors at the end read or write it; getView
     * does not consult it.
     */
    private int selectedPosition = -1;

    /**
     * Supplies the inflater service, string and drawable resources, and the context for the error
     * message shown by getItemViewType.
     */
    private Context context;
    /**
     * Caches the flight row's child views. It is stored as the row's tag, so a recycled flight row
     * is recognised with instanceof and rebound without repeating the findViewById lookups.
     */
    private static class FlightViewHolder {
        public LinearLayout freeCancellationLayout;
        public TextView freeCancellationLabel;
        public LinearLayout flightLayout;
        public LinearLayout returnDateLayout;
        public TextView sourceText;
        public TextView destinationText;
        public ImageView arrowImage;
        public ImageView rightArrowImage;
        public TextView departureDateText;
        public TextView arrivalDateText;
        public TextView pnrText;
        public View divider;
        public RelativeLayout allElementsLayout;
        public TextView personalOfficialText;



    }

    /**
     * The bus row's child views. The shape matches the flight holder minus the free-cancellation
     * views, plus a horizontal divider looked up from the bus layout.
     */
    private static class BusViewHolder {
        public LinearLayout busLayout;
        public LinearLayout returnDateLayout;
        public TextView sourceText;
        public TextView destinationText;
        public ImageView arrowImage;
        public ImageView rightArrowImage;
        public TextView departureDateText;
        public TextView arrivalDateText;
        public TextView pnrText;
        public View divider;
        public View horizontalDivider;
        public RelativeLayout allElementsLayout;
        public TextView personalOfficialText;
    }

    /**
     * The hotel row's child views. It has no all-elements layout, so only hotelLayout is toggled
     * when the status changes enablement.
     */
    private static class HotelViewHolder {
        public LinearLayout hotelLayout;
        public TextView hotelNameText;
        public TextView checkInDateText;
        public TextView checkOutDateText;
        public TextView pnrText;
        public TextView cityNameText;
        public ImageView rightArrowImage;
        public View divider;
        public TextView personalOfficialText;

    }

    /**
     * The activity row needs only a name, a date and the category badge.
     */
    private static class ActivityViewHolder {
        public TextView activityNameText;
        public TextView activityDateText;
        public TextView personalOfficialText;
    }

    /**
     * Shared by train and metro rows, which inflate the same layout. Only the metro path looks up
     * trainIcon, and because the class is the same, a recycled row of either kind passes the
     * other's instanceof test.
     */
    private static class TrainViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public ImageView iconImage;
        public TextView personalOfficialText;
        public ImageView trainIcon;

    }

    /**
     * The monument row's title, start date and category badge.
     */
    private static class MonumentViewHolder {
        public TextView titleText;
        public TextView dateText;
        public TextView personalOfficialText;
    }

    /**
     * textViewResourceId only reaches the superclass. Because getView here never calls the
     * superclass version, the actual rows come from the product layouts.
     */
    public TripsListAdapter(Context context, int textViewResourceId,
                            List<AllTripsList> objects, String status) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.trips = objects;
        this.status = status;
    }



    /**
     * Maps each row's product type, ignoring case, to an index from 0 to 7 so the list only
     * recycles rows of the same kind. An unrecognised type stays at 0, the same as a flight. If
     * getItem or getProductType yields null, the exception is caught, an error message is shown
     * and 0 is returned.
     */
    @Override
    public int getItemViewType(int position) {
        // This default is also the result when no branch matches or when an exception is thrown.
        int type = 0;
        try {
            if (getItem(position).getProductType().equalsIgnoreCase("flight")) {

                type = 0;

            }else if (getItem(position).getProductType().equalsIgnoreCase("bus")) {

                type = 1;

            }else if (getItem(position).getProductType().equalsIgnoreCase("hotel")) {

                type = 2;

            }else if (getItem(position).getProductType().equalsIgnoreCase("car")) {

                type = 3;

            }else if (getItem(position).getProductType().equalsIgnoreCase("activities")) {

                type = 4;

            }else if (getItem(position).getProductType().equalsIgnoreCase("train")) {

                type = 5;

            }else if (getItem(position).getProductType().equalsIgnoreCase("monuments")) {

                type = 6;

            }else if (getItem(position).getProductType().equalsIgnoreCase("metro")) {
                type = 7;
            }
        } catch (Exception e) {
            // This runs on every failed lookup, and the list may ask for a row's type many times
            // while laying out and scrolling.
            CommonUtils.displayErrorMessage(context, context.getString(R.string.booking_not_found_error_message) ,false);
            DebugLog.error(e.getMessage());
        }
        return type;
    }

    /**
     * Must stay one above the largest index getItemViewType returns (7). Returning less than that
     * would give the list's recycler an out-of-range type and break view recycling.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * Builds a row in two passes. First it picks a recycled view or inflates the layout for the
     * product type and gets its holder; then it copies fields from currentTrip into that holder's
     * views. Only one holder variable is non-null per call, and each binding branch repeats the
     * product test of the matching inflate branch so it uses the holder that was just filled.
     * Binding runs inside a single try, so a failure partway through leaves the row with whatever
     * was already set, and the row is still returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A fresh lookup on every call. It is needed by the factory as well as by the inflate
        // calls below.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Exactly one of these is assigned below, matching the product branch taken; the rest stay
        // null.
        FlightViewHolder flightViewHolder = null;
        BusViewHolder busViewHolder = null;
        HotelViewHolder hotelViewHolder = null;
        ActivityViewHolder activityViewHolder = null;
        MonumentViewHolder monumentViewHolder = null;
        TrainViewHolder trainViewHolder = null;
        TrainViewHolder metroViewHolder = null;

        TripViewWrapper tripViewWrapper = null;

        // Use a product-specific view wrapper when the factory provides one
        currentTrip = trips.get(position);
        // The factory receives the trip, the recycled view, the inflater and the status. A
        // non-null wrapper short-circuits everything below, including the status and category
        // handling.
        tripViewWrapper =
                ViewWrapperFactory.createWrapper(currentTrip, vi, inflater , status);
        if( tripViewWrapper != null ){

            return tripViewWrapper.createView();
        }

        //Inflating the view to be used in the current layout
        if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("flight")) {
            // Reuse happens only when the recycled row carries a flight holder. A row from another
            // product, or the empty placeholder view, falls through to a fresh inflate.
            if (vi != null && vi.getTag() instanceof FlightViewHolder) {
                flightViewHolder = (FlightViewHolder) vi.getTag();
            } else {
                flightViewHolder = new FlightViewHolder();

                // Passing null as the root means layout parameters declared on the layout's root
                // element are not applied. The list then assigns default parameters when it adds
                // the row.
                vi = inflater.inflate(R.layout.alltrips_flights_listitem,
                        null);
                flightViewHolder.freeCancellationLayout = (LinearLayout) vi.findViewById(R.id.ll_free_cancellation_layout);
                flightViewHolder.freeCancellationLabel = (TextView) vi.findViewById(R.id.tv_free_cancellation_label);
                flightViewHolder.flightLayout = (LinearLayout) vi
                        .findViewById(R.id.flight_linear_layout);
                flightViewHolder.returnDateLayout = (LinearLayout) vi.findViewById(R.id.returndate_layout);
                flightViewHolder.sourceText = (TextView) vi.findViewById(R.id.alltrips_src_textview);
                flightViewHolder.arrowImage = (ImageView) vi.findViewById(R.id.arrow_image);
                flightViewHolder.destinationText = (TextView) vi.findViewById(R.id.alltrips_dest_textview);
                flightViewHolder.departureDateText = (TextView) vi.findViewById(R.id.dateOfDeparture);
                flightViewHolder.arrivalDateText = (TextView) vi.findViewById(R.id.dateOfArrival);
                flightViewHolder.pnrText = (TextView) vi.findViewById(R.id.flight_pnr);
                flightViewHolder.rightArrowImage = (ImageView) vi.findViewById(R.id.right_arrow_flight_click);
                flightViewHolder.allElementsLayout = (RelativeLayout) vi.findViewById(R.id.flight_all_elements_relLayout);
                flightViewHolder.divider = vi.findViewById(R.id.divider1);
                flightViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                // The tag must be set here so the instanceof test above recognises this row the
                // next time it is recycled.
                vi.setTag(flightViewHolder);

            }
        } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("bus")) {
            // Same reuse-or-inflate pattern as the flight branch, keyed on BusViewHolder.
            if (vi != null && vi.getTag() instanceof BusViewHolder) {
                busViewHolder = (BusViewHolder) vi.getTag();
            } else {
                busViewHolder = new BusViewHolder();

                vi = inflater.inflate(R.layout.alltrips_bus_listitem,
                        null);
                busViewHolder.busLayout = (LinearLayout) vi
                        .findViewById(R.id.bus_linear_layout);
                busViewHolder.returnDateLayout = (LinearLayout) vi.findViewById(R.id.returndate_layout);
                busViewHolder.sourceText = (TextView) vi.findViewById(R.id.alltrips_src_textview);
                busViewHolder.arrowImage = (ImageView) vi.findViewById(R.id.arrow_image);
                busViewHolder.destinationText = (TextView) vi.findViewById(R.id.alltrips_dest_textview);
                busViewHolder.departureDateText = (TextView) vi.findViewById(R.id.dateOfDeparture);
                busViewHolder.arrivalDateText = (TextView) vi.findViewById(R.id.dateOfArrival);
                busViewHolder.pnrText = (TextView) vi.findViewById(R.id.bus_pnr);
                busViewHolder.rightArrowImage = (ImageView) vi.findViewById(R.id.right_arrow_bus_click);
                busViewHolder.allElementsLayout = (RelativeLayout) vi.findViewById(R.id.bus_all_elements_relLayout);
                busViewHolder.divider = vi.findViewById(R.id.divider1);
                busViewHolder.horizontalDivider = vi.findViewById(R.id.horizontal_divider);
                busViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                vi.setTag(busViewHolder);

            }
        } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("hotel")) {
            // Same reuse-or-inflate pattern, keyed on HotelViewHolder.
            if (vi != null && vi.getTag() instanceof HotelViewHolder) {
                hotelViewHolder = (HotelViewHolder) vi.getTag();
            } else {
                hotelViewHolder = new HotelViewHolder();

                vi = inflater.inflate(R.layout.alltrips_hotels_listitem,
                        null);
                hotelViewHolder.hotelLayout = (LinearLayout) vi
                        .findViewById(R.id.hotel_linear_layout);
                hotelViewHolder.cityNameText = (TextView) vi.findViewById(R.id.city_name);

                hotelViewHolder.hotelNameText = (TextView) vi.findViewById(R.id.alltrips_hotelName_textview);
                hotelViewHolder.checkInDateText = (TextView) vi.findViewById(R.id.checkindate_textview);
                hotelViewHolder.checkOutDateText = (TextView) vi.findViewById(R.id.checkoutdate_textview);
                hotelViewHolder.pnrText = (TextView) vi.findViewById(R.id.hotel_pnr);
                hotelViewHolder.rightArrowImage = (ImageView) vi.findViewById(R.id.right_arrow_hotel_click);
                hotelViewHolder.divider = vi.findViewById(R.id.divider2);
                hotelViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                vi.setTag(hotelViewHolder);

            }
        } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("activities")) {
            // Same reuse-or-inflate pattern, keyed on ActivityViewHolder.
            if (vi != null && vi.getTag() instanceof ActivityViewHolder) {
                activityViewHolder = (ActivityViewHolder) vi.getTag();
            } else {
                activityViewHolder = new ActivityViewHolder();

                vi = inflater.inflate(R.layout.alltrips_activity_listitem,
                        null);
                activityViewHolder.activityNameText = (TextView) vi.findViewById(R.id.activity_name);
                activityViewHolder.activityDateText = (TextView) vi.findViewById(R.id.activity_date);
                activityViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                vi.setTag(activityViewHolder);

            }
        } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("train")) {
            // Because metro rows also carry a TrainViewHolder, a recycled metro row is accepted
            // here as a train row.
            if (vi != null && vi.getTag() instanceof TrainViewHolder) {
                trainViewHolder = (TrainViewHolder) vi.getTag();
            } else {
                trainViewHolder = new TrainViewHolder();

                vi = inflater.inflate(R.layout.alltrip_train_listitem,
                        null);
                trainViewHolder.titleText = (TextView) vi.findViewById(R.id.txt_my_booking_title);
                trainViewHolder.descriptionText = (TextView) vi.findViewById(R.id.txt_my_booking_desc);
                trainViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);

                vi.setTag(trainViewHolder);

            }
        } else if (currentTrip != null && (currentTrip.getProductType().equalsIgnoreCase("monument") || currentTrip.getProductType().equalsIgnoreCase("monuments"))) {
            if (vi != null && vi.getTag() instanceof MonumentViewHolder) {
                monumentViewHolder = (MonumentViewHolder) vi.getTag();
            } else {
                monumentViewHolder = new MonumentViewHolder();

                vi = inflater.inflate(R.layout.alltrips_monuments_listitem,
                        null);
                monumentViewHolder.titleText = (TextView) vi.findViewById(R.id.alltrips_monument_title_textview);
                monumentViewHolder.dateText = (TextView) vi.findViewById(R.id.startDate);
                monumentViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                vi.setTag(monumentViewHolder);

            }
        } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("metro")) {
            // Shares the train layout and holder class. The metro path additionally looks up the
            // train icon so it can replace the image during binding.
            if (vi != null && vi.getTag() instanceof TrainViewHolder) {
                metroViewHolder = (TrainViewHolder) vi.getTag();
            } else {
                metroViewHolder = new TrainViewHolder();

                vi = inflater.inflate(R.layout.alltrip_train_listitem,
                        null);
                metroViewHolder.titleText = (TextView) vi.findViewById(R.id.txt_my_booking_title);
                metroViewHolder.descriptionText = (TextView) vi.findViewById(R.id.txt_my_booking_desc);
                metroViewHolder.personalOfficialText = (TextView) vi.findViewById(R.id.tv_personal_official);
                metroViewHolder.trainIcon = (ImageView) vi.findViewById(R.id.train_icon);
                vi.setTag(metroViewHolder);

            }
        }

        // Binding for every product shares this try. The catch at the end logs the error and the
        // row is still returned.
        try {
            if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("flight")) {
                // Visibility is set on both paths, so a recycled row never keeps the previous
                // trip's cancellation label.
                if (currentTrip.isFreeCancellationProduct()) {
                    flightViewHolder.freeCancellationLayout.setVisibility(View.VISIBLE);
                    // The HTML markup is turned into styled spans, so part of the label renders in
                    // its own colour. SPANNABLE keeps the text as a Spannable.
                    flightViewHolder.freeCancellationLabel.setText(Html.fromHtml("Covered under Voyago's <font color=\"#46a047\"> Cancellation Protection</font>"), TextView.BufferType.SPANNABLE);
                } else {
                    flightViewHolder.freeCancellationLayout.setVisibility(View.GONE);
                }
                // This default icon is always replaced below, because every branch of the isReturn
                // check sets its own arrow.
                flightViewHolder.arrowImage.setImageResource(R.drawable.home_icn_flight);
                flightViewHolder.sourceText.setText(currentTrip.getOrigin());
                flightViewHolder.destinationText.setText(currentTrip.getDestination());

                // Both dates are expected as dd/MM/yyyy strings.
                String depDate = currentTrip.getStartDate();
                String arrDate = currentTrip.getEndDate();

                // Each date passes through three steps: it is parsed from dd/MM/yyyy, written as
                // dd MMM 'yy (the doubled quote gives a literal apostrophe), and then parsed back
                // below to build the shape EEE, dd MMM. Neither formatter names a locale, so month
                // and weekday names follow the device's default locale in both directions.
                SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outputSimpleDateFormat = new SimpleDateFormat("dd MMM ''yy");
                String strDate = "";
                String returnDate = "";
                // Both parses happen before either format, so a null or malformed value in either
                // date leaves both strings empty.
                try {
                    Date date = inputSimpleDateFormat.parse(depDate);
                    Date date1 = inputSimpleDateFormat.parse(arrDate);
                    strDate = outputSimpleDateFormat.format(date);
                    returnDate = outputSimpleDateFormat.format(date1);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // strDate starts as "" and can't be null here, so this block always runs. An empty
                // string fails to parse, and the catch sets it back to "".
                if (strDate != null) {
                    try {
                        Date date = outputSimpleDateFormat.parse(strDate);
                        String DATE_FORMAT1 = "dd";
                        String DATE_FORMAT2 = "MMM";
                        String DATE_FORMAT3 = "yy";
                        // dd gives a two-digit day (7 becomes 07), MMM gives the short month name
                        // and EEE gives the short weekday name.
                        String date_forformat1 = DateFormat.format(DATE_FORMAT1, date).toString();
                        String date_forformat2 = DateFormat.format(DATE_FORMAT2, date).toString();
                        String date_forformat3 = DateFormat.format(DATE_FORMAT3, date).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, date).toString();
                        // The year is dropped. The label reads as weekday, comma, space, two-digit
                        // day, space, short month.
                        strDate = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    } catch (Exception e) {
                        strDate = "";
                    }
                }
                // Same reshaping for the end date, with the same empty-string fallback.
                if (returnDate != null) {
                    try {
                        Date date = outputSimpleDateFormat.parse(returnDate);
                        String DATE_FORMAT1 = "dd";
                        String DATE_FORMAT2 = "MMM";
                        String DATE_FORMAT3 = "yy";
                        String date_forformat1 = DateFormat.format(DATE_FORMAT1, date).toString();
                        String date_forformat2 = DateFormat.format(DATE_FORMAT2, date).toString();
                        String date_forformat3 = DateFormat.format(DATE_FORMAT3, date).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, date).toString();
                        returnDate = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    } catch (Exception e) {
                        returnDate = "";
                    }
                }
                // An unparseable date shows as an empty label rather than as the raw input string.
                flightViewHolder.departureDateText.setText(strDate);
                flightViewHolder.arrivalDateText.setText(returnDate);
                // The selected state follows the trip's validity, so any state-based styling on
                // this layout tracks isValid.
                flightViewHolder.flightLayout.setSelected(currentTrip.isValid());

                // An empty isReturn is drawn as a multi-city trip with the return line visible.
                // "Y" (any case) draws a round trip. Any other value, such as "N", hides the
                // return date and shows the one-way arrow.
                if (CommonUtils.isNullOrEmpty(currentTrip.getIsReturn())) {
                    flightViewHolder.returnDateLayout.setVisibility(View.VISIBLE);
                    flightViewHolder.arrowImage.setImageResource(R.drawable.muti_city);
                } else if ("Y".equalsIgnoreCase(currentTrip.getIsReturn())) {
                    flightViewHolder.returnDateLayout.setVisibility(View.VISIBLE);
                    flightViewHolder.arrowImage.setImageResource(R.drawable.round_trip_arrow);
                } else {
                    flightViewHolder.returnDateLayout.setVisibility(View.GONE);
                    flightViewHolder.arrowImage.setImageResource(R.drawable.one_way_arrow);
                }

                // Only Completed/Upcoming and Cancelled change these three views. For any other
                // status they keep whatever a recycled row last had, or the layout defaults on a
                // fresh inflate.
                if (status != null && (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Upcoming"))) {
                    flightViewHolder.rightArrowImage.setVisibility(View.GONE);
                    flightViewHolder.pnrText.setVisibility(View.GONE);
                    flightViewHolder.divider.setVisibility(View.GONE);
                } else if (status != null && status.equalsIgnoreCase("Cancelled")) {
                    // The PNR is shown when present; otherwise the reference number is shown. Both
                    // are trimmed, so a null reference in the fallback throws and lands in the
                    // outer catch.
                    if (CommonUtils.isNullOrEmpty(currentTrip.getPnr()))
                        flightViewHolder.pnrText.setText("Ref# " + currentTrip.getReferenceNo().trim());
                    else
                        flightViewHolder.pnrText.setText("Ref# " + currentTrip.getPnr().trim());
                    flightViewHolder.rightArrowImage.setVisibility(View.GONE);
                    flightViewHolder.pnrText.setVisibility(View.VISIBLE);
                    flightViewHolder.divider.setVisibility(View.VISIBLE);
                }

                // A null status disables the row, just as Cancelled does. Every other status
                // enables both layouts.
                if (status != null && !status.equalsIgnoreCase("Cancelled")) {
                    flightViewHolder.flightLayout.setEnabled(true);
                    flightViewHolder.allElementsLayout.setEnabled(true);
                } else {
                    flightViewHolder.flightLayout.setEnabled(false);
                    flightViewHolder.allElementsLayout.setEnabled(false);
                }

                // The category is matched, ignoring case, against the localized official and
                // personal strings; anything else hides the badge. A null category throws and is
                // caught by the outer catch, leaving the badge as a recycled row had it.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    flightViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    flightViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    flightViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    flightViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    flightViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    flightViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    flightViewHolder.personalOfficialText.setVisibility(View.GONE);
                }

            } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("bus")) {
                // Bus rows read the cities and departure date from the first booking leg. An empty
                // leg list makes get(0) throw, and the outer catch leaves the row with recycled or
                // default text.
                int size = currentTrip.getBookingMOs().size();
                busViewHolder.sourceText.setText(currentTrip.getBookingMOs().get(0).getSourceCity());
                busViewHolder.destinationText.setText(currentTrip.getBookingMOs().get(0).getDestinationCity());
                String depDate = currentTrip.getBookingMOs().get(0).getStartDate();
                String arrDate = "";
                // Only a list of exactly two legs is read as outbound plus return. With one leg,
                // or with three or more, the return date stays empty.
                if (size == 2) {
                    arrDate = currentTrip.getBookingMOs().get(1).getStartDate();
                }

                // Bus dates arrive as dd/MMM/yy, which differs from the flight input format. Month
                // names are parsed in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yy");
                String date = "";
                String onewayDate = "";
                // One try covers both legs. A failed return-date parse keeps the departure label
                // already built, but a failed departure parse skips the return date as well.
                try {
                    if (depDate != null) {
                        Date deparDate = sdf.parse(depDate);
                        String DATE_FORMAT1 = "dd";
                        String date_forformat1, date_forformat2, date_forformat3;
                        date_forformat1 = DateFormat.format(DATE_FORMAT1, deparDate).toString();
                        String DATE_FORMAT2 = "MMM";
                        date_forformat2 = DateFormat.format(DATE_FORMAT2, deparDate).toString();
                        String DATE_FORMAT3 = "yy";
                        date_forformat3 = DateFormat.format(DATE_FORMAT3, deparDate).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, deparDate).toString();
                        date = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    }
                    // This is skipped when no second leg was found, because arrDate then stays "".
                    if (arrDate != null && arrDate.length() > 0) {
                        Date deparDate = sdf.parse(arrDate);
                        String DATE_FORMAT1 = "dd";
                        String date_forformat1, date_forformat2, date_forformat3;
                        date_forformat1 = DateFormat.format(DATE_FORMAT1, deparDate).toString();
                        String DATE_FORMAT2 = "MMM";
                        date_forformat2 = DateFormat.format(DATE_FORMAT2, deparDate).toString();
                        String DATE_FORMAT3 = "yy";
                        date_forformat3 = DateFormat.format(DATE_FORMAT3, deparDate).toString();
                        String DATE_FORMAT4 = "EEE";
                        onewayDate = DateFormat.format(DATE_FORMAT4, deparDate).toString() + ", " + date_forformat1 + " " + date_forformat2;
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // A leg that failed to parse leaves its label as "".
                busViewHolder.departureDateText.setText(date);
                busViewHolder.arrivalDateText.setText(onewayDate);
                busViewHolder.busLayout.setSelected(currentTrip.isValid());

                // Unlike the flight rule, an empty isReturn counts as one-way here. Only values
                // other than empty and "N" show the return row and the round-trip arrow.
                if (CommonUtils.isNullOrEmpty(currentTrip.getIsReturn()) || "N".equalsIgnoreCase(currentTrip.getIsReturn())) {

                    busViewHolder.returnDateLayout.setVisibility(View.GONE);
                    busViewHolder.arrowImage.setImageResource(R.drawable.one_way_arrow);
                }
                else {
                    busViewHolder.returnDateLayout.setVisibility(View.VISIBLE);
                    busViewHolder.arrowImage.setImageResource(R.drawable.round_trip_arrow);
                }
                if (status != null && (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Upcoming"))) {
                    busViewHolder.rightArrowImage.setVisibility(View.GONE);
                    busViewHolder.pnrText.setVisibility(View.GONE);
                    busViewHolder.divider.setVisibility(View.GONE);
                } else if (status != null && status.equalsIgnoreCase("Cancelled")) {
                    // Cancelled bus rows use the PNR# prefix, taking the super PNR first and
                    // falling back to the booking reference, both trimmed.
                    if (CommonUtils.isNullOrEmpty(currentTrip.getSuperPNR()))
                        busViewHolder.pnrText.setText("PNR# " + currentTrip.getBookingRef().trim());
                    else
                        busViewHolder.pnrText.setText("PNR# " + currentTrip.getSuperPNR().trim());
                    busViewHolder.rightArrowImage.setVisibility(View.GONE);
                    busViewHolder.pnrText.setVisibility(View.VISIBLE);
                    busViewHolder.divider.setVisibility(View.VISIBLE);
                }
                // Same enablement rule as flights: enabled unless the status is null or Cancelled.
                if (status != null && !status.equalsIgnoreCase("Cancelled")) {
                    busViewHolder.busLayout.setEnabled(true);
                    busViewHolder.allElementsLayout.setEnabled(true);
                } else {
                    busViewHolder.busLayout.setEnabled(false);
                    busViewHolder.allElementsLayout.setEnabled(false);
                }

                // Same category badge rule as the flight row.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    busViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    busViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    busViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    busViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    busViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    busViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    busViewHolder.personalOfficialText.setVisibility(View.GONE);
                }

            } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("hotel")) {

                // The hotel name and city are shown as delivered; only the check-in and check-out
                // dates are reformatted.
                hotelViewHolder.hotelNameText.setText(currentTrip.getHotelName());
                // A TextView marquee, if the layout enables one, only scrolls while the view is
                // selected, and this call provides that state.
                hotelViewHolder.hotelNameText.setSelected(true);
                String cinDateHotel = currentTrip.getCheckInDate();
                String coutDateHotel = currentTrip.getCheckOutDate();

                SimpleDateFormat inputHotelSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outputHotelSimpleDateFormat = new SimpleDateFormat("dd MMM ''yy");
                String strCinDate = "";
                String strCoutDate = "";
                // Unlike the flight path, parsing, formatting and re-parsing share one try here,
                // so any failure clears both dates through the catch.
                try {
                    Date dateCheckinHotel = inputHotelSimpleDateFormat.parse(cinDateHotel);
                    Date dateCheckoutHotel = inputHotelSimpleDateFormat.parse(coutDateHotel);
                    strCinDate = outputHotelSimpleDateFormat.format(dateCheckinHotel);
                    strCoutDate = outputHotelSimpleDateFormat.format(dateCheckoutHotel);
                    // format returns a non-null string, so both checks always pass whenever
                    // execution reaches them.
                    if (strCinDate != null) {
                        Date date = outputHotelSimpleDateFormat.parse(strCinDate);
                        String DATE_FORMAT1 = "dd";
                        String DATE_FORMAT2 = "MMM";
                        String DATE_FORMAT3 = "yy";
                        String date_forformat1 = DateFormat.format(DATE_FORMAT1, date).toString();
                        String date_forformat2 = DateFormat.format(DATE_FORMAT2, date).toString();
                        String date_forformat3 = DateFormat.format(DATE_FORMAT3, date).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, date).toString();
                        strCinDate = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    }
                    if (strCoutDate != null) {
                        Date date = outputHotelSimpleDateFormat.parse(strCoutDate);
                        String DATE_FORMAT1 = "dd";
                        String DATE_FORMAT2 = "MMM";
                        String DATE_FORMAT3 = "yy";
                        String date_forformat1 = DateFormat.format(DATE_FORMAT1, date).toString();
                        String date_forformat2 = DateFormat.format(DATE_FORMAT2, date).toString();
                        String date_forformat3 = DateFormat.format(DATE_FORMAT3, date).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, date).toString();
                        strCoutDate = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                    strCinDate = "";
                    strCoutDate = "";
                }

                hotelViewHolder.checkInDateText.setText(strCinDate);
                hotelViewHolder.checkOutDateText.setText(strCoutDate);
                hotelViewHolder.cityNameText.setText(currentTrip.getCity());
                hotelViewHolder.hotelLayout.setSelected(currentTrip.isValid());

                // Same status handling as flights, except the reference text is used without
                // trimming.
                if (status != null && (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Upcoming"))) {
                    hotelViewHolder.rightArrowImage.setVisibility(View.GONE);
                    hotelViewHolder.pnrText.setVisibility(View.GONE);
                    hotelViewHolder.divider.setVisibility(View.GONE);
                } else if (status != null && status.equalsIgnoreCase("Cancelled")) {
                    if (CommonUtils.isNullOrEmpty(currentTrip.getPnr()))
                        hotelViewHolder.pnrText.setText("Ref# " + currentTrip.getReferenceNo());
                    else
                        hotelViewHolder.pnrText.setText("Ref# " + currentTrip.getPnr());

                    hotelViewHolder.rightArrowImage.setVisibility(View.GONE);
                    hotelViewHolder.pnrText.setVisibility(View.VISIBLE);
                    hotelViewHolder.divider.setVisibility(View.VISIBLE);
                }

                // Only the outer hotel layout is toggled, because the hotel holder has no
                // all-elements layout.
                if (status != null && !status.equalsIgnoreCase("Cancelled")) {
                    hotelViewHolder.hotelLayout.setEnabled(true);
                } else {
                    hotelViewHolder.hotelLayout.setEnabled(false);
                }
                // Same category badge rule as the flight row.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    hotelViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    hotelViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    hotelViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    hotelViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    hotelViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    hotelViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    hotelViewHolder.personalOfficialText.setVisibility(View.GONE);
                }
            } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("activities")) {

                // The activity title and date are shown as delivered, with no date parsing and no
                // status-dependent views.
                activityViewHolder.activityNameText.setText(currentTrip.getTitle());
                activityViewHolder.activityDateText.setText(currentTrip.getTripDate());
                // Same category badge rule as the other products.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    activityViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    activityViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    activityViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    activityViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    activityViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    activityViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    activityViewHolder.personalOfficialText.setVisibility(View.GONE);
                }

            } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("train")) {

                // A train row needs at least one non-null booking leg. Without one, the title and
                // description keep recycled or layout values, but the badge below is still set.
                if (currentTrip.getBookingMOs() != null && currentTrip.getBookingMOs().size() > 0) {
                    BookingMOsForBusTripList list = currentTrip.getBookingMOs().get(0);
                    if (list != null) {

                        String source = list.getSourceCity();
                        String destination = list.getDestinationCity();

                        String trainName = list.getTrainName();

                        String date = "";

                        // The start date comes from the trip itself, not from the leg, and must be
                        // dd/MM/yyyy.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date d = simpleDateFormat.parse(currentTrip.getStartDate());
                            // parse either returns a date or throws, so this check holds whenever
                            // it is reached.
                            if(d != null ) {
                                String DATE_FORMAT1 = "dd";
                                String DATE_FORMAT2 = "MMM";
                                String DATE_FORMAT3 = "yy";
                                String date_forformat1 = DateFormat.format(DATE_FORMAT1, d).toString();
                                String date_forformat2 = DateFormat.format(DATE_FORMAT2, d).toString();
                                String date_forformat3 = DateFormat.format(DATE_FORMAT3, d).toString();
                                String DATE_FORMAT4 = "EEE";
                                String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, d).toString();
                                date = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                            }
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }

                        // With source A, destination B, train name T and a parsed date, the title
                        // is "A - B" and the description is "T | " followed by the EEE, dd MMM
                        // label. A failed parse leaves "T | ". String concatenation writes a null
                        // city or train name as "null".
                        String title = source + " - " + destination;
                        String description = trainName + " | " + date;

                        trainViewHolder.titleText.setText(title);
                        trainViewHolder.descriptionText.setText(description);
                    }

                }

                // Same category badge rule as the other products.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    trainViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    trainViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    trainViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    trainViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    trainViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    trainViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    trainViewHolder.personalOfficialText.setVisibility(View.GONE);
                }

            } else if (currentTrip != null && (currentTrip.getProductType().equalsIgnoreCase("monument") || currentTrip.getProductType().equalsIgnoreCase("monuments"))) {

                // Monument rows show the trip title and its start date.
                monumentViewHolder.titleText.setText(currentTrip.getTitle());
                // Selected so that a marquee on the title, if the layout sets one, can scroll.
                monumentViewHolder.titleText.setSelected(true);
                String cinDateMonument = currentTrip.getStartDate();

                SimpleDateFormat inputMonumentSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                String strCinDate = "";
                try {
                    // A null or malformed start date throws here, and the date label is set to "".
                    Date dateCheckinMonument = inputMonumentSimpleDateFormat.parse(cinDateMonument);
                    if (dateCheckinMonument != null) {
                        String DATE_FORMAT1 = "dd";
                        String DATE_FORMAT2 = "MMM";
                        String DATE_FORMAT3 = "yy";
                        String date_forformat1 = DateFormat.format(DATE_FORMAT1, dateCheckinMonument).toString();
                        String date_forformat2 = DateFormat.format(DATE_FORMAT2, dateCheckinMonument).toString();
                        String date_forformat3 = DateFormat.format(DATE_FORMAT3, dateCheckinMonument).toString();
                        String DATE_FORMAT4 = "EEE";
                        String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, dateCheckinMonument).toString();
                        strCinDate = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                    }

                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // Empty whenever parsing failed.
                monumentViewHolder.dateText.setText(strCinDate);

                // Same category badge rule as the other products.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    monumentViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    monumentViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    monumentViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    monumentViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    monumentViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    monumentViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    monumentViewHolder.personalOfficialText.setVisibility(View.GONE);
                }

            } else if (currentTrip != null && currentTrip.getProductType().equalsIgnoreCase("metro")) {

                // Same leg requirement as train rows: without a non-null first leg, only the badge
                // is updated.
                if (currentTrip.getBookingMOs() != null && currentTrip.getBookingMOs().size() > 0) {
                    BookingMOsForBusTripList list = currentTrip.getBookingMOs().get(0);
                    if (list != null) {

                        String source = list.getSourceCity();
                        String destination = list.getDestinationCity();

                        String date = "";

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date d = simpleDateFormat.parse(currentTrip.getStartDate());
                            if(d != null ) {
                                String DATE_FORMAT1 = "dd";
                                String DATE_FORMAT2 = "MMM";
                                String DATE_FORMAT3 = "yy";
                                String date_forformat1 = DateFormat.format(DATE_FORMAT1, d).toString();
                                String date_forformat2 = DateFormat.format(DATE_FORMAT2, d).toString();
                                String date_forformat3 = DateFormat.format(DATE_FORMAT3, d).toString();
                                String DATE_FORMAT4 = "EEE";
                                String dayOfTheWeek = DateFormat.format(DATE_FORMAT4, d).toString();
                                date = dayOfTheWeek + ", " + date_forformat1 + " " + date_forformat2;
                            }
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }

                        String title = source + " - " + destination;
                        // Metro rows have no train name, so the description is only the formatted
                        // date, or "" when parsing failed.
                        String description = date;

                        metroViewHolder.titleText.setText(title);
                        metroViewHolder.descriptionText.setText(description);
                        // Set on every metro bind, so a row recycled between the train and metro
                        // kinds shows the metro icon.
                        metroViewHolder.trainIcon.setImageResource(R.drawable.home_ic_metro);
                    }

                }

                // Same category badge rule as the other products.
                if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.official))) {
                    metroViewHolder.personalOfficialText.setText(context.getString(R.string.official));
                    metroViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    metroViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_red));
                } else if (currentTrip.getBookingCategory().equalsIgnoreCase(context.getString(R.string.personal))) {
                    metroViewHolder.personalOfficialText.setText(context.getString(R.string.personal));
                    metroViewHolder.personalOfficialText.setVisibility(View.VISIBLE);
                    metroViewHolder.personalOfficialText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_normal_light_green));
                } else {
                    metroViewHolder.personalOfficialText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any binding failure is only logged, and the partly bound row is still returned.
            DebugLog.error(e.getMessage());
        }
        // Reached only when no product branch inflated a view and there was no recycled view, for
        // example a null currentTrip or an unknown product type with a null convertView. An
        // unknown type with a non-null convertView returns that view unchanged.
        if (vi == null) {
            vi = inflater.inflate(R.layout.trip_empty_list_view, null);
        }
        return vi;
    }

    /**
     * True only when the status is Completed, Upcoming or Cancelled (ignoring case). A null
     * status, or any other value, makes every row report false. The result does not depend on the
     * row's product type.
     */
    @Override
    public boolean isEnabled(int position) {

        return status != null && (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Upcoming") ||
                status.equalsIgnoreCase("Cancelled") || (status.equalsIgnoreCase("Cancelled") && getItem(position).getProductType().equalsIgnoreCase("activities")));
    }

    /**
     * Returns the last value passed to setSelectedPosition, or -1 if it was never set.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the value only. Nothing here refreshes rows, and getView does not read it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
