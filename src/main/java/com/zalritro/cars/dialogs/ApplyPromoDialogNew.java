/*
 * Shows a cancelable promo dialog. As soon as its view exists, it fetches the vendor's earned
 * bookings and shows them as pages in a view pager, while also letting the user type a code and
 * apply it. The request data comes from the public `promoValidationData` field, which must be set
 * before `onViewCreated` and before any apply call, because both read it without a null check. The
 * `applyPromoCode` overloads all lead into the four-argument form. The `isPromoBeingApplied` flag
 * blocks repeat requests while a request using the default callback is running. A successful apply
 * is posted as `PromoAppliedEvent` on EventBus and closes the dialog; errors are shown on the
 * input layout.
 */
package com.zalritro.cars.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BaseDialogFragment;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsExceptionResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.home.fragment.AvailablePromoFragment;
import com.zalritro.cars.models.EarnedBooking;
import com.zalritro.cars.p2p.fragments.PromoAppliedEvent;
import com.zalritro.cars.p2p.fragments.PromoValidationData;
import com.zalritro.cars.p2p.models.PromoCodeResponse;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;
import com.zalritro.cars.task.response.EarnedBookingsResponse;
import com.zalritro.cars.widgets.WrapContentViewPager;

import java.util.ArrayList;
import java.util.List;

