/*
 * Shows one cab booking. On creation it fetches the order by the id of the order the base activity
 * already holds, and stores the fetched order back in its place. It then fills the header and an
 * embedded confirmation fragment from that order and reveals the app bar. Three header options are
 * tied to a title and icon by index 1 to 3, and by view id in onClick to resending the invoice,
 * placing a phone call or cancelling. The call path shares the callYatra flag with
 * onAccessGranted, so a granted 1010 request can be told apart from one that goes to the fragment.
 */
package com.zalritro.cars.activity;

import android.Manifest;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.fragment.CabOrderConfirmationFragment;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.RestCallHandler;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.retrofitnetworking.errors.RequestError;
import com.zalritro.toolkit.views.ToolbarHeaderView;

import org.json.JSONObject;

public class CabBookingDetailsActivity extends BaseActivity {

    private View option1;
    private View option2;
    private View option3;
    private View option4;

    /**
     * Set just before the phone permission is requested from option 2 and cleared once the call is
     * placed; while false, a granted 1010 request is forwarded to the fragment instead.
     */
    private boolean callYatra;
    /**
     * Created anew by each setFragment call and null until the first fetch succeeds, so permission
     * grants arriving earlier are not forwarded anywhere.
     */
    private CabOrderConfirmationFragment fragment;

