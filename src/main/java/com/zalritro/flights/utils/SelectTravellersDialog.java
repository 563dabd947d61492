/*
 * Bottom-sheet dialog where the user sets adult, child and infant counts and a cabin class for a
 * flight search. onCreateView binds the views, fills the counts from saved preferences or from a
 * passed recent search, then calls disableEnablePax so the plus and minus icons match the limits.
 * The count TextViews themselves hold the current state: each handler parses them, changes one
 * count, rewrites the summary line through setTravellerCountClassText and re-runs
 * disableEnablePax. The class comes from the radio buttons or from onItemClicked, and both update
 * localClass. The Done button saves the counts and class to preferences, tells the booking
 * fragment and dismisses.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.TravellerClassAdapter;
import com.zalritro.flights.domains.TravellerClass;
import com.zalritro.flights.fragments.FlightBookingFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTravellersDialog extends BottomSheetDialogFragment implements View.OnClickListener, TravellerClassAdapter.TravellerSelectionListener {

    /**
     * Caps adults alone and also adults plus children together; infants are not counted against it
     * because the adult count limits them instead.
     */
    private static final int MAX_ADULT_COUNT = 9;
    private static final int MIN_ADULT_COUNT = 1;
    RadioGroup classRadiogroup;
    RadioButton economyRadioButton;
    RadioButton premiumEconomyRadioButton;
    RadioButton businessRadioButton;
    RadioButton firstClassRadioButton;
    FlightRecentSearch flightRecentSearch;
    String origincountryCode;
    String destinationCountryCode;
    /**
     * Class label shown in the summary and saved on Done; initialiseData, a radio click or
     * onItemClicked can replace it.
     */
    String localClass;
    /**
     * Tints for the radio buttons: the first for the chosen class, the second for the others.
     */
    private String selectedColor = "#3590bb";
    private String unselectedColor = "#999999";
    /**
     * Running total of all three counts, cached so that a class change can rewrite the summary
     * without parsing the counts again.
     */
    int localCount = 1;
    /**
     * Suffixes placed between the count and the class name, e.g. 1 + " Traveller, " + Economy.
     */
    String traveller = " Traveller, ";
    String travellers = " Travellers, ";
    private final Context mContext;
    private final FlightBookingFragment flightBookingFragmentOneWay;
    private View contentView;
    private TextView tvTravellersCountTextview;

    private ImageView img_adult_decrement;
    private ImageView img_adult_increment;
    private ImageView img_child_decrement;
    private ImageView img_child_increment;
    private ImageView img_infant_decrement;
    private ImageView img_infant_increment;

    private TextView txtPassAdultCount;
    private TextView txtPassChildCount;
    private TextView txt_infant_passenger_count;
    private TextView txt_error_message_dialog;
    /**
     * Last posted hide task, kept so that showErrorMessage can cancel it before posting a new one.
     */
    private Runnable hideErrorMessageRunnable;
    private RecyclerView recyclerView;

    public interface InvalidateRecentSearch {
        void invalidateRecentSearchValue();
    }

    /**
     * Keeps the host context, the booking fragment to notify on Done (may be null), an optional
     * recent search whose counts override the saved ones, both endpoint country codes that decide
     * whether First Class is listed, and the starting class label, which must be non-null because
     * initView calls equals on it.
     */
    public SelectTravellersDialog(final Activity context_local, FlightBookingFragment flightBookingFragmentOneWay, FlightRecentSearch flightRecentSearch,
                                  String countryCode, String countryCode2, String local_class) {
        this.mContext = context_local;
        this.flightBookingFragmentOneWay = flightBookingFragmentOneWay;
        this.flightRecentSearch = flightRecentSearch;
        this.origincountryCode = countryCode;
        this.destinationCountryCode = countryCode2;
        this.localClass = local_class;
    }

    /**
     * Recomputes every plus and minus icon from the three counts shown. All six are first enabled
     * at full opacity, then each one whose limit is reached is dimmed to 0.4 and disabled.
     * Example: 4 adults, 5 children and 4 infants disable child plus (5 >= 9 - 4) and infant plus
     * (4 >= 4), while the rest stay active.
     */
    private void disableEnablePax() {
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        img_adult_increment.setAlpha(1f);
        img_adult_decrement.setAlpha(1f);
        img_child_increment.setAlpha(1f);
        img_child_decrement.setAlpha(1f);
        img_infant_increment.setAlpha(1f);
        img_infant_decrement.setAlpha(1f);
        img_adult_increment.setEnabled(true);
        img_adult_decrement.setEnabled(true);
        img_child_increment.setEnabled(true);
        img_child_decrement.setEnabled(true);
        img_infant_increment.setEnabled(true);
        img_infant_decrement.setEnabled(true);

        // The literals 9 and 1 match MAX_ADULT_COUNT and MIN_ADULT_COUNT; changing only one side
        // lets the handlers and the icons disagree.
        if (adultPaxCount >= 9) {
            img_adult_increment.setAlpha(0.4f);
            img_adult_increment.setEnabled(false);
        }
        if (adultPaxCount <= 1) {
            img_adult_decrement.setAlpha(0.4f);
            img_adult_decrement.setEnabled(false);
        }
        // Children may only take the seats that adults leave out of nine, so with 9 adults the
        // child plus is disabled.
        if (childPaxCount >= (9 - adultPaxCount)) {
            img_child_increment.setAlpha(0.4f);
            img_child_increment.setEnabled(false);
        }
        if (childPaxCount <= 0) {
            img_child_decrement.setAlpha(0.4f);
            img_child_decrement.setEnabled(false);
        }
        // At most one infant per adult.
        if (infantPaxCount >= adultPaxCount) {
            img_infant_increment.setAlpha(0.4f);
            img_infant_increment.setEnabled(false);
        }
        if (infantPaxCount <= 0) {
            img_infant_decrement.setAlpha(0.4f);
            img_infant_decrement.setEnabled(false);
        }
    }

    /**
     * Adds one adult while under nine, then repairs the child count if adults plus children now
     * exceed nine. Example: 5 adults and 4 children become 6 and 4; the sum of 10 is over 9, so
     * children drop to 3, an error shows and the total is rewritten as 6 + 3 + infants.
     */
    private void handleAdultAddCount() {
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());

        if (adultPaxCount < MAX_ADULT_COUNT) {
            txtPassAdultCount.setText(String.valueOf(++adultPaxCount));
            // The assignment inside the call updates localCount and passes the new total in one
            // step.
            setTravellerCountClassText(localCount = ((adultPaxCount+childPaxCount) + infantPaxCount),localClass);
            if (infantPaxCount > adultPaxCount) {
                showErrorMessage(mContext.getString(R.string.pax_infant_error_msg));
                txt_infant_passenger_count.setText(String.valueOf(adultPaxCount));
            }
            if ((adultPaxCount+childPaxCount) > MAX_ADULT_COUNT) {
                showErrorMessage(mContext.getString(R.string.pax_child_error_msg));
                txtPassChildCount.setText(String.valueOf(--childPaxCount));
                setTravellerCountClassText(localCount = ((adultPaxCount+childPaxCount) + infantPaxCount),localClass);
            }
        }
        disableEnablePax();
    }

    /**
     * Removes one adult while above one, then caps infants at the new adult count.
     */
    private void handleAdultDecreaseCount() {
        int previousPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        if (previousPaxCount > MIN_ADULT_COUNT) {
            txtPassAdultCount.setText(String.valueOf(--previousPaxCount));
            setTravellerCountClassText(localCount = ((previousPaxCount+infantPaxCount) + childPaxCount),localClass);
        }
        if (infantPaxCount > previousPaxCount) {
            showErrorMessage(mContext.getString(R.string.pax_infant_error_msg));
            txt_infant_passenger_count.setText(String.valueOf(previousPaxCount));
            // Infants now equal adults, so the total counts adults twice plus children. Example: 3
            // adults, 1 child and 3 infants become 2 adults and 2 infants, total 2 + 2 + 1 = 5.
            setTravellerCountClassText(localCount = ((previousPaxCount+previousPaxCount) + childPaxCount),localClass);
        }
        disableEnablePax();
    }

    /**
     * Adds a child only while adults plus children stay at or under nine; e.g. 6 adults allow up
     * to 3 children.
     */
    private void handleChildAddCounter() {
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        
        if (childPaxCount < (MAX_ADULT_COUNT - adultPaxCount)) {
            txtPassChildCount.setText(String.valueOf(++childPaxCount));
            setTravellerCountClassText(localCount = ((adultPaxCount+infantPaxCount) + childPaxCount),localClass);
        }
        disableEnablePax();
    }

    /**
     * Lowers the child count by one but never below zero; no other count depends on children, so
     * nothing else needs repair.
     */
    private void handleChildDecreaseCount() {
        int previousPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        if (previousPaxCount > 0) {
            txtPassChildCount.setText(String.valueOf(--previousPaxCount));
            setTravellerCountClassText(localCount = ((previousPaxCount+adultPaxCount) + infantPaxCount),localClass);
        }
        disableEnablePax();
    }

    /**
     * Adds an infant only while infants stay below the adult count.
     */
    private void handleInfantAddCount() {
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int infantPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        if (infantPaxCount < adultPaxCount) {
            txt_infant_passenger_count.setText(String.valueOf(++infantPaxCount));
            setTravellerCountClassText(localCount = ((adultPaxCount+childPaxCount) + infantPaxCount),localClass);
        }
        disableEnablePax();
    }

    /**
     * Lowers the infant count by one but never below zero.
     */
    private void handleInfantDecreaseCount() {
        int previousPaxCount = Integer.parseInt(txt_infant_passenger_count.getText().toString());
        int adultPaxCount = Integer.parseInt(txtPassAdultCount.getText().toString());
        int childPaxCount = Integer.parseInt(txtPassChildCount.getText().toString());
        if (previousPaxCount > 0) {
            txt_infant_passenger_count.setText(String.valueOf(--previousPaxCount));
            setTravellerCountClassText(localCount = ((previousPaxCount+childPaxCount) + adultPaxCount),localClass);
        }
        disableEnablePax();
    }

    /**
     * Looks up every view in contentView, so it must run after inflation and before any handler
     * parses the count fields. It also builds the class list for the adapter: Economy, Premium
     * Economy and Business always, First Class only under the check below, with the entry whose
     * label equals localClass marked selected. initialiseData runs after this, so the list marks
     * the class passed to the constructor, not the saved one.
     */
    private void initView() {
        Button btnDone = (Button) contentView.findViewById(R.id.done_button);
        tvTravellersCountTextview = (TextView) contentView.findViewById(R.id.tv_travellers_count_textview);
        classRadiogroup = contentView.findViewById(R.id.radioGroup_traveller_class);
        economyRadioButton = contentView.findViewById(R.id.radioEconomy);
        premiumEconomyRadioButton = contentView.findViewById(R.id.radioPremiumEconomy);
        businessRadioButton = contentView.findViewById(R.id.radioBusiness);
        firstClassRadioButton = contentView.findViewById(R.id.radioFirstClass);
        img_adult_decrement = (ImageView) contentView.findViewById(R.id.img_adult_decrement);
        img_adult_increment = (ImageView) contentView.findViewById(R.id.img_adult_increment);
        recyclerView = contentView.findViewById(R.id.rvTravellerClass);
        List<TravellerClass> list = new ArrayList<>();
        // Lays the class chips out in a row that starts at the leading edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        String domestic_country_code = getString(R.string.domestic_countrycode);
        if (localClass.equals("Economy")){
            list.add(new TravellerClass("Economy",true));
        }else{
            list.add(new TravellerClass("Economy",false));
        }
        if (localClass.equals("Premium Economy")){
            list.add(new TravellerClass("Premium Economy",true));
        }else{
            list.add(new TravellerClass("Premium Economy",false));
        }
        if (localClass.equals("Business")){
            list.add(new TravellerClass("Business",true));
        }else{
            list.add(new TravellerClass("Business",false));
        }
        // First Class is only offered when the route is not fully domestic
        if (!origincountryCode.equals(domestic_country_code) || !destinationCountryCode.equals(domestic_country_code)) {
            if (localClass.equals("First Class")){
                list.add(new TravellerClass("First Class",true));
            }else{
                list.add(new TravellerClass("First Class",false));
            }
        }
        // The adapter reports taps back through onItemClicked on this dialog.
        recyclerView.setAdapter(new TravellerClassAdapter(list, this));
        img_child_decrement = (ImageView) contentView.findViewById(R.id.img_child_decrement);
        img_child_increment = (ImageView) contentView.findViewById(R.id.img_child_increment);
        img_infant_decrement = (ImageView) contentView.findViewById(R.id.img_infant_decrement);
        img_infant_increment = (ImageView) contentView.findViewById(R.id.img_infant_increment);
        txtPassAdultCount = (TextView) contentView.findViewById(R.id.txt_adult_passenger_count);
        txtPassChildCount = (TextView) contentView.findViewById(R.id.txt_child_passenger_count);
        txt_infant_passenger_count = (TextView) contentView.findViewById(R.id.txt_infant_passenger_count);
        txt_error_message_dialog = (TextView) contentView.findViewById(R.id.txt_error_message_dialog);

        // One listener, onClick, serves every view and tells them apart by view id.
        btnDone.setOnClickListener(this);
        economyRadioButton.setOnClickListener(this);
        premiumEconomyRadioButton.setOnClickListener(this);
        businessRadioButton.setOnClickListener(this);
        firstClassRadioButton.setOnClickListener(this);
        img_adult_decrement.setOnClickListener(this);
        img_adult_increment.setOnClickListener(this);
        img_child_decrement.setOnClickListener(this);
        img_child_increment.setOnClickListener(this);
        img_infant_decrement.setOnClickListener(this);
        img_infant_increment.setOnClickListener(this);
        txtPassAdultCount.setOnClickListener(this);
        txtPassChildCount.setOnClickListener(this);
        txt_infant_passenger_count.setOnClickListener(this);
    }

    /**
     * Shows the message for 4000 ms. Each call replaces any pending hide, so the newest message
     * stays for the full time.
     */
    private void showErrorMessage(String message) {
        txt_error_message_dialog.removeCallbacks(hideErrorMessageRunnable);
        txt_error_message_dialog.setText(message);
        txt_error_message_dialog.setVisibility(View.VISIBLE);
        txt_error_message_dialog.postDelayed(hideErrorMessageRunnable = new Runnable() {
            @Override
            public void run() {
                txt_error_message_dialog.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Replaces the shown counts with those of the recent search when one is present and rewrites
     * the summary; the class is left unchanged.
     */
    private void showRecentSearchData() {
        if (flightRecentSearch != null) {
            txtPassAdultCount.setText(String.valueOf(flightRecentSearch.getNoAdults()));
            txtPassChildCount.setText(String.valueOf(flightRecentSearch.getNoChildren()));
            txt_infant_passenger_count.setText(String.valueOf(flightRecentSearch.getNoInfants()));
            localCount = Integer.parseInt(txtPassAdultCount.getText().toString())
                    + Integer.parseInt(txtPassChildCount.getText().toString())
                    + Integer.parseInt(txt_infant_passenger_count.getText().toString());
            setTravellerCountClassText(localCount, localClass);
        }
    }

    /**
     * Reads the last saved counts as an array ordered adult, child, infant, the same order Done
     * stores, plus the saved class; this replaces the class given to the constructor.
     */
    public void initialiseData() {
        int[] selectedPaxCount = FlightSharedPreferenceUtils.getFlightBookingPax(mContext);
        txtPassAdultCount.setText(String.valueOf(selectedPaxCount[0]));
        txtPassChildCount.setText(String.valueOf(selectedPaxCount[1]));
        txt_infant_passenger_count.setText(String.valueOf(selectedPaxCount[2]));
        localCount = ((selectedPaxCount[0] + selectedPaxCount[1]) + selectedPaxCount[2]);
        localClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(mContext);
        setTravellerCountClassText(localCount, localClass);
    }

    @Override
    public void onClick(View view) {
        // Each class button tints itself with the selected colour only when it is checked or
        // selected, tints the other three grey and takes its label from a string resource. These
        // are separate ifs rather than else-ifs, but the ids differ, so only one of them matches.
        if (view.getId() == R.id.radioEconomy) {
            if (economyRadioButton.isChecked() || economyRadioButton.isSelected()) {
                CompoundButtonCompat.setButtonTintList(economyRadioButton, ColorStateList.valueOf(Color.parseColor(selectedColor)));
            }
            CompoundButtonCompat.setButtonTintList(premiumEconomyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(firstClassRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(businessRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            localClass = getString(R.string.traveller_class_economy);
            setTravellerCountClassText(localCount,localClass);
        }
        if (view.getId() == R.id.radioPremiumEconomy) {
            if (premiumEconomyRadioButton.isChecked() || premiumEconomyRadioButton.isSelected()) {
                CompoundButtonCompat.setButtonTintList(premiumEconomyRadioButton, ColorStateList.valueOf(Color.parseColor(selectedColor)));
            }
            CompoundButtonCompat.setButtonTintList(economyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(firstClassRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(businessRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            localClass = getString(R.string.traveller_class_premium_economy);
            setTravellerCountClassText(localCount,localClass);
        }
        if (view.getId() == R.id.radioBusiness) {
            if (businessRadioButton.isChecked() || businessRadioButton.isSelected()) {
                CompoundButtonCompat.setButtonTintList(businessRadioButton, ColorStateList.valueOf(Color.parseColor(selectedColor)));
            }
            CompoundButtonCompat.setButtonTintList(economyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(firstClassRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(premiumEconomyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            localClass = getString(R.string.traveller_class_business);
            setTravellerCountClassText(localCount,localClass);
        }
        if (view.getId() == R.id.radioFirstClass) {
            if (firstClassRadioButton.isChecked() || firstClassRadioButton.isSelected()) {
                CompoundButtonCompat.setButtonTintList(firstClassRadioButton, ColorStateList.valueOf(Color.parseColor(selectedColor)));
            }
            CompoundButtonCompat.setButtonTintList(economyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(businessRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            CompoundButtonCompat.setButtonTintList(premiumEconomyRadioButton, ColorStateList.valueOf(Color.parseColor(unselectedColor)));
            localClass = getString(R.string.traveller_class_first);
            setTravellerCountClassText(localCount,localClass);
        }
        if (view.getId() == R.id.img_adult_decrement) {
            handleAdultDecreaseCount();
        } else if (view.getId() == R.id.img_adult_increment) {
            handleAdultAddCount();
        } else if (view.getId() == R.id.img_child_decrement) {
            handleChildDecreaseCount();
        } else if (view.getId() == R.id.img_child_increment) {
            handleChildAddCounter();
        } else if (view.getId() == R.id.img_infant_decrement) {
            handleInfantDecreaseCount();
        } else if (view.getId() == R.id.img_infant_increment) {
            handleInfantAddCount();
        } else if (view.getId() == R.id.btn_cancel_select_travellers_dialog) {
            Log.d("TAG", "btn_cancel_select_travellers_dialog");
        } else if (view.getId() == R.id.done_button) {
            int adult_pax_count = Integer.parseInt(txtPassAdultCount.getText().toString());
            int child_pax_count = Integer.parseInt(txtPassChildCount.getText().toString());
            int infant_pax_count = Integer.parseInt(txt_infant_passenger_count.getText().toString());
            int[] selectedPaxCount = new int[]{adult_pax_count, child_pax_count, infant_pax_count};
            FlightSharedPreferenceUtils.storeFlightBookingPax(selectedPaxCount, mContext);
            String selectedTravellerClass = localClass;
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(selectedTravellerClass, mContext);
            flightRecentSearch = null;
            if (flightBookingFragmentOneWay != null) {
                flightBookingFragmentOneWay.updateTravellerCount(adult_pax_count, child_pax_count, infant_pax_count);
            }
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Opens the sheet fully expanded instead of at its peek height.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog
                .getBehavior()
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the views are bound first, then the saved values are loaded, then a
        // recent search overrides them, and the icons are set last so they reflect the final
        // counts.
        contentView = inflater.inflate(R.layout.select_travellers_class_dialog, container, false);
        initView();
        initialiseData();
        if (flightRecentSearch != null) {
            showRecentSearchData();
        }
        disableEnablePax();
        return contentView;
    }

    /**
     * Called by TravellerClassAdapter when a class chip is tapped; updates the class and rewrites
     * the summary with the cached total.
     */
    @Override
    public void onItemClicked(@NonNull String travelClass) {
        localClass = travelClass;
        setTravellerCountClassText(localCount,localClass);
    }

    /**
     * Builds the summary line, e.g. 3 and Business give "3 Travellers, Business"; totals of 1 or
     * less, zero included, use the singular suffix.
     */
    public void setTravellerCountClassText(int passengerCount,String travelClass) {
        if (passengerCount > 1) {
            tvTravellersCountTextview.setText(String.valueOf(passengerCount) + travellers + travelClass);
        } else {
            tvTravellersCountTextview.setText(String.valueOf(passengerCount) + traveller + travelClass);
        }
    }
}
