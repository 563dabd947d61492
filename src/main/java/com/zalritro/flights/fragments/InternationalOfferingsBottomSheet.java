/*
 * Shows a bottom sheet with fare details for one international flight combination: cancellation
 * charges, baggage, an assurance row, fare type, an EMI amount and amenity icons. onCreate reads
 * the combinations, the selected one and its position from the arguments, and onCreateView binds
 * and fills the card through populateOffering. If cancellation charges are missing and the
 * arguments ask for it, a baggage and cancellation request is sent through the host activity.
 * Loaded fare rules come back through onFareRulesLoaded, which stores them and redraws the card.
 * Taps on the charges or baggage text open a nested BaggageInfoBottomSheet.
 */
package com.zalritro.flights.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.appcommons.domains.FlightAmenities;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.adapters.InternationalFlightAdapter;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InternationalOfferingsBottomSheet extends BottomSheetDialogFragment implements InternationalFlightOneWayResultsFragment.FareRulesListener {
    public static final String OFFERING_INFO_TAG = "internationalOfferingInfo";

    /**
     * Outer index is the position stored in view tags; click handlers always read element 0 of the
     * inner list at that position.
     */
    private ArrayList<ArrayList<InternationalFlightCombinationsDataObject>> flightCombinations;
    private InternationalFlightCombinationsDataObject selectedCombination;
    /**
     * Position of the selected combination; set as the tag on the clickable views so handlers can
     * look up its fare rules.
     */
    int position;
    /**
     * Gates the automatic details request in populateOffering; updateFareRules redraws with false
     * so a response does not trigger another request.
     */
    boolean needApiCall;
    private boolean fareRulesMissing;
    private InternationalFlightAdapter.OnFlightDetailsListener detailsListener;
    AppCompatTextView cancellationChargesView, baggageView;
    LinearLayout cardLayout;
    FragmentManager childFragmentManager;

    String cancellationText;
    String baggageText;

    public InternationalOfferingsBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so click handlers and showFareRules show nested sheets on this fragment's own
        // child manager.
        childFragmentManager = getChildFragmentManager();

        if (getArguments() != null) {
            Serializable serializableExtra = getArguments().getSerializable("flightDetailList");
            // The instanceof check only protects the outer cast; inner element types are
            // unchecked, and a missing or other-typed extra leaves flightCombinations null.
            if (serializableExtra instanceof ArrayList<?>) {
                flightCombinations = (ArrayList<ArrayList<InternationalFlightCombinationsDataObject>>) serializableExtra;
            }
            selectedCombination = (InternationalFlightCombinationsDataObject) getArguments().getSerializable("data");
            position = getArguments().getInt("position");
            needApiCall = getArguments().getBoolean("needApiCall");

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_flight_offerings, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        cardLayout = view.findViewById(R.id.cardView);
        cancellationChargesView = view.findViewById(R.id.tv_cancellation_charges);
        baggageView = view.findViewById(R.id.tv_baggage);
        // Tags must be set before any click listener reads them with (int) v.getTag(); a missing
        // tag would fail on unboxing.
        baggageView.setTag(position);
        cancellationChargesView.setTag(position);
        if (cancellationText != null) cancellationChargesView.setText(cancellationText);
        if (baggageText != null) baggageView.setText(baggageText);
        // Must run before populateOffering, which may call detailsListener at its end; without it
        // that call would throw a NullPointerException.
        setupBaggageListener();
        populateOffering(cardLayout, flightCombinations, selectedCombination,needApiCall);
        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupBaggageListener() {
        detailsListener = (pos, data) -> fetchBaggageInfo(pos, data);
    }

    /**
     * A null or other-typed host activity throws here and is only logged, so no request goes out.
     * setFareRuleIndex records which combination the response belongs to, and the result code
     * REQUEST_CODE_FIVE identifies the response in the activity's callbacks.
     */
    private void fetchBaggageInfo(int pos, InternationalFlightCombinationsDataObject data) {
        try {
            InternationalFlightResultFetcherActivity activity =
                    (InternationalFlightResultFetcherActivity) getActivity();
            String interactionId = activity.getInteractionId();
            String flightIds = data.getFlightIdCSV();
            String supplierId = data.getFltSupplierId();
            FlightService.getInternationalBaggageAndCancellationChargesInfo(FlightServiceRequestBuilder.buildFlightBaggageAndCancellationChargesRequest(interactionId,
                    flightIds, supplierId, "int"), RequestCodes.REQUEST_CODE_FIVE, activity, activity, false, ClientInfo.get());
            activity.setFareRuleIndex(pos);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void populateOffering(LinearLayout layout, final ArrayList<ArrayList<InternationalFlightCombinationsDataObject>> flightCombinations, InternationalFlightCombinationsDataObject flightCombinationsDataObject, boolean needAPiiCall) {

        // fareRulesMissing is set here and cleared by updateFareRules.
        if (flightCombinationsDataObject.getFareRulesParentDetails() == null) {
            fareRulesMissing = true;
        }


        ((TextView) layout.findViewById(R.id.tv_fare_type)).setText("----");
        ((TextView) layout.findViewById(R.id.tv_no_cost_amount)).setText("----");
        // Both views start hidden and become visible only when their data is present, so a redraw
        // never shows stale text.
        cancellationChargesView.setVisibility(View.GONE);
        baggageView.setVisibility(View.GONE);

        if (flightCombinationsDataObject.getCancellationCharges() != null) {
            cancellationChargesView.setText(flightCombinationsDataObject.getCancellationCharges());
            cancellationChargesView.setVisibility(View.VISIBLE);
            cancellationChargesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    showFareRules(flightCombinations.get(pos).get(0).getFareRulesParentDetails(), false);
                }
            });
        }
        if (flightCombinationsDataObject.getBaggagesInfo() != null) {
            try {
                String baggageInfo = flightCombinationsDataObject.getBaggagesInfo();
                // Capitalises only the first character, e.g. "checkin 15 kg" becomes "Checkin 15
                // kg". An empty string makes charAt throw; the catch shows the raw text, but the
                // view stays hidden because setVisibility was not reached.
                String firstChar = (baggageInfo.charAt(0) + "").toUpperCase();
                String rest = baggageInfo.substring(1, baggageInfo.length());
                baggageView.setText(firstChar + rest);
                baggageView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
                baggageView.setText(flightCombinationsDataObject.getBaggagesInfo());
            }
            baggageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    showFareRules(flightCombinations.get(pos).get(0).getFareRulesParentDetails(), true);
                }
            });
        }

        ConstraintLayout bba = layout.findViewById(R.id.layout_yatra_assure);
        AppCompatTextView assurance = layout.findViewById(R.id.tv_yatra_assure);
        // Available: styled badge, and a tap opens the info dialog with the isSdfc and isBba flags
        // of the first combination at the tagged position. Otherwise the click listener is removed
        // so the row does nothing.
        if (flightCombinationsDataObject.isYatraCare()) {
            assurance.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_available_color));
            assurance.setText("Available");
            assurance.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.special_fares_drawable));
            assurance.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.bg_available));
            assurance.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
            bba.setTag(position);
            bba.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    DialogYatraCareInfoForFlights dialog = DialogYatraCareInfoForFlights.newInstance(flightCombinations.get(pos).get(0).isSdfc(), flightCombinations.get(pos).get(0).isBba());

                    dialog.show(childFragmentManager, "dialog");
                }
            });
        } else {
            ((TextView) layout.findViewById(R.id.tv_yatra_assure)).setText("Not Available");
            assurance.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), android.R.color.transparent));
            assurance.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
            bba.setOnClickListener(null);
        }

        ((TextView) layout.findViewById(R.id.tv_fare_type)).setText(flightCombinationsDataObject.getOnwardFlightData().getfareType());

        try {
            // A null or non-numeric EMI amount throws here; the catch leaves the "----"
            // placeholder set above. For "1500" the text becomes "@ " followed by the formatted
            // price.
            int amount = Integer.parseInt(flightCombinationsDataObject.getEmiamt());
            ((TextView) layout.findViewById(R.id.tv_no_cost_amount)).setText("@ " + TextFormatter.formatPriceText(amount, getContext()));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        ImageView mealIcon = layout.findViewById(R.id.iv_meal_icon);
        // Starts black and is greyed only when no meal is available, so redraws of the same view
        // stay consistent.
        mealIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black), PorterDuff.Mode.SRC_IN);

        if (!flightCombinationsDataObject.isMealAvailable()) {
            mealIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
        }

        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so the block below is skipped and the icons
        // keep their earlier tint.
        FlightAmenities[] amenitiesArray = gson.fromJson(flightCombinationsDataObject.getOnwardFlightData().getAmenitiesArray(), FlightAmenities[].class);
        if (amenitiesArray != null && amenitiesArray.length > 0) {
            amenitiesArray[0].getAet();
            String entTyp = amenitiesArray[0].getEntTyp();
            String power = amenitiesArray[0].getPower();
            String seat = amenitiesArray[0].getSeat();
            String wifi = amenitiesArray[0].getWifi();

            ImageView seatImage = layout.findViewById(R.id.iv_seat_icon);
            ImageView entDTypIamge = layout.findViewById(R.id.iv_enterianment_icon);
            ImageView powerImage = layout.findViewById(R.id.iv_power_icon);
            ImageView wifiImage = layout.findViewById(R.id.iv_wifi_icon);

            // Each icon is greyed first and turned black only if its field in the first amenities
            // entry is non-empty.
            seatImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            entDTypIamge.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            powerImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            wifiImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);

            if (!CommonUtils.isNullOrEmpty(seat)) {
                seatImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(entTyp)) {
                entDTypIamge.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(power)) {
                powerImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(wifi)) {
                wifiImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black), PorterDuff.Mode.SRC_IN);
            }

        }

        // Only requests details when charges are still absent and the caller asked for it; the
        // response reaches updateFareRules, which redraws with false.
        if (flightCombinationsDataObject.getCancellationCharges() == null && needAPiiCall) {
            detailsListener.onFlightDetailsRequested(position, flightCombinationsDataObject);
        }
    }

    public void showFareRules(FareRulesParentDetails fareRulesParentDetails, boolean showBaggages) {

        // Nothing opens when fare rules have not loaded yet.
        if (fareRulesParentDetails == null) {
            return;
        }
        BaggageInfoBottomSheet baggageInfoBottomSheet = new BaggageInfoBottomSheet();

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", fareRulesParentDetails);
        bundle.putBoolean("showBaggages", showBaggages);
        baggageInfoBottomSheet.setArguments(bundle);

        // The tag check stops repeated taps from stacking several baggage sheets.
        if (childFragmentManager.findFragmentByTag("internationalBaggageInfo") == null) {
            baggageInfoBottomSheet.show(childFragmentManager.beginTransaction(), "internationalBaggageInfo");
        }

    }

    /**
     * The view check comes first because cardLayout and the text views exist only after
     * onCreateView. Fare rules are stored on element 0 at fareRuleIndexVar before the redraw, so
     * later taps at that position find them. Any failure, such as an index outside the list, is
     * caught and logged.
     */
    public void updateFareRules(String cancellationCharges, String baggageAllowance, int fareRuleIndexVar, FareRulesParentDetails fareRulesParentDetails) {

        try {

            if (getView() == null) {
                Log.e("update method", "Fragment view is not created yet");
                return;
            }
            fareRulesMissing = false;
            flightCombinations.get(fareRuleIndexVar).get(0).setFareRulesParentDetails(fareRulesParentDetails);

            populateOffering(cardLayout, flightCombinations, selectedCombination,false);
            // Set even when null, which clears the text; visibility and the click handler are
            // touched only for a non-null value.
            cancellationChargesView.setText(cancellationCharges);
            if (cancellationCharges != null) {
                cancellationChargesView.setVisibility(View.VISIBLE);
                cancellationChargesView.setOnClickListener(v -> showFareRules(flightCombinations.get((int) v.getTag()).get(0).getFareRulesParentDetails(), false));
            }
            // The loaded allowance is shown only when the combination carries no baggage text of
            // its own, so populateOffering's text is not overwritten.
            if (baggageAllowance != null && selectedCombination.getBaggagesInfo() == null) {
                baggageView.setText(baggageAllowance);
                baggageView.setVisibility(View.VISIBLE);
                baggageView.setOnClickListener(v -> showFareRules(flightCombinations.get((int) v.getTag()).get(0).getFareRulesParentDetails(), true));
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            Log.e("update method", "exception");
        }

    }

    @Override
    public void onFareRulesLoaded(String cancellationCharges, String baggageAllowance, int flightIndex, FareRulesParentDetails fareRuleList) {
        updateFareRules(cancellationCharges, baggageAllowance, flightIndex, fareRuleList);
    }
}
