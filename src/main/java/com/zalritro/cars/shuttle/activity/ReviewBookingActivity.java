/*
 * Shows the review screen for a shuttle pass booking, collects traveller names and optional GST
 * details, and starts payment. On creation it fills the ride summary from the shuttle ride and
 * asks the server for the fare. The fare reply creates the fare breakup fragment, which later
 * supplies the fare id and totals. Pay checks that the fare is loaded and every traveller has a
 * name, then creates the booking. The booking reply is enriched with fare data and handed to the
 * payments controller. GST work goes through a wrapper fragment that can change the toolbar title
 * and the options menu item.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.controllers.PaymentsController;
import com.zalritro.cars.gstwrapper.GstFragmentWrapper;
import com.zalritro.cars.shuttle.fragments.AddTravellerFragment;
import com.zalritro.cars.shuttle.fragments.FareBreakupFragment;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.shuttle.models.ShuttlePass;
import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.models.Validity;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.task.response.FareResponse;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.CabDateUtils;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.gst.GstDetailsSubmitListener;
import com.zalritro.login.gst.GstRemoveListener;
import com.zalritro.payment.utils.PaymentType;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.ArrayList;
import java.util.List;

import appconfig.ClientInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Listens for its own clicks, traveller add and remove events, country code picks, GST form events
 * and network callbacks.
 */
public class ReviewBookingActivity extends ReviewBookingBaseActivity implements AddTravellerFragment.AddTravellerInterface, CountryCodePickerFragment.CountryPickerListener, GstDetailsSubmitListener, GstRemoveListener, CallbackObject {
    private Ssr ssr, returnSsr;
    private ShuttlePass passChosen;
    /**
     * Rebuilt from the traveller fragments on each validation and sent with the create-booking
     * request.
     */
    List<AddTravellerFragment.TravellerDetails> travellerDetailsList = new ArrayList<>();
    private LinearLayout mainLayout, payButton;
    /**
     * The list position of each traveller fragment is the index that removeTraveller receives.
     */
    private List<AddTravellerFragment> travellerFragmentArray = new ArrayList<>();
    private TextView addTravellerText;
    /**
     * Stays null until the fare reply arrives; pay and booking creation check for this and show an
     * error instead.
     */
    private FareBreakupFragment fareBreakupFragment;
    private GstFragmentWrapper gstWrapperFragment;
    private MenuItem menuItem;
    /**
     * Picasso holds targets only weakly, so this field keeps the map target alive until the image
     * has loaded.
     */
    private Target mapTarget;

    @Override
    protected void initializeView() {
        super.initializeView();
        payButton = (LinearLayout) findViewById(R.id.payButton);
        payButton.setOnClickListener(this);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        addTravellerText = (TextView) findViewById(R.id.addTravellerText);
        addTravellerText.setOnClickListener(this);
    }

    @Override
    public void removeTraveller(int index) {
        // The fragment is removed from the screen first, then from the list. Entries after the
        // index move down one place, so the index must be the current list position.
        getSupportFragmentManager().beginTransaction().remove(travellerFragmentArray.get(index)).commit();
        travellerFragmentArray.remove(index);
    }


