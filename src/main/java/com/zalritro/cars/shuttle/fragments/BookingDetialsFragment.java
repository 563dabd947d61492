/*
 * Shows one shuttle booking in one of three modes chosen by screenType: booking details, review or
 * confirmation. The view covers stops, times, duration, stop count, optional pass details and a
 * fare breakup. getInstance sets the booking and mode directly on the instance rather than through
 * arguments. onViewCreated calls setData, which first adds a FareBreakupFragment child and then
 * fills the views and toggles sections by mode. In review mode a pay button and a clickable terms
 * line appear; tapping pay builds BookingPaymentDetails from the booking and the fare breakup and
 * opens payment options.
 */
package com.zalritro.cars.shuttle.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.enums.CabProduct;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.controllers.PaymentsController;
import com.zalritro.cars.shuttle.activity.BookingDetailsActivity;
import com.zalritro.cars.shuttle.activity.ShuttleHomeActivity;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.shuttle.models.ShuttlePass;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.models.Validity;
import com.zalritro.cars.shuttle.task.response.FareResponse;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.CabDateUtils;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;
import com.zalritro.payment.utils.PaymentType;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class BookingDetialsFragment extends BaseFragment {

    /**
     * Set through setBooking before the view is created; setData dereferences it and its route and
     * stops without checks, so all must be non-null by then.
     */
    private Booking booking;
    /**
     * Holds one of the BookingDetailsActivity constants. Null or any other value matches no mode,
     * which hides the pay button, the terms line and the confirmation section.
     */
    private String screenType;
    private TextView startStopNameText;
    private TextView endStopNameText;

    private TextView durationText;
    private TextView stopCountText;
    private TextView durationToStartStopText;
    private TextView durationToEndStopText;
    private TextView endTimeText;
    private TextView startTimeText;
    private TextView referenceNumberText;

    /**
     * Created only when the booking has fare details; the pay click and the review branch of
     * setData read it.
     */
    private FareBreakupFragment fareBreakupFragment;

    /**
     * Kept in a field because Picasso holds targets weakly, so a local target could be collected
     * before the map bitmap arrives.
     */
    private Target mapTarget;

    public static BookingDetialsFragment getInstance(Booking booking, String screenType){
        BookingDetialsFragment bookingDetialsFragment = new BookingDetialsFragment();
        bookingDetialsFragment.setBooking(booking);
        bookingDetialsFragment.setScreenType(screenType);
        return bookingDetialsFragment;

    }

    public String getDaysCout(){
        if (booking.getPass() != null) {
            booking.getPass().getValidity();
        }
        return null;

    }

    private void addFareDetailView() {
        // Skips the breakup when the fare details are null or empty.
        if(booking.getFareDetails()!=null&&!booking.getFareDetails().isEmpty()){
            fareBreakupFragment = FareBreakupFragment.getInstance(booking.getFareDetailsListWithoutEcashRemeem(),getDaysCout(), FareBreakupFragment.ECASH_TYPE_EARN);
            // Added through the child fragment manager, so its lifetime follows this fragment.
            getChildFragmentManager().beginTransaction().add(R.id.fareBreakupView,fareBreakupFragment).commit();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_booking_details;
    }

    @Override
    protected void initializeView(View mainView) {
        startStopNameText = mainView.findViewById(R.id.startStopNameText);
        endStopNameText = mainView.findViewById(R.id.endStopNameText);
        durationText = mainView.findViewById(R.id.durationText);
        stopCountText = mainView.findViewById(R.id.stopCountText);
        durationToStartStopText = mainView.findViewById(R.id.durationToStartStopText);
        durationToEndStopText = mainView.findViewById(R.id.durationToEndStopText);
        endTimeText = mainView.findViewById(R.id.endTimeText);
        startTimeText = mainView.findViewById(R.id.startTimeText);
        referenceNumberText = mainView.findViewById(R.id.referenceNumberText);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.trackShuttleButton) {

        } else if (id == R.id.payButton) {
            BookingPaymentDetails bookingPaymentDetails=new BookingPaymentDetails();
            // Caches the fare breakup without earned ecash under the booking id before payment
            // starts. This relies on fareBreakupFragment having been created in addFareDetailView.
            CabPreference.saveFareBreakup(booking.getId(),fareBreakupFragment.getFareResponse().getFareDetailsListWithoutEcashEarn());
            bookingPaymentDetails.setBookingId(booking.getId());
            bookingPaymentDetails.setFareId(fareBreakupFragment.getFareId());
            bookingPaymentDetails.setPaymentType(PaymentType.FULL.getPaymentType());
            // A new FareResponse built from the booking's fare list supplies the total payable
            // fare and the redeemable ecash. The fare id comes from the breakup fragment instead.
            FareResponse fareResponse=new FareResponse();
            fareResponse.setFareDetailsList(booking.getFareDetails());
            bookingPaymentDetails.setTotalFare(fareResponse.getTotalPayableFare().floatValue());
            bookingPaymentDetails.setEcashRedeemable(fareResponse.getRedeemableEcash());
            bookingPaymentDetails.setProductCode(CabProduct.getProductCodeForShuttleMultiRide());
            PaymentsController.getPaymentOptions(getActivity(), bookingPaymentDetails);
        }

    }



    private String getValidityText(Validity validity){
        String validityText = CabDateUtils.getSimpleDateString(validity.getStart()) + " to " + CabDateUtils.getSimpleDateString(validity.getEnd());
        return validityText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        // Runs first so that fareBreakupFragment exists before the review branch below reads its
        // total.
        addFareDetailView();
        if(isBookingDetails()) {
            // Html.fromHtml renders the booking id in its own font color after the plain label.
            String reference = "Booking Reference No : <font color='#212121'>" + booking.getId() + "</font>";
            referenceNumberText.setText(Html.fromHtml(reference));
            referenceNumberText.setVisibility(View.VISIBLE);
        }
        // The route map loads only outside booking details mode, and only when a map URL exists.
        if(booking.getRoute().getMapUrl()!=null && !isBookingDetails()) {
            mapTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The bitmap can arrive after the view is destroyed; without this check,
                    // findViewById would be called on null.
                    if (getView() == null) {
                        return;
                    }
                    ((ImageView)getView().findViewById(R.id.mapImage)).setImageBitmap(bitmap);
                    getView().findViewById(R.id.mapImage).setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(booking.getRoute().getMapUrl()).into(mapTarget);
        }
        Stop pickupStop = booking.getPickupStop();
        Stop dropStop= booking.getDropStop();
        ShuttlePass shuttlePass=booking.getPass();

        // Pass rows appear only when the booking has a pass; otherwise the whole pass layout is
        // hidden.
        if(shuttlePass!=null){
            ((TextView)getView().findViewById(R.id.passTypeText)).setText(shuttlePass.getDisplayName());
            ((TextView)getView().findViewById(R.id.daysPassAvailablePerWeekText)).setText(booking.getCalendar());
            ((TextView)getView().findViewById(R.id.passValidityText)).setText(getValidityText(shuttlePass.getValidity()));
            ((TextView)getView().findViewById(R.id.ridesPerDayText)).setText(shuttlePass.getRidesPerDayText());
            getView().findViewById(R.id.passLayout).setVisibility(View.VISIBLE);
        }else{
            getView().findViewById(R.id.passLayout).setVisibility(View.GONE);
        }
        startStopNameText.setText(pickupStop.getName());
        endStopNameText.setText(dropStop.getName());
        // The duration spans from the pickup stop's expected arrival time to the drop stop's.
        durationText.setText(CabDateUtils.getDurationBetweenDates(pickupStop.getExpectedArrivalTime(),dropStop.getExpectedArrivalTime()));
        stopCountText.setText(booking.getStopsCount().getText());
        // With no duration, the pickup row shows a fixed label and hides its icon; the drop stop
        // below follows the same pattern.
        if(pickupStop.getDuration()==null){
            getView().findViewById(R.id.pickupDurationIcon).setVisibility(View.GONE);
            durationToStartStopText.setText("Pickup stop");
        }else{
            getView().findViewById(R.id.pickupDurationIcon).setVisibility(View.VISIBLE);
            durationToStartStopText.setText(pickupStop.getDuration().getText());
        }
        if(dropStop.getDuration()==null){
            getView().findViewById(R.id.dropDurationIcon).setVisibility(View.GONE);
            durationToEndStopText.setText("Dropoff stop");
        }else{
            getView().findViewById(R.id.dropDurationIcon).setVisibility(View.VISIBLE);
            durationToEndStopText.setText(dropStop.getDuration().getText());
        }

        Long pickupArrivalTime = booking.getPickupStop().getExpectedArrivalTime();
        // Arrival times are nullable Longs; a missing time leaves that text view unchanged.
        if (pickupArrivalTime != null) {
            String startTime = CabDateUtils.getTimeString(pickupArrivalTime);
            startTimeText.setText(startTime);
        }

        Long dropArrivalTime = booking.getDropStop().getExpectedArrivalTime();
        if (dropArrivalTime != null) {
            String endTime = CabDateUtils.getTimeString(dropArrivalTime);
            endTimeText.setText(endTime);
        }

        // Review mode needs both fareBreakupFragment and a pass on the booking, since it reads the
        // total fare and the pass display name.
        if(isReviewBooking()) {
            ((TextView) getView().findViewById(R.id.fareButtonText)).setText("Pay "+fareBreakupFragment.getTotalFare());
            (((TextView) getView().findViewById(R.id.passTypeButtonText))).setText(booking.getPass().getDisplayName());
            getView().findViewById(R.id.payButton).setOnClickListener(this);
            getView().findViewById(R.id.payButton).setVisibility(View.VISIBLE);
        }else{
            getView().findViewById(R.id.payButton).setVisibility(View.GONE);

        }

        // Confirmation mode shows the reference number in its own color inside the confirmation
        // view; other modes hide that view.
        if(isBookingConfirmation()) {
            String reference = "Reference No : <font color='#2ba39f'>" + booking.getId() + "</font>";
            ((TextView)getView().findViewById(R.id.bookingReferenceNumber)).setText(Html.fromHtml(reference));
            getView().findViewById(R.id.bookingConfirmationView).setVisibility(View.VISIBLE);
        }else{
            getView().findViewById(R.id.bookingConfirmationView).setVisibility(View.GONE);
        }

        updateTermsText();

    }

    private void updateTermsText() {
        String termsAndCondition = "Terms and Conditions";
        if(isReviewBooking()) {
            // The terms URL is read from Firebase Remote Config when the text is built. A null or
            // empty URL makes the link do nothing when tapped.
            String url = FirebaseRemoteConfigSingleton.getTag(ShuttleHomeActivity.TAG_KEY_SHUTTLE_TERMS_URL);
            String termsTextLabel = "By proceeding to pay, you accept the " + termsAndCondition + " of yShuttle";
            SpannableString spannableString = new SpannableString(Html.fromHtml(termsTextLabel));
            final String originalString = spannableString.toString();
            originalString.length();
            // Splitting on the phrase leaves the leading text as element 0, and its length is
            // where the phrase starts. The split argument is treated as a regex, and this phrase
            // contains no special characters.
            String[] originalSplitedString = originalString.split(termsAndCondition);
            // Example: the prefix "By proceeding to pay, you accept the " has 37 characters and
            // the phrase has 20, so startIndex is 38 and endIndex is 58. The -1 applied to each
            // when setting the span covers characters 37 to 57, exactly the phrase.
            int startIndex = originalSplitedString[0].length()+1;
            int endIndex = originalSplitedString[0].length()+termsAndCondition.length()+1;

            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if (!CabCommonUtils.isNullOrEmpty(url)) {
                        Globals.getInstance().getActivity().showWebView(url);
                    }
                }
            }, startIndex-1, endIndex-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView termsText = (TextView) getView().findViewById(R.id.termsText);
            termsText.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpan respond to taps.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            getView().findViewById(R.id.termsLayout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.termsLayout).setVisibility(View.GONE);
        }
    }

    private boolean isBookingConfirmation(){
        // Null-safe comparison; each of the three checks matches exactly one constant.
        return screenType!=null && screenType.equals(BookingDetailsActivity.BOOKING_CONFIRMATION);
    }

    private boolean isBookingDetails(){
        return screenType!=null && screenType.equals(BookingDetailsActivity.BOOKING_DETAILS);
    }

    private boolean isReviewBooking(){
        return screenType!=null && screenType.equals(BookingDetailsActivity.BOOKING_REVIEW);
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }
}
