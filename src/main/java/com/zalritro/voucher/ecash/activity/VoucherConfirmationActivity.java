/*
 * Shows the result of a voucher purchase by sending the payment request on creation and then
 * drawing either a purchased-voucher list or a failure panel from the reply. onCreate binds views
 * and starts the request from either a URL extra or a map extra, and the service calls back into
 * onServiceSuccess or onServiceError. On success, the owner header card, one inflated row per
 * voucher and the important-notes block are appended in that order to a single container. On
 * failure, that container is hidden and a failure view with a reference number, a home link and a
 * support-email link is shown. Back presses, the menu "Done" item and the failure link all leave
 * through openHomeEcashPage.
 */
package com.zalritro.voucher.ecash.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.VoucherService;
import com.zalritro.voucher.ecash.domains.VoucherServiceRequestBuilder;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;
import com.zalritro.voucher.ecash.utils.VoucherUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Activity  to display Confirmation page  after voucher purchase
 * Activity can be reached on server error as well
 * Activity can be reached on purchase of multiple vouchers
 */
public class VoucherConfirmationActivity extends VoucherBaseActivity {
    /**
     * Inflated in bindViews without a parent, then attached to the list container by
     * populateOwnerHeader, so it appears only after a successful reply.
     */
    private CardView successCard;
    private LinearLayout paymentContainer, voucherListContainer, paymentFailureView, importantNotesLayout;

    //Views of voucher success layout
    private TextView ownerNameView, referenceNoView, ownerEmailView;

    // Views of voucher layout
    private RecyclerView gridView;
    private TextView brandNameView, expiryDateView, priceView, quantityView, purchasePriceView, couponLabelView;
    private TextView returnOnErrorView, customerCareEmailView, referenceNumberView;
    private ImageView brandImageView;
    /**
     * Stays false until a service callback arrives; until then onBackPressed shows no alert and
     * does nothing, because it never calls super.
     */
    private boolean backAlertEnabled;
    private LayoutInflater inflater;
    /**
     * Holds the voucher of the last row built by addVoucherRows, so after the loop it refers to
     * the final list item.
     */
    private vouchermodel.VoucherItem currentVoucher;
    private com.zalritro.voucher.ecash.adapter.PurchasedVouchersAdapter gridAdapter;
    private List<vouchermodel.VoucherItem> voucherList;
    /**
     * Both response fields are set from the payment reply and read later by showFailureState and
     * populateOwnerHeader for the reference number.
     */
    private vouchermodel.EcashBookingResponse voucherListResponse;
    private vouchermodel.PaymentResponse2 paymentResponse;

