/*
 * Shows a cab order's details from an Order passed as JSON in the fragment arguments. onCreate
 * decodes the "order" string with Gson and reads the "isOrderConfirmation" flag. initializeView
 * then fills the layout from that order, hiding each section whose data is absent or does not
 * apply to the order's status, travel type or trip type. Taps on the vendor support email and
 * phone fields arrive in onClick. Email opens a send chooser directly, while a call first goes
 * through a CALL_PHONE permission check on the base activity and is placed only in
 * onAccessGranted.
 */
package com.zalritro.cars.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalritro.cars.R;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.models.p2p.Order;

import java.util.Date;

public class CabOrderConfirmationFragment extends BaseFragment {
    /**
     * Passed with the CALL_PHONE permission check and matched again in onAccessGranted, so that
     * grant is told apart from other permission results.
     */
    private static final int REQUEST_CODE_CALL_PHONE_PERMISSION = 1010;

    private Order order;
    /**
     * Assigned only when the vendor has a support object; otherwise it stays null.
     */
    private TextView                      vendorPhoneDetail;
    private boolean isOrderConfirmation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the order as JSON under "order"; initializeView and every click
        // path read it through getOrder() with no fallback.
        order = new Gson().fromJson(getArguments().getString("order"), Order.class);
        // A missing flag reads as false, which hides the booking reference line.
        isOrderConfirmation = getArguments().getBoolean("isOrderConfirmation");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_confirmed;
    }

    @Override
    protected void initializeView(View parent) {

        // A cancelled status takes priority over everything else here. The vendor-approval check
        // runs only for orders that are not cancelled, so an approved, live order keeps the
        // layout's default header.
        if (getOrder().isStatusCancelled()) {
            ((TextView) parent.findViewById(R.id.bookingConfirmationText)).setText("Your booking is cancelled");
            parent.findViewById(R.id.bookingConfirmationIcon).setVisibility(View.GONE);
        } else if (!getOrder().isVendorApproved()) {
            parent.findViewById(R.id.bookingConfirmationTextLayout).setVisibility(View.GONE);
        }

        TextView yatraBookingReferenceText = (TextView) parent.findViewById(R.id.yatraBookingReferenceText);
        // For example, an order with id 42 shown as a confirmation reads "Yatra booking ref No. :
        // 42".
        if (isOrderConfirmation) {
            yatraBookingReferenceText.setVisibility(View.VISIBLE);
            yatraBookingReferenceText.setText("Yatra booking ref No. : " + getOrder().getId());
        } else {
            yatraBookingReferenceText.setVisibility(View.GONE);
        }

        TextView vendorBookingReferenceText = (TextView) parent.findViewById(R.id.vendorBookingReferenceText);
        // The checks run in this order and the first match wins. An order matching none of the
        // four statuses has its vendor reference line hidden rather than left with default text.
        if (getOrder().isOrderApproved()) {
            vendorBookingReferenceText.setText("Status : Waiting for Cab provider confirmation");
        } else if (getOrder().isVendorApproved()) {
            // Shows the vendor's own reference, built by getVendorId.
            vendorBookingReferenceText.setText(getVendorId());
        }  else if (getOrder().isOrderDeclined()) {
            vendorBookingReferenceText.setText("Status : Cab provider has declined your booking, refund initiated (if applicable)");
        } else {
            vendorBookingReferenceText.setVisibility(View.GONE);
        }

        // Without a payment description both fare lines are hidden. With one, the display text and
        // the disclaimer are each hidden on their own when null or empty.
        if (getOrder().getPaymentDescription() != null) {

            String displayText = getOrder().getPaymentDescription().getDisplayText();
            if (null == displayText || (null != displayText && displayText.equals(""))) {
                parent.findViewById(R.id.driverFareText).setVisibility(View.GONE);
            } else {
                TextView driverFareText = (TextView) parent.findViewById(R.id.driverFareText);
                driverFareText.setText(displayText);
            }
            String disclaimer = getOrder().getPaymentDescription().getDisclaimer();

            if (null == disclaimer || (null != disclaimer && disclaimer.equals(""))) {
                parent.findViewById(R.id.driverFareDisclaimerText).setVisibility(View.GONE);
            } else {
                TextView driverFareDisclaimerText = (TextView) parent.findViewById(R.id.driverFareDisclaimerText);
                driverFareDisclaimerText.setText(disclaimer);
            }
        } else {
            parent.findViewById(R.id.driverFareText).setVisibility(View.GONE);
            parent.findViewById(R.id.driverFareDisclaimerText).setVisibility(View.GONE);
        }

        ((TextView) parent.findViewById(R.id.customerNumberText)).setText(getOrder().getCustomer().getMobileNumber());
        ((TextView) parent.findViewById(R.id.customerEmailText)).setText(getOrder().getCustomer().getEmailId());
        ((TextView) parent.findViewById(R.id.vendorName)).setText(getOrder().getVendor().getDisplayName());
        ((TextView) parent.findViewById(R.id.vehicleDetails)).setText(getOrder().getVehicle().getDisplayText());

        ImageView vendorLogo = (ImageView) parent.findViewById(R.id.vendorImage);
        // Picasso loads the logo asynchronously into the image view, so the rest of the view fills
        // before the image appears.
        Picasso.with(getActivity()).load(getOrder().getVendor().getLogoUrl()).into(vendorLogo);

        ((TextView) parent.findViewById(R.id.pickupLocationText)).setText(getOrder().getStartPlace().getAddress());
        ((TextView) parent.findViewById(R.id.pickupTimeText)).setText(getFormattedDateTime(getOrder().getStartTimeInMillis()));
        ((TextView) parent.findViewById(R.id.specialRequestDetailsText)).setText(getOrder().getSpecialRequest());
        ((TextView) parent.findViewById(R.id.passengerCountDetailText)).setText(String.valueOf(getOrder().getSeats()));

        // With no support object the whole support block is hidden and no click listeners are
        // attached. vendorPhoneDetail then stays null, and neither support field can trigger
        // onClick.
        if (getOrder().getVendor().getSupport() == null) {
            parent.findViewById(R.id.vendorSupportLayout).setVisibility(View.GONE);
        } else {
            TextView vendorMailDetail = (TextView) parent.findViewById(R.id.vendorMailDetail);
            vendorMailDetail.setText(getOrder().getVendor().getSupport().getEmailId());
            vendorMailDetail.setOnClickListener(this);

            vendorPhoneDetail = (TextView) parent.findViewById(R.id.vendorPhoneDetail);
            vendorPhoneDetail.setText(getOrder().getVendor().getSupport().getMobileNumber());
            vendorPhoneDetail.setOnClickListener(this);
        }

        // Hourly trips show the rental package and hide the destination, return date and distance
        // rows. Outstation trips hide the hourly duration and show the drop city. An order of
        // neither travel type keeps all these rows as laid out.
        if (OrderValidationHelper.isTravelTypeHourly(getOrder())) {
            ((TextView) parent.findViewById(R.id.rentalPackageDetailsText)).setText(getOrder().getHourlyPackage().getDisplayText());
            parent.findViewById(R.id.destination_location).setVisibility(View.GONE);
            parent.findViewById(R.id.return_date_layout).setVisibility(View.GONE);
            parent.findViewById(R.id.approxDistanceText).setVisibility(View.GONE);

        } else if (OrderValidationHelper.isTravelTypeOutstation(getOrder())) {
            // One-way trips drop the return row. Round trips fill it with a date-only format. Any
            // other trip type leaves the row in place but unfilled.
            if (OrderValidationHelper.isTripTypeOneway(getOrder())) {
                parent.findViewById(R.id.return_date_layout).setVisibility(View.GONE);
            } else if (OrderValidationHelper.isTripTypeRoundTrip(getOrder())) {
                ((TextView) parent.findViewById(R.id.returnTimeText)).setText(getFormattedDate(getOrder().getEndTimeInMillis()));
            }
            parent.findViewById(R.id.duration_hourly_layout).setVisibility(View.GONE);
            ((TextView) parent.findViewById(R.id.dropCityText)).setText(getOrder().getDropCity().getName());
        }

        // The special request text was already set above; here its row is hidden when that text is
        // null or empty.
        if (null == getOrder().getSpecialRequest() || (null != getOrder().getSpecialRequest() && getOrder().getSpecialRequest().equals(""))) {
            parent.findViewById(R.id.specialRequestLayout).setVisibility(View.GONE);
        }

        // The count was already written as "0" above; a zero seat count hides the whole row
        // instead.
        if (0 == getOrder().getSeats()) {
            parent.findViewById(R.id.passengerCountLayout).setVisibility(View.GONE);
        }
    }

    public String getFormattedDateTime(long millis) {
        // Formats epoch milliseconds with the shared TIME_DATE_FORMAT, which holds both time and
        // date.
        return CabConstants.TIME_DATE_FORMAT.format(new Date(millis));
    }

    public String getFormattedDate(long millis) {
        // Uses DATE_FORMAT without a time, applied only to the round-trip return.
        return CabConstants.DATE_FORMAT.format(new Date(millis));
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.vendorMailDetail) {
            launchEmailIntent();
        } else if (id == R.id.vendorPhoneDetail) {
            // No call is placed here. The number is dialled only when onAccessGranted comes back
            // with REQUEST_CODE_CALL_PHONE_PERMISSION.
            getBaseActivity().checkUserPermissionForAccess("android.permission.CALL_PHONE", REQUEST_CODE_CALL_PHONE_PERMISSION);
        }
    }

    @Override
    public void onAccessGranted(int REQUEST_CODE) {
        if (REQUEST_CODE == REQUEST_CODE_CALL_PHONE_PERMISSION) {
            // Reads the number from the order again rather than from the text shown in
            // vendorPhoneDetail.
            getBaseActivity().makePhoneCall(getOrder().getVendor().getSupport().getMobileNumber());
        }
    }

    public void launchEmailIntent() {
        // EXTRA_EMAIL and EXTRA_CC take String arrays, hence the one-element arrays.
        String[] TO = {getOrder().getVendor().getSupport().getEmailId()};
        String[] CC = {""};
        // A plain-text ACTION_SEND is wrapped in a chooser titled with the vendor name, so the
        // user picks the mail app.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // If no activity can handle the chooser, the exception is swallowed and the tap has no
            // visible effect.
            startActivity(Intent.createChooser(emailIntent, "Email " + getOrder().getVendorDisplayName()));
        } catch (ActivityNotFoundException ex) {
        }
    }

    public String getVendorId() {
        // For example, vendor "Acme" with vendor order id "V9" yields "Acme booking ref. No. V9".
        return getOrder().getVendorDisplayName() + " booking ref. No. " + getOrder().getVendorOrderId();
    }

}
