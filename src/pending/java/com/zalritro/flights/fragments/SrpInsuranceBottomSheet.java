/*
 * Bottom sheet summarising the chosen coupon, its amount and the one or two flight legs, with
 * per-leg status for the cancellation and insurance add-ons. Callers build it through newInstance,
 * which packs every value into the fragment arguments. onCreateView looks up the views and reads
 * those arguments back, then initView fills the texts and wires the buttons before
 * updateSelectionStatus sets the add-on rows. The hosting context must implement
 * ContinueWithoutCouponListener; onAttach enforces this. onStart opens the sheet fully expanded.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

public class SrpInsuranceBottomSheet extends BottomSheetDialogFragment {

    private ImageView crossButton;
    private TextView couponSelected, addOnPriceText, flightRouteText,
            flightCodeText, cancellationCountText,
            insuranceCountText, roundTripFlightCodeText, roundTripRouteText,
            roundTripInsuranceCountText, roundTripCancellationCountText;
    private Button selectAddOnButton, continueWithoutMealButton;
    private ContinueWithoutCouponListener continueListener;
    private ImageView flightSymbolIcon, roundTripFlightIcon;
    private ConstraintLayout roundTripLayout;
    /**
     * Whether each add-on is offered (has*) and whether the user already picked it (*Selected);
     * together they decide each row's text, colour or visibility.
     */
    private boolean hasCancellation;
    private boolean hasInsurance;
    private boolean cancellationSelected;
    private boolean insuranceSelected;
    private String couponCode;
    private String departureCity;
    private String arrivalCity;
    private String flightCode;
    private String airlinesCode;
    /**
     * Shown after a rupee sign, so 150 renders as "₹150".
     */
    private int promoDiscount;
    private int totalPax;
    /**
     * When false, the *Round fields are ignored and the second-leg block is hidden.
     */
    private boolean isRoundTrip;
    private String departureCityRound;
    private String arrivalCityRound;
    private String flightCodeRound;
    private String airlinesCodeRound;
    private LinearLayout cancellationLayout, roundTripCancellationLayout;
    private LinearLayout insuranceLayout, roundTripInsuranceLayout;

    /**
     * The bundle keys written here must match those read in onCreateView; promoDiscount, for
     * instance, is stored under "promoDiscountView". Keeping the values in arguments means they
     * are read again when the fragment is recreated.
     */
    public static SrpInsuranceBottomSheet newInstance(
            boolean hasCancellation,
            boolean hasInsurance,
            boolean cancellationSelected,
            boolean insuranceSelected,
            String couponCode,
            String departureCity,
            String arrivalCity,
            String flightCode,
            String airlinesCode,
            int promoDiscount,
            int totalPax,
            boolean isRoundTrip,
            String departureCity2,
            String arrivalCity2,
            String flightCode2,
            String airlinesCode2
    ) {
        SrpInsuranceBottomSheet fragment = new SrpInsuranceBottomSheet();
        Bundle args = new Bundle();
        args.putBoolean("isCancellation", hasCancellation);
        args.putBoolean("isInsurance", hasInsurance);
        args.putBoolean("isCancellationSelection", cancellationSelected);
        args.putBoolean("isInsuranceSelection", insuranceSelected);
        args.putString("couponCode", couponCode);
        args.putString("departureCity", departureCity);
        args.putString("arrivalCity", arrivalCity);
        args.putString("flightCode", flightCode);
        args.putString("airlinesCode", airlinesCode);
        args.putBoolean("isRoundTrip", isRoundTrip);
        args.putString("departureCityRound", departureCity2);
        args.putString("arrivalCityRound", arrivalCity2);
        args.putString("flightCodeRound", flightCode2);
        args.putString("airlinesCodeRound", airlinesCode2);
        args.putInt("promoDiscountView", promoDiscount);
        args.putInt("totalPax", totalPax);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the view fields are assigned and the arguments are read, which is why
     * onCreateView calls it last.
     */
    private void initView() {
        couponSelected.setText(couponCode);
        addOnPriceText.setText("₹" + promoDiscount);
        crossButton.setOnClickListener(this::onCrossClicked);
        selectAddOnButton.setOnClickListener(this::onSelectAddOnClicked);

        // Only this button notifies the host before closing; the cross and select-add-on buttons
        // close the sheet without any callback.
        continueWithoutMealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (continueListener != null) {
                    continueListener.onContinueWithoutCoupon();
                }
                dismiss();
            }
        });

        FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightCode, requireContext(), flightSymbolIcon);
        // Joins the code with " - ", so flightCode "6E" and airlinesCode "201" read "6E - 201".
        flightCodeText.setText(flightCode + " - " + airlinesCode);
        flightRouteText.setText(departureCity + " - " + arrivalCity);

        if (isRoundTrip) {
            FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightCodeRound, requireContext(), roundTripFlightIcon);
            roundTripFlightCodeText.setText(flightCodeRound + " - " + airlinesCodeRound);
            roundTripRouteText.setText(departureCityRound + " - " + arrivalCityRound);
        } else {
            // For one-way trips the whole second-leg block is hidden, so none of its views are
            // filled.
            roundTripLayout.setVisibility(View.GONE);
        }
        updateSelectionStatus();
    }

    /**
     * Reads only fields set from the arguments and the shared FlightSearchState flags, so calling
     * it again redraws the same state. For a round trip the same status is written to both legs'
     * views.
     */
    public void updateSelectionStatus() {
        if (isRoundTrip) {

            // When an add-on is offered, its count reads "1/1" in black if selected, or "0/1" in
            // red if not. Its row visibility is left as the layout defines it.
            if (hasCancellation) {
                if (cancellationSelected) {
                    cancellationCountText.setTextColor(requireContext().getColor(R.color.black));
                    roundTripCancellationCountText.setTextColor(requireContext().getColor(R.color.black));
                    cancellationCountText.setText("1/1");
                    roundTripCancellationCountText.setText("1/1");
                } else {
                    cancellationCountText.setTextColor(requireContext().getColor(R.color.red));
                    roundTripCancellationCountText.setTextColor(requireContext().getColor(R.color.red));
                    cancellationCountText.setText("0/1");
                    roundTripCancellationCountText.setText("0/1");
                }
            } else {
                // When the add-on is not offered, the row is shown or hidden by the global enable
                // flag alone, and the count text is left untouched.
                if (FlightSearchState.instance.isCancellationEnabled()) {
                    cancellationLayout.setVisibility(View.VISIBLE);
                    roundTripCancellationLayout.setVisibility(View.VISIBLE);
                } else {
                    cancellationLayout.setVisibility(View.GONE);
                    roundTripCancellationLayout.setVisibility(View.GONE);
                }
            }

            if (hasInsurance) {
                if (insuranceSelected) {
                    insuranceCountText.setText("1/1");
                    roundTripInsuranceCountText.setText("1/1");
                    insuranceCountText.setTextColor(requireContext().getColor(R.color.black));
                    roundTripInsuranceCountText.setTextColor(requireContext().getColor(R.color.black));
                } else {
                    insuranceCountText.setTextColor(requireContext().getColor(R.color.red));
                    roundTripInsuranceCountText.setTextColor(requireContext().getColor(R.color.red));
                    insuranceCountText.setText("0/1");
                    roundTripInsuranceCountText.setText("0/1");
                }
            } else {
                if (FlightSearchState.instance.isInsuranceEnabled()) {
                    insuranceLayout.setVisibility(View.VISIBLE);
                    roundTripInsuranceLayout.setVisibility(View.VISIBLE);
                } else {
                    insuranceLayout.setVisibility(View.GONE);
                    roundTripInsuranceLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (hasCancellation) {
                if (cancellationSelected) {
                    cancellationCountText.setTextColor(requireContext().getColor(R.color.black));
                    cancellationCountText.setText("1/1");
                } else {
                    cancellationCountText.setTextColor(requireContext().getColor(R.color.red));
                    cancellationCountText.setText("0/1");
                }
            } else {
                if (FlightSearchState.instance.isCancellationEnabled()) {
                    cancellationLayout.setVisibility(View.VISIBLE);
                } else {
                    cancellationLayout.setVisibility(View.GONE);
                }
            }

            if (hasInsurance) {
                if (insuranceSelected) {
                    insuranceCountText.setTextColor(requireContext().getColor(R.color.black));
                    insuranceCountText.setText("1/1");
                } else {
                    insuranceCountText.setTextColor(requireContext().getColor(R.color.red));
                    insuranceCountText.setText("0/1");
                }
            } else {
                if (FlightSearchState.instance.isInsuranceEnabled()) {
                    insuranceLayout.setVisibility(View.VISIBLE);
                } else {
                    insuranceLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host does not implement the listener, instead of failing
            // later when the continue button is pressed.
            continueListener = (ContinueWithoutCouponListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context
                    .toString() + " must implement clickListenerContinueWithoutCoupon");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.
                inflate(R.layout.fragment_srp_insurance_bottom_sheet,
                        container,
                        false);

        crossButton = view.findViewById(R.id.cross_btn);
        continueWithoutMealButton = view.findViewById(R.id.continue_without_meal_btn);
        selectAddOnButton = view.findViewById(R.id.select_add_on_btn);
        flightSymbolIcon = view.findViewById(R.id.ic_flight_symbol);
        roundTripLayout = view.findViewById(R.id.cl_trip_round);
        flightRouteText = view.findViewById(R.id.flight_to_from);
        flightCodeText = view.findViewById(R.id.flight_code);
        couponSelected = view.findViewById(R.id.coupon_selected);
        addOnPriceText = view.findViewById(R.id.txt_add_on_txt_price);
        cancellationLayout = view.findViewById(R.id.ll_cancellation);
        insuranceLayout = view.findViewById(R.id.ll_insurance);
        cancellationCountText = view.findViewById(R.id.cancellation_txt_count);
        insuranceCountText = view.findViewById(R.id.insurance_txt_count);

        roundTripFlightIcon = view.findViewById(R.id.ic_flight_symbol_round);
        roundTripRouteText = view.findViewById(R.id.flight_to_from_round);
        roundTripFlightCodeText = view.findViewById(R.id.flight_code_round);
        roundTripInsuranceLayout = view.findViewById(R.id.ll_insurance_round);
        roundTripCancellationLayout = view.findViewById(R.id.ll_cancellation_round);
        roundTripCancellationCountText = view.findViewById(R.id.cancellation_txt_count_round);
        roundTripInsuranceCountText = view.findViewById(R.id.insurance_txt_count_round);

        Bundle args = getArguments();
        // Without arguments, every field keeps its default: false flags, null strings and zero
        // numbers.
        if (args != null) {
            hasCancellation = args.getBoolean("isCancellation", false);
            hasInsurance = args.getBoolean("isInsurance", false);
            cancellationSelected = args.getBoolean("isCancellationSelection", false);
            insuranceSelected = args.getBoolean("isInsuranceSelection", false);
            couponCode = args.getString("couponCode");
            departureCity = args.getString("departureCity");
            arrivalCity = args.getString("arrivalCity");
            flightCode = args.getString("flightCode");
            airlinesCode = args.getString("airlinesCode");
            promoDiscount = args.getInt("promoDiscountView");
            totalPax = args.getInt("totalPax");
            isRoundTrip = args.getBoolean("isRoundTrip", false);
            departureCityRound = args.getString("departureCityRound");
            arrivalCityRound = args.getString("arrivalCityRound");
            flightCodeRound = args.getString("flightCodeRound");
            airlinesCodeRound = args.getString("airlinesCodeRound");
        }
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet's container view is looked up by the Material id and forced to the expanded
        // state, so the whole summary shows instead of only the peek height. If the container is
        // not found, the sheet keeps its default state.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onCrossClicked(View view) {
        // Closes the dialog directly, while the other buttons call the fragment's dismiss.
        getDialog().dismiss();
    }

    private void onSelectAddOnClicked(View view) {
        dismiss();
    }

    /**
     * Callback for the continue-without-coupon choice; the attached context must implement it.
     */
    public interface ContinueWithoutCouponListener {
        void onContinueWithoutCoupon();
    }
}
