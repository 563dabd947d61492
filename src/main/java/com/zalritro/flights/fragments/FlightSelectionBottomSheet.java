/*
 * Bottom sheet that sums up add-on choices for one flight, or for both legs of a round trip. It
 * shows per-service counts against the passenger total, the coupon and a discount amount, and
 * offers two buttons whose result goes to the host. Callers build it through newInstance, which
 * packs every value into the arguments Bundle. onCreateView binds the views, unpacks that Bundle
 * into fields and then calls initView, which fills the views and wires the buttons. The host must
 * implement SelectionCallback, which onAttach checks; the callback receives the type string given
 * to newInstance along with the button choice.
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
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

public class FlightSelectionBottomSheet extends BottomSheetDialogFragment {

    private ImageView closeButton;
    private TextView pleaseSelectMealText;
    private TextView addOnText;
    private Button selectMealButton;
    private Button continueWithoutMealButton;
    private SelectionCallback callback;
    private ImageView airlineLogo;
    private ImageView seatImage;
    private TextView flightCodeText;
    private TextView mealCountText;
    private TextView seatCountText;
    private TextView baggageCountText;
    private TextView otherCountText;
    private TextView mealRoundCountText;
    private TextView seatRoundCountText;
    private TextView baggageRoundCountText;
    private TextView otherRoundCountText;
    private TextView couponText;
    private TextView priceText;
    private TextView flightRouteText;
    private ImageView roundAirlineLogo;
    private TextView flightCodeRoundText;
    private TextView flightRouteRoundText;
    private LinearLayout mealLayout;
    private LinearLayout seatLayout;
    private LinearLayout baggageLayout;
    private LinearLayout otherLayout;
    private LinearLayout mealRoundLayout;
    private LinearLayout seatRoundLayout;
    private LinearLayout baggageRoundLayout;
    private LinearLayout otherRoundLayout;
    private ConstraintLayout tripLayout;
    private ConstraintLayout roundTripLayout;
    private int paxCount; // Total number of passengers
    private int selectedCount;
    private int seatCount;
    private int mealCount;
    private int baggageCount;
    private int otherCount;
    private String airlineCode;
    private String flightCode;
    private String couponCode;
    private String departureCity;
    private String arrivalCity;
    /**
     * Per-service flags shared by both count methods; a service whose flag is off has its row
     * hidden on both legs.
     */
    private boolean isSeat;
    private boolean isMeal;
    private boolean isBaggage;
    private boolean isOther;
    /**
     * Passed back unchanged as sourceView in onSelectionMade.
     */
    private String type;
    /**
     * Read from the "promoDiscountView" key and shown after a rupee sign.
     */
    private int promoDiscount;
    private String airlinesRoundCode;
    private String flightRoundCode;
    private String departureCityRound;
    private String arrivalCityRound;
    private boolean isRoundTrip;
    private int mealRoundCount;
    private int seatRoundCount;
    private int baggageRoundCount;
    private int otherRoundCount;
    private int totalSinglePax;
    private int totalRoundPax;

    public interface SelectionCallback {
        /**
         * noServiceNeeded is false from the select button and true from the continue-without
         * button.
         */
        void onSelectionMade(String sourceView, boolean noServiceNeeded);
    }

   /**
    * Writes "count/paxCount" into each enabled service row for the outbound flight and hides every
    * row whose flag is off. An enabled row is made visible only when its count equals paxCount;
    * otherwise its text turns red and its visibility stays as the layout set it. For example, with
    * paxCount 3, isMeal true and mealCount 2, the meal text becomes "2/3" in red.
    */
   private void updateCounts(int mealCount, int seatCount, int baggageCount, int otherCount) {
        // Parameters arrive in meal, seat, baggage, other order but are regrouped seat first, so
        // index i refers to the same service in all four arrays.
        int[] counts = {seatCount, mealCount, baggageCount, otherCount};
        boolean[] conditions = {isSeat, isMeal, isBaggage, isOther};
        LinearLayout[] layouts = {seatLayout, mealLayout, baggageLayout, otherLayout};
        TextView[] textViews = {seatCountText, mealCountText, baggageCountText, otherCountText};

        for (int i = 0; i < counts.length; i++) {
            if (conditions[i]) {
                if (counts[i] == paxCount) {
                    textViews[i].setText(counts[i] + "/" + paxCount);
                    layouts[i].setVisibility(View.VISIBLE);
                } else {
                    textViews[i].setText(counts[i] + "/" + paxCount);
                    textViews[i].setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                }
            } else {
                layouts[i].setVisibility(View.GONE);
            }
        }
    }

   /**
    * Applies the same rule as updateCounts to the return flight's rows, using the shared service
    * flags and the same paxCount as the denominator.
    */
   private void updateRoundTripCounts(int mealRoundCount, int seatRoundCount, int baggageRoundCount, int otherRoundCount) {
        int[] counts = {seatRoundCount, mealRoundCount, baggageRoundCount, otherRoundCount};
        boolean[] conditions = {isSeat, isMeal, isBaggage, isOther};
        LinearLayout[] layouts = {seatRoundLayout, mealRoundLayout, baggageRoundLayout, otherRoundLayout};
        TextView[] textViews = {seatRoundCountText, mealRoundCountText, baggageRoundCountText, otherRoundCountText};

        for (int i = 0; i < counts.length; i++) {
            if (conditions[i]) {
                if (counts[i] == paxCount) {
                    textViews[i].setText(counts[i] + "/" + paxCount);
                    layouts[i].setVisibility(View.VISIBLE);
                } else {
                    textViews[i].setText(counts[i] + "/" + paxCount);
                    textViews[i].setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                }
            } else {
                layouts[i].setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement SelectionCallback. Any other host fails here at
            // attach time with a message naming it, instead of failing later on a button tap.
            callback = (SelectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetCallback");
        }
    }

    /**
     * Each value is stored under a fixed Bundle key that onCreateView reads back. A key renamed
     * here must be renamed there as well, including the spellings "airlinecode", "flightcode",
     * "otherRoundCound" and "totalsinglePax". The promoDiscountView value ends up in the
     * promoDiscount field.
     */
    public static FlightSelectionBottomSheet newInstance(String type,int selectedCount, int paxCount, String airlineCode, String flightCode,
            String couponCode, String departureCity, String arrivalCity, int mealCount, int seatCount, int baggageCount, int otherCount, boolean isSeat,boolean isMeal, boolean isBaggage, boolean isOther,int promoDiscountView, boolean isRoundTrip, int mealRoundCount, int seatRoundCount, int baggageRoundCount, int otherRoundCound, int totalSinglePax,int totalRoundPax, String airlinesRoundCode, String flightRoundCode, String departureCityRound, String arrivalCityRound) {
        FlightSelectionBottomSheet fragment = new FlightSelectionBottomSheet();
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putInt("selectedCount", selectedCount);
        args.putInt("paxCount", paxCount);
        args.putInt("mealCount", mealCount);
        args.putInt("seatCount", seatCount);
        args.putInt("baggageCount", baggageCount);
        args.putInt("otherCount", otherCount);
        args.putString("airlinecode", airlineCode);
        args.putString("flightcode", flightCode);
        args.putString("couponCode", couponCode);
        args.putString("departureCity", departureCity);
        args.putString("arrivalCity", arrivalCity);
        args.putBoolean("isSeat", isSeat);
        args.putBoolean("isMeal", isMeal);
        args.putBoolean("isBaggage", isBaggage);
        args.putBoolean("isOther", isOther);
        args.putInt("promoDiscountView", promoDiscountView);
        args.putBoolean("isRoundTrip", isRoundTrip);
        args.putInt("mealRoundCount", mealRoundCount);
        args.putInt("seatRoundCount", seatRoundCount);
        args.putInt("baggageRoundCount", baggageRoundCount);
        args.putInt("otherRoundCound", otherRoundCound);
        args.putInt("totalsinglePax", totalSinglePax);
        args.putInt("totalRoundPax", totalRoundPax);
        args.putString("airlinesRoundCode", airlinesRoundCode);
        args.putString("flightRoundCode", flightRoundCode);
        args.putString("departureCityRound", departureCityRound);
        args.putString("arrivalCityRound", arrivalCityRound);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Depends on both the bound views and the fields unpacked from the arguments, so it runs only
     * at the end of onCreateView.
     */
    private void initView() {
        couponText.setText(couponCode);
        // For example, a promoDiscount of 150 shows as "₹150"; a missing key gives 0.
        priceText.setText("₹"+promoDiscount);


        // A round trip fills both flight blocks from their own codes, counts and cities. Otherwise
        // the return block is hidden and only the outbound block is filled.
        if (isRoundTrip) {

            // In both branches the logo is looked up from the flight code, not from the airline
            // code.
            FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightCode, requireContext(), airlineLogo);
            FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightRoundCode, requireContext(), roundAirlineLogo);

            flightCodeText.setText(flightCode + " - " + airlineCode);
            flightCodeRoundText.setText(flightRoundCode + " - " + airlinesRoundCode);

            // Handling single trip passengers
            updateCounts(mealCount, seatCount,baggageCount, otherCount);

            // Handling round trip passengers
            updateRoundTripCounts(mealRoundCount, seatRoundCount,baggageRoundCount, otherRoundCount);

            // An origin A and destination B render as "A - B".
            flightRouteText.setText(departureCity + " - " + arrivalCity);
            flightRouteRoundText.setText(departureCityRound + " - " + arrivalCityRound);

        } else {
            roundTripLayout.setVisibility(View.GONE);
            FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightCode, requireContext(), airlineLogo);

            flightCodeText.setText(flightCode + " - " + airlineCode);
            updateCounts(mealCount, seatCount, baggageCount, otherCount);
            flightRouteText.setText(departureCity + " - " + arrivalCity);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the sheet; no callback is sent, so the host receives no
                // selection result.
                getDialog().dismiss();
            }
        });

        selectMealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs whether or not a callback exists.
                if (callback != null) {
                    callback.onSelectionMade(type, false);
                }
                dismiss();
            }
        });

        continueWithoutMealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSelectionMade(type, true);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the sheet to use
        // BottomSheetDialogStyle.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_srp_selection_bottom_sheet, container, false);
        closeButton = rootView.findViewById(R.id.cross_btn);
        pleaseSelectMealText = rootView.findViewById(R.id.please_select_meal_txt);
        addOnText = rootView.findViewById(R.id.txt_add_on_txt);
        selectMealButton = rootView.findViewById(R.id.select_meal_btn);
        continueWithoutMealButton = rootView.findViewById(R.id.continue_without_meal_btn);
        airlineLogo = rootView.findViewById(R.id.ic_flight_symbol);
        flightCodeText = rootView.findViewById(R.id.flight_code);
        seatCountText = rootView.findViewById(R.id.seat_txt_count);
        mealCountText = rootView.findViewById(R.id.meal_txt_count);
        baggageCountText = rootView.findViewById(R.id.baggage_txt_count);
        otherCountText = rootView.findViewById(R.id.other_txt_count);
        seatImage = rootView.findViewById(R.id.seatImg);
        couponText = rootView.findViewById(R.id.coupon_selected);
        priceText = rootView.findViewById(R.id.txt_add_on_txt_price);
        flightRouteText = rootView.findViewById(R.id.flight_to_from);
        mealLayout = rootView.findViewById(R.id.ll_meal);
        seatLayout = rootView.findViewById(R.id.ll_seat);
        baggageLayout = rootView.findViewById(R.id.ll_baggage);
        otherLayout = rootView.findViewById(R.id.ll_other);
        tripLayout = rootView.findViewById(R.id.cl_trip);
        //Round Trip
        roundAirlineLogo = rootView.findViewById(R.id.ic_flight_symbol_roundtrip);
        flightCodeRoundText = rootView.findViewById(R.id.flight_code__roundtrip);
        seatRoundCountText = rootView.findViewById(R.id.seat_txt_count_roundtrip);
        mealRoundCountText = rootView.findViewById(R.id.meal_txt_count_roundtrip);
        baggageRoundCountText = rootView.findViewById(R.id.baggage_txt_count_roundtrip);
        otherRoundCountText = rootView.findViewById(R.id.other_txt_count_roundtrip);
        flightRouteRoundText = rootView.findViewById(R.id.flight_to_from_roundtrip);
        mealRoundLayout = rootView.findViewById(R.id.ll_meal_roundtrip);
        seatRoundLayout = rootView.findViewById(R.id.ll_seat_roundtrip);
        baggageRoundLayout = rootView.findViewById(R.id.ll_baggage_roundtrip);
        otherRoundLayout = rootView.findViewById(R.id.ll_other_roundtrip);
        roundTripLayout = rootView.findViewById(R.id.cl_round_trip);

        // Without arguments, every field keeps its Java default (0, false or null), and initView
        // still runs on those values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            // getInt yields 0 for a missing key. The outbound strings default to null, while the
            // return strings below default to "", so an absent return route prints " - " rather
            // than "null - null".
            selectedCount = arguments.getInt("selectedCount", 0);
            paxCount = arguments.getInt("paxCount", 0);
            mealCount = arguments.getInt("mealCount", 0);
            seatCount = arguments.getInt("seatCount", 0);
            baggageCount = arguments.getInt("baggageCount", 0);
            otherCount = arguments.getInt("otherCount", 0);
            airlineCode = arguments.getString("airlinecode");
            flightCode = arguments.getString("flightcode");
            couponCode = arguments.getString("couponCode");
            departureCity = arguments.getString("departureCity");
            arrivalCity = arguments.getString("arrivalCity");
            isSeat = arguments.getBoolean("isSeat");
            isMeal = arguments.getBoolean("isMeal");
            isBaggage = arguments.getBoolean("isBaggage");
            isOther = arguments.getBoolean("isOther");
            isRoundTrip = arguments.getBoolean("isRoundTrip");
            mealRoundCount = arguments.getInt("mealRoundCount", 0);
            seatRoundCount = arguments.getInt("seatRoundCount", 0);
            otherRoundCount = arguments.getInt("otherRoundCound", 0);
            baggageRoundCount = arguments.getInt("baggageRoundCount", 0);
            totalSinglePax = arguments.getInt("totalsinglePax", 0);
            totalRoundPax = arguments.getInt("totalRoundPax", 0);
            airlinesRoundCode = arguments.getString("airlinesRoundCode","");
            flightRoundCode = arguments.getString("flightRoundCode","");
            departureCityRound = arguments.getString("departureCityRound","");
            arrivalCityRound = arguments.getString("arrivalCityRound","");
            // Read without an explicit default; Bundle.getInt still returns 0 when the key is
            // absent.
            promoDiscount = arguments.getInt("promoDiscountView");
        }
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
            super.onStart();
            // Runs after the dialog exists. The sheet's internal container is found by Material's
            // design_bottom_sheet id and forced to the fully expanded state, so the whole summary
            // shows without dragging. If the container is not found, the sheet keeps its default
            // state.
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            View bottomSheetInternal = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
    }
}
