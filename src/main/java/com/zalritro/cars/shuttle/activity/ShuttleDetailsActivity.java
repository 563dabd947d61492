/*
 * Shows one shuttle booking: the booking id and ride type come from the launching extras, then a
 * pass or regular lookup by id fetches the booking. When that response arrives, the details
 * fragment, the header option labels and the toolbar route and stop names are filled in. The app
 * bar stays hidden from view setup until the response arrives, so no empty header is shown. The
 * option views found during view setup are kept in fields and later labelled by index through four
 * small switch-based lookups that only know indices 1 and 2.
 */
package com.zalritro.cars.shuttle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zalritro.appcommons.views.ToolbarHeaderView;
import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.fragments.BookingDetialsFragment;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class ShuttleDetailsActivity extends ReviewBookingBaseActivity {

  private String bookingId;
  private Booking booking;
  private String rideType;
  private LinearLayout headerOptionView;
  private ToolbarHeaderView toolbarHeaderView;
  private ToolbarHeaderView floatingHeaderView;
  private TextView pickupAddressToolbarText;
  private TextView dropoffAddressToolbarText;
  private AppBarLayout appBarLayout;
  private View option1;
  private View option2;

  /**
   * Reads the extras; the "booking" JSON is parsed into a Booking here, but the fetched response
   * replaces it before any of its fields are displayed.
   */
  @Override protected void parseBundleData(Bundle bundle) {
    super.parseBundleData(bundle);
    bookingId = bundle.getString("bookingId");
    rideType = bundle.getString("rideType");
    booking = new Gson().fromJson(bundle.getString("booking"), Booking.class);
  }

  @Override public int getLayout() {
    return R.layout.shuttle_activity_shuttle_details;
  }

  @Override protected void initializeView() {
    super.initializeView();

    ((ImageView) findViewById(R.id.mb_header_cover_view)).setImageResource(R.drawable.mb_shuttle_cover);
    appBarLayout = findViewById(R.id.appBarLayout);
    // Hidden until initializeData makes it visible with the fetched route and stop names.
    appBarLayout.setVisibility(View.GONE);

    headerOptionView = findViewById(R.id.header_options_view);
    option1 = headerOptionView.findViewById(R.id.option1_frame);
    // Registering this activity as the listener routes taps on the option frames to onClick.
    option1.setOnClickListener(this);
    option2 = headerOptionView.findViewById(R.id.option2_frame);
    option2.setOnClickListener(this);
    // All four option frames start hidden; options 1 and 2 are later labelled through the option1
    // and option2 fields.
    headerOptionView.findViewById(R.id.option1_frame).setVisibility(View.GONE);
    headerOptionView.findViewById(R.id.option2_frame).setVisibility(View.GONE);
    headerOptionView.findViewById(R.id.option3_frame).setVisibility(View.GONE);
    headerOptionView.findViewById(R.id.option4_frame).setVisibility(View.GONE);

    toolbarHeaderView = getToolbar().findViewById(R.id.toolbar_header_view);
    floatingHeaderView = findViewById(R.id.floating_header_view);
    pickupAddressToolbarText = findViewById(R.id.pickupAddressToolbarText);
    dropoffAddressToolbarText = findViewById(R.id.dropoffAddressToolbarText);

    // Clears the default action bar title; the route name goes into the toolbar header view
    // instead.
    getSupportActionBar().setTitle("");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // rideType is assigned only in parseBundleData; the comparison ignores case, so "Pass" also
    // takes the pass path, while null or any other value uses the regular booking lookup.
    if (rideType != null && rideType.toLowerCase().equals("pass"))
      getPassBookingDetails();
    else
      getBookingDetails();
  }

  private void getBookingDetails() {
    ShuttleRestCallHandler.getBookingByIdTask(this, bookingId, new CarsCallbackInterfaceImpl() {
      @Override public void onResponse(@NotNull CabsSuccessResponse response)
          throws JSONException, IllegalStateException {
        super.onResponse(response);
        // The response object is cast to Booking and replaces the one parsed from extras;
        // initializeData then reads its route and stops.
        booking = (Booking) response.getPojObject();
        initializeData();
      }
    }, ClientInfo.get());
  }

  private void getPassBookingDetails() {
    ShuttleRestCallHandler.getPassBookingByIdTask(this, bookingId, new CarsCallbackInterfaceImpl() {
      @Override public void onResponse(@NotNull CabsSuccessResponse response)
          throws JSONException, IllegalStateException {
        super.onResponse(response);
        booking = (Booking) response.getPojObject();
        initializeData();
      }
    }, ClientInfo.get());
  }

  /**
   * Runs only from the fetch callbacks, since it dereferences the fetched booking's route, pickup
   * stop and drop stop.
   */
  private void initializeData() {
    createFragment();
    setOptionData(1);
    setOptionData(2);
    toolbarHeaderView.setTitle(booking.getRoute().getName());
    floatingHeaderView.setTitle("");
    toolbarHeaderView.setSubTitle("YShuttle");
    floatingHeaderView.setSubTitle("");
    appBarLayout.setVisibility(View.VISIBLE);
    pickupAddressToolbarText.setText(booking.getPickupStop().getName());
    dropoffAddressToolbarText.setText(booking.getDropStop().getName());
  }

  /**
   * Pairs the label and icon lookups with the matching views; for example, index 2 puts "Cancel"
   * and the highlight-off icon on option2's text and image.
   */
  private void setOptionData(int optionIndex){
    String title = getTitleForOption(optionIndex);
    int iconId = getIconResIdForOption(optionIndex);

    TextView titleView = getTitleViewOfOptionIndex(optionIndex);
    ImageView iconView = getIconViewOfOptionIndex(optionIndex);
    titleView.setText(title);
    iconView.setImageResource(iconId);
  }

  /**
   * Any index other than 1 or 2 falls through to null, and the view getters below also return
   * null, so setOptionData accepts only those two.
   */
  private String getTitleForOption(int optionIndex){
    String title = null;
    switch (optionIndex) {
      case 1: return "Call";
      case 2: return "Cancel";
    }
    return title;
  }

  private int getIconResIdForOption(int optionIndex){
    int iconId = 0;
    switch (optionIndex) {
      case 1:
        return R.drawable.ic_call_white_24dp;
      case 2:
        return R.drawable.ic_highlight_off_white_24dp;
    }
    return iconId;
  }

  private TextView getTitleViewOfOptionIndex(int optionIndex){
    TextView title = null;
    switch (optionIndex) {
      case 1:
        return (TextView) option1.findViewById(R.id.header_option_text);
      case 2:
        return (TextView) option2.findViewById(R.id.header_option_text);
    }
    return title;
  }

  private ImageView getIconViewOfOptionIndex(int optionIndex){
    ImageView iconView = null;
    switch (optionIndex) {
      case 1: return (ImageView) option1.findViewById(R.id.header_option_image);
      case 2: return (ImageView) option2.findViewById(R.id.header_option_image);
    }
    return iconView;
  }

  /**
   * Replacing the fragment in the container means a second response swaps in a new fragment rather
   * than adding another.
   */
  private void createFragment(){
    BookingDetialsFragment detialsFragment = BookingDetialsFragment.getInstance(booking,
        BookingDetailsActivity.BOOKING_DETAILS);
    getSupportFragmentManager().beginTransaction().replace(R.id.shuttleBookingDetailsFragment,
        detialsFragment).commit();
  }

  @Override public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
    }
  }

}
