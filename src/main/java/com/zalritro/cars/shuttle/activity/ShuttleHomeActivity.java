/*
 * Hosts the shuttle home fragment and checks the user's current pass on each launch or new intent.
 * A deep link whose uri contains "pass/payment" sends a created pass to review or warns about an
 * approved or active one, and logs the user in first when needed. An ordinary launch only offers a
 * renewal dialog for a created pass. The deeplinkFlow flag carries the deep-link request across
 * login, and onUserAuthenticated resumes the pass check when it is set, while location search
 * results come back through onActivityResult and are handed to the fragment.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.constants.OrderStatusHelper;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.shuttle.dialogs.SRPRenewalDialog;
import com.zalritro.cars.shuttle.fragments.ShuttleHomeFragment;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.utils.modules.LoginUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class ShuttleHomeActivity extends ShuttleBaseActivity {

  public static String TAG_KEY_SHUTTLE_TERMS_URL = "shuttle_terms_url";
  private ShuttleHomeFragment shuttleFragment;
  private boolean deeplinkFlow;

  @Override protected void initializeView() {
    super.initializeView();
    shuttleFragment = ShuttleHomeFragment.newInstance();
    // The fragment receives the launching intent's extras unchanged as its arguments.
    shuttleFragment.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(R.id.shutleFragment, shuttleFragment)
        .commit();
  }

  @Override protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful location search result is handled; its "place" extra is JSON for a
    // GTLocation.
    if (requestCode == CabConstants.LOCATION_SEARCH_CODE && resultCode == RESULT_OK) {
      GTLocation place = new Gson().fromJson(data.getExtras().getString("place"),
          GTLocation.class);
      shuttleFragment.onPlacesObtained(place);

    }
    }
  @Override protected void parseBundleData(Bundle bundle) {
    super.parseBundleData(bundle);
    // The uri is read from getIntent() rather than from the bundle argument, which is why
    // onNewIntent calls setIntent before calling this.
    Uri uri = getIntent().getParcelableExtra("uri");
    if (uri != null && uri.toString().contains("pass/payment")) {
      if (LoginUtils.isUserLoggedIn()) {
        getStatusOfExistingPass();
      } else {
        // Remembers that the pass check is pending so onUserAuthenticated can run it once login
        // completes.
        setDeeplinkFlow(true);
        initiateLogin();
      }
    } else {
      checkForActiveSRP();
    }
  }

  @Override protected void onUserAuthenticated() {
    super.onUserAuthenticated();
    if (isDeeplinkFlow()) getStatusOfExistingPass();
  }

  @Override public int getLayout() {
    return R.layout.activity_shuttle_home;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("Y-Shuttle");
    getUserDetails(false);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, parseBundleData would still see the old intent's uri while handling the
    // new one.
    setIntent(intent);
    parseBundleData(intent.getExtras());
  }

  private void checkForActiveSRP() {
    ShuttleRestCallHandler.getCurrentPassDetails(this, new CarsCallbackInterfaceImpl() {
      @Override public void onResponse(@NotNull CabsSuccessResponse response)
          throws JSONException, IllegalStateException {
        super.onResponse(response);
        Booking booking = (Booking) response.getPojObject();
        // Only a created pass triggers the renewal dialog; any other status leaves the home screen
        // as it is.
        if (OrderStatusHelper.isCreated(booking.getStatus())) {
          showSRPDialog(booking, BookingDetailsActivity.BOOKING_REVIEW);
        }
      }
    }, ClientInfo.get());
  }

  private void getStatusOfExistingPass() {
    ShuttleRestCallHandler.getCurrentPassDetails(this, new CarsCallbackInterfaceImpl() {
      @Override public void onResponse(@NotNull CabsSuccessResponse response)
          throws JSONException, IllegalStateException {
        super.onResponse(response);
        Booking booking = (Booking) response.getPojObject();

        // Approved or active passes block a new purchase with a dialog, created ones open review
        // with request code 1014, and other statuses do nothing.
        if (OrderStatusHelper.isApproved(booking.getStatus()) || OrderStatusHelper.isActive(booking.getStatus()))
          showErrorDialog(booking.getId());

        else if (OrderStatusHelper.isCreated(booking.getStatus())){
          Intent intent = new Intent(ShuttleHomeActivity.this, BookingDetailsActivity.class);
          intent.putExtra("booking", new Gson().toJson(booking));
          intent.putExtra("type", BookingDetailsActivity.BOOKING_REVIEW);
          startActivityForResult(intent, 1014);
        }
      }
    }, ClientInfo.get());
  }

  private void showErrorDialog(final String bookingId) {
    new CabAlertDialog(ShuttleHomeActivity.this, new CabAlertDialog.OnDialogCallback() {
      @Override public void onPositiveSelected() {
        ShuttleHomeActivity.this.finish();
      }

      // View Details opens the details screen with rideType "pass", which makes it fetch through
      // the pass lookup, and then closes this screen.
      @Override public void onNegativeSelected() {
        Intent intent = new Intent(ShuttleHomeActivity.this, ShuttleDetailsActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("rideType", "pass");
        startActivity(intent);
        finish();
      }
    }).createDialog(null, "You already have an active pass", "OK",
        "View Details", false)
        .show();
  }

  private void showSRPDialog(Booking booking, String type) {
    SRPRenewalDialog srpRenewalDialog = new SRPRenewalDialog(this, booking, type);
    srpRenewalDialog.show();
  }

  public boolean isDeeplinkFlow() {
    return deeplinkFlow;
  }

  public void setDeeplinkFlow(boolean deeplinkFlow) {
    this.deeplinkFlow = deeplinkFlow;
  }
}