    /**
     * Sends the user to the home eCash page rather than reissuing the payment request; it is
     * attached to the return link only in the failure state.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            try {
                openHomeFromListener(VoucherConfirmationActivity.this);
            } catch (ClassNotFoundException e1) {
               app.logging.DebugLog.error(e1.getMessage());
            }

        }
    };
    /**
     * Builds an ACTION_SEND intent with the rfc822 type so that only email-capable apps match, and
     * pre-fills the support recipient.
     */
    private View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent emailIntent = new
                    Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});


            // Starts the chooser target only when some installed app resolves the intent, which
            // avoids an ActivityNotFoundException; otherwise it shows a toast.
            if (VoucherUtils.isAppInstalledToHandleIntent(VoucherConfirmationActivity.this, emailIntent))
                startActivity(emailIntent);
            else
                Toast.makeText(VoucherConfirmationActivity.this, "No application installed", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run after setContentView, because it looks up the failure and container
        // views in this layout.
        setContentView(R.layout.your_vouchers_main_layout);
        setToolbarTitle("Your Shopping Coupons");
        bindViews();

        Intent bundle = getIntent();
        // The unchecked cast assumes the extra was put as a HashMap of strings; a different
        // serializable type would throw ClassCastException here.
        HashMap<String, String> hmapData = (HashMap<String, String>) bundle.getSerializableExtra("hash_map_data_key");
        String urlString = getIntent().getStringExtra("url_string_key");

        // The url string takes precedence over the hash map data
        if(urlString != null){
            // When neither extra is present, no request is sent, so neither callback runs and the
            // screen stays as laid out.
            startPaymentFromIntent(getIntent());
        }else if(hmapData != null){
            startPaymentWithData(hmapData );
        }
    }

    /**
     * Method to send posts request to server to get purchased voucher Details
     * @param data
     *  - Hash Map containing data , needed for payment server side call    */
    public void startPaymentWithData( HashMap<String, String> data) {
        // Reports back to this activity's onServiceSuccess or onServiceError under
        // REQUEST_PAYMENT.
        VoucherService.voucherPaymentService(VoucherServiceRequestBuilder.paymentVoucherPurchaseRequest(data),
                RequestCodes.REQUEST_PAYMENT, VoucherConfirmationActivity.this, this, appconfig.ClientInfo.get());
    }


    /*Start Payment accepting url as src.*/
    private void startPaymentFromIntent(Intent getIntent) {
        String urlString = getIntent.getStringExtra("url_string_key");
        // Unlike startPaymentWithData, this builds the request from the URL string together with
        // this context.
        VoucherService.voucherPaymentService(VoucherServiceRequestBuilder.paymentVoucherPurchaseRequest(this,
                urlString),
                RequestCodes.REQUEST_PAYMENT, VoucherConfirmationActivity.this, this, appconfig.ClientInfo.get());
    }



    /**
     * Replacing string with user's emailId
     * @param textView
     *  - Text View for which string is to be replaced
     */
    private void replaceEmailPlaceholder(TextView textView) {
        // Replaces every occurrence of the TEST_EMAIL token in the view's current text with the
        // logged-in user's email, so the layout text must contain that token.
        String replaced = textView.getText().toString().replaceAll("TEST_EMAIL", SharedPreferenceForLogin.getCurrentUser(this).getEmailId());
        textView.setText(replaced);

    }

    /**
     * On Success response came from server
     * @param responseContainer
     *  - Response object  from server
     * @param requestCode
     *  - Request code indicating services where call has come from
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // The flag and the back alert are set before the request code is checked, so both take
        // effect whether the reply is shown as success or failure.
        backAlertEnabled = true;
        VoucherSharedPrefs.setVoucherAPICallRequiredFlag(this,true);
        // Only a REQUEST_PAYMENT reply is treated as a purchase; any other code falls through to
        // the failure panel.
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_PAYMENT)) {
            paymentResponse = (vouchermodel.PaymentResponse2) responseContainer;
            // A null booking response means no vouchers were issued, so the failure panel is shown
            // instead of the list.
            voucherListResponse = paymentResponse.getEcashBookingResponse();

            if (voucherListResponse != null) {
                handleVoucherListResponse(voucherListResponse);
            } else {
                showFailureState();
            }

        } else {
            showFailureState();
        }
    }

    /**
     * Error flow if there is error at server call for payment
     * @param responseContainer
     *  - Response object  from server
     * @param requestCode
     *  - Request code indicating services where call has come from
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        VoucherSharedPrefs.setVoucherAPICallRequiredFlag(this,true);
        // The cast assumes error replies are also PaymentResponse2 objects, because
        // showFailureState reads their reference number.
        paymentResponse = ((vouchermodel.PaymentResponse2) responseContainer);
        backAlertEnabled = true;
        showFailureState();
    }

    /**
     * Wires the two failure links only here, so they do nothing on the success path, and swaps the
     * list container for the failure view.
     */
    private void showFailureState() {
        returnOnErrorView.setOnClickListener(retryClickListener);
        voucherListContainer.setVisibility(View.GONE);
        paymentFailureView.setVisibility(View.VISIBLE);
        customerCareEmailView.setOnClickListener(emailClickListener);
        referenceNumberView.setText(paymentResponse.getReferenceNumber());
    }

    /**
     * Method to handle successfull response from server for purchase of voucher
     * @param voucherListResponse
     *  - Object containing list of successfully purchased vouchers
     */
    private void handleVoucherListResponse(vouchermodel.EcashBookingResponse voucherListResponse) {
        // A null voucher list is treated as a failure, but an empty list still draws the header
        // and notes with no voucher rows.
        voucherList = voucherListResponse.getVoucherList();
        if (voucherList != null) {
            populateOwnerHeader();
            // An exception in any row, such as a non-numeric quantity, stops the loop at that row;
            // the rows already added stay and the notes are still appended.
            try {
                addVoucherRows();
            } catch (Exception e1) {
                app.logging.DebugLog.error(e1.getMessage());
            }
            addImportantNotes();
        } else {
            showFailureState();
        }
    }


    /**
     * Method o add voucher rows , for successfully purchased vouchers
     * /(Reuse of voucher purchase Layouts)
     */
    public void addVoucherRows() {

        // Each iteration inflates a fresh row detached from any parent and fills it from
        // voucherList.get(i) before appending it to the container.
        for (int i = 0; i < voucherList.size(); i++) {

            LayoutInflater mInflater = getLayoutInflater();
            LinearLayout voucherRow = (LinearLayout) mInflater.inflate(R.layout.your_voucher_details_layout, null);
            TextView couponTextView = (TextView) voucherRow.findViewById(R.id.tv_coupon_details_label);

            // Show Coupon Heading string only for first item
            if (i > 0)
                couponTextView.setVisibility(View.GONE);

            ImageView brandImageView = (ImageView) voucherRow.findViewById(R.id.voucher_brand_image);
            TextView brandNameView = (TextView) voucherRow.findViewById(R.id.voucher_brand_name);
            TextView priceView = (TextView) voucherRow.findViewById(R.id.voucher_price);
            TextView expiryDateView = (TextView) voucherRow.findViewById(R.id.voucher_expiry_date);
            TextView cashPurchasePriceView = (TextView) voucherRow.findViewById(R.id.voucher_purchase_price_per_unit);
            TextView quantityView = (TextView) voucherRow.findViewById(R.id.voucher_quantity_count);
            RecyclerView recyclerView = (RecyclerView) voucherRow.findViewById(R.id.voucher_grid_view);
            currentVoucher = voucherList.get(i);


            //Populate views accordinf to current purchased vouchers
            Picasso.get().load(currentVoucher.getBrandImageUrl()).fit().into(brandImageView);
            brandNameView.setText(currentVoucher.getBrandName());
            expiryDateView.setText(VoucherUtils.dateFormatter(currentVoucher.getExpiryDate()));
            // Pads single-digit quantities with a leading zero: for a quantity of "5", parseInt
            // gives 5, which is below 10, so "0" is placed before the formatted value, while "12"
            // is shown unpadded; a non-numeric quantity throws NumberFormatException.
            if (Integer.parseInt(currentVoucher.getQuantity()) < 10)
                quantityView.setText("0" + VoucherUtils.getPrefixStringValue(currentVoucher.getQuantity()));
            else
                quantityView.setText(VoucherUtils.getPrefixStringValue(currentVoucher.getQuantity()));
            priceView.setText(VoucherUtils.getPrefixStringValue(currentVoucher.getPrice()));
            // Builds one line that shows the eCash and cash parts of the per-unit purchase price,
            // each preceded by the rupee symbol from resources.
            cashPurchasePriceView.setText("eCash: " + getString(R.string.rupee_symbol) + VoucherUtils.getPrefixStringValue(currentVoucher.getEcashAmount()) + "  Cash: " + getString(R.string.rupee_symbol) + VoucherUtils.getPrefixStringValue((currentVoucher.getCashAmount())));

            try {

                // Lays the voucher codes out in two columns, and canScrollVertically returns false
                // so the grid never scrolls by itself and the outer scroll container moves the
                // page.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2)
                {
                    @Override
                    public boolean canScrollVertically()
                    {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(gridLayoutManager);

                // With nested scrolling off, the grid does not capture scroll gestures from the
                // parent scroll view.
                recyclerView.setNestedScrollingEnabled(false);
                // Each row gets its own adapter over that voucher's codes; the field keeps only
                // the adapter of the last row.
                gridAdapter = new com.zalritro.voucher.ecash.adapter.PurchasedVouchersAdapter(VoucherConfirmationActivity.this, currentVoucher.getVoucherCodes());
                recyclerView.setAdapter(gridAdapter);

            } catch (Exception e) {
                app.logging.DebugLog.error(e.getMessage());
            }

            // Rows are appended after the success card, because populateOwnerHeader runs before
            // this loop in handleVoucherListResponse.
            voucherListContainer.addView(voucherRow);
        }


    }

    /**
     * Appended last, so the notes follow every voucher row; the layout comes detached from
     * bindViews.
     */
    public void addImportantNotes() {
        voucherListContainer.addView(importantNotesLayout);
    }

    /**
     * Populate owner info header
     */
    public void populateOwnerHeader() {
        // The name and email both come from the stored login user, whose record must exist or
        // these calls cannot be read.
        ownerNameView.setText("Dear " + SharedPreferenceForLogin.getCurrentUser(this).getFirstName() + " " + SharedPreferenceForLogin.getCurrentUser(this).getLastName());
        referenceNoView.setText("Reference number : " + paymentResponse.getReferenceNumber());
        replaceEmailPlaceholder(ownerEmailView);
        // Adds the card first in the container, which places it above all voucher rows.
        voucherListContainer.addView(successCard);
    }

    /**
     * Alert for backPress
     */
    @Override
    public void onBackPressed() {
        // Shows a non-cancelable-flagged confirmation that leaves for home on OK and only
        // dismisses on cancel.
        if (backAlertEnabled)
            DialogHelper.showAlert(VoucherConfirmationActivity.this, "Alert",
                    getString(R.string.voucher_confirmation_back_text), backConfirmListener,
                    dialogCancelListener, false);
    }

    /**
     * Handling of OK/Confirm button click for back alert
     */
    DialogInterface.OnClickListener backConfirmListener = new DialogInterface.OnClickListener() {
        // Confirming the back alert goes to the home eCash page instead of simply finishing this
        // activity.
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            try {
                openHomeFromListener(VoucherConfirmationActivity.this);
            } catch (ClassNotFoundException e1) {
                app.logging.DebugLog.error(e1.getMessage());
            }

        }
    };

    /**
     * Handle cancel button click for alert
     */
    DialogInterface.OnClickListener dialogCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Dismisses the alert through DialogHelper, leaving the user on this screen.
            DialogHelper.hideDialog();
        }
    };
    /**
     * Lets the anonymous listeners reach the private navigation method through an explicit
     * activity reference.
     */
    private static void openHomeFromListener(VoucherConfirmationActivity voucherConfirmationActivity) throws ClassNotFoundException {
        voucherConfirmationActivity.openHomeEcashPage();
    }


    /**
     * Method to bind Views
     */
    public void bindViews() {
        // The container and failure view come from the activity layout, while the success card and
        // notes are inflated separately so they can be appended later in order.
        voucherListContainer = (LinearLayout) findViewById(R.id.your_vouchers_list_scroll_container);
        paymentFailureView = (LinearLayout) findViewById(R.id.payment_failure_view);
        successCard = (CardView) getLayoutInflater().inflate(R.layout.your_voucher_sent_success_layout, null);
        importantNotesLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.voucher_imp_notes, null);

        //success card details view
        ownerNameView = (TextView) successCard.findViewById(R.id.voucher_owner_name);
        referenceNoView = (TextView) successCard.findViewById(R.id.purchased_voucher_ref_no);
        ownerEmailView = (TextView) successCard.findViewById(R.id.voucher_owner_email_id);


        //Failure Details Views
        returnOnErrorView = (TextView) findViewById(R.id.return_on_error);
        referenceNumberView = (TextView) findViewById(R.id.reference_number_voucher);
        customerCareEmailView = (TextView) findViewById(R.id.customer_care_emailId);


    }


    /**
     * Menu Click handling
     * @param item
     *  - Menu item for options selected
     * @return true if click is on menu item("Done")
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Consumes only the "Done" item; for every other item it returns false and leaves handling
        // elsewhere.
        if (item.getItemId() == R.id.shopping_done) {

            try {
                openHomeEcashPage();
            } catch (ClassNotFoundException e1) {
                app.logging.DebugLog.error(e1.getMessage());
            }
            return true;
        }

        return false;

    }

    private void openHomeEcashPage() throws ClassNotFoundException {
        // Loads the home activity by class name at runtime, so a missing class raises
        // ClassNotFoundException, which each caller logs instead of navigating.
        Intent accountsIntent = new Intent(this, Class.forName("com.zalritro.base.activity.HomeActivity"));
        accountsIntent.putExtra("extra_goto_my_ecash_page", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and removes the activities
        // above it, including this one, from the task.
        accountsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(accountsIntent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_shopping_coupons_menu, menu);
        // Returning true makes the inflated menu, with its "Done" item, visible.
        return true;
    }
}