import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ApplyPromoDialogNew extends BaseDialogFragment {

    private EditText promoCodeField;
    private TextView otherPromoText;
    public PromoValidationData promoValidationData;
    private LinearLayout gettingPromoLayout;
    private LinearLayout viewPagerLayout;
    /**
     * Pager for the earned bookings. It stays without an adapter until the bookings request
     * succeeds.
     */
    private WrapContentViewPager viewPager;
    /**
     * One indicator dot per booking. It stays null when there are fewer than two bookings, which
     * makes `onViewScrolled` a no-op.
     */
    private ArrayList<ImageView> imageList;
    private LinearLayout indicatorLayout;
    /**
     * Filled by the earned-bookings response; read by `setViewPager`, `setIndicators` and the
     * adapter constructor.
     */
    private EarnedBookingsResponse earnedBookingsResponse;
    /**
     * Set true only when the default callback is built, and cleared by its `onError` and
     * `onException`. A success leaves it set because the dialog dismisses.
     */
    private boolean isPromoBeingApplied;
    private TextInputLayout promoInputLayout;


    /**
     * Initialize all UI controls
     */
    @Override
    protected void initializeView(View v) {
        super.initializeView(v);
        gettingPromoLayout = (LinearLayout) v.findViewById(R.id.gettingPromoLayout);
        viewPager = (WrapContentViewPager) v.findViewById(R.id.pager);
        viewPagerLayout = (LinearLayout) v.findViewById(R.id.viewPagerLayout);
        indicatorLayout = (LinearLayout) v.findViewById(R.id.indicatorLayout);
        promoCodeField = (EditText) v.findViewById(R.id.promoCodeField);
        otherPromoText = (TextView) v.findViewById(R.id.otherPromoText);
        promoInputLayout = (TextInputLayout) v.findViewById(R.id.promoInputLayout);
        TextView cancelText = (TextView) v.findViewById(R.id.cancelText);
        cancelText.setOnClickListener(this);
        TextView applyText = (TextView) v.findViewById(R.id.applyText);
        applyText.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_enter_promo_code_new;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelText) {
            dismiss();
            // The analytics event is logged after `dismiss()`, and the applied event below is
            // logged on every apply tap, even when the code is empty or a request is already
            // running.
            addEventAnalytics(R.string.tag_p2p_promo_dialog_cancelled);
        } else if (id == R.id.applyText) {
            applyPromoCode();
            addEventAnalytics(R.string.tag_p2p_vendor_promo_applied);
        }
    }

    private void applyPromoCode() {
        String code = promoCodeField.getText().toString();
        // Typed codes are sent with source "vendor", no promo booking id, and the dialog's default
        // callback.
        applyPromoCode(code, "vendor", null);
    }

    /**
     * Passing a null callback makes the four-argument form build and use the default callback.
     */
    public void applyPromoCode(String code, String promoSource, CarsCallbackInterfaceImpl callbackInterface) {
        applyPromoCode(code, promoSource,null, callbackInterface);
    }

    public void applyPromoCode(String code, String promoSource, String promoBookingId, CarsCallbackInterfaceImpl callbackInterface){
        // Returns silently while a request started with the default callback has not yet finished.
        if (isPromoBeingApplied())
            return;

        // An empty code sets the error on the input layout and sends nothing; the error stays
        // shown until replaced.
        if (code.length() == 0) {
            promoInputLayout.setErrorEnabled(true);
            promoInputLayout.setError("Please enter a valid code");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("promo_code", code);
            // `promoValidationData` must be non-null here. Null values drop their keys under
            // org.json, so for a typed code `promo_booking_id` (null) is left out of the request.
            jsonObject.put("product_id", promoValidationData.getProductId());
            jsonObject.put("promo_booking_id", promoBookingId);
            jsonObject.put("vendor_id", promoValidationData.getVendorId());
            jsonObject.put("promo_source", promoSource);
            jsonObject.put("fare_id", promoValidationData.getFareId());
            GTLocation start = promoValidationData.getStartPlace();
            if (start != null) {
                JSONObject startObj = new JSONObject();
                startObj.put("address", start.getAddress());
                jsonObject.put("start", startObj);
            }
            GTLocation end = promoValidationData.getEndPlace();

            if (end != null) {
                JSONObject endObj = new JSONObject();
                endObj.put("address", end.getAddress());
                jsonObject.put("end", endObj);
            }

        } catch (JSONException e) {
        }

        // Only the default callback sets the busy flag. A callback passed in by the caller handles
        // the result itself, and the flag stays false for its request.
        if(callbackInterface == null) {
            setPromoBeingApplied(true);
            callbackInterface = new CarsCallbackInterfaceImpl() {
                @Override
                public void onResponse(@NotNull CabsSuccessResponse successResponse)
                        throws JSONException,IllegalStateException {
                    super.onResponse(successResponse);
                    // Assumes the success payload is a `PromoCodeResponse`, then hands it
                    // unchanged to `onPromoApplied`.
                    PromoCodeResponse item = (PromoCodeResponse) successResponse.getPojObject();
                    onPromoApplied(item);
                }

                @Override
                public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException,IllegalStateException {
                    super.onError(errorResponse);
                    setPromoBeingApplied(false);
                    // The flag is cleared so the user can edit the code and retry, and the
                    // server's description replaces any earlier error text.
                    promoInputLayout.setError(errorResponse.getRestCallError().getDescription());
                }

                @Override
                public void onException(@NotNull CabsExceptionResponse exceptionResponse) {
                    super.onException(exceptionResponse);
                    // An exception, unlike a server error, closes the dialog instead of leaving it
                    // open for a retry.
                    dismiss();
                    setPromoBeingApplied(false);

                }
            };
        }

        P2PRestCallHandler.Companion.applyPromoCodeV2(getActivity(), jsonObject, callbackInterface, ClientInfo.getInstance());

    }

    /**
     * Posts the response object as received, then dismisses. It is public, so a caller-supplied
     * callback can end the same way.
     */
    public void onPromoApplied(PromoCodeResponse item) {
        EventBus.getDefault().post(new PromoAppliedEvent(item));
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bookings request starts each time the view is created; `setUIData` runs right after,
        // without waiting for the request.
        getAvailablePromos();
        setUIData();
    }

    private void getAvailablePromos() {
        // The loading layout replaces the pager until the request returns. On error the pager
        // layout is revealed with no adapter set.
        gettingPromoLayout.setVisibility(View.VISIBLE);
        viewPagerLayout.setVisibility(View.GONE);
        P2PRestCallHandler.Companion.getEarnedBookings(getActivity(), promoValidationData.getVendorId(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse successResponse) throws JSONException,IllegalStateException {
                super.onResponse(successResponse);
                earnedBookingsResponse = (EarnedBookingsResponse) successResponse.getPojObject();
                setViewPager();
                gettingPromoLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException,IllegalStateException {
                super.onError(errorResponse);
                gettingPromoLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.VISIBLE);
            }
        }, ClientInfo.getInstance());
    }

    private void setViewPager() {
        setIndicators();
        // A limit of size minus one keeps every page alive; for example, 4 bookings give a limit
        // of 3. For 0 or 1 bookings the value is -1 or 0, and `ViewPager` raises any value below 1
        // to 1.
        viewPager.setOffscreenPageLimit(earnedBookingsResponse.getEarnedBookingSize()-1);
        AvailablePromoListAdapter adapter = new AvailablePromoListAdapter(getChildFragmentManager()
                , earnedBookingsResponse.getEarnedBookings());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Marks the dot at the pager's current item as visible and all others as hidden; for example,
     * current item 2 lights the third dot.
     */
    public void onViewScrolled() {
        if (viewPager != null && imageList != null) {
            int position = viewPager.getCurrentItem();
            for (ImageView imageView :imageList) {
                if (position == imageList.indexOf(imageView)) {
                    imageView.setImageResource(R.drawable.view_visible_indicator);
                } else {
                    imageView.setImageResource(R.drawable.view_hidden_indicator);
                }
            }
        }
    }

    /**
     * Builds one `AvailablePromoFragment` per earned booking. When the list is empty and the
     * response has a message, it shows a single page with that message instead. When both the list
     * and the message are empty, the pager layout is hidden and the count is 0.
     */
    private class AvailablePromoListAdapter extends FragmentPagerAdapter {

        private final List<EarnedBooking> earnedBookings;
        private String message;

        public AvailablePromoListAdapter(FragmentManager fm, List<EarnedBooking> earnedBookings) {
            super(fm);
            this.earnedBookings = earnedBookings;
            // `earnedBookings` must be non-null; `message` is set only here, so it is non-null
            // only for an empty list.
            if (earnedBookings.size() == 0) {
                message = earnedBookingsResponse.getMessage();
                if (message == null) {
                    viewPagerLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getCount() {
            if (message != null)
                return 1;
            return earnedBookings.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (message != null) {
                return AvailablePromoFragment.getInstance(message);
            }
            return AvailablePromoFragment.getInstance(earnedBookings.get(position));
        }
    }

    private void setIndicators() {
        if (earnedBookingsResponse.getEarnedBookings().size() < 2) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            imageList = new ArrayList<>();
            for (EarnedBooking earnedBooking : earnedBookingsResponse.getEarnedBookings()) {
                // The booking's index is used both as the dot's view id and as its child index in
                // `indicatorLayout`, so the dots follow booking order.
                int position = earnedBookingsResponse.getEarnedBookings().indexOf(earnedBooking);
                ImageView image = new ImageView(getActivity());
                image.setId(position);
                // `LayoutParams` sizes are in pixels: each dot is 20 by 20 px with a 10 px left
                // margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.setMargins(10, 0, 0, 0);
                // Every dot starts hidden, and none is marked visible until `onViewScrolled` runs.
                image.setImageResource(R.drawable.view_hidden_indicator);
                imageList.add(image);
                indicatorLayout.addView(image, position, params);
            }
        }
    }

    private void setUIData() {
        otherPromoText.setText("Have any promo code? Apply here");
    }

    protected void addEventAnalytics(int screen) {
        ((BaseActivity)getActivity()).addEventAnalytics(getString(R.string.tag_p2p_review_booking) + getString(screen));
    }

    @Override
    public void onStart() {
        super.onStart();
        // `SOFT_INPUT_STATE_ALWAYS_VISIBLE` shows the keyboard every time the window gains focus,
        // not only when it first opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public boolean isPromoBeingApplied() {
        return isPromoBeingApplied;
    }

    public void setPromoBeingApplied(boolean promoBeingApplied) {
        isPromoBeingApplied = promoBeingApplied;
    }
}
