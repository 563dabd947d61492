/*
 * Shows one earned promo card inside an ApplyPromoDialogNew parent, or a message when there is no
 * booking to show. A factory stores either a message or the booking as JSON in the arguments, and
 * onCreate reads them back. initializeView binds the widgets and onViewCreated then fills them.
 * Tapping apply sends the promo code and booking id through the parent, which receives the
 * response on success. A cancelled-booking error locks the card in place; other errors go to the
 * activity's error display.
 */
package com.zalritro.cars.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.dialogs.ApplyPromoDialogNew;
import com.zalritro.cars.models.EarnedBooking;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.response.PromoCodeResponseNew;
import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONObject;

public class AvailablePromoFragment extends BaseFragment {

    private LinearLayout noBookingsLayout, lockLayout;
    private EarnedBooking earnedBooking;
    private TextView applyPromoText, noBookingsText, promoDetails, promoDescription, promoCountText, validityText;
    private ImageView lockIcon;
    private CardView mainView;
    /**
     * Set only through the message factory and shown in the empty state.
     */
    private String message;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The booking travels in the Bundle as a JSON string; when the key is absent
            // earnedBooking stays null, which selects the empty state.
            earnedBooking = new Gson().fromJson(bundle.getString("earnedBooking"), EarnedBooking.class);
            message = bundle.getString("message");
        }
    }

    /**
     * Each factory writes only one key, so a given instance carries either the message or the
     * booking, never both.
     */
    public static Fragment getInstance(String message) {
        Fragment fragment = new AvailablePromoFragment();
        Bundle data = new Bundle();
        data.putString("message", message);
        fragment.setArguments(data);
        return fragment;
    }

    public static Fragment getInstance(EarnedBooking earnedBooking) {
        Fragment fragment = new AvailablePromoFragment();
        Bundle data = new Bundle();
        data.putString("earnedBooking", new Gson().toJson(earnedBooking));
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tells the parent a page became visible; the parent must be an ApplyPromoDialogNew or the
        // cast throws.
        if (isVisibleToUser && getParentFragment() != null) {
            ((ApplyPromoDialogNew) getParentFragment()).onViewScrolled();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_available_promo_new;
    }

    @Override
    protected void initializeView(View view) {
        mainView                = (CardView)    view.findViewById(R.id.mainView);
        noBookingsLayout        = (LinearLayout) view.findViewById(R.id.noBookingsLayout);
        noBookingsText          = (TextView)    view.findViewById(R.id.noBookingsText);
        lockLayout              = (LinearLayout) view.findViewById(R.id.lockLayout);
        lockIcon                = (ImageView)   view.findViewById(R.id.lockIcon);
        promoDetails            = (TextView)    view.findViewById(R.id.promoDetails);
        promoDescription        = (TextView)    view.findViewById(R.id.promoDescription);
        promoCountText          = (TextView)    view.findViewById(R.id.promoCountText);
        validityText            = (TextView)    view.findViewById(R.id.validityText);
        applyPromoText          = (TextView)    view.findViewById(R.id.applyPromoText);
        // setViewData later removes or keeps this listener depending on the booking's state.
        applyPromoText.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs initializeView first, so every widget is bound before data is written into
        // it.
        setViewData();
    }

    private void setViewData() {
        // With no booking there is nothing to apply, so the button stops responding; the text is
        // cleared and then replaced by the message if one was passed.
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

            // An empty detail string hides that line instead of leaving a blank row.
            if (earnedBooking.getPromoDetails().isEmpty()) {
                promoDetails.setVisibility(View.GONE);
            } else {
                promoDetails.setText(earnedBooking.getPromoDetails());
            }

            promoDescription.setText(earnedBooking.getPromoDescription());
            promoCountText.setText(earnedBooking.getPromoText());
            validityText.setText(earnedBooking.getPromoCodeDetails().getValidityMessage());

            // The active flag decides whether the card starts unlocked or locked.
            if (earnedBooking.isActive()) {
                validPromo();
            } else {
                invalidPromo();
            }
        }
    }

    /**
     * Locked look: no click listener, grey button, lock icon on a red circle. Also applied after a
     * cancelled-booking error.
     */
    private void invalidPromo() {
        applyPromoText.setOnClickListener(null);
        applyPromoText.setBackgroundColor(getResources().getColor(R.color.grey_500));
        lockIcon.setImageResource(R.drawable.lock);
        lockLayout.setBackgroundResource(R.drawable.circle_red);
    }

    /**
     * Reverses invalidPromo: clicks re-enabled, teal button, unlock icon on a green circle.
     */
    private void validPromo() {
        applyPromoText.setOnClickListener(this);
        applyPromoText.setBackgroundColor(Color.parseColor("#00796b"));
        lockIcon.setImageResource(R.drawable.unlock);
        lockLayout.setBackgroundResource(R.drawable.circle_green);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.applyPromoText) {
            applyPromo();
        }
    }

    /**
     * The promo code, the source tag "yatra" and the booking id go to the parent, and the callback
     * routes the outcome back to the parent or this card.
     */
    private void applyPromo() {
        ((ApplyPromoDialogNew) getParentFragment()).applyPromoCode(earnedBooking.getPromoCode(),
                "yatra", earnedBooking.getPromoBookingId(), new NewYatraCallbackObject() {
                    @Override
                    public void onResponse(Object success, Object extra, JSONObject jsonObj) {
                        super.onResponse(success, extra, jsonObj);
                        // The success object is cast, so the parent's request must yield a
                        // PromoCodeResponseNew.
                        PromoCodeResponseNew promoCodeResponse = (PromoCodeResponseNew) success;
                        ((ApplyPromoDialogNew) getParentFragment()).onPromoApplied(promoCodeResponse);
                    }

                    @Override
                    public void onError(RequestError error, boolean isCabResponse) {
                        super.onError(error, isCabResponse);

                        // An error with no message hides the message area; the cancelled-booking
                        // branch below can show it again.
                        if (error.getMessage() == null || error.getMessage().isEmpty()) {
                            noBookingsLayout.setVisibility(View.GONE);
                        }

                        // A cancelled booking is reported inline in red and the card is locked so
                        // it cannot be retried; any other error goes to the host activity.
                        if (isCancelledBooking(error)) {
                            noBookingsLayout.setVisibility(View.VISIBLE);
                            noBookingsText.setTextColor(getResources().getColor(R.color.error_message_color));
                            noBookingsText.setText(error.getMessage());
                            invalidPromo();
                        } else {
                            ((BaseActivity) getActivity()).showErrorMessage(error.getMessage());
                        }
                    }

                    @Override
                    public void onException() {
                        super.onException();
                    }
                });
    }

    private boolean isCancelledBooking(RequestError error) {
        // True only when the code is non-null and equals RequestError.EARNED_BOOKING_CANCELLED.
        return error.getCode() != null && error.getCode().equals(RequestError.EARNED_BOOKING_CANCELLED);
    }
}