    private LinearLayout headerOptionView;
    private ToolbarHeaderView toolbarHeaderView;
    private ToolbarHeaderView floatingHeaderView;
    private AppBarLayout appBarLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_mybookings_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the held order, which is the fetched one once the fetch in onCreate has succeeded.
        addScreenAnalytics(getOrder().getDisplayTravelType() + " Booking Details Mybookings");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch is asynchronous; header text, option data and the fragment are set only in its
        // success callback, so the app bar stays hidden until then.
        getCabOrderById(this, getOrder().getId());
    }

    @Override
    protected void initializeView() {
        ((ImageView) findViewById(R.id.mb_header_cover_view)).setImageResource(R.drawable.mb_cab_cover);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        // Kept hidden until the fetched order has filled the header; the success callback shows it
        // again.
        appBarLayout.setVisibility(View.GONE);

        headerOptionView = (LinearLayout) findViewById(R.id.header_options_view);

        option1 = headerOptionView.findViewById(R.id.option1_frame);
        option1.setOnClickListener(this);

        option2 = headerOptionView.findViewById(R.id.option2_frame);
        option2.setOnClickListener(this);

        option3 = headerOptionView.findViewById(R.id.option3_frame);
        option3.setOnClickListener(this);

        // Only three options are used: the fourth frame is hidden and gets no click listener.
        headerOptionView.findViewById(R.id.option4_frame).setVisibility(View.GONE);

        toolbarHeaderView = (ToolbarHeaderView) getToolbar().findViewById(R.id.toolbar_header_view);
        floatingHeaderView = (ToolbarHeaderView) findViewById(R.id.floating_header_view);
        getSupportActionBar().setTitle("");

    }

    private void initializeData() {
        // An order without a pickup city leaves the header and fragment unfilled, although the
        // fetch callback still makes the app bar visible.
        if (getOrder().getPickupCity() != null) {
            setFragment(getOrder());
            setOptionData(1);
            setOptionData(2);
            setOptionData(3);

            toolbarHeaderView.setTitle(getScreenTitle());
            floatingHeaderView.setTitle("");
            toolbarHeaderView.setSubTitle(getOrder().getDisplayTravelType());
            floatingHeaderView.setSubTitle(getSubtitle());
        }
    }

    private void getCabOrderById(FragmentActivity activity, String id) {
        RestCallHandler.getOrderByIDTaskForCab(activity, id, new NewYatraCallbackObject() {

            @Override
            public void onResponse(Object object, Object caller, JSONObject jsonResponse) {
                super.onResponse(object, caller, jsonResponse);
                OrderResponse orderResponse = (OrderResponse) object;
                Order order = orderResponse.getOrder();
                // The fetched order must replace the held one before initializeData, because every
                // title, subtitle and fragment value there is read through getOrder().
                setOrder(order);
                initializeData();
                appBarLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(RequestError error, boolean end) {
                super.onError(error, end);
            }

            @Override
            public void onException() {
                super.onException();
            }
        }).execute();
    }

    /**
     * Returns null for any index other than 1, 2 or 3; initializeData calls setOptionData only
     * with those three.
     */
    private String getTitleForOption(int index) {
        if (index == 1) {
            return "Email Invoice";
        } else if (index == 2) {
            return "Call";
        } else if (index == 3) {
            return "Cancel";
        }

        return null;
    }

    /**
     * Returns 0 for any other index, matching the null title above.
     */
    private int getIconResIdForOption(int index) {
        if (index == 1) {
            return R.drawable.ic_email_white_24dp;
        } else if (index == 2) {
            return R.drawable.ic_call_white_24dp;
        } else if (index == 3) {
            return R.drawable.ic_highlight_off_white_24dp;
        }

        return 0;
    }


    /**
     * The index picks both the strings and the option frame whose child views receive them, so it
     * must name a frame bound in initializeView.
     */
    private void setOptionData(int optionIndex) {
        String title = getTitleForOption(optionIndex);
        int imageResId = getIconResIdForOption(optionIndex);


        TextView titleView = getTitleViewOfOptionIndex(optionIndex);
        ImageView iconView = getIconViewOfOptionIndex(optionIndex);

        titleView.setText(title);
        iconView.setImageResource(imageResId);
    }

    /**
     * Each option frame holds a child with the same image id, so the frame chosen by the index
     * decides which image is returned; indices outside 1 to 4 give null.
     */
    private ImageView getIconViewOfOptionIndex(int optionIndex) {
        ImageView imageView = null;
        switch (optionIndex) {
            case 1:
                imageView = (ImageView) option1.findViewById(R.id.header_option_image);
                break;

            case 2:
                imageView = (ImageView) option2.findViewById(R.id.header_option_image);
                break;

            case 3:
                imageView = (ImageView) option3.findViewById(R.id.header_option_image);
                break;

            case 4:
                imageView = (ImageView) option4.findViewById(R.id.header_option_image);
                break;

            default:
                break;
        }

        return imageView;
    }

    /**
     * Same lookup as the icon method, for the text child of the chosen frame; null for indices
     * outside 1 to 4.
     */
    private TextView getTitleViewOfOptionIndex(int optionIndex) {
        TextView textView = null;
        switch (optionIndex) {
            case 1:
                textView = (TextView) option1.findViewById(R.id.header_option_text);
                break;

            case 2:
                textView = (TextView) option2.findViewById(R.id.header_option_text);
                break;

            case 3:
                textView = (TextView) option3.findViewById(R.id.header_option_text);
                break;

            case 4:
                textView = (TextView) option4.findViewById(R.id.header_option_text);
                break;

            default:
                break;
        }

        return textView;
    }

    private void setFragment(Order order) {
        fragment = new CabOrderConfirmationFragment();

        Bundle bundle = new Bundle();

        Gson gson = new Gson();
        // The order reaches the fragment as a Gson JSON string under the key "order", not as a
        // parcelable.
        bundle.putString("order", gson.toJson(order));
        fragment.setArguments(bundle);

        // This replaces any fragment already in the container, and it runs once for each successful fetch.
        getSupportFragmentManager().beginTransaction().replace(R.id.orderConfirmationFragment, fragment).commitAllowingStateLoss();
    }

    public String getScreenTitle() {
        // An outstation trip gives both city names joined by " - ", for example "Pune - Mumbai";
        // hourly and every other type give the pickup city alone, so only the outstation branch
        // reads the drop city.
        return OrderValidationHelper.isTravelTypeOutstation(getOrder()) ? getOrder().getPickupCity().getName() + " - " + getOrder().getDropCity().getName() :
                OrderValidationHelper.isTravelTypeHourly(getOrder()) ? getOrder().getPickupCity().getName() : getOrder().getPickupCity().getName();
    }


    public String getSubtitle() {
        return "Tripway Reference No. : " + getOrder().getId();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Options 1 and 3 are refused with a message for a cancelled order, while option 2, the
        // call, works at any status.
        int viewId = v.getId();
        if (viewId == R.id.option1_frame) {
            if (getOrder().isStatusCancelled()) {
                showErrorMessage("Option not available for cancelled booking");
            } else {
                resendNotificationCall();
            }
        } else if (viewId == R.id.option2_frame) {
            callYatra();
        } else if (viewId == R.id.option3_frame) {
            if (getOrder().isStatusCancelled()) {
                showErrorMessage("Option not available for cancelled booking");
            } else {
                cancelOrder();
            }
        }
    }

    private void callYatra() {
        // The flag must be set before the permission check so that onAccessGranted treats the
        // grant as the header's call and not as the fragment's request.
        setCallYatra(true);
        // 1010 is the request code for the phone call permission
        checkUserPermissionForAccess(Manifest.permission.CALL_PHONE, 1010);
    }

    private void cancelOrder() {
        RestCallHandler.getCancelOrderTask(getOrder(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object object, Object cookie, JSONObject jsonResponse) {
                super.onResponse(object, cookie, jsonResponse);
                // Only a successful cancel closes the screen; errors get just the base callback
                // handling.
                onTripCancelled();
            }

            @Override
            public void onError(RequestError error, boolean errorType) {
                super.onError(error, errorType);
            }
        }).execute();
    }

    private void onTripCancelled() {
        // 1012 tells the caller that the trip was cancelled
        setResult(1012);
        finish();

    }

    private void resendNotificationCall() {
        RestCallHandler.getResendNotificationTask(getOrder(), new NewYatraCallbackObject() {

            @Override
            public void onResponse(Object object, Object caller, JSONObject jsonObject) {
                super.onResponse(object, caller, jsonObject);
                // A successful resend is reported through showErrorMessage, the same method this
                // activity uses for error text.
                showErrorMessage("SMS and Email sent to registered mobile and Email id.");
            }

            @Override
            public void onError(RequestError error, boolean end) {
                super.onError(error, end);
            }
        }).execute();
    }

    @Override
    protected void onAccessGranted(int requestCode) {
        super.onAccessGranted(requestCode);

        // A grant for any other request code is handled only by the base class.
        if (requestCode == 1010) {
            if (isCallYatra()) {
                makePhoneCall("18005550100");
                // Cleared after dialling so that a later grant of the same code goes to the
                // fragment.
                setCallYatra(false);
            } else if (fragment != null) {
                fragment.onAccessGranted(requestCode);
            }
        }
    }


    public void setCallYatra(boolean callYatra) {
        this.callYatra = callYatra;
    }

    public boolean isCallYatra() {
        return callYatra;
    }

}
