/*
 * Shows a bottom sheet with either per-route baggage allowances or per-leg fare rules, chosen by
 * the "showBaggages" argument. onCreate reads that flag and the "data" parcelable.
 * onActivityCreated then calls initViews to cache the views, and then setProperties, which wires
 * the close button and calls showBaggageInfo or showFareRules. Each builder inflates one
 * row_international_baggage_info block per entry and appends it to baggagesContainer. Fare rules
 * use createTravellerRow to pick one matching detail per passenger type. When the data needed by
 * the chosen view is missing or empty, the sheet dismisses itself instead of rendering.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FareRulesBaggage;
import com.zalritro.appcommons.domains.FareRulesBaggageInfo;
import com.zalritro.appcommons.domains.FareRulesDetails;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.appcommons.domains.FareRulesResponse;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.ArrayList;

import app.logging.DebugLog;

public class BaggageInfoBottomSheet extends BottomSheetDialogFragment {

    /**
     * Read in onCreate; true selects the baggage view and false the fare rules view, including
     * when the key is absent, since getBoolean then returns false.
     */
    private boolean showBaggages;
    /**
     * Source for both views; showBaggageInfo reads its baggage info list, and showFareRules reads
     * its fare rules responses and notes.
     */
    private FareRulesParentDetails details;
    /**
     * Every block built by either view is appended here, and nothing in this class clears it.
     */
    private LinearLayout baggagesContainer;
    private ImageView cancelButton;
    private TextView headerView , noteView;

    public BaggageInfoBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.international_baggage_info_fragment, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() is available to initViews, and setProperties must
        // follow because it uses the cached views.
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created, since they are read here
        // without a null check.
        showBaggages = getArguments().getBoolean("showBaggages");
        details = (FareRulesParentDetails) getArguments().getParcelable("data");
    }

    /**
     * Scans detailsList and returns a row for the first matching entry, or null when the list is
     * null, nothing matches, or an exception is caught. With isYatraFare false, the match is node
     * "CNFBD" and the label is type, e.g. "Adult". With true, the match is a node equal to type,
     * e.g. "YF", and the label is the entry's own title. The check-in column and divider are
     * hidden, so the row shows only a label and a description.
     */
    public View createTravellerRow(LayoutInflater inflater, ArrayList<FareRulesDetails> detailsList, String type, boolean isYatraFare){
        View view = null;
        if(detailsList!=null) {
            try {
                for (int i = 0; i < detailsList.size(); i++) {
                    FareRulesDetails details = detailsList.get(i);
                    // A new row is inflated on each pass, so rows for entries that do not match
                    // are discarded, and only the matching row reaches the caller.
                    view = inflater.inflate(R.layout.row_international_baggage_traveller_info, null);
                    TextView traveller = (TextView) view.findViewById(R.id.tv_traveller_name_baggage);
                    TextView cabin = (TextView) view.findViewById(R.id.tv_cabin_baggage);
                    View checkIn = view.findViewById(R.id.tv_check_in_baggage);
                    View divider = (View) view.findViewById(R.id.view_cabin_divider);
                    divider.setVisibility(View.GONE);
                    checkIn.setVisibility(View.GONE);
                    if (!isYatraFare) {
                        if (details.getNode().equalsIgnoreCase("CNFBD")) {
                            traveller.setText(type);
                            cabin.setText(details.getDescription());
                            // Returning at the first match means any later entry with the same
                            // node is ignored.
                            return view;
                        }
                    } else {
                        if (details.getNode().equalsIgnoreCase(type)) {
                            traveller.setText(details.getTitle());
                            cabin.setText(details.getDescription());
                            return view;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while scanning is logged, and the method falls through to return null,
                // so the caller adds no row for this type.
                DebugLog.error(e.getMessage());
            }
        }

        return null;
    }

    /**
     * Builds one block per route that has baggage data. The first baggage entry decides which of
     * the Adult, Child and Infant rows appear, by whether its ADT, CHD or INF value is non-null.
     * For each shown row, the list is split by type: entries typed "cabin" in any case become the
     * cabin rule, and any other type becomes the checked rule; if several share a kind, the last
     * one wins. Example: for [cabin ADT "7 Kg", checked ADT "15 Kg"], the Adult row shows 7 Kg
     * cabin and 15 Kg check-in.
     */
    public void showBaggageInfo(){
        headerView.setText("Baggage Information");
        // The if-branch is empty on purpose: rendering needs details, a non-empty info list and an
        // attached activity, and anything else falls to the else-branch.
        if(details!=null && !CommonUtils.isNullOrEmpty(details.getFareRulesBaggageInfoArrayList()) && getActivity()!=null){
        } else {
            // Dismisses before any block is added, so an empty sheet is never shown.
            getDialog().dismiss();
            return;
        }

        int count = details.getFareRulesBaggageInfoArrayList().size();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for(int i =0 ;i<count; i++){
            FareRulesBaggageInfo fareRulesBaggageInfo = details.getFareRulesBaggageInfoArrayList().get(i);
            // Null entries and entries with no baggage list add no block at all.
            if(fareRulesBaggageInfo!=null && !CommonUtils.isNullOrEmpty(fareRulesBaggageInfo.getFareRulesBaggageArrayList())){
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.row_international_baggage_info, null);
                ImageView flightIcon = (ImageView) layout.findViewById(R.id.iv_flight_icon_baggage_info);
                TextView airlineName = (TextView) layout.findViewById(R.id.tv_airline_name_baggage_info);
                LinearLayout boggageInfo = (LinearLayout) layout.findViewById(R.id.layout_baggage_traveller_info);
                // Loads the airline logo for the route's code into the block's icon.
                FlightCommonUtils.getAirineLogoDrawable(fareRulesBaggageInfo.getCode(),getActivity(),flightIcon);
                airlineName.setText(fareRulesBaggageInfo.getO() + " - " +fareRulesBaggageInfo.getD() );
                View traveller = null;
                TextView travellerName = null;
                TextView cabin = null;
                TextView cheked_in = null;
                FareRulesBaggage cabinFareRule = null;
                FareRulesBaggage checkedFareRule = null;

                // Only this first entry is checked for which passenger types exist; the loops
                // below still pick the values from the whole list.
                FareRulesBaggage fareRulesBaggage  = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(0);
                if( fareRulesBaggage.getADT() !=null) {
                    for(int j =0; j<fareRulesBaggageInfo.getFareRulesBaggageArrayList().size(); j++){
                        if(fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j).getType().equalsIgnoreCase("cabin"))
                            cabinFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                        else
                            checkedFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                    }


                    traveller = inflater.inflate(R.layout.row_international_baggage_traveller_info, null);
                    travellerName = (TextView) traveller.findViewById(R.id.tv_traveller_name_baggage);
                    cabin = (TextView) traveller.findViewById(R.id.tv_cabin_baggage);
                    cheked_in = (TextView) traveller.findViewById(R.id.tv_check_in_baggage);
                    travellerName.setText("Adult");
                    cabin.setText(cabinFareRule.getADT());
                    cheked_in.setText(checkedFareRule.getADT());

                    boggageInfo.addView(traveller);
                }

                // Same split as for adults; the list is unchanged, so the same cabin and checked
                // rules are found again.
                if( fareRulesBaggage.getCHD() !=null) {
                    for(int j =0; j<fareRulesBaggageInfo.getFareRulesBaggageArrayList().size(); j++){
                        if(fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j).getType().equalsIgnoreCase("cabin"))
                            cabinFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                        else
                            checkedFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                    }
                    traveller = inflater.inflate(R.layout.row_international_baggage_traveller_info, null);
                    travellerName = (TextView) traveller.findViewById(R.id.tv_traveller_name_baggage);
                    cabin = (TextView) traveller.findViewById(R.id.tv_cabin_baggage);
                    cheked_in = (TextView) traveller.findViewById(R.id.tv_check_in_baggage);
                    travellerName.setText("Child");
                    cabin.setText(cabinFareRule.getCHD());
                    cheked_in.setText(checkedFareRule.getCHD());
                    boggageInfo.addView(traveller);
                }

                // Infant row, built the same way from the INF values.
                if( fareRulesBaggage.getINF() !=null) {
                    for(int j =0; j<fareRulesBaggageInfo.getFareRulesBaggageArrayList().size(); j++){
                        if(fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j).getType().equalsIgnoreCase("cabin"))
                            cabinFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                        else
                            checkedFareRule = fareRulesBaggageInfo.getFareRulesBaggageArrayList().get(j);
                    }
                    traveller = inflater.inflate(R.layout.row_international_baggage_traveller_info, null);
                    travellerName = (TextView) traveller.findViewById(R.id.tv_traveller_name_baggage);
                    cabin = (TextView) traveller.findViewById(R.id.tv_cabin_baggage);
                    cheked_in = (TextView) traveller.findViewById(R.id.tv_check_in_baggage);
                    travellerName.setText("Infant");
                    cabin.setText(cabinFareRule.getINF());
                    cheked_in.setText(checkedFareRule.getINF());
                    boggageInfo.addView(traveller);
                }
                // The block is attached only after all of its passenger rows are added.
                baggagesContainer.addView(layout);
            }
        }
    }

    /**
     * Builds count + 1 blocks. There is one block per fare rules response, with Adult, Child and
     * Infant rows taken from that response's three detail lists. A final service fee block then
     * takes its rows from the first response's adult details, found by the node codes "YF", "YOF"
     * and "YRF". Example: two legs give three blocks. After the blocks, the notes are joined into
     * the note view.
     */
    public void showFareRules(){
        headerView.setText("Fare Rules");
        // The if-branch is empty; a null details object, an empty response list or a detached
        // activity dismisses the sheet instead.
        if(details!=null && !CommonUtils.isNullOrEmpty(details.getFareRulesResponseArrayList()) && getActivity()!=null){
        } else {
            getDialog().dismiss();
            return;
        }
        int count = details.getFareRulesResponseArrayList().size();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // one block per fare rule leg, plus a final block for the service fee
        for(int i=0;i<count+1; i++){
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.row_international_baggage_info, null);
            View ivFlightIcon = (View) layout.findViewById(R.id.iv_flight_icon_baggage_info);
            // Fare rule blocks carry no airline logo, so the icon is hidden.
            ivFlightIcon.setVisibility(View.GONE);
            TextView airLine = (TextView) layout.findViewById(R.id.tv_airline_name_baggage_info);
            TextView travellers = (TextView) layout.findViewById(R.id.tv_travallers);
            TextView cabin = (TextView) layout.findViewById(R.id.tv_cabin);
            LinearLayout header = (LinearLayout) layout.findViewById(R.id.layout_header);
            TextView fareDetails = (TextView) layout.findViewById(R.id.tv_short_desc);
            LinearLayout boggageInfo = (LinearLayout) layout.findViewById(R.id.layout_baggage_traveller_info);
            View checkedIn = layout.findViewById(R.id.tv_check_in);
            // Fare rules show a single description column, so the check-in header is hidden.
            checkedIn.setVisibility(View.GONE);
            // Indexes below count are legs, and the single index equal to count is the service fee
            // block.
            if(i< count) {
                FareRulesResponse rulesResponse = details.getFareRulesResponseArrayList().get(i);
                airLine.setText(rulesResponse.getFareRulesLegsName());
                travellers.setText("Fare Rules");
                cabin.setText("Cancellation Fee*");

                View traveller = null;

                // A null row means no matching detail, so a leg can show fewer than three rows.
                traveller = createTravellerRow(inflater, rulesResponse.getFareRulesDetailsArrayList(), "Adult", false);
                if(traveller!=null)
                    boggageInfo.addView(traveller);
                traveller = createTravellerRow(inflater, rulesResponse.getChildFareRulesDetailsArrayList(), "Child", false);
                if(traveller!=null)
                    boggageInfo.addView(traveller);

                traveller = createTravellerRow(inflater, rulesResponse.getInfantFareRulesDetailsArrayList(), "Infant", false);
                if(traveller!=null)
                    boggageInfo.addView(traveller);

                baggagesContainer.addView(layout);

            } else {
                airLine.setText("Voyaro Service Fee (YSF)");
                fareDetails.setText("(charged per passenger in addition to airline fee as applicable )");
                fareDetails.setVisibility(View.VISIBLE);
                // The fee block shows the short description in place of the column header row.
                header.setVisibility(View.GONE);
                View traveller = null;
                // Index 0 always exists here, because the guard above required a non-empty
                // response list.
                traveller = createTravellerRow(inflater, details.getFareRulesResponseArrayList().get(0).getFareRulesDetailsArrayList(), "YF",true);
                if(traveller!=null)
                    boggageInfo.addView(traveller);
                traveller = createTravellerRow(inflater, details.getFareRulesResponseArrayList().get(0).getFareRulesDetailsArrayList(), "YOF",true);
                if(traveller!=null)
                    boggageInfo.addView(traveller);
                traveller = createTravellerRow(inflater, details.getFareRulesResponseArrayList().get(0).getFareRulesDetailsArrayList(), "YRF",true);
                if(traveller!=null)
                    boggageInfo.addView(traveller);
                baggagesContainer.addView(layout);


            }
        }
        // Each note is followed by a newline, so ["A","B"] becomes "A\nB\n"; a null list leaves
        // the note view as the layout defines it.
        if(details.getNoteArrayList()!=null){
            String note = "";
            for(int i =0 ; i<details.getNoteArrayList().size();i++){
                note = note + details.getNoteArrayList().get(i)+"\n"  ;
            }
            noteView.setText(note);
        }
    }

    /**
     * Caches the views that both builders and setProperties use, so it must run after onCreateView
     * has returned a view.
     */
    public void initViews(){
        headerView = (TextView) getView().findViewById(R.id.tv_header);
        baggagesContainer= (LinearLayout) getView().findViewById(R.id.layout_baggages);
        cancelButton = (ImageView) getView().findViewById(R.id.iv_cancel_baggage);
        noteView = (TextView)  getView().findViewById(R.id.tv_note);
    }

    /**
     * Wires the close button first, then renders exactly one of the two views into the container.
     */
    public void setProperties(){

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        if(showBaggages) {
            showBaggageInfo();
        }else{
            showFareRules();
        }
    }

}
