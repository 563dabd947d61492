/*
 * Tracks a point-to-point cab order until it ends, driving the screen from polled order status.
 * onCreate fetches the status once with loading shown. It starts a timer that repeats the fetch
 * every 10 seconds through a main-thread Handler, and loads the full order so the driver panel can
 * be filled. Each status reply finishes on cancellation, stops polling and thanks the user on
 * completion, or else updates the title and panel. Until a tracking URL arrives, replies also
 * drive a map marking pickup and drop-off; the first URL switches the screen to the vendor's
 * tracking page. BaseActivity holds the order, reached through getOrder and setOrder.
 */
package com.zalritro.cars.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalritro.cars.R;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.cars.task.p2presponse.OrderStatus;
import com.zalritro.retrofitnetworking.errors.RequestError;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class P2POrderTrackingActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Main-thread handler used to post the map request and the web view reveal back onto the UI
     * thread.
     */
    final Handler handler = new Handler();

    private LinearLayout mapLayout;
    private WebView webview;
    private ProgressBar progressBar;
    private MapFragment mapFragment;

    private GoogleMap googleMap;
    /**
     * Null until onMapReady adds the markers; initiateGoogleMaps checks it so the map is not
     * requested again after setup.
     */
    private ArrayList<Marker> markers;

    private LinearLayout bottomLayout;
    private TextView pickupLocationDetailText;
    private TextView dropoffLocationDetailText;
    private TextView driverNameTextView;
    private TextView vehicleModelTextView;
    private TextView vehicleNumberTextView;

    /**
     * Latest status from polling; onDriverAssigned, onTripStart and launchTrackWebView read it.
     */
    private OrderStatus orderStatus;
    private Timer timer;
    /**
     * Vendor tracking URL, set once from the first status that carries one. While it is null, each
     * poll keeps the map path and recentres on the vehicle.
     */
    private String trackUrl;

    @Override
    public int getLayout() {
        return R.layout.p2p_activity_order_track;
    }

    @Override
    protected void getSavedInstanceData(Bundle savedInstanceData) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("On Trip");

        // The first status fetch runs in the foreground with loading shown; the timer's first
        // fetch comes only 10 seconds later.
        getOrderStatus(true);
        initiatePollTimer();
        getOrderDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addScreenAnalytics("P2P Order Tracking");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void initializeView() {

        mapLayout = (LinearLayout) findViewById(R.id.mapLayout);
        webview = (WebView)findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapView);

        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        // Hidden until a status reports a driver assigned; onDriverAssigned and onTripStart toggle
        // it on every poll.
        bottomLayout.setVisibility(View.GONE);

        ((LinearLayout) findViewById(R.id.callDriverLayout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.cancelOrderLayout)).setOnClickListener(this);

        pickupLocationDetailText = (TextView) findViewById(R.id.pickupLocationDetailText);
        dropoffLocationDetailText = (TextView) findViewById(R.id.dropoffLocationDetailText);
        driverNameTextView = (TextView) findViewById(R.id.driverNameTextView);
        vehicleModelTextView = (TextView) findViewById(R.id.vehicleModelTextView);
        vehicleNumberTextView = (TextView) findViewById(R.id.vehicleNumberTextView);

    }

    @Override
    protected void setUIData() {
        // All five fields need a driver and a vehicle, so nothing is written until the order has
        // both; getOrderDetails calls this again once the order is assigned.
        if (getOrder() != null && getOrder().getDriver() != null && getOrder().getVehicle() != null) {
            pickupLocationDetailText.setText(getOrder().getStartPlace().getAddress());
            dropoffLocationDetailText.setText(getOrder().getEndPlace().getAddress());
            driverNameTextView.setText(getOrder().getDriver().getName());
            vehicleModelTextView.setText(getOrder().getVehicle().getModel());
            vehicleNumberTextView.setText(getOrder().getVehicle().getLicensePlate());
        }
    }

    //======================================================================================================================================//
    //========================================================     CLICK LISTENERS       ===================================================//
    //======================================================================================================================================//

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.callDriverLayout:
                addEventAnalytics(getString(R.string.tag_p2p_call));
                // 1010 is the request code that onAccessGranted matches to place the call once
                // CALL_PHONE is granted.
                checkUserPermissionForAccess(Manifest.permission.CALL_PHONE, 1010);
                break;

            case R.id.cancelOrderLayout:
                addEventAnalytics(getString(R.string.cancel));
                cancelTrip();
                break;
        }
    }

    @Override
    protected void onAccessGranted(int requestCode) {
        super.onAccessGranted(requestCode);
        if(requestCode == 1010) {
            // Relies on the order having a driver, which it has once assigned and refreshed.
            if (getOrder().getDriver() != null) {
                makePhoneCall(getOrder().getDriver().getMobileNumber());
            }
        }
    }

    @Override
    protected void onAccessDenied(int requestCode) {
        super.onAccessDenied(requestCode);
    }

    //======================================================================================================================================//
    //============================================================     WEB SERVICE       ===================================================//
    //======================================================================================================================================//

    /**
     * Starts a timer that pulls Order status information every 10 seconds
     */
    private void initiatePollTimer() {
        // TimerTask runs on a background thread, so it only sends a message; orderStatusHandler
        // then performs the fetch on the main thread, where the views can be touched.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                orderStatusHandler.sendMessage(orderStatusHandler.obtainMessage());
            }
        }, DateUtils.SECOND_IN_MILLIS * 10, DateUtils.SECOND_IN_MILLIS * 10);
    }

    /**
     * Built with the looper of the thread constructing the activity, which is the main thread, so
     * handleMessage runs there.
     */
    Handler orderStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getOrderStatus(false);
        }
    };

    /**
     * Method will retrieve order status
     *
     * @param foreground where loading is required or not
     */
    private void getOrderStatus(boolean foreground) {
        // The flag passed is true while no tracking URL has been stored yet, and turns false once
        // trackUrl is set.
        CabRestCallHandler.getOrderStatusTask(this, foreground, isTrackNotURLAvailable(), getOrder().getId(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object object, Object rawResponse, JSONObject rawJSONObject) {
                super.onResponse(object, rawResponse, rawJSONObject);

                OrderStatus orderStatus = (OrderStatus) object;
                P2POrderTrackingActivity.this.orderStatus = orderStatus;
                // The order of checks matters: cancelled and completed both end the screen, and
                // only other statuses update the driver state and tracking mode.
                if (orderStatus.isCancelled()) {
                    orderComplete(CabConstants.ORDER_CANCELLED_CODE);
                } else if (orderStatus.isCompleted()){
                    onTripComplete();
                } else {

                    if (orderStatus.isDriverAssigned()) {
                        onDriverAssigned();
                    } else {
                        onTripStart();
                    }

                    // The URL is stored the first time a status has one, and later polls skip this
                    // block. Without a URL each poll runs the map path again: the map is requested
                    // only the first time, but the camera recentres on the vehicle every time.
                    if (trackUrl == null) {
                        if (orderStatus.isTrackUrlAvailable()) {
                            trackUrl = orderStatus.getVendorTrackUrl();
                            trackUrlAvailable();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            trackUrlUnAvailable();
                            updateTripStatus(orderStatus);
                        }
                    }
                }
            }
        }).execute();
    }

    private void onDriverAssigned() {
        // Status can report a driver before the held order has one, so the order is fetched again
        // and its reply fills the panel through setUIData.
        if (getOrder().getDriver() == null) {
            getOrderDetails();
        }
        setToolbarTitle(orderStatus.getDisplayStatus());
        bottomLayout.setVisibility(View.VISIBLE);
    }

    private void onTripStart() {
        setToolbarTitle(orderStatus.getDisplayStatus());
        bottomLayout.setVisibility(View.GONE);
    }

    private void onTripComplete(){
        // Polling stops first so no further status requests are sent while the dialog is up.
        cancelTimer();

        CabAlertDialog alertDialog = new CabAlertDialog(this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
                addEventAnalytics(getString(R.string.tag_p2p_end));
                orderComplete(CabConstants.ORDER_COMPLETE_CODE);
            }

            @Override
            public void onNegativeSelected() {

            }
        });

        // OK records the end event and finishes with the completion code.
        alertDialog.createDialog("Thanks!", getMessage(), "OK", null, false).show();
    }

    private String getMessage() {
       // Reads the vendor's display name, so the held order must have a vendor when the trip
       // completes.
       return "Thank you for booking " + getOrder().getVendor().getDisplayName() + " cab on Yatra";
    }

    private void trackUrlUnAvailable() {
        webview.setVisibility(View.GONE);
        initiateGoogleMaps();
    }

    /**
     * Posted to the handler; markers stays null until onMapReady runs, after which no further map
     * request is made.
     */
    private void initiateGoogleMaps() {
        if (googleMap == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (markers == null) {
                        mapFragment.getMapAsync(P2POrderTrackingActivity.this);
                    }
                }
            });
        }
    }

    private void trackUrlAvailable() {
        // Runs only while the web view isn't yet visible; the map layout is hidden in favour of
        // the vendor page.
        if (webview.getVisibility() != View.VISIBLE) {
            mapLayout.setVisibility(View.GONE);
            launchTrackWebView();
        }
    }

    private void launchTrackWebView(){
        // The view stays hidden while loading; onPageFinished reveals it and hides the progress
        // bar. JavaScript is enabled so the header-hiding script injected there can run.
        webview.setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl(orderStatus.getVendorTrackUrl());
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);
            // Showing the view is posted to the main-thread handler rather than done inline.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webview.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
            // Hides the status header of the vendor's tracking page
            webview.loadUrl("javascript:(function(){document.getElementsByClassName(\"status-header\")[0].style.display=\"none\";})()");
        }
    }

    public  class MyJavaScriptInterface {

        Context mContext;

        /** Instantiate the interface and set the context */
        MyJavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void javaScriptDiabled() {
        }
    }

    /**
     * Replaces the held order with the server copy; an assigned order fills the panel, and a
     * cancelled one is only logged.
     */
    public void getOrderDetails() {
        CabRestCallHandler.getOrderByIDTask(this, getOrderId(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object object, Object rawResponse, JSONObject rawJSONObject) {
                super.onResponse(object, rawResponse, rawJSONObject);
                OrderResponse orderResponse = (OrderResponse) object;
                setOrder(orderResponse.getOrder());
                if(getOrder().isStatusAssigned()) {
                    Log.v("Order Assigned", getOrder().getStatus());
                    setUIData();
                } else if(getOrder().isStatusCancelled()) {
                    Log.v("Order Cancelled", getOrder().getStatus());
                }
            }

            @Override
            public void onError(RequestError errorObject, boolean isException) {
                super.onError(errorObject, isException);
            }

            @Override
            public void onException() {
                super.onException();
            }
        }).execute();
    }

    public String getOrderId() {
        String id = getOrder().getId();

        if (id == null) {
            id = getOrder().getId();
        }
        return id;
    }

    public boolean isTrackNotURLAvailable() {
        // True while no tracking URL has been stored.
        return trackUrl == null;
    }

    public String getJSFunction() {
        String JsFunction = "" + "function hideHeader() { var elements = " +
                "document.getElementsByClassName(\\\"status-header\\\"); " +
                "elements[0].style.display = \\\"none\\\"; " +
                "return \\\"\\\";" +
                "} hideHeader()";
        return JsFunction;
    }

    private void cancelTimer() {
        // Called from both onTripComplete and onDestroy; cancelling a Timer that is already
        // cancelled has no further effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void cancelTrip(){
        // Asks for confirmation first. Yes sends the cancel request, and a successful reply opens
        // showCancelledDialog, whose Ok finishes with the cancelled code. On error only the base
        // callback runs and the screen stays open.
        CabAlertDialog alertDialog = new CabAlertDialog(this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
               CabRestCallHandler.getOrderCancelTask(P2POrderTrackingActivity.this, getOrder().getId(), new NewYatraCallbackObject(){

                   @Override
                   public void onResponse(Object object, Object rawResponse, JSONObject rawJSONObject) {
                       super.onResponse(object, rawResponse, rawJSONObject);
                       showCancelledDialog();
                   }

                   @Override
                   public void onError(RequestError errorObject, boolean isException) {
                       super.onError(errorObject, isException);
                   }
               }).execute();
            }

            @Override
            public void onNegativeSelected() {

            }
        });
        alertDialog.createDialog(null, "Do you want to cancel the trip?", "Yes", "No", true).show();
    }

    private void updateTripStatus(OrderStatus orderStatus) {
        // Centres on the vehicle at zoom 15; skipped until onMapReady has stored the map.
        Place place = orderStatus.getVehicleLocation();

        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatitude(), place.getLongitude()), 15));
        }
    }

    private void showCancelledDialog() {
        CabAlertDialog alertDialog = new CabAlertDialog(this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
                orderComplete(CabConstants.ORDER_CANCELLED_CODE);
            }

            @Override
            public void onNegativeSelected() {

            }
        });
        alertDialog.createDialog(null, "Trip has been cancelled..", "Ok", null, false).show();
    }
    
    //======================================================================================================================================//
    //===================================================     GOOGLE MAP OVERRIDDEN METHODS      =========================================//
    //======================================================================================================================================//

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // getMapAsync delivers the map on the main thread; storing it here lets updateTripStatus
        // recentre on later polls.
        this.googleMap = googleMap;
        addLocationMarkers();
    }

    private void addLocationMarkers() {
        // Pickup gets the empty-circle icon and drop-off the full one; both positions feed the
        // bounds in zoomMapWithAllLocations.
        markers = new ArrayList<>();

        Marker pickupMarker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(getOrder().getStartPlace().getLatitude(),getOrder().getStartPlace().getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromDrawable(R.drawable.p2p1_empty_circle_gradient))));
        markers.add(pickupMarker);

        Marker dropoffMarker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(getOrder().getEndPlace().getLatitude(),getOrder().getEndPlace().getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromDrawable(R.drawable.p2p1_full_circle_gradient))));

        markers.add(dropoffMarker);

        zoomMapWithAllLocations();
    }

    /**
     * Method will focus on all added markers and zoom map accordingly
     */
    private void zoomMapWithAllLocations() {
        // The bounds span both markers: pickup at 28.5,77.1 and drop-off at 28.7,77.3 give a box
        // with those as corners, and the 50 px padding keeps both markers off the edges.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for(Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();

        int padding = 50; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        // The same update is applied at once and then animated.
        googleMap.moveCamera(cu);
        googleMap.animateCamera(cu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no status requests are sent after the activity is gone.
        cancelTimer();
    }

    private void orderComplete(int resultCode) {
        // The result code is set before finish so the caller receives it.
        setResult(resultCode);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        addEventAnalytics(getString(R.string.tag_p2p_back_pressed));
    }

    public void addEventAnalytics(String eventLabel) {
        // Fixed category and action strings for this screen; only the label varies between calls.
        addEventAnalytics(getString(R.string.tag_p2p_details), getString(R.string.tag_p2p_track_view), eventLabel);
    }
}
