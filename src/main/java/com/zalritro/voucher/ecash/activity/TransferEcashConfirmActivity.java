/*
 * Shows the outcome of an eCash transfer, using the parcelable "transferEcashResponse" extra and
 * the "toEmail" extra set by the transfer form. With a response, it fills in the sent amount,
 * recipient, transaction id and the two balances; without one it shows a failure state. Leaving by
 * back or by the another-transfer button posts a RefreshEvent on the default EventBus, so
 * registered subscribers are told to refresh. The screen makes no network requests, and both
 * service callbacks are empty.
 */
package com.zalritro.voucher.ecash.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.TransferEcashResponse;

import org.greenrobot.eventbus.EventBus;

public class TransferEcashConfirmActivity extends VoucherBaseActivity {

    private TransferEcashResponse transferResponse;

    private ImageView statusIcon;
    private TextView statusText;
    private TextView messageText;
    private TextView referenceText;
    private TextView currentBalanceText;
    private TextView transferableBalanceText;
    private Button anotherTransferButton;
    private String recipientEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_ecash_confirm);
        setToolbarTitle("eCash Transfered");
        // Null when the form had no payload to pass, which showTransferResult treats as a failure.
        transferResponse = getIntent().getParcelableExtra("transferEcashResponse");
        recipientEmail = getIntent().getStringExtra("toEmail");
        initViews();
        showTransferResult();
    }

    @Override
    public void onBackPressed() {
        // Posted before the default back handling runs, so subscribers get the refresh request as
        // the screen closes.
        EventBus.getDefault().post(new RefreshEvent(true));
        super.onBackPressed();
    }

    public void initViews() {
        statusIcon = findViewById(R.id.iv_status);
        statusText = findViewById(R.id.tv_status);
        messageText = findViewById(R.id.tv_msg);
        referenceText = findViewById(R.id.tv_reference_number);
        currentBalanceText = findViewById(R.id.tv_current_balance);
        transferableBalanceText = findViewById(R.id.tv_trasferable_balance);
        anotherTransferButton = findViewById(R.id.btn_another_transfer);
    }

    public void showTransferResult() {
        if (transferResponse != null) {

            // Balances arrive as strings and are parsed to int before formatting, so "1200" is
            // shown as the formatted price of 1200. The total and data objects must both be
            // present in the response.
            String currentBalance = transferResponse.getTransferEcashTotalEcash().getCurrentECash();
            String trasnferableBalance = transferResponse.getTransferEcashTotalEcash().getTransferableECash();
            int amount = transferResponse.getTransferEcashResponseData().getEcash();

            statusText.setText("Done!");
            String msg = "You have successfully transferred "+ TextFormatter.formatPriceText(amount, this) +" ecash to " +recipientEmail;
            messageText.setText(msg);

            referenceText.setText("Reference Number : " + transferResponse.getTransferEcashResponseData().getTransactionId());
            currentBalanceText.setText(TextFormatter.formatPriceText(Integer.parseInt(currentBalance), this));
            transferableBalanceText.setText(TextFormatter.formatPriceText(Integer.parseInt(trasnferableBalance), this));

        } else {
            statusText.setText("Failure!");
            statusIcon.setImageResource(R.drawable.ic_cancel);
        }

        // The button is wired in both outcomes. It notifies subscribers and closes this screen,
        // which returns to whatever lies below, because the form has already finished itself.
        anotherTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshEvent(true));
                finish();
            }
        });
    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCodes) {

    }

    /**
     * This is an inner (non-static) class, so each instance needs an enclosing activity instance,
     * as both posts in this file have.
     */
    public class RefreshEvent {
        public final boolean refresh;

        public RefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
