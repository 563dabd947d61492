/*
 * Lets the user resend a booking's itinerary to an email address. setTicketDetails supplies the
 * ticket and booking ids, and onAttach keeps the host context. onCreateView uses that context to
 * build the ResendEmailPresenter. On send, the address is checked through the presenter, the
 * resend is requested and a progress dialog appears; the presenter then reports through
 * onEmailSent, which closes the dialog and shows the outcome.
 */
package com.zalritro.appcommons.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.checkout.ResendEmailPresenter;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import resend.ResendEmailView;

public class ShareItineraryEmailFragment extends Fragment implements ResendEmailView {

    private EditText emailField;
    private Context hostContext;
    private Button sendButton;
    private View rootView;
    private LayoutInflater layoutInflater;
    private Bundle savedArguments;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreateView with this fragment as its view, so its results come back through
     * onEmailSent.
     */
    private ResendEmailPresenter emailPresenter;
    private String bookingId;
    private String ticketId;

    private void initializeView(View rootView) {
        emailField = rootView.findViewById(R.id.share_email_itinerary_first);
        sendButton = rootView.findViewById(R.id.send_confirmation_email);
        sendButton.setOnClickListener(sendClickListener);
    }

    View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String email = emailField.getText().toString();
            // validateEmailInput uses 0 for valid and -1 for anything else.
            if (validateEmailInput(email) == 0) {
                // Uses the ids stored by setTicketDetails; they stay null if it was never called.
                emailPresenter.resendBookingDetails(ticketId, bookingId, emailField.getText().toString());
                // The dialog is shown after the request has started, and in this class it is
                // dismissed only by onEmailSent. It is cancelable, so back
                // still closes it.
                progressDialog = new ProgressDialog(hostContext);
                AppCommonUtils.colorProgressBarInProgressDialog(hostContext, progressDialog, R.color.app_widget_accent);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setTitle("Sending Email..");
                progressDialog.show();
            } else {
                Toast.makeText(getContext(), "Please enter a Valid emailId", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onEmailSent(boolean status) {
        // The address is read before the field is cleared so the success message can name it.
        if (status) {
            String email = emailField.getText().toString();
            progressDialog.dismiss();
            emailField.setText("");
            CommonUtils.displayErrorMessage(hostContext, "Your ticket has been successfully sent to " + email, true);
        } else {
            progressDialog.dismiss();
            Toast.makeText(hostContext, "Unable to send email. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status updates from the presenter are ignored here.
     */
    @Override
    public void onEmailStatusUpdate(boolean status) {

    }

    /**
     * Should be called before the user taps send, since the send click reads these fields.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        rootView = inflater.inflate(R.layout.activity_share_itinerary_email_frag, null);
        layoutInflater = inflater;
        // The presenter is built before the views and relies on hostContext from onAttach.
        initPresenter();
        initializeView(rootView);
        return rootView;
    }

    private void initPresenter() {
        emailPresenter = new ResendEmailPresenter(hostContext, this);
    }

    private int validateEmailInput(String email) {
        // Null input is rejected before the presenter's email rule is applied.
        if (email != null && emailPresenter.isValidEmail(email)) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns the view stored at inflation, not the framework's view.
     */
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
}
