/*
 * Shows the details of one booked trip: its status, pickup and drop addresses, start time, vendor
 * and driver information, and a fare breakup. initializeView looks up and keeps the views, and
 * changes the cab-details header for auto bookings. setUIData, called through the base class,
 * fills those views from getOrder() and adds a FareBreakupFragment, so it relies on initializeView
 * having run first. When the order reports that vendor and driver details are unavailable, both
 * detail cards are hidden.
 */
package com.zalritro.cars.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.handler.OrderDetailViewHandler;
import com.zalritro.cars.models.p2p.P2PFareDetails;
import com.zalritro.cars.shuttle.fragments.FareBreakupFragment;
import com.zalritro.cars.utils.ImageDownloadUtils;

public class P2POrderDetailsActivity extends CabBaseActivity {

    private LinearLayout mainLayout;
    private TextView orderStatusText;
    private TextView pickupLocationDetailText;
    private TextView dropoffLocationDetailText;
    private TextView tripStartTimeText;
    private CardView vendorVehicleClassDetailsTile;
    private ImageView vendorLogo;
    private TextView vendorNameTextView;
    private TextView vehicleClassTextView;
    private CardView driverDetailsTile;
    private ImageView driverImage;
    private TextView driverNameTextView;
    private TextView driverRatingText;
    private TextView vehicleModelTextView;
    private TextView vehicleNumberTextView;

    @Override
    public int getLayout() {
        return R.layout.p2p_activity_order_placed;
    }

    @Override
    protected void initializeView() {
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        orderStatusText = (TextView) findViewById(com.zalritro.cars.R.id.orderStatusText);
        pickupLocationDetailText = (TextView) findViewById(com.zalritro.cars.R.id.pickupLocationDetailText);
        dropoffLocationDetailText = (TextView) findViewById(com.zalritro.cars.R.id.dropoffLocationDetailText);
        tripStartTimeText = (TextView) findViewById(com.zalritro.cars.R.id.tripStartTimeText);
        TextView cabDetailsHeader = (TextView) findViewById(R.id.cabDetailsText);
        // The header changes to the auto text only when the order has a vehicle and is an auto
        // booking; otherwise the layout's default text is kept.
        if (getOrder().getVehicle() != null && getOrder().isAutoBooking()) {
            cabDetailsHeader.setText("Auto Provider Details");
        }

        vendorVehicleClassDetailsTile = (CardView) findViewById(R.id.vendorVehicleClassDetailsTile);
        vendorLogo = (ImageView) findViewById(R.id.vendorLogo);
        vendorNameTextView = (TextView) findViewById(com.zalritro.cars.R.id.vendorNameTextView);
        vehicleClassTextView = (TextView) findViewById(R.id.vehicleClassTextView);

        driverDetailsTile = (CardView) findViewById(R.id.driverDetailsTile);
        driverImage = (ImageView) findViewById(R.id.driverImage);
        driverNameTextView = (TextView) findViewById(R.id.driverNameTextView);
        driverRatingText = (TextView) findViewById(R.id.driverRatingText);

        vehicleModelTextView = (TextView) findViewById(R.id.vehicleModelTextView);
        vehicleNumberTextView = (TextView) findViewById(R.id.vehicleNumberTextView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Booking Detail");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setUIData() {
        super.setUIData();
        // The fare fragment is added before the trip fields are filled, and both read from the
        // same order returned by getOrder().
        setFareData();
        driverAssigned();
    }

    private void driverAssigned() {

        orderStatusText.setText(getOrder().getDisplayStatus());
        pickupLocationDetailText.setText(getOrder().getStartPlace().getAddress());

        // Without an end place the whole drop row is hidden; "N/A" is still set on the hidden text
        // view.
        if (getOrder().getEndPlace() != null) {
            dropoffLocationDetailText.setText(getOrder().getEndPlace().getAddress());
        } else {
            findViewById(R.id.dropLayout).setVisibility(View.GONE);
            dropoffLocationDetailText.setText("N/A");
        }

        // The start time is stored in milliseconds and formatted for display by
        // OrderDetailViewHandler.
        tripStartTimeText.setText(OrderDetailViewHandler.getDisplayTimeDate(getOrder().getStartTimeInMillis()));

        // Inside this branch only the vendor is null-checked before use; the vehicle class, driver
        // and vehicle are read directly.
        if (getOrder().isVendorDriverDetailsAvailable()) {
            if (getOrder().getVendor() != null) {
                vendorNameTextView.setText(getOrder().getVendor().getDisplayName());
            }
            vehicleClassTextView.setText(getOrder().getVehicleClass().getDisplayName());

            driverNameTextView.setText(getOrder().getDriver().getName());

            driverRatingText.setText(getOrder().getDriver().getRating());

            vehicleModelTextView.setText(getOrder().getVehicle().getModel());

            vehicleNumberTextView.setText(getOrder().getVehicle().getLicensePlate());
            // Images are fetched only when vendor and driver details are available, because the
            // tiles that hold them are hidden otherwise.
            downLoadImages();
        } else {
            vendorVehicleClassDetailsTile.setVisibility(View.GONE);
            driverDetailsTile.setVisibility(View.GONE);
        }
    }

    /**
     * When the order has no fare details, no fragment is added and fareBreakupView stays as the
     * layout defines it.
     */
    private void setFareData() {
        P2PFareDetails p2PFareDetails = getOrder().getFareDetails();
        if (p2PFareDetails != null) {
            // The fare list is passed with a null second argument and the earn e-cash type.
            FareBreakupFragment fareBreakupFragment = FareBreakupFragment.getInstance(p2PFareDetails.getFareList(),
                    null, FareBreakupFragment.ECASH_TYPE_EARN);
            getSupportFragmentManager().beginTransaction().add(R.id.fareBreakupView,
                    fareBreakupFragment).commit();
        }

    }

    /**
     * Each image is requested at 100 by 100 and only when its driver or vendor object exists.
     */
    private void downLoadImages() {
        if (getOrder().getDriver() != null) {
            ImageDownloadUtils.loadImage(this, getOrder().getDriver().getPictureUrl(),
                    driverImage, 100, 100);
        }
        if (getOrder().getVendor() != null) {
            ImageDownloadUtils.loadImage(this, getOrder().getVendor().getLogoUrl(),
                    vendorLogo, 100, 100);
        }
    }
}
