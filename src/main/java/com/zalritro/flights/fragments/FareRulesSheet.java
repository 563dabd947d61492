/*
 * Shows an airline's fare rules in a bottom sheet, with cancellation charges, date-change charges
 * and service fees for one container at a time, plus footer notes and a close button. The response
 * is read from the arguments in onCreate, the views are looked up in onActivityCreated, and then
 * setProperties either shows the single container directly or builds one tab per container.
 * Tapping a tab highlights it through selectTab and rebuilds the content through showContainer,
 * which clears fareRulesLayout and refills it via addChargeRows, createChargeRow, addServiceFees
 * and createServiceFeeRow. The selected tab is the only state carried between tab clicks.
 */
package com.zalritro.flights.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.IntDomCnlRschCharges;
import com.zalritro.flights.domains.IntDomFareRulesContainer;
import com.zalritro.flights.domains.IntDomFareRulesResponse;
import com.zalritro.flights.domains.IntDomServiceFee;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.ArrayList;

import app.logging.DebugLog;

public class FareRulesSheet extends BottomSheetDialogFragment {

    private LinearLayout fareRulesLayout;
    private LinearLayout tabsLayout;
    /**
     * Tab currently highlighted; it stays null until the first selectTab call, which lets
     * selectTab skip resetting a previous tab.
     */
    private View selectedTab;
    private TextView footerMessageView;
    private ImageView cancelButton;

    private IntDomFareRulesResponse fareRulesResponse;
    /**
     * Gates strike-through on cancellation amounts and the number of footer lines shown; onCreate
     * sets it to false.
     */
    private boolean strikeThroughEnabled;

    /**
     * Cached in onCreate; strike-through is only applied when this is false.
     */
    private boolean isInternational;

    /**
     * Builds one row of the charges table, or the column header row when chargesData is null. The
     * childFare and infantFare arguments only decide whether the child and infant columns are
     * hidden, so the header and the data rows hide the same columns when given the same values.
     * Strike-through needs all three of strikeThroughEnabled, isCollapsible and a domestic flight.
     */
    public View createChargeRow(LayoutInflater inflater, IntDomCnlRschCharges chargesData, String childFare, String infantFare, boolean isCollapsible) {
        View row = inflater.inflate(R.layout.row_int_dom_fare_rules_item, null);
        TextView durationTV = (TextView) row.findViewById(R.id.tv_fare_rules_duration);
        TextView adultTV = (TextView) row.findViewById(R.id.tv_fare_rules_adult);
        TextView childTV = (TextView) row.findViewById(R.id.tv_fare_rules_child);
        TextView infantTV = (TextView) row.findViewById(R.id.tv_fare_rules_infant);

        if (chargesData != null) {
            row.setBackgroundColor(ContextCompat.getColor(getActivity(),
                    R.color.white));

            durationTV.setText(chargesData.getDuration());

            // formatPrice returns an empty string when the value is not numeric, so the else
            // branch then shows the raw text, for example a non-numeric note, unformatted.
            String adultFare = formatPrice(chargesData.getAdult());
            if (!adultFare.equalsIgnoreCase("")) {
                adultTV.setText(adultFare);

                if (strikeThroughEnabled && isCollapsible && !isInternational) {
                    strikeThroughText(adultTV);
                }
            } else {
                adultTV.setText(chargesData.getAdult());
            }

            // adultFare is reused here to hold the formatted child amount, and below the infant
            // amount.
            if (!CommonUtils.isNullOrEmpty(childFare)) {
                adultFare = formatPrice(chargesData.getChild());
                if (!adultFare.equalsIgnoreCase("")) {
                    childTV.setText(adultFare);

                    if (strikeThroughEnabled && isCollapsible && !isInternational) {
                        strikeThroughText(childTV);
                    }
                } else {
                    childTV.setText(chargesData.getChild());
                }
            } else {
                childTV.setVisibility(View.GONE);
            }

            if (!CommonUtils.isNullOrEmpty(infantFare)) {
                adultFare = formatPrice(chargesData.getInfant());
                if (!adultFare.equalsIgnoreCase("")) {
                    infantTV.setText(adultFare);

                    if (strikeThroughEnabled && isCollapsible && !isInternational) {
                        strikeThroughText(infantTV);
                    }
                } else {
                    infantTV.setText(chargesData.getInfant());
                }
            } else {
                infantTV.setVisibility(View.GONE);
            }

        } else {
            // Header row
            if (!CommonUtils.isFlightInternational(getActivity())) {
                adultTV.setText("Per Passenger");
            }
            row.setBackgroundColor(ContextCompat.getColor(getActivity(),
                    R.color.white));

            if (CommonUtils.isNullOrEmpty(childFare)) {
                childTV.setVisibility(View.GONE);
            }
            if (CommonUtils.isNullOrEmpty(infantFare)) {
                infantTV.setVisibility(View.GONE);
            }
        }

        return row;
    }

