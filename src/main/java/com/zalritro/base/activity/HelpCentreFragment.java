/*
 * Shows a help-and-support menu of tappable text rows, and each tap opens a screen and records an
 * analytics event. onCreateView inflates the layout. onActivityCreated then stores the context,
 * sets the header text and wires the rows through initViews. It must come in that order, because
 * initViews reads getView(), which only exists after inflation. onClick routes each tap by view id
 * to WebViewActivity or to KYCCActivity with a numeric pageType, and then calls trackMenuClick.
 * trackMenuClick reuses the single analyticsParams map for every event.
 */
package com.zalritro.base.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import callbacks.FragmentCallback;
import app.logging.DebugLog;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.base.R;
import com.zalritro.base.utils.UtilsYatraBase;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.mini.appcommon.util.AppUtils;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;

public class HelpCentreFragment extends Fragment implements View.OnClickListener, FragmentCallback {
	/**
	 * Assigned in onActivityCreated and used by onClick to build intents and to share feedback, so
	 * it is null until the fragment's activity exists.
	 */
	Context context;
	TextView faqView, reschedulingChargeView, cancellationChargeView, bookingStatusView, refundStatusView, contactUsView;
	RelativeLayout helpCentreLayout;
	Toolbar toolbar;
    /**
     * One map shared by every event; trackMenuClick clears it first, so keys from an earlier tap
     * never ride along with the next one.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * True between onStart and onStop and false otherwise.
     */
    private boolean isStarted;

	/**
	 * Acts only when the host is HomeActivity and it has a support action bar. Otherwise it does
	 * nothing. When it runs, it shows the up arrow, sets the help title, removes elevation and
	 * hides any custom view.
	 */
	private void configureActionBar() {
        if (this.getActivity()instanceof HomeActivity) {
            ActionBar actionBar = ((HomeActivity) this.getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(getString(R.string.help_support));
                actionBar.setElevation(0);
                actionBar.setDisplayShowCustomEnabled(false);

            }
        }
    }

    /**
     * Attaches an empty Bundle so getArguments() returns non-null on this instance.
     */
    public static HelpCentreFragment newInstance() {
        final Bundle args = new Bundle();
        HelpCentreFragment fragment = new HelpCentreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills fixed keys plus the two given labels, then dispatches them as user properties. For
     * example, the contact row sends param2 "Help & Support New" and param3 "Contact Us".
     */
    private void trackMenuClick(String cat, String subcat) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "app_menu_click");
        analyticsParams.put("param1", "App Menu");
        analyticsParams.put("param2", cat);
        analyticsParams.put("param3", subcat);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * Each lookup calls getView(), which needs the inflated layout from onCreateView. Called
     * before that, the first lookup throws a NullPointerException. The bus row stays local because
     * it only needs a listener.
     */
    private void initViews() {
        faqView = getView().findViewById(R.id.tv_faq);
        reschedulingChargeView = getView().findViewById(R.id.tv_flight_rescheduling_charge);
        cancellationChargeView = getView().findViewById(R.id.tv_flight_cancellation_charge);
        bookingStatusView = getView().findViewById(R.id.tv_flight_booking_status);
        refundStatusView = getView().findViewById(R.id.tv_flight_refund_status);
        contactUsView = getView().findViewById(R.id.tv_contact_us);
        TextView bus_booking_status = getView().findViewById(R.id.tv_bus_booking_status);

        helpCentreLayout = getView().findViewById(R.id.help_centre_layout);
        helpCentreLayout.setVisibility(View.VISIBLE);

        // All seven rows share this fragment as their listener, and onClick tells them apart by
        // id.
        faqView.setOnClickListener(this);
        reschedulingChargeView.setOnClickListener(this);
        cancellationChargeView.setOnClickListener(this);
        bookingStatusView.setOnClickListener(this);
        refundStatusView.setOnClickListener(this);
        contactUsView.setOnClickListener(this);
        bus_booking_status.setOnClickListener(this);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        AppUtils.setHeaderText((HomeActivity) getActivity(), getString(R.string.help_support));
        initViews();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        am.getRunningServices(1);
    }

    @Override
    public void onClick(View view) {
        // Any id not listed falls to the default case and nothing happens.
        switch (view.getId()) {
            case R.id.tv_contact_us:
                UtilsYatraBase.shareFeedbackOnYatraApp(context);
                trackMenuClick("Help & Support New", "Contact Us");
                break;
            case R.id.tv_faq:
                // The FAQ address comes from the remote-config tag "menu_faq_url". Any failure
                // while building or starting the intent is only logged, and the tap is still
                // tracked below.
                try {
                    Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                    webViewIntent.putExtra("url", FirebaseRemoteConfigSingleton.getTag("menu_faq_url"));
                    webViewIntent.putExtra("title", "Frequently Asked Questions");
                    startActivity(webViewIntent);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                trackMenuClick("Help & Support New", "Frequently asked Questions");
                break;
            case R.id.tv_flight_rescheduling_charge:
                // KYCCActivity picks its page from the pageType extra: 1 for cancellation, 2 for
                // rescheduling, 3 for booking status and 4 for refund status.
                Intent reechargeChargeIntent = new Intent(context,
                        KYCCActivity.class);
                reechargeChargeIntent
                        .putExtra("pageType", 2);
                startActivity(reechargeChargeIntent);
                trackMenuClick("Help & Support New", "Flight Rescheduling charges");
                break;
            case R.id.tv_flight_cancellation_charge:
                Intent cancellationIntent = new Intent(context,
                        KYCCActivity.class);
                cancellationIntent.putExtra("pageType", 1);
                startActivity(cancellationIntent);
                trackMenuClick("Help & Support New", "Flight Cancellation charges");
                break;

            case R.id.tv_flight_booking_status:
                Intent flightIntent = new Intent(context, KYCCActivity.class);
                flightIntent.putExtra("pageType", 3);
                startActivity(flightIntent);
                trackMenuClick("Help & Support New", "Check Flight Booking Status");
                break;
            case R.id.tv_flight_refund_status:
                Intent flightRefund = new Intent(context, KYCCActivity.class);
                flightRefund.putExtra("pageType", 4);
                startActivity(flightRefund);
                trackMenuClick("Help & Support New", "Check Flight refund Status");
                break;
            case R.id.tv_bus_booking_status:
                // Unlike the FAQ row, the bus status row opens a fixed address written here rather
                // than one from remote config.
                Intent busIntent = new Intent(context, WebViewActivity.class);
                busIntent.putExtra("url", "https://www.travel-portal.example/online/know-your-bus-booking-status?withoutHeader=true&withoutFooter=true");
                busIntent.putExtra("title", "Know your Bus Bookings status");
                startActivity(busIntent);
                trackMenuClick("Help & Support New", "Know your Bus Bookings status");
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // The fragment handles no menu item itself, so every item goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void onPageReady() {
    }

    /**
     * Always returns false, so this fragment claims no URL.
     */
    public boolean shouldHandleUrl(String url) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_help_centre, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Passes the key straight to the remote-config lookup and returns its value unchanged.
     */
    private static String getRemoteTag(String tagKey) {
        return FirebaseRemoteConfigSingleton.getTag(tagKey);
    }
}