    private void addFareDetailView() {
        // Asks for the fare of the chosen service and pass with a count of 1. The reply adds the
        // breakup fragment to its container and puts the payable amount on the pay button.
        ShuttleRestCallHandler.getUpdateFareDetailsTask(this, getShuttleRide().getSsr().getId(), getShuttleRide().getPassChosen().getId(), 1, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                FareResponse fareResponse = (FareResponse) cabsSuccessResponse.getPojObject();
                fareBreakupFragment = FareBreakupFragment.getInstance(fareResponse, null, FareBreakupFragment.ECASH_TYPE_EARN);
                getSupportFragmentManager().beginTransaction().
                        add(R.id.fareBreakupView, fareBreakupFragment).commit();
                onFareObtained(fareResponse.getPayableFare());
            }
        }, ClientInfo.get());
    }

    private String getValidityText(Validity validity) {
        return CabDateUtils.getDateString(validity.getStart()) + " to " + CabDateUtils.getDateString(validity.getEnd());
    }

    @Override
    protected void setUIData() {
        super.setUIData();

    }

    /**
     * Runs once the booking exists. It does nothing unless the fare fragment is present.
     */
    private void onBookingCreated(BookingPaymentDetails bookingPaymentDetails) {
        if (fareBreakupFragment == null) {
            showErrorMessage("Fare details not available. Please try with different criteria");
            return;
        }

        // The fare breakup, without the ecash earn rows, is saved under the booking id before the
        // payment options screen opens.
        CabPreference.saveFareBreakup(bookingPaymentDetails.getBookingId(), fareBreakupFragment.getFareResponse().getFareDetailsListWithoutEcashEarn());
        bookingPaymentDetails.setFareId(fareBreakupFragment.getFareId());
        bookingPaymentDetails.setPaymentType(PaymentType.FULL.getPaymentType());
        bookingPaymentDetails.setTotalFare(fareBreakupFragment.getTotalFare());
        bookingPaymentDetails.setEcashRedeemable(fareBreakupFragment.getRedeemableEcash());

        PaymentsController.getPaymentOptions(this, bookingPaymentDetails);
    }


    private void updateGstState() {
        // The first callback puts the wrapper's text in the toolbar title. The second shows or
        // hides the options menu item.
        gstWrapperFragment = new GstFragmentWrapper(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                toolBarText.setText(text);
                return null;
            }
        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isVisible) {
                menuItem.setVisible(isVisible);
                return null;
            }
        });
        // replace rather than add, so calling this again leaves only one GST fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.gst_wrapper, gstWrapperFragment).commit();
    }

    private void updateTermsText() {
        // The terms link comes from remote config. If it is null or empty, a tap on the link does
        // nothing.
        final String url = FirebaseRemoteConfigSingleton.getTag(ShuttleHomeActivity.TAG_KEY_SHUTTLE_TERMS_URL);
        String termsText = "By proceeding to pay, you accept the " + "Terms and Conditions" + " of yShuttle";
        SpannableString result = new SpannableString(Html.fromHtml(termsText));

        String resultString = result.toString();
        int len = resultString.length();
        // subStrings[0] is the text before the link phrase, so its length is where the phrase
        // starts. Here the 37-character prefix gives a span from 37 to 57.
        String[] subStrings = resultString.split("Terms and Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (!CabCommonUtils.isNullOrEmpty(url)) {
                    showWebView(url);
                }
            }
        };
        // The link covers the 20 characters of "Terms and Conditions"
        result.setSpan(clickableSpan, (subStrings[0].length() + 1)-1, subStrings[0].length() + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsTextView = (TextView) findViewById(R.id.termsText);
        termsTextView.setText(result);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateUiData() {
        ssr = getShuttleRide().getSsr();
        returnSsr = getShuttleRide().getReturnSsr();
        passChosen = getShuttleRide().getPassChosen();

        // The map image is loaded only when the route has a map URL, and it is made visible only
        // once the bitmap arrives. A failed load changes nothing on screen.
        if (getShuttleRide().getRoute().getMapUrl() != null) {
            Picasso.get().load(getShuttleRide().getRoute().getMapUrl()).into(mapTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    ((ImageView) findViewById(R.id.mapImage)).setImageBitmap(bitmap);
                    findViewById(R.id.mapImage).setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
        ((TextView) findViewById(R.id.passTypeText)).setText(passChosen.getDisplayName());
        ((TextView) findViewById(R.id.daysPassAvailablePerWeekText)).setText(ssr.getCalendar());
        ((TextView) findViewById(R.id.passValidityText)).setText(getValidityText(passChosen.getValidity()));
        ((TextView) findViewById(R.id.ridesPerDayText)).setText(passChosen.getRidesPerDayText());

        Stop startStop = getShuttleRide().getPickupStop();
        Stop endStop = getShuttleRide().getDropoffStop();
        // Both times are the expected arrivals of this service at the pickup and drop stops. They
        // feed the duration, which is the difference between them.
        Long startTime = ShuttleUtility.getExpectedArrivalTimeForGivenStop(ssr, startStop);
        Long endTime = ShuttleUtility.getExpectedArrivalTimeForGivenStop(ssr, endStop);

        startStopNameText.setText(startStop.getName());
        endStopNameText.setText(endStop.getName());
        durationText.setText(CabDateUtils.getDurationBetweenDates(startTime, endTime));
        stopCountText.setText(ShuttleUtility.getDisplayStopsCount(ssr, startStop.getId(), endStop.getId()));
        // If a stop has no walking duration, its icon is hidden and a generic label is shown
        // instead.
        if(startStop.getDuration() == null){
            findViewById(R.id.pickupDurationIcon).setVisibility(View.GONE);
            durationToStartStopText.setText("Pickup stop");
        }
        else{
            findViewById(R.id.pickupDurationIcon).setVisibility(View.VISIBLE);
            durationToStartStopText.setText(startStop.getDuration().getText());
        }
        if(endStop.getDuration() == null){
            findViewById(R.id.dropDurationIcon).setVisibility(View.GONE);
            durationToEndStopText.setText("Dropoff stop");
        }
        else{
            findViewById(R.id.dropDurationIcon).setVisibility(View.VISIBLE);
            durationToEndStopText.setText(endStop.getDuration().getText());
        }
        // The start and end times both come from ssr, the same values used for the duration.
        String startTimeString = CabDateUtils.getTimeString(startTime);
        startTimeText.setText(startTimeString);

        String endTimeString = CabDateUtils.getTimeString(endTime);
        endTimeText.setText(endTimeString);

        updateTermsText();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Pay validates and then books; its handler returns so no other branch runs.
        if (id == R.id.payButton) {
            validateBookingData();
            return;
        }
        if (id == R.id.addTravellerText) {
            addTraveller();
        }
    }

    /**
     * The check order matters: the fare id is needed for the booking request, so a missing fare
     * stops before the traveller check.
     */
    private void validateBookingData() {
        if (fareBreakupFragment == null) {
            showErrorMessage("Fare details not available. Please try with different criteria");
            return;
        }
        if (isTravellerDataValid()) {
            ShuttleRestCallHandler.getCreateBookingTask(this, getShuttleRide(), travellerDetailsList, fareBreakupFragment.getFareId(), gstWrapperFragment.getGSTIfApplied(), new CarsCallbackInterfaceImpl() {
                @Override
                public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                    super.onResponse(cabsSuccessResponse);
                    BookingPaymentDetails bookingPaymentDetails = (BookingPaymentDetails) cabsSuccessResponse.getPojObject();
                    onBookingCreated(bookingPaymentDetails);
                }
            }, ClientInfo.get());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.shuttle_activity_review_booking;
    }

    /**
     * Rebuilds travellerDetailsList in fragment order and stops at the first empty name, which
     * leaves only the entries read so far. With no travellers it returns true and the list is
     * empty.
     */
    public boolean isTravellerDataValid() {
        travellerDetailsList.clear();
        for (AddTravellerFragment fragment : travellerFragmentArray) {
            travellerDetailsList.add(fragment.getTravellerData());
            if (CabCommonUtils.isNullOrEmpty(fragment.getTravellerData().getName())) {
                showErrorMessage("Traveller name cannot be empty");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Review Booking");
        // The ride summary is filled before the fare request, which later sets the pay button
        // text.
        updateUiData();
        addFareDetailView();
    }

    @Override
    public void addTraveller() {
        // The new fragment's index and tag are both the current list size, e.g. 0 for the first
        // traveller and 1 for the second.
        AddTravellerFragment fragment = AddTravellerFragment.getInstance(travellerFragmentArray.size());
        getSupportFragmentManager().beginTransaction().add(R.id.addingTravellerDetails, fragment, String.valueOf(travellerFragmentArray.size())).commit();
        travellerFragmentArray.add(fragment);
    }

    /**
     * Sets the pay button to "Pay " plus the server's payable fare string, with the pass name
     * under it.
     */
    public void onFareObtained(String fareObtailed) {
        ((TextView) findViewById(R.id.fareButtonText)).setText("Pay " + fareObtailed);
        ((TextView) findViewById(R.id.passTypeButtonText)).setText(getShuttleRide().getPassChosen().getDisplayName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClickPositiveButton(String code) {
        // Forwards the picked country code only while the GST fragment is attached, since it may
        // not be on screen.
        if (gstWrapperFragment != null && gstWrapperFragment.isAdded() && !gstWrapperFragment.isDetached()) {
            gstWrapperFragment.onClickPositiveButton(code);
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onBackPressed() {
        // Hides and disables the GST menu item and resets the title before the default back
        // handling runs.
        menuItem.setVisible(false);
        menuItem.setEnabled(false);
        setToolbarTitle("Review Details");
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gst_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true and none reaches super, so the activity claims all menu
        // selections.
        switch (item.getItemId()) {
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is looked up each time the menu is prepared and starts hidden. The GST
        // wrapper's visibility callback shows it later.
        menuItem = menu.findItem(R.id.menu_clear_all);
        menuItem.setVisible(false);
        menuItem.setEnabled(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onGSTRemoveClick() {
        gstWrapperFragment.onGSTRemoveClick();
    }

    @Override
    public void onGSTDetailsSubmitClick() {
        gstWrapperFragment.onGSTDetailsSubmitClick();
    }

    /** The GST details form's add or update call answers here (GstDetailsFragment hands it this activity). */
    @Override
    public void onResponse(SuccessResponse successResponse) {
        // The reply's payload is passed to the GST wrapper as a ResponseContainer.
        gstWrapperFragment.onSuccess((ResponseContainer) successResponse.getPojObject());
    }

    @Override
    public void onError(TaskResponse taskResponse) {
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // The GST wrapper is set up when the toolbar is ready, because its callback writes the
        // toolbar title.
        updateGstState();
    }


}
