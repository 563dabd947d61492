/*
 * Lets the user resend a booking's itinerary by SMS, using a country dial code and a mobile
 * number. Tapping the code field opens a CountryCodePickerFragment dialog. A chosen code is
 * applied through setIsdCodeText, which sets the mobile length limit to 10 for +91 and 16
 * otherwise. On send, the number and code are checked through ResendSmsPresenter and the resend is
 * requested with a progress dialog; onSmsSent closes the dialog and reports the outcome.
 * onDestroyView dismisses the picker if it is showing.
 */
package com.zalritro.appcommons.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.checkout.ResendSmsPresenter;
import com.google.android.material.snackbar.Snackbar;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import resend.ResendSmsView;

public class ShareItinerarySmsFragment extends Fragment implements CountryCodePickerFragment.CountryPickerListener, ResendSmsView {

    private EditText isdCodeField;
    private EditText mobileField;
    private Context hostContext;
    private Button sendButton;
    private View rootView;
    /**
     * Made once per view creation in initPresenter and reused for every tap on the code field.
     */
    private CountryCodePickerFragment isdCodeDialog = null;
    private String ticketId;
    private String bookingId;
    private ProgressDialog progressDialog;
    /**
     * Built with this fragment as its view, so send results come back through onSmsSent.
     */
    private ResendSmsPresenter smsPresenter;


    private void initPresenter() {
        // The picker is made with type "isd", so it lists dial codes.
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithType("isd");
        smsPresenter = new ResendSmsPresenter(hostContext, this);
    }

    private void bindViews(View rootView) {

        isdCodeField = rootView.findViewById(R.id.share_itinerary_isd_code_edit_text);
        mobileField = rootView.findViewById(R.id.send_confirmation_sms_first);
        sendButton = rootView.findViewById(R.id.send_confirmation_sms);
        // The default code is set first, so the check below applies the 10-character limit for
        // +91 from the start.
        isdCodeField.setText("+91"); //setting default value
        // With "+91" just set, this always picks the 10-character limit at creation; the 16 branch
        // matters only if the default changes.
        if (!TextUtils.isEmpty(getIsdCodeText()) && getIsdCodeText().equals("+91")) {
            mobileField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            mobileField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
        sendButton.setOnClickListener(sendClickListener);
        isdCodeField.setOnClickListener(isdClickListener);
    }

    private View.OnFocusChangeListener isdFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        }
    };

    private View.OnClickListener isdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Showing a DialogFragment that is already added throws IllegalStateException, so an
            // open picker is dismissed before it is shown again.
            if (isdCodeDialog.isAdded()) {
                isdCodeDialog.dismiss();
            }
            isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    /**
     * Returns 0 for valid and -1 otherwise; validity depends on both the number and the current
     * code.
     */
    private int validateMobile(EditText mobileField) {
        String mobile = mobileField.getText().toString();
        String isdCode = getIsdCodeText();
        // getText().toString() does not return null, so in practice the presenter's rule decides.
        if (mobile != null && isdCode != null && smsPresenter.isValidMobileNumber(mobile, isdCode)) {
            return 0;
        }
        return -1;
    }

    View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validateMobile(mobileField) == 0) {
                // Number and code are sent as separate values, read from the fields at tap time.
                smsPresenter.resendBookingDetailsBySms(ticketId, bookingId, getMobileNumber(), getIsdCodeText());
                // In this class the dialog is dismissed only by onSmsSent.
                progressDialog = new ProgressDialog(hostContext);
                AppCommonUtils.colorProgressBarInProgressDialog(hostContext, progressDialog, R.color.app_widget_accent);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setTitle("Sending Sms..");
                progressDialog.show();
            } else {
                Toast.makeText(getContext(), "Please enter a Valid Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Picker callbacks are left empty; a chosen code reaches the field only through
     * setIsdCodeText.
     */
    @Override
    public void onClickPositiveButton(String countryCode) {

    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onSmsSent(boolean status) {
        if (status) {
            // Built before the field is cleared, for example "+91" + "9876543210", so the message
            // names the full number.
            String fullNumber = getIsdCodeText() + getMobileNumber();
            progressDialog.dismiss();
            mobileField.setText("");
            CommonUtils.displayErrorMessage(hostContext, "Your ticket has been successfully sent to" + fullNumber, true);
        } else {
            progressDialog.dismiss();
            Toast.makeText(hostContext, "Unable to send SMS. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status updates from the presenter are ignored here.
     */
    @Override
    public void onSmsStatusUpdate(boolean status) {

    }


    /**
     * Should be called before send, since the send click passes these ids to the presenter.
     */
    public void setTicketDetails(String ticketId, String bookingId) {
        this.ticketId = ticketId;
        this.bookingId = bookingId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_share_itinerary_sms_frag, null);
        initPresenter();
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses only a picker that is showing, so it does not outlive this fragment's view.
        if (isdCodeDialog != null && isdCodeDialog.isAdded()) {
            isdCodeDialog.dismiss();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs bindViews to have run, since it writes to both fields.
     */
    public void setIsdCodeText(String isdCode) {
        isdCodeField.setText(isdCode);
        if (!TextUtils.isEmpty(isdCode) && isdCode.equals("+91")) {
            mobileField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // A length filter limits only new input, so digits already typed stay. Switching to
            // +91 with 12 digits keeps all 12 and shows a warning snackbar.
            if (mobileField.getText().toString().length() > 10) {
                Snackbar.make(mobileField, "Please enter a valid Mobile Number", Snackbar.LENGTH_SHORT).show();
            }

        } else {
            mobileField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
    }

    /**
     * Returns the raw text; any spaces or symbols are left for the presenter's check.
     */
    public String getMobileNumber() {
        return mobileField.getText().toString();
    }

    public String getIsdCodeText() {
        return isdCodeField.getText().toString();
    }

}
