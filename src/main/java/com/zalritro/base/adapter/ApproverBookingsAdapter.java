/*
 * Binds booking approval requests to rows built from the row_sme_request layout in a RecyclerView.
 * onBindViewHolder fills each row from a BookingsList item. A flight item shows its route and
 * travel dates taken from the itinerary sectors. Any other product shows a hotel name and stay
 * dates. Both kinds then show the request date, requester, amount, approval status, promo text and
 * action links. Approve and decline taps pass the row position to the OnApprovalActionListener
 * given at construction, and the proceed link opens the item's review page in WebViewActivity.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.ApproverName;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.fetchapproverbookings.BookingsList;
import com.zalritro.appcommons.domains.fetchapproverbookings.ProductInfo;
import com.zalritro.appcommons.domains.fetchapproverbookings.Sectors;
import com.zalritro.appcommons.domains.fetchapproverbookings.Segments;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.utilities.utils.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ApproverBookingsAdapter extends RecyclerView.Adapter<ApproverBookingsAdapter.BookingViewHolder> {
    /**
     * Used to read string and color resources and to start WebViewActivity. It is the constructor
     * argument, not the parent view's context.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the caller's changes show up on the next bind or count.
     * Click handlers also index into it at tap time, using the position stored on the tapped view.
     */
    private ArrayList<BookingsList> bookings;
    /**
     * May be null. The approve and decline handlers check for null first, so taps then do nothing.
     */
    private OnApprovalActionListener approvalListener;

    public ApproverBookingsAdapter(Context context, ArrayList<BookingsList> bookings, OnApprovalActionListener listener) {
        this.context = context;
        this.bookings = bookings;
        this.approvalListener = listener;
    }

    // Interface for approval actions
    public interface OnApprovalActionListener {
        /**
         * Receives the adapter position stored on the tapped view at its latest bind, with
         * isApproved true from the approve text and false from the decline text. The adapter
         * changes no data and redraws nothing after this call.
         */
        void onApprovalAction(int position, boolean isApproved);
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the row itself. Every view type gets this same layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sme_request, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        // Every update below sits inside this check, so a null entry leaves a recycled row showing
        // whatever its previous bind wrote.
        BookingsList item = bookings.get(position);
        if (item != null) {
            // Setup flight/hotel details based on product type
            if (item.getProduct().equalsIgnoreCase("FLIGHTS")) {
                // Only a case-insensitive match on FLIGHTS takes this path, and every other
                // product value goes to the hotel branch. Destination and arrow are made visible
                // again because a recycled row may have had them hidden by a hotel bind.
                holder.destinationText.setVisibility(View.VISIBLE);
                holder.arrowImage.setVisibility(View.VISIBLE);

                int sectorsSize = item.getProductInfo().getItinerary().getSectors().size();
                // Any sector count other than one counts as a return trip. Two sectors give true
                // and one gives false. Zero also gives true, but the loop below then never runs,
                // so the route and date views keep their earlier content.
                boolean isReturnFlight = sectorsSize != 1;

                for (int i = 0; i < sectorsSize; i++) {
                    ArrayList<Sectors> sectors = item.getProductInfo().getItinerary().getSectors();
                    int segmentSize = sectors.get(i).getSegments().size();
                    String originAirport = "";
                    String destinationAirport = "";

                    // The route always comes from sector 0: the origin is its first segment's
                    // source airport and the destination is its last segment's destination
                    // airport. If sector 0 has no segments the lookup throws, the error is logged,
                    // both strings stay empty, and the sector's own origin and destination fields
                    // are shown instead.
                    try {
                        originAirport = sectors.get(0).getSegments().get(0).getSourceAirport();
                        destinationAirport = sectors.get(0).getSegments().get(sectors.get(0).getSegments().size() - 1).getDestinationAirport();
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                    // The body reads only sector 0 and the last sector, so each pass writes the
                    // same values into the views. A sector with zero segments adds no pass.
                    for (int j = 0; j < segmentSize; j++) {
                        Segments segmentObj = sectors.get(i).getSegments().get(j);
                        // This icon is replaced later in the same pass by the round-trip or
                        // one-way arrow.
                        holder.arrowImage.setImageResource(R.drawable.home_icn_flight);

                        // Set source
                        if (!CommonUtils.isNullOrEmpty(originAirport)) {
                            holder.sourceText.setText(originAirport);
                        } else {
                            holder.sourceText.setText(sectors.get(0).getOrigin());
                        }

                        // Set destination
                        if (!CommonUtils.isNullOrEmpty(destinationAirport)) {
                            holder.destinationText.setText(destinationAirport);
                        } else {
                            holder.destinationText.setText(sectors.get(0).getDestination());
                        }

                        // The outbound date is taken from the first segment of sector 0, and the
                        // return date from the first segment of the last sector. With a single
                        // sector, both come from the same segment.
                        String departureDate = sectors.get(0).getSegments().get(0).getDepartureDate();
                        String departureDateSectors = sectors.get(sectorsSize - 1).getSegments().get(0).getDepartureDate();
                        String tempStartDate = "";
                        String tempEndDate = "";

                        // The API sends itinerary dates as yyyy-MM-dd. They are first rendered as
                        // dd MMM 'yy, where the doubled single quote in the pattern produces a
                        // literal apostrophe.
                        SimpleDateFormat apiSDF = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat frameDateSDF = new SimpleDateFormat("dd MMM ''yy");

                        // The format calls run only after both parses succeed, so if either date
                        // fails to parse, both intermediate strings stay empty.
                        try {
                            Date onewayFlightDate = apiSDF.parse(departureDate);
                            Date returnFlightDate = apiSDF.parse(departureDateSectors);
                            tempStartDate = frameDateSDF.format(onewayFlightDate);
                            tempEndDate = frameDateSDF.format(returnFlightDate);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }

                        // Format departure date
                        String formattedDepartureDate = "";
                        // The intermediate string is parsed back and rebuilt as short weekday,
                        // comma, day and short month, so the shown travel date has no year. An
                        // empty string fails to parse, and the catch leaves the shown date empty.
                        if (tempStartDate != null) {
                            try {
                                Date date = frameDateSDF.parse(tempStartDate);
                                String day = DateFormat.format("dd", date).toString();
                                String month = DateFormat.format("MMM", date).toString();
                                String yy = DateFormat.format("yy", date).toString();
                                String dayOfWeek = DateFormat.format("EEE", date).toString();
                                formattedDepartureDate = dayOfWeek + ", " + day + " " + month;
                            } catch (Exception e) {
                                formattedDepartureDate = "";
                            }
                        }

                        // Format arrival date
                        String formattedArrivalDate = "";
                        // The return date goes through the same reformatting as the outbound date
                        // above, using the last sector's value.
                        if (tempEndDate != null) {
                            try {
                                Date date = frameDateSDF.parse(tempEndDate);
                                String day = DateFormat.format("dd", date).toString();
                                String month = DateFormat.format("MMM", date).toString();
                                String yy = DateFormat.format("yy", date).toString();
                                String dayOfWeek = DateFormat.format("EEE", date).toString();
                                formattedArrivalDate = dayOfWeek + ", " + day + " " + month;
                            } catch (Exception e) {
                                formattedArrivalDate = "";
                            }
                        }

                        holder.departureDateText.setText(formattedDepartureDate);
                        holder.arrivalDateText.setText(formattedArrivalDate);

                        // The arrow image and the return-date layout both follow the trip type.
                        // The layout is shown only when the sector count differs from one.
                        if (isReturnFlight) {
                            holder.returnDateLayout.setVisibility(View.VISIBLE);
                            holder.arrowImage.setImageResource(R.drawable.round_trip_arrow);
                        } else {
                            holder.returnDateLayout.setVisibility(View.GONE);
                            holder.arrowImage.setImageResource(R.drawable.one_way_arrow);
                        }
                    }
                }
                holder.flightIcon.setImageResource(R.drawable.home_icn_flight);

                // The request date arrives as MM/dd/yyyy, unlike the itinerary dates. A value in
                // any other shape fails to parse, leaves the intermediate string empty, and so
                // ends with an empty shown request date.
                String requestedId = item.getRequestedOn();
                String requestedDate = "";
                SimpleDateFormat apiSDF = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat frameDateSDF = new SimpleDateFormat("dd MMM ''yy");

                try {
                    Date date = apiSDF.parse(requestedId);
                    requestedDate = frameDateSDF.format(date);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // Unlike the travel dates, the request date keeps its two-digit year. It is
                // assembled as day, space, short month, an apostrophe, a space and the year.
                String formattedRequestedDate = "";
                if (requestedDate != null) {
                    try {
                        Date date = frameDateSDF.parse(requestedDate);
                        String day = DateFormat.format("dd", date).toString();
                        String month = DateFormat.format("MMM", date).toString();
                        String yy = DateFormat.format("yy", date).toString();
                        String dayOfWeek = DateFormat.format("EEE", date).toString();
                        formattedRequestedDate = day + " " + month + "' " + yy;
                    } catch (Exception e) {
                        formattedRequestedDate = "";
                    }
                }

                holder.requestDateText.setText(formattedRequestedDate);

                // Set requester name
                holder.requesterNameText.setText(AppCommonUtils.getFormattedName(item.getApproverName()));

                // Set booking amount
                holder.bookingAmountText.setText(TextFormatter.formatPriceValue(Float.valueOf(item.getTotalPrice()), context));

            } else {
                // Hotel booking
                ProductInfo productInfo = item.getProductInfo();
                // Any non-flight product is shown as a hotel. The arrow and destination are
                // hidden, and the source view holds the hotel name instead of an airport.
                holder.arrowImage.setVisibility(View.GONE);
                holder.sourceText.setText(productInfo.getHotelName());
                holder.destinationText.setVisibility(View.GONE);
                holder.flightIcon.setImageResource(R.drawable.home_icn_hotel);

                // The request date, requester name and amount are filled exactly as in the flight
                // branch, from the same MM/dd/yyyy request field.
                String requestedId = item.getRequestedOn();
                String requestedDate = "";
                SimpleDateFormat apiSDF = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat frameDateSDF = new SimpleDateFormat("dd MMM ''yy");

                try {
                    Date date = apiSDF.parse(requestedId);
                    requestedDate = frameDateSDF.format(date);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                String formattedRequestedDate = "";
                if (requestedDate != null) {
                    try {
                        Date date = frameDateSDF.parse(requestedDate);
                        String day = DateFormat.format("dd", date).toString();
                        String month = DateFormat.format("MMM", date).toString();
                        String yy = DateFormat.format("yy", date).toString();
                        String dayOfWeek = DateFormat.format("EEE", date).toString();
                        formattedRequestedDate = day + " " + month + "' " + yy;
                    } catch (Exception e) {
                        formattedRequestedDate = "";
                    }
                }

                holder.requestDateText.setText(formattedRequestedDate);
                holder.requesterNameText.setText(AppCommonUtils.getFormattedName(item.getApproverName()));
                holder.bookingAmountText.setText(TextFormatter.formatPriceValue(Float.valueOf(item.getTotalPrice()), context));

                // Set hotel dates
                String checkInDate = productInfo.getCheckInDate();
                String checkOutDate = productInfo.getCheckOutDate();

                // Check-in and check-out are filled only when both are non-empty. Otherwise the
                // date views are cleared and the return row is hidden.
                if (!CommonUtils.isNullOrEmpty(checkInDate) && !CommonUtils.isNullOrEmpty(checkOutDate)) {
                    String tempStartDate = "";
                    String tempEndDate = "";

                    // Check-in and check-out use the same yyyy-MM-dd input and the same weekday,
                    // day and month output as flight dates. If either fails to parse, both shown
                    // dates end up empty while the return-date layout is still made visible.
                    SimpleDateFormat apiSDFHotel = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat frameDateSDFHotel = new SimpleDateFormat("dd MMM ''yy");

                    try {
                        Date inDate = apiSDFHotel.parse(checkInDate);
                        Date outDate = apiSDFHotel.parse(checkOutDate);
                        tempStartDate = frameDateSDFHotel.format(inDate);
                        tempEndDate = frameDateSDFHotel.format(outDate);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                    // Format check-in date
                    String formattedCheckInDate = "";
                    if (tempStartDate != null) {
                        try {
                            Date date = frameDateSDFHotel.parse(tempStartDate);
                            String day = DateFormat.format("dd", date).toString();
                            String month = DateFormat.format("MMM", date).toString();
                            String yy = DateFormat.format("yy", date).toString();
                            String dayOfWeek = DateFormat.format("EEE", date).toString();
                            formattedCheckInDate = dayOfWeek + ", " + day + " " + month;
                        } catch (Exception e) {
                            formattedCheckInDate = "";
                        }
                    }

                    // Format check-out date
                    String formattedCheckOutDate = "";
                    if (tempEndDate != null) {
                        try {
                            Date date = frameDateSDFHotel.parse(tempEndDate);
                            String day = DateFormat.format("dd", date).toString();
                            String month = DateFormat.format("MMM", date).toString();
                            String yy = DateFormat.format("yy", date).toString();
                            String dayOfWeek = DateFormat.format("EEE", date).toString();
                            formattedCheckOutDate = dayOfWeek + ", " + day + " " + month;
                        } catch (Exception e) {
                            formattedCheckOutDate = "";
                        }
                    }

                    holder.departureDateText.setText(formattedCheckInDate);
                    holder.arrivalDateText.setText(formattedCheckOutDate);
                    holder.returnDateLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.departureDateText.setText("");
                    holder.arrivalDateText.setText("");
                    holder.returnDateLayout.setVisibility(View.GONE);
                }
            }

            // Set approved by text
            if (item.getActedBy() != null) {
                // When someone has acted on the request, their formatted name is shown and the
                // approved layout becomes visible. The status block below can hide that layout
                // again, as it does for an approver's pending item.
                ApproverName approverName = item.getActedBy();
                holder.approverNameText.setText(AppCommonUtils.getFormattedName(approverName));
                holder.approvedLayout.setVisibility(View.VISIBLE);
                holder.approverNameLayout.setVisibility(View.VISIBLE);
            } else {
                holder.approvedLayout.setVisibility(View.GONE);
                holder.approverNameLayout.setVisibility(View.GONE);
            }

            // Handle approval button layout and status for approver
            holder.approvalButtonsLayout.setVisibility(View.GONE);
            // The buttons, the proceed link and the status text are reset on every bind so a
            // recycled row never keeps another item's state. A status that matches none of the
            // branches below leaves them in this reset state.
            holder.proceedToBookingText.setVisibility(View.GONE);
            holder.statusText.setText("");
            if (item.isApprover()) {
                // Statuses are compared case-insensitively against string resources, so the
                // accepted values follow the resource text. Only an approver looking at a pending
                // item gets the approve and decline buttons, with the approved layout hidden.
                if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.pending))) {
                    holder.approvedLayout.setVisibility(View.GONE);
                    holder.approvalButtonsLayout.setVisibility(View.VISIBLE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.approved))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.approved_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {
                    // A rejected status is always shown as the literal DECLINED, in the rejected
                    // color, rather than the status text itself.
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText("DECLINED");
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.unattempted))) {
                    // Unattempted, auto-rejected and withdrawn show the status text itself in the
                    // rejected color, with no buttons or proceed link.
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.auto_rejected)) ||
                        item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.withdrawn))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                }
            } else {
                // For non-approver
                if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.pending))) {
                    // A requester sees a pending item as status text in the pending color, with no
                    // buttons.
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.pending_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.approved))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.approved_txt_color));
                    // Only a requester's approved item shows the proceed-to-booking link, which
                    // opens the review page when tapped.
                    holder.proceedToBookingText.setVisibility(View.VISIBLE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    // The requester's remaining statuses are shown the same way as the approver's,
                    // including DECLINED for rejected.
                    holder.statusText.setText("DECLINED");
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.unattempted))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                } else if (item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.auto_rejected)) ||
                        item.getApprovalStatus().equalsIgnoreCase(context.getResources().getString(R.string.withdrawn))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getApprovalStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                }
            }

            // Check booking status for auto-rejected/withdrawn
            if (!CommonUtils.isNullOrEmpty(item.getBookingStatus())) {
                // This runs after the approval status block, so an auto-rejected or withdrawn
                // booking status overrides the status text, color, buttons and link set there, for
                // approvers and requesters alike.
                if ((item.getBookingStatus().equalsIgnoreCase(context.getResources().getString(R.string.auto_rejected)) ||
                        item.getBookingStatus().equalsIgnoreCase(context.getResources().getString(R.string.withdrawn)))) {
                    holder.approvedLayout.setVisibility(View.VISIBLE);
                    holder.approvalButtonsLayout.setVisibility(View.GONE);
                    holder.statusText.setText(item.getBookingStatus());
                    holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.rejected_txt_color));
                    holder.proceedToBookingText.setVisibility(View.GONE);
                }
            }

            // Handle promo discount
            if (item.getPromoDetails() != null && item.getPromoDetails().getPromoAmount() != null) {
                holder.promoDiscountLayout.setVisibility(View.VISIBLE);
                String message = context.getResources().getString(R.string.promo_message);
                // Every occurrence of the placeholder xxxx in the promo_message resource is
                // replaced with the promo amount text. Without the placeholder, the message is
                // shown unchanged.
                message = message.replace("xxxx", item.getPromoDetails().getPromoAmount());
                holder.promoMessageText.setText(message);
            } else {
                // The message is cleared as well, so a recycled row does not carry over another
                // item's promo text.
                holder.promoDiscountLayout.setVisibility(View.GONE);
                holder.promoMessageText.setText("");
            }

            // Hide PNR and divider
            holder.pnrText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);

            // Set click listeners
            holder.proceedToBookingText.setTag(position);
            // Each tag is overwritten with the bound position on every bind, and the handler reads
            // the tag at tap time. The stored position therefore comes from the latest bind and
            // does not change when items move until the row is bound again.
            holder.proceedToBookingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // The URL is read from the list when the tap happens, and a null or empty URL
                    // makes the tap do nothing.
                    String reviewPageUrl = bookings.get(pos).getReviewPageUrl();
                    if (!CommonUtils.isNullOrEmpty(reviewPageUrl)) {
                        openWebView(reviewPageUrl);
                    }
                }
            });

            holder.approveText.setTag(position);
            // The approve and decline handlers differ only in the flag they pass, true here and
            // false below, for the same stored position.
            holder.approveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (approvalListener != null) {
                        approvalListener.onApprovalAction(pos, true);
                    }
                }
            });

            holder.declineText.setTag(position);
            holder.declineText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (approvalListener != null) {
                        approvalListener.onApprovalAction(pos, false);
                    }
                }
            });
        }
    }

    /**
     * Starts WebViewActivity from the adapter's context, passing the URL under the extra key url.
     */
    private void openWebView(String requestURL) {
        Intent webViewIntent = new Intent(context, WebViewActivity.class);
        webViewIntent.putExtra("url", requestURL);
        context.startActivity(webViewIntent);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which become rows whose content each bind
        // leaves unchanged.
        return bookings.size();
    }

    /**
     * Looks up each view of row_sme_request once, so binds do not repeat findViewById. An id
     * missing from that layout leaves its field null, and any bind that uses that field then
     * throws.
     */
    public static class BookingViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public LinearLayout flightLayout;
        public LinearLayout returnDateLayout;
        public TextView sourceText;
        public ImageView arrowImage;
        public TextView destinationText;
        public TextView departureDateText;
        public TextView arrivalDateText;
        public TextView pnrText;
        public RelativeLayout flightElementsLayout;
        public View divider;
        public TextView personalOfficialText;
        public CardView approvalHeaderCard;
        public TextView requestDateText;
        public TextView requesterNameText;
        public TextView bookingAmountText;
        public LinearLayout approvalButtonsLayout;
        public TextView approveText;
        public TextView declineText;
        public LinearLayout promoDiscountLayout;
        public TextView promoMessageText;
        public RelativeLayout approvedLayout;
        public TextView statusText;
        public TextView approverNameText;
        public TextView proceedToBookingText;
        public ImageView flightIcon;
        public LinearLayout approverNameLayout;

        public BookingViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_rel_layout);
            flightLayout = itemView.findViewById(R.id.flight_linear_layout);
            returnDateLayout = itemView.findViewById(R.id.returndate_layout);
            sourceText = itemView.findViewById(R.id.alltrips_src_textview);
            arrowImage = itemView.findViewById(R.id.arrow_image);
            destinationText = itemView.findViewById(R.id.alltrips_dest_textview);
            departureDateText = itemView.findViewById(R.id.dateOfDeparture);
            arrivalDateText = itemView.findViewById(R.id.dateOfArrival);
            pnrText = itemView.findViewById(R.id.flight_pnr);
            flightElementsLayout = itemView.findViewById(R.id.flight_all_elements_relLayout);
            divider = itemView.findViewById(R.id.divider1);
            personalOfficialText = itemView.findViewById(R.id.tv_personal_official);
            approvalHeaderCard = itemView.findViewById(R.id.sme_approval_header_card_view);
            requestDateText = itemView.findViewById(R.id.txt_request_date);
            requesterNameText = itemView.findViewById(R.id.txt_requester_name);
            bookingAmountText = itemView.findViewById(R.id.txt_sme_approval_booking_amount);
            approvalButtonsLayout = itemView.findViewById(R.id.approval_btn_parent_layout);
            approveText = itemView.findViewById(R.id.txt_approve);
            declineText = itemView.findViewById(R.id.txt_decline);
            promoDiscountLayout = itemView.findViewById(R.id.additional_promo_discount_layout);
            promoMessageText = itemView.findViewById(R.id.txt_additional_promo_message);
            approvedLayout = itemView.findViewById(R.id.sme_approved_relLayout);
            statusText = itemView.findViewById(R.id.txt_status);
            approverNameText = itemView.findViewById(R.id.txt_approver_name);
            proceedToBookingText = itemView.findViewById(R.id.txt_proceed_to_booking);
            flightIcon = itemView.findViewById(R.id.flight_icon);
            approverNameLayout = itemView.findViewById(R.id.sme_approver_name_parent_layout_id);
        }
    }
}
