/*
 * Shows operator and help contact details and turns taps on them into dial and email actions.
 * onFinishInflate finds the three text views and attaches the tap handlers, so it must run before
 * setDataFromDTO, which fills the views and hides operator rows with nothing to show. Each tap
 * reads the view's current text, trimmed, so a handler acts on what is displayed.
 */
package com.zalritro.mini.bus.ui.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.bus.R;

import support.SupportInfo;

public class HelpSupportView extends CardView {

    private TextView busEmailView;
    private TextView phoneView;
    private TextView helpEmailView;
    private Context context;

    public HelpSupportView(Context context) {
        super(context);
        this.context = context;
    }

    public HelpSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Opens the dialer with the number filled in, through a chooser; ACTION_DIAL does not place
     * the call itself.
     */
    private void dialPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phone, null));
        context.startActivity(Intent.createChooser(callIntent, getResources()
                .getString(R.string.intent_dial)));
    }

    /**
     * Opens an email composer addressed to the given address with an empty subject and body,
     * through a chooser.
     */
    private void sendEmail(String busEmailId) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", busEmailId, null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.intent_email)));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        busEmailView = (TextView) findViewById(R.id.tv_busoperator_emailid);
        phoneView = (TextView) findViewById(R.id.tv_telephone_num);
        helpEmailView = (TextView) findViewById(R.id.tv_help_emailid);

        busEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(busEmailView.getText().toString().trim());
            }
        });

        helpEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(helpEmailView.getText().toString().trim());
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(phoneView.getText().toString().trim());
            }
        });
    }

    /**
     * An empty or null operator email or phone hides that row; when both are missing the operator
     * heading is hidden as well. The help email is set as given, without trimming.
     */
    public void setDataFromDTO(SupportInfo supportInfo) {

        if (!"".equals(supportInfo.busEmail) && supportInfo.busEmail != null) {
            busEmailView.setText(supportInfo.busEmail.trim());
        } else {
            findViewById(R.id.lin_bus_op_email_container).setVisibility(View.GONE);
        }
        if (!"".equals(supportInfo.phone) && supportInfo.phone != null) {
            phoneView.setText(supportInfo.phone.trim());
        } else {
            findViewById(R.id.lin_bus_op_contact_num_container).setVisibility(View.GONE);
        }

        if (("".equals(supportInfo.busEmail) || supportInfo.busEmail == null)
                && ("".equals(supportInfo.phone) || supportInfo.phone == null)) {
            findViewById(R.id.lin_bus_op_email_container).setVisibility(View.GONE);
            findViewById(R.id.lin_bus_op_contact_num_container).setVisibility(View.GONE);
            findViewById(R.id.tv_operator_details).setVisibility(View.GONE);
        }

        helpEmailView.setText(supportInfo.helpEmail);

    }
}