    /**
     * Parses the price as a float and truncates it to an int before formatting, so "1500.75" is
     * formatted as 1500. Any parse failure, including null, is logged and yields an empty string,
     * which callers treat as "show the raw value".
     */
    public String formatPrice(String price) {
        String formattedPrice = "";
        try {
            formattedPrice = FlightCommonUtils.formatPriceText((int) Float.parseFloat(price), getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return formattedPrice;
    }

    /**
     * Builds a two-column row with the fee name and amount, reusing the charge-row layout with the
     * child and infant columns hidden. The amount is parsed with Integer.parseInt, so a decimal
     * such as "150.5" fails and is shown as the raw string. Only rows whose name contains
     * "Cancellation" can get strike-through.
     */
    public View createServiceFeeRow(LayoutInflater inflater, String serviceName, String serviceFee) {
        View row = inflater.inflate(R.layout.row_int_dom_fare_rules_item, null);
        TextView durationTV = (TextView) row.findViewById(R.id.tv_fare_rules_duration);
        TextView amountTV = (TextView) row.findViewById(R.id.tv_fare_rules_adult);
        TextView temp1TV = (TextView) row.findViewById(R.id.tv_fare_rules_child);
        TextView temp2TV = (TextView) row.findViewById(R.id.tv_fare_rules_infant);
        temp1TV.setVisibility(View.GONE);
        temp2TV.setVisibility(View.GONE);

        durationTV.setText(serviceName);

        try {
            String formattedFare = FlightCommonUtils.formatPriceText(Integer.parseInt(serviceFee), getActivity());
            amountTV.setText(formattedFare);

            if (strikeThroughEnabled && serviceName.contains("Cancellation") && !isInternational) {
                strikeThroughText(amountTV);
            }
        } catch (Exception e) {
            amountTV.setText(serviceFee);
            DebugLog.error(e.getMessage());
        }

        return row;
    }

    /**
     * Highlights the tapped tab in teal with white text and, if another tab was highlighted
     * before, first restores it to white with dark text. Tapping the already selected tab resets
     * it and then highlights it again, so it stays highlighted.
     */
    public void selectTab(View tab) {
        if (selectedTab == null) {
            Drawable tabBackground = ContextCompat.getDrawable(getActivity(),
                    R.drawable.shape_teal_back_rounded);
            tab.setBackground(tabBackground);
            ((TextView) tab.findViewById(R.id.tv_fare_rules_leg_name)).setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.white));
            selectedTab = tab;
        } else {
            Drawable tabBackground = ContextCompat.getDrawable(getActivity(),
                    R.drawable.shape_white_back_rounded);
            ((TextView) selectedTab.findViewById(R.id.tv_fare_rules_leg_name)).setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.text_black_heading));
            selectedTab.setBackground(tabBackground);

