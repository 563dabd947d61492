/*
 * Shows one earned promo offer, or a message when there is none, as a page inside an
 * ApplyPromoDialogNew parent. The factories put either a JSON-encoded EarnedBooking or a plain
 * message into the arguments; onCreate decodes them and onViewCreated fills the views. Tapping
 * apply asks the parent to apply the booking's promo code and hands a successful result back to
 * the parent. Errors are shown inline or through the host activity. validPromo and invalidPromo
 * switch the apply button's listener and the lock styling together.
 */
package com.zalritro.cars.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.ApplyPromoDialogNew;
import com.zalritro.cars.models.EarnedBooking;
import com.zalritro.cars.p2p.models.PromoCodeResponse;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class AvailablePromoFragment extends BaseFragment {

    private CardView mainView;
    private LinearLayout noBookingsLayout;
    private TextView noBookingsText, promoDetails, promoDescription, promoCountText, applyPromoText, validityText, addvalidityText;
    private LinearLayout lockLayout;
    private ImageView lockIcon;
    /**
     * Null when the fragment was built from a message; setViewData uses this to choose the empty
     * state.
     */
    private EarnedBooking earnedBooking;
    private String message;

    @Override
    protected int getLayout() {
        return R.layout.fragment_available_promo_new;
    }

    @Override
    protected void initializeView(View view) {
        mainView = view.findViewById(R.id.mainView);
        noBookingsLayout = view.findViewById(R.id.noBookingsLayout);
        noBookingsText = view.findViewById(R.id.noBookingsText);
        lockLayout = view.findViewById(R.id.lockLayout);
        lockIcon = view.findViewById(R.id.lockIcon);
        promoDetails = view.findViewById(R.id.promoDetails);
        promoDescription = view.findViewById(R.id.promoDescription);
        promoCountText = view.findViewById(R.id.promoCountText);
        validityText = view.findViewById(R.id.validityText);
        applyPromoText = view.findViewById(R.id.applyPromoText);
        // Attached here, but setViewData or invalidPromo may remove it again, which is how an
        // unusable promo is made untappable.
        applyPromoText.setOnClickListener(this);
    }

    /**
     * Gson-encodes the booking so it can travel in the argument Bundle; onCreate decodes it.
     */
    public static Fragment getInstance(EarnedBooking booking) {
        Fragment fragment = new AvailablePromoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("earnedBooking", new Gson().toJson(booking));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the message key is set, so earnedBooking decodes to null and the empty state is shown.
     */
    public static Fragment getInstance(String message) {
        Fragment fragment = new AvailablePromoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.applyPromoText) {
            applyPromo();
            addEventAnalytics(getString(R.string.tag_p2p_review_booking) + getString(R.string.tag_p2p_yatra_promo_applied));
        }
    }

    /**
     * The parent fragment must be an ApplyPromoDialogNew and earnedBooking must be non-null. The
     * second holds because setViewData detaches the click listener when the booking is null.
     */
    private void applyPromo() {
        ((ApplyPromoDialogNew) getParentFragment()).applyPromoCode(earnedBooking.getPromoCode(), "yatra", earnedBooking.getPromoBookingId(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                super.onError(errorResponse);
                // An empty description hides the message area. This branch does not return, so the
                // checks below still run.
                if (errorResponse.getRestCallError().getDescription().isEmpty()) {
                    noBookingsLayout.setVisibility(View.GONE);
                }
                // A cancelled booking shows the description inline in the error color and locks
                // the promo. Any other error goes to the activity's error display.
                if (errorResponse.getRestCallError().isCancelledBooking()) {
                    noBookingsLayout.setVisibility(View.VISIBLE);
                    noBookingsText.setTextColor(getResources().getColor(R.color.error_message_color));
                    noBookingsText.setText(errorResponse.getRestCallError().getDescription());
                    invalidPromo();
                } else {
                    ((BaseActivity) getActivity()).showErrorMessage(errorResponse.getRestCallError().getDescription());
                }
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse successResponse) throws JSONException, IllegalStateException {
                super.onResponse(successResponse);
                // The parsed promo response is handed to the parent dialog, which owns what
                // happens after a successful apply.
                PromoCodeResponse promoCodeResponse = (PromoCodeResponse) successResponse.getPojObject();
                ((ApplyPromoDialogNew) getParentFragment()).onPromoApplied(promoCodeResponse);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getParentFragment() != null) {
            ((ApplyPromoDialogNew) getParentFragment()).onViewScrolled();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read, and the one the factory did not set comes back null, so the field
        // that was not supplied stays null.
        if (getArguments() != null) {
            earnedBooking = new Gson().fromJson(getArguments().getString("earnedBooking"), EarnedBooking.class);
            message = getArguments().getString("message");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewData();
    }

    private void setViewData() {
        // The text is cleared first, so a null message leaves an empty message area rather than
        // stale text.
        if (earnedBooking == null) {
            noBookingsLayout.setVisibility(View.VISIBLE);
            noBookingsText.setText("");
            applyPromoText.setOnClickListener(null);
            if (message != null) {
                noBookingsLayout.setVisibility(View.VISIBLE);
                noBookingsText.setText(message);
            }
        } else {
            noBookingsLayout.setVisibility(View.GONE);
            // Empty promo details hide their view; a null value would throw here.
            if (earnedBooking.getPromoDetails().isEmpty()) {
                promoDetails.setVisibility(View.GONE);
            } else {
                promoDetails.setText(earnedBooking.getPromoDetails());
            }
            promoDescription.setText(earnedBooking.getPromoDescription());
            promoCountText.setText(earnedBooking.getPromoText());
            validityText.setText(earnedBooking.getPromoCodeDetails().getValidityMessage());

            // Active offers get a tappable button. Inactive ones get the same locked styling as a
            // cancelled-booking error.
            if (earnedBooking.isActive()) {
                validPromo();
            } else {
                invalidPromo();
            }
        }
    }

    /**
     * Re-attaches the click listener and switches to the unlocked green styling with a fixed
     * button color.
     */
    private void validPromo() {
        applyPromoText.setOnClickListener(this);
        applyPromoText.setBackgroundColor(Color.parseColor("#00796b"));
        lockIcon.setImageResource(R.drawable.unlock);
        lockLayout.setBackgroundResource(R.drawable.circle_green);
    }

    /**
     * Detaching the listener is what actually blocks applying; the grey button and red lock only
     * signal it.
     */
    private void invalidPromo() {
        applyPromoText.setOnClickListener(null);
        applyPromoText.setBackgroundColor(getResources().getColor(R.color.grey_500));
        lockIcon.setImageResource(R.drawable.lock);
        lockLayout.setBackgroundResource(R.drawable.circle_red);
    }
}
