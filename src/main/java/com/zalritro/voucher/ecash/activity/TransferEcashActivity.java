/*
 * Lets the user send part of their transferable eCash balance to another email address. The
 * balance comes in the "amount" intent extra and is parsed into transferableAmount, which stays 0
 * when the extra is absent or empty. The "ct" extra is passed through unchanged as the transfer
 * type. The transfer button runs validateAndTransfer, which checks both fields, and then
 * confirmTransfer asks for confirmation before transferEcash sends the REQUEST_CODE_ONE request. A
 * successful reply opens TransferEcashConfirmActivity and finishes this screen; an error reply
 * shows the server message.
 */
package com.zalritro.voucher.ecash.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appconfig.ClientInfo;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.TransferEcashResponseContainer;
import com.zalritro.voucher.ecash.domains.VoucherService;
import com.zalritro.voucher.ecash.domains.VoucherServiceRequestBuilder;

import app.logging.DebugLog;

public class TransferEcashActivity extends VoucherBaseActivity {

    private String transferType;

    private TextView transferableAmountView;

    private ImageView infoIcon;

    private TextInputLayout amountLayout;

    private TextInputLayout emailLayout;

    private Button transferButton;

    private LinearLayout termsLayout;

    /**
     * Upper limit for one transfer. When it stays 0, every positive amount fails the "should not
     * exceed" check, so no transfer can be confirmed.
     */
    private int transferableAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_ecash_activity);
        setToolbarTitle("Transfer eCash");
        String data =getIntent().getStringExtra("amount");
        transferType=getIntent().getStringExtra("ct");
        if(!CommonUtils.isNullOrEmpty(data)) {
            transferableAmount = Integer.parseInt(data);
        }
        // Views must be bound before setupListeners, which uses each of them.
        initViews();
        setupListeners();
    }

    public void initViews() {
        transferableAmountView = findViewById(R.id.tv_transferable_amount);
        infoIcon = findViewById(R.id.iv_info);
        amountLayout = findViewById(R.id.til_amount);
        emailLayout = findViewById(R.id.til_email_id);
        transferButton = findViewById(R.id.btn_transfer);
        termsLayout = findViewById(R.id.layout_terms_and_conditions);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transfer_ecash_menu, menu);
        return true;
    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCodes) {
        // Shown for every request code, with the server's message. This screen only issues
        // REQUEST_CODE_ONE.
        AppCommonUtils.displayErrorMessage(this, response.getResMessage(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.item_share) {
            shareEcash();
        }
        return super.onOptionsItemSelected(item);
    }


    public void hideKeyboard() {
        // The window token comes from the main_content view, but the keyboard is hidden only when
        // some view currently holds focus.
        View view = findViewById(R.id.main_content);
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public void shareEcash() {
        String message = getString(R.string.ecash_transfer_share_msg);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public void validateAndTransfer() {

        String amountText = amountLayout.getEditText().getText().toString();
        String emailText = emailLayout.getEditText().getText().toString();

        // Checks run in order and stop at the first failure: empty amount, empty email, malformed
        // email, then the numeric range. The empty-email branch also clears the amount error,
        // because the amount has already passed its check.
        if (AppCommonUtils.isNullOrEmpty(amountText)) {
            amountLayout.setError("Please enter the amount");
            return;
        } else if (AppCommonUtils.isNullOrEmpty(emailText)) {
            amountLayout.setError(null);
            emailLayout.setError("Please enter the email id");
            return;
        } else if(!ValidationUtils.validateEmailID(emailText)){
            emailLayout.setError("Please enter valid email id");
            return;
        }
        try {

            // Text that is not a whole number in int range, such as "12.5", throws here. It is
            // logged, and an error is set on the amount field.
            int amount = Integer.parseInt(amountText);

            // Example with transferableAmount 500: "0" fails the first check, "600" fails the
            // second, and "250" clears both errors and goes on to confirmation.
            if (amount <= 0) {
                amountLayout.setError("Amount should be greater than 0.");
            } else if (amount > transferableAmount) {
                amountLayout.setError("Amount should not exceed transferable eCash.");
            } else {
                amountLayout.setError(null);
                emailLayout.setError(null);
                confirmTransfer(amount, emailText);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            amountLayout.setError("Please enter a valid amount");
        }
    }

    public void transferEcash(int amount, String email) {

        String fromEmail = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
        // The amount and the full transferable balance are sent as decimal strings, together with
        // the sender's email from the stored login. The reply arrives in onServiceSuccess under
        // REQUEST_CODE_ONE.
        VoucherService.transferEcashService(VoucherServiceRequestBuilder.transferEcashRequest(fromEmail, email, amount + "", transferableAmount + ""),transferType, RequestCodes.REQUEST_CODE_ONE, this, this, true, "Please wait...", ClientInfo.get());
    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCodes) {

        // Only the transfer reply is handled. A container whose result code equals OK counts as
        // success, and any other code shows its message and keeps the form open.
        if (response.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {

            TransferEcashResponseContainer trasnferResponseContainer = (TransferEcashResponseContainer)response;

            if (trasnferResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                Intent intent = new Intent(this, TransferEcashConfirmActivity.class);
                // If the reply has no transfer payload, the confirm screen is still opened but
                // without extras, and it then shows its failure state.
                if (trasnferResponseContainer.getTransferEcashResponse() != null) {
                    intent.putExtra("transferEcashResponse", trasnferResponseContainer.getTransferEcashResponse());
                    intent.putExtra("toEmail", emailLayout.getEditText().getText().toString());
                }
                startActivity(intent);
                // Finishing drops the form from the back stack, so leaving the confirm screen does
                // not return to it.
                finish();
            } else {
                AppCommonUtils.displayErrorMessage(this, response.getResMessage(), false);
            }
        }
    }

    public void setupListeners() {
        // The balance label is formatted from transferableAmount, so onCreate has to parse the
        // extra before this runs.
        transferableAmountView.setText(TextFormatter.formatPriceText(transferableAmount, this));

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferableInfo();
            }
        });

        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndTransfer();
            }
        });

        addTermsAndConditions();

        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a field clears only that field's error, so a stale message disappears
                // as soon as the user edits.
                amountLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showTransferableInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ecash_transfer_info));
        builder.setTitle("Transferable eCash");
        builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void addTermsAndConditions() {
        // One row is inflated for each string in the terms array and appended in array order.
        // Calling this again appends the rows a second time.
        String[] terms = getResources().getStringArray(R.array.ecash_transfer_terms);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String term : terms) {
            View view = inflater.inflate(R.layout.row_ecash_transfer_terms_and_conditions, null);
            TextView textView = view.findViewById(R.id.tv_terms);
            textView.setText(term);
            termsLayout.addView(view);
        }
    }

    public void confirmTransfer(final int amount, final String email) {
        String formattedAmount = TextFormatter.formatPriceText(amount, this);
        // The confirmation text uses the same price formatting as the balance label, so the user
        // sees the amount in the same form.
        String msg = "You're transfering "+formattedAmount+" ecash to "+email+".\nThis eCash amount will be deducted from your account.";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Verify your request");
        builder.setMessage(msg);
        // Cancel only dismisses the dialog. The request is sent only from the Confirm button,
        // after the keyboard has been hidden.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideKeyboard();
                transferEcash(amount, email);
            }
        });
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