            tabBackground = ContextCompat.getDrawable(getActivity(),
                    R.drawable.shape_teal_back_rounded);
            tab.setBackground(tabBackground);
            ((TextView) tab.findViewById(R.id.tv_fare_rules_leg_name)).setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.white));
            selectedTab = tab;
        }
    }

    /**
     * Fills the window's inner layout with one row per charge and adds the window to
     * fareRulesLayout only when the list is non-empty; an empty list leaves the inflated window
     * unused. For charge tables a header row comes first, and it takes its child and infant values
     * from the first entry, so those header columns are hidden when that entry has no child or
     * infant fare. Service fee lists get no header.
     */
    public void addChargeRows(LayoutInflater inflater, LinearLayout rowWindow, ArrayList<IntDomCnlRschCharges> chargesData, boolean isCollapsible, boolean isServiceFee) {
        LinearLayout chargesItemsLayout = (LinearLayout) rowWindow.findViewById(R.id.layout_int_dom_fare_rules);
        for (int i = 0; i < chargesData.size(); i++) {
            IntDomCnlRschCharges charges = chargesData.get(i);
            String childFare = charges.getChild();
            String infantFare = charges.getInfant();

            if (i == 0 && !isServiceFee) {
                View headerRow = createChargeRow(inflater, null, childFare, infantFare, isCollapsible);
                chargesItemsLayout.addView(headerRow);
            }

            View chargeRow = createChargeRow(inflater, charges, childFare, infantFare, isCollapsible);
            chargesItemsLayout.addView(chargeRow);

        }

        if (chargesData.size() != 0)
            fareRulesLayout.addView(rowWindow);
    }

    /**
     * Clears the previous content and then appends the cancellation, date-change and service fee
     * windows in that order. Only the cancellation list is passed as collapsible, which limits
     * strike-through in createChargeRow to cancellation amounts.
     */
    public void showContainer(IntDomFareRulesContainer container) {
        fareRulesLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout cnlChargeWindow = (LinearLayout) inflater.inflate(R.layout.row_int_dom_fare_rules, null);
        ArrayList<IntDomCnlRschCharges> cnlCharges = container.getCancellationChargesList();
        if (cnlCharges != null) {
            addChargeRows(inflater, cnlChargeWindow, cnlCharges, true, false);
        }

        LinearLayout rschChargeWindow = (LinearLayout) inflater.inflate(R.layout.row_int_dom_fare_rules, null);
        ((TextView) rschChargeWindow.findViewById(R.id.tv_fare_rule_heading_2)).setText("Airline Date Change Fee*");
        ArrayList<IntDomCnlRschCharges> rschCharges = container.getRescheduleChargesList();
        if (rschCharges != null) {
            addChargeRows(inflater, rschChargeWindow, rschCharges, false, false);
        }

        LinearLayout serviceFeeWindow = (LinearLayout) inflater.inflate(R.layout.row_int_dom_fare_rules, null);
        TextView serviceFeeHeadingTV = (TextView) serviceFeeWindow.findViewById(R.id.tv_fare_rule_heading_1);
        TextView serviceFeeSubHeadingTV = (TextView) serviceFeeWindow.findViewById(R.id.tv_fare_rule_sub_heading_1);
        View tempTV = serviceFeeWindow.findViewById(R.id.tv_fare_rule_heading_2);
        tempTV.setVisibility(View.GONE);
        serviceFeeSubHeadingTV.setVisibility(View.VISIBLE);

        // A service fee list takes precedence over the single service fee object; when both are
        // null no service fee window is added.
        if (container.getYatraServiceFeeIntList() != null) {
            addChargeRows(inflater, serviceFeeWindow, container.getYatraServiceFeeIntList(), false, true);
        }
        else if(container.getIntDomServiceFee()!=null){
            IntDomServiceFee serviceFee = container.getIntDomServiceFee();
            addServiceFees(inflater,serviceFeeWindow,serviceFee);
        }
        // Set after the window is already added; the heading still updates because it is the same
        // view instance.
        serviceFeeHeadingTV.setText("Yatra Service Fee(YSF)");

    }

    /**
     * Adds a row for each of the four service fees that is non-empty, in fixed order, and always
     * appends the window to fareRulesLayout, even when none of the fees has a value.
     */
    public void addServiceFees(LayoutInflater inflater,LinearLayout serviceFeeWindow,IntDomServiceFee serviceFeeObject){
        LinearLayout chargesItemsLayout = (LinearLayout) serviceFeeWindow.findViewById(R.id.layout_int_dom_fare_rules);

        if(!CommonUtils.isNullOrEmpty(serviceFeeObject.getOnlineCancellationServiceFee())){
            View serviceFeeRow = createServiceFeeRow(inflater, "Online Cancellation Service Fee", serviceFeeObject.getOnlineCancellationServiceFee());
            chargesItemsLayout.addView(serviceFeeRow);
        }
        if(!CommonUtils.isNullOrEmpty(serviceFeeObject.getOfflineCancellationServiceFee())){
            View serviceFeeRow = createServiceFeeRow(inflater, "Offline Cancellation Service Fee", serviceFeeObject.getOfflineCancellationServiceFee());
            chargesItemsLayout.addView(serviceFeeRow);
        }
        if(!CommonUtils.isNullOrEmpty(serviceFeeObject.getReschedulingOnlineServiceFee())){
            View serviceFeeRow = createServiceFeeRow(inflater, "Online Reschedule Service Fee", serviceFeeObject.getReschedulingOnlineServiceFee());
            chargesItemsLayout.addView(serviceFeeRow);
        }
        if(!CommonUtils.isNullOrEmpty(serviceFeeObject.getReschedulingOflineServiceFee())){
            View serviceFeeRow = createServiceFeeRow(inflater, "Offline Reschedule Service Fee", serviceFeeObject.getReschedulingOflineServiceFee());
            chargesItemsLayout.addView(serviceFeeRow);
        }
        fareRulesLayout.addView(serviceFeeWindow);
    }

    /**
     * Inflates one text tab per container, labelled with its leg name, and stores the container as
     * the tab's tag so the click listener can show it without another lookup. Only the first tab
     * is selected here; its content is shown separately by setProperties.
     */
    public void populateTabs(ArrayList<IntDomFareRulesContainer> containers) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < containers.size(); i++) {
            IntDomFareRulesContainer container = containers.get(i);
            TextView tab = (TextView) inflater.inflate(R.layout.row_fare_rules_tab, null);
            tab.setText(container.getFareRuleLegName());
            tab.setTag(container);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Sets a 20-pixel right margin on each tab to space out the row of tabs.
            params.setMargins(0, 0, 20, 0);
            tab.setLayoutParams(params);
            tabsLayout.addView(tab);

            if (i == 0) {
                selectTab(tab);
            }

            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View tab) {
                    IntDomFareRulesContainer container = (IntDomFareRulesContainer) tab.getTag();
                    selectTab(tab);
                    showContainer(container);
                }
            });
        }
    }

    /**
     * Strikes through the view's current text from start to end, so it must run after the text is
     * set; any later setText replaces the span. It also places the ic_zero_fare drawable below the
     * text.
     */
    public void strikeThroughText(TextView textView) {
        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
        Spannable spannable = new SpannableString(
                textView.getText().toString());
        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, textView
                .getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);

        Drawable img = ContextCompat.getDrawable(getActivity(), R.drawable.ic_zero_fare);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, img);
    }

    /**
     * Must run after onCreateView has inflated the layout, since getView is null before then.
     */
    public void initViews() {
        fareRulesLayout = (LinearLayout) getView().findViewById(R.id.layout_fare_rules);
        tabsLayout = (LinearLayout) getView().findViewById(R.id.layout_tabs);
        footerMessageView = (TextView) getView().findViewById(R.id.tv_footer_msg);
        cancelButton = (ImageView) getView().findViewById(R.id.iv_cancel_fare_rules);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up before setProperties, which writes into them.
        initViews();
        setProperties();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding the response under this key.
        fareRulesResponse = getArguments().getParcelable("intDomFareRulesResponse");
        strikeThroughEnabled = false;
        isInternational = CommonUtils.isFlightInternational(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.int_dom_fare_rule_fragment, container, false);
    }

    /**
     * Expects at least one container and non-null footer notes. With exactly one container the tab
     * strip stays as the layout sets it; otherwise tabs are built and shown, and the first
     * container is displayed to match the tab that populateTabs selects. The footer keeps a
     * trailing newline after each kept line, so "a\nb\nc\nd" becomes "a\nb\nc\n" when only three
     * lines are shown.
     */
    public void setProperties() {
        if (fareRulesResponse.getIntDomFareRulesContainerArrayList().size() == 1) {
            showContainer(fareRulesResponse.getIntDomFareRulesContainerArrayList().get(0));
        } else {
            populateTabs(fareRulesResponse.getIntDomFareRulesContainerArrayList());
            tabsLayout.setVisibility(View.VISIBLE);
            showContainer(fareRulesResponse.getIntDomFareRulesContainerArrayList().get(0));
        }

        StringBuilder footerMessageMultiLine = new StringBuilder();
        String footerMessage = fareRulesResponse.getFooterNotes();
        String[] multiLines = footerMessage.split("\n");
        for (int i = 0; i < multiLines.length; i++) {
            footerMessageMultiLine.append(multiLines[i] + "\n");
            // Without strike-through only the first three footer lines are shown
            if(!strikeThroughEnabled && i==2){
                break;
            }
        }
        footerMessageView.setText(footerMessageMultiLine.toString());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
    }
}
