/*
 * Shows the meals, baggage or "others" add-ons of each flight leg as tabs, keeps per-option
 * passenger counts in step with selections, and reports counts and amounts to the hosting
 * FlightAddOnServicesActivity. setOptions must run before the view exists, because onViewCreated
 * calls initViews, which reads the options and add-on type. initViews then calls setupLegTabs,
 * which builds one tab per leg and selects the first leg that has options. selectLegTab calls
 * showLegOptions, which binds an adapter with this fragment as its listener. Each change in the
 * adapter comes back through onServiceChanged, which recounts the leg and pushes the totals to the
 * activity.
 */
package com.zalritro.flights.fragments;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightAddOnServicesActivity;
import com.zalritro.flights.adapters.FlightAddOnMealsBaggageAdapter;
import com.zalritro.flights.adapters.PassengerServiceAdapter;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.PaxDetails;
import app.analytics.flight.SsrTracker;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddOnServicesFragment extends Fragment implements PassengerServiceAdapter.ServiceChangeListener {

    /**
     * Rebuilt by showLegOptions each time a leg is shown, and null until then, which is why
     * onServiceChanged checks it before notifying.
     */
    private FlightAddOnMealsBaggageAdapter optionsAdapter;

    /**
     * Taken from the options in setOptions and compared case-insensitively. Most branches treat
     * any value other than "meals" or "others" as baggage, but setupLegTabs tests "baggage" by
     * name, so any other value leaves every leg tab active.
     */
    private String addonType;

    private RecyclerView recyclerView;

    private CardView proTipCard;

    private TextView proTipText;

    private TabLayout legTabLayout;

    /**
     * Goes up by one on each setupLegTabs run that finds at least one leg.
     */
    private int tabInitCount = -1;

    private NestedScrollView scrollView;

    /**
     * Passenger-selection counts for the leg last passed to onServiceChanged, not money amounts
     * and not sums over legs.
     */
    private int mealsTotal, baggageTotal, othersTotal;
    private FlightServiceOptions selectedOptions;

    /**
     * Java gives int fields a default of zero, so all six start at 0 even without an initialiser.
     */
    private int mealsRoundTripCount, baggageRoundTripCount, othersRoundTripCount = 0;
    private int mealsSingleTripCount, baggageSingleTripCount, othersSingleTripCount = 0;


    private Toast toast;
    /**
     * Set by setOptions and used once at the end of initViews, after the tabs exist.
     */
    private boolean pendingSelectAll;

    /**
     * A single map reused for every analytics event; it is cleared before each fill.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();


    public AddOnServicesFragment() {
        // Required empty public constructor
    }

    public int getBaggageTotal() {
        return baggageTotal;
    }

    public int getMealsTotal() {
        return mealsTotal;
    }

    public int getOthersTotal() {
        return othersTotal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is not attached here; the fragment manager attaches it to the
        // container.
        return inflater.inflate(R.layout.fragment_add_on_service, container, false);
    }

    /**
     * The two branches differ only in param1, which records whether the flight is international.
     * Any exception is logged and not rethrown, so tracking never stops the selection flow.
     */
    private void trackSsrPage(String addonType, boolean isSsrAdded) {
        try {
            if (CommonUtils.isFlightInternational(getActivity())) {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", addonType);
                analyticsParams.put("param1", true);
                analyticsParams.put("param2", isSsrAdded);
            } else {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", addonType);
                analyticsParams.put("param1", false);
                analyticsParams.put("param2", isSsrAdded);
            }
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void setBaggageTotal(int baggageTotal) {
        this.baggageTotal = baggageTotal;
    }

    public void setMealsTotal(int mealsTotal) {
        this.mealsTotal = mealsTotal;
    }

    public void setOthersTotal(int othersTotal) {
        this.othersTotal = othersTotal;
    }

    /**
     * Stays -1 until a tab is selected or unselected. An inactive tab bounces back to the tab at
     * this index.
     */
    private int selectedTabIndex = -1;

    /**
     * Restores black text on a white background when an active tab loses selection. Inactive tabs
     * return early and keep the dimmed look from setupLegTabs. The cast needs the Boolean tag that
     * setupLegTabs puts on every tab view.
     */
    private void resetLegTabStyle(int tabIndex) {
        FlightServiceRequestLegs flights = selectedOptions.getFlightServiceRequestLegsArrayList().get(tabIndex);
        TabLayout.Tab tab = legTabLayout.getTabAt(tabIndex);
        View legTabView = tab.getCustomView();
        boolean isActiveLeg = (boolean) legTabView.getTag();
        if (!isActiveLeg) {
            return;
        }
        TextView legSectorNameTV = legTabView.findViewById(R.id.tv_leg_sector_name);
        legSectorNameTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        legSectorNameTV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_white_back_rounded));
    }

    /**
     * For an active leg, records the index, draws the tab in white text on teal and shows that
     * leg's options. For an inactive leg, it calls itself again with the last recorded index, so
     * the selection stays on the previous tab.
     */
    private void selectLegTab(int tabIndex) {
        TabLayout.Tab tab = legTabLayout.getTabAt(tabIndex);
        View legTabView = tab.getCustomView();
        FlightServiceRequestLegs flights = selectedOptions.getFlightServiceRequestLegsArrayList().get(tabIndex);
        boolean isActiveLeg = (boolean) legTabView.getTag();
        if (isActiveLeg) {
            selectedTabIndex = tabIndex;
            TextView legSectorNameTV = legTabView.findViewById(R.id.tv_leg_sector_name);
            legSectorNameTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            legSectorNameTV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_teal_back_rounded));
            showLegOptions(flights);
        } else {
            selectLegTab(selectedTabIndex);
        }
    }

    /**
     * Replays onServiceChanged for every leg in order, so the activity gets counts for each leg
     * and not only the visible one. The legs are read from the argument, not from the field.
     */
    public void addAllLegs(FlightServiceOptions selectedOptions) {
        ArrayList<FlightServiceRequestLegs> items = selectedOptions.getFlightServiceRequestLegsArrayList();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            FlightServiceRequestLegs leg = items.get(i);
            onServiceChanged(leg);
        }
    }

    /**
     * Sums amount × count over the chosen list of every leg. It relies on counts already filled in
     * by the count methods. For example, a leg with an option of amt "250" and count 2 and another
     * leg with amt "400" and count 1 give 900. Returns 0 when no options are set. A non-numeric
     * amt makes Integer.parseInt throw.
     */
    public int getOptionsTotal(String addonType) {
        int temp = 0;
        if (selectedOptions == null) return temp;
        int legsCount = selectedOptions.getFlightServiceRequestLegsArrayList().size();
        for (int ix = 0; ix < legsCount; ix++) {
            // "meals" and "others" pick their own lists; any other type falls through to the
            // baggage list.
            ArrayList<FlightMealsBagageOption> items = addonType.equalsIgnoreCase("meals") ? selectedOptions.getFlightServiceRequestLegsArrayList().get(ix).getFlightMealsOptionArrayList() : (addonType.equalsIgnoreCase("others") ? selectedOptions.getFlightServiceRequestLegsArrayList().get(ix).getFlightOtherOptionsArrayList() : selectedOptions.getFlightServiceRequestLegsArrayList().get(ix).getFlightBagageOptionArrayList());
            int length = items.size();
            for (int i = 0; i < length; i++) {
                FlightMealsBagageOption option = items.get(i);
                if (option.getCount() != 0) {
                    int multiplicand = Integer.parseInt(option.getAmt());
                    int multiplier = option.getCount();
                    temp += multiplicand * multiplier;
                }
            }
        }
        return temp;
    }

    /**
     * Clears the option counts, then for each checked passenger adds one to every option whose
     * desc matches the passenger's otherParam, ignoring case. Example: passengers with "Veg"
     * (checked), "veg" (checked) and "Veg" (unchecked) leave the Veg option at 2 and return 2. The
     * result is also stored on the leg, where getTotalCount reads it. If two options share a desc,
     * one passenger counts twice.
     */
    public int countSelectedOptions(FlightServiceRequestLegs flights) {
        int count = 0;
        ArrayList<FlightMealsBagageOption> items = addonType.equalsIgnoreCase("meals") ? flights.getFlightMealsOptionArrayList() : (addonType.equalsIgnoreCase("others") ? flights.getFlightOtherOptionsArrayList() : flights.getFlightBagageOptionArrayList());
        resetOptionCounts(items);
        int length1 = items.size();
        int length = flights.getPaxDetailsArrayList().size();
        for (int i = 0; i < length; i++) {
            PaxDetails paxDetails = flights.getPaxDetailsArrayList().get(i);
            if (paxDetails.isChecked()) {
                for (int j = 0; j < length1; j++) {
                    FlightMealsBagageOption option = items.get(j);
                    if (!CommonUtils.isNullOrEmpty(paxDetails.getOtherParam()) && paxDetails.getOtherParam().equalsIgnoreCase(option.getDesc())) {
                        option.setCount(option.getCount() + 1);
                        count++;
                    }
                }
            }
        }
        flights.setTotalCount(count);
        return count;
    }

    /**
     * Runs the same pass, so option counts end as in countSelectedOptions. The returned count is
     * non-zero only when the leg's trip is "R", and it is stored as the leg's round-trip total.
     */
    public int countRoundTripOptions(FlightServiceRequestLegs flights) {
        int count = 0;
        ArrayList<FlightMealsBagageOption> items = addonType.equalsIgnoreCase("meals") ? flights.getFlightMealsOptionArrayList() : (addonType.equalsIgnoreCase("others") ? flights.getFlightOtherOptionsArrayList() : flights.getFlightBagageOptionArrayList());
        resetOptionCounts(items);
        int length1 = items.size();
        int length = flights.getPaxDetailsArrayList().size();
        for (int i = 0; i < length; i++) {
            PaxDetails paxDetails = flights.getPaxDetailsArrayList().get(i);
            if (paxDetails.isChecked()) {
                for (int j = 0; j < length1; j++) {
                    FlightMealsBagageOption option = items.get(j);
                    if (!CommonUtils.isNullOrEmpty(paxDetails.getOtherParam()) && paxDetails.getOtherParam().equalsIgnoreCase(option.getDesc())) {
                        option.setCount(option.getCount() + 1);
                        if (flights.getTrip().equalsIgnoreCase("R")) {
                            count++;
                        }

                    }
                }
            }
        }
        flights.setTotalCountRound(count);
        return count;
    }

    /**
     * Mirror of countRoundTripOptions for trips marked "O", stored as the leg's single-trip total.
     */
    public int countSingleTripOptions(FlightServiceRequestLegs flights) {
        int count = 0;
        ArrayList<FlightMealsBagageOption> items = addonType.equalsIgnoreCase("meals") ? flights.getFlightMealsOptionArrayList() : (addonType.equalsIgnoreCase("others") ? flights.getFlightOtherOptionsArrayList() : flights.getFlightBagageOptionArrayList());
        resetOptionCounts(items);
        int length1 = items.size();
        int length = flights.getPaxDetailsArrayList().size();
        for (int i = 0; i < length; i++) {
            PaxDetails paxDetails = flights.getPaxDetailsArrayList().get(i);
            if (paxDetails.isChecked()) {
                for (int j = 0; j < length1; j++) {
                    FlightMealsBagageOption option = items.get(j);
                    if (!CommonUtils.isNullOrEmpty(paxDetails.getOtherParam()) && paxDetails.getOtherParam().equalsIgnoreCase(option.getDesc())) {
                        option.setCount(option.getCount() + 1);
                        if (flights.getTrip().equalsIgnoreCase("O")) {
                            count++;
                        }
                    }
                }
            }
        }
        flights.setTotalCountSingle(count);
        return count;
    }

    /**
     * Needs getView() to be non-null, so it runs from onViewCreated. The pro-tip card is hidden
     * when there are no options or the tip is empty.
     */
    public void initViews() {
        proTipCard = (CardView) getView().findViewById(R.id.card_view_pro_tip);
        proTipText = (TextView) getView().findViewById(R.id.tv_pro_tip);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view_ssr);
        legTabLayout = (TabLayout) getView().findViewById(R.id.tab_layout_ssr_legs);
        scrollView = (NestedScrollView) getView().findViewById(R.id.nested_scroll_View);

        if (selectedOptions != null && !CommonUtils.isNullOrEmpty(selectedOptions.getProTip())) {
            proTipText.setText(selectedOptions.getProTip());
        } else {
            proTipCard.setVisibility(View.GONE);
        }
        // Tabs are built, and the default leg selected, before the listener below is attached;
        // setupLegTabs styles and shows the default leg itself.
        setupLegTabs();
        legTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a tab without options, the previous tab is selected again on the next
                // animation frame, after the current selection dispatch finishes, and a toast
                // explains why.
                boolean isActiveLeg = (boolean) tab.getCustomView().getTag();
                if (isActiveLeg) {
                    selectLegTab(tab.getPosition());
                } else {
                    tab.getCustomView().invalidate();
                    legTabLayout.postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            legTabLayout.getTabAt(selectedTabIndex).select();
                        }
                    });
                    FlightServiceRequestLegs flights = selectedOptions.getFlightServiceRequestLegsArrayList().get(tab.getPosition());
                    checkNoOptions(flights, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the unselect before the select, so this records the tab being
                // left. The inactive-tab branch above returns to it, while selecting an active tab
                // overwrites it in selectLegTab.
                boolean isActiveLeg = (boolean) tab.getCustomView().getTag();
                if (isActiveLeg) {
                    resetLegTabStyle(tab.getPosition());
                }
                selectedTabIndex = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Done after the views exist so the activity and adapter can be updated. The flag is
        // cleared so it applies only once per setOptions call.
        if (pendingSelectAll) {
            addAllLegs(selectedOptions);
            pendingSelectAll = false;
        }

    }

    /**
     * Adds up each leg's total as last stored by countSelectedOptions; legs never counted add
     * whatever value they hold.
     */
    public int getTotalCount() {
        int total = 0;
        if (selectedOptions != null) {
            ArrayList<FlightServiceRequestLegs> items = selectedOptions.getFlightServiceRequestLegsArrayList();
            int length = items.size();
            for (int i = 0; i < length; i++) {
                FlightServiceRequestLegs flights = selectedOptions.getFlightServiceRequestLegsArrayList().get(i);
                total += flights.getTotalCount();
            }
        }
        return total;
    }

    /**
     * Returns true when the leg has no options of this type. If getting the list throws, for
     * example on a null list, the error is logged and length stays 0, so the leg is treated as
     * empty. When the previous toast's view is still visible, this call only cancels it, so
     * repeated taps alternate between showing and hiding the message.
     */
    public boolean checkNoOptions(FlightServiceRequestLegs flights, boolean showToast) {
        int length = 0;
        String toastText = "";
        try {
            if (addonType.equalsIgnoreCase("meals")) {
                length = flights.getFlightMealsOptionArrayList().size();
                toastText = "Meals cannot be pre-booked on this sector.";
            } else if (addonType.equalsIgnoreCase("others")) {
                length = flights.getFlightOtherOptionsArrayList().size();
                toastText = "Others cannot be pre-booked on this sector.";
            } else {
                length = flights.getFlightBagageOptionArrayList().size();
                toastText = "Excess baggage cannot be pre-booked on this sector.";
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        if (length == 0) {
            if (showToast) {
                try {
                    if (toast != null && toast.getView() != null && toast.getView().getWindowVisibility() == View.VISIBLE) {
                        toast.cancel();
                    } else {
                        toast = Toast.makeText(getActivity(), toastText,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sets every option's count to 0 so that recounting starts fresh and does not add onto earlier
     * passes.
     */
    public void resetOptionCounts(List<FlightMealsBagageOption> items) {
        int length = items.size();
        for (int i = 0; i < length; i++) {
            FlightMealsBagageOption temp = items.get(i);
            temp.setCount(0);
        }

    }

    /**
     * Must be called before the view is created. selectAll asks for a recount of every leg once
     * initViews has run.
     */
    public void setOptions(FlightServiceOptions flightFlightServiceOptions, boolean selectAll) {
        this.selectedOptions = flightFlightServiceOptions;
        addonType = flightFlightServiceOptions.getAddonType();
        pendingSelectAll = selectAll;
    }

    /**
     * scrollView is null until initViews has run. The scroll is posted so that it runs after the
     * current layout pass and returns the page to the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scrollView != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * A new two-column adapter is bound for each leg shown, with this fragment as its change
     * listener. Focus moves to the scroll view so the grid does not take focus.
     */
    public void showLegOptions(FlightServiceRequestLegs flights) {
        optionsAdapter = new FlightAddOnMealsBaggageAdapter(getActivity(), flights, addonType, getFragmentManager(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(optionsAdapter);
        recyclerView.setFocusable(false);
        scrollView.requestFocus();
    }

    /**
     * For each type, this recounts the changed leg, sends its trip-specific count to the inbound
     * setter for "R" and to the outbound setter otherwise, and sums amounts over all legs. These
     * values go to the activity. The activity also refreshes the selected SSR when that type is
     * enabled, and every change is tracked as added (total above 0) or removed. The activity is
     * null once the fragment is detached, so every activity call is guarded.
     */
    @Override
    public void onServiceChanged(FlightServiceRequestLegs flights) {
        FlightAddOnServicesActivity ssrActivity = ((FlightAddOnServicesActivity) getActivity());
        //update total baggage and meal values
        if (addonType.equalsIgnoreCase("meals")) {
            mealsTotal = countSelectedOptions(flights);
            if (flights.getTrip().equalsIgnoreCase("R")) {//round trip
                mealsRoundTripCount = countRoundTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setMealCountInbound(mealsRoundTripCount);
                }
            } else {//single trip
                mealsSingleTripCount = countSingleTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setMealCountOutbound(mealsSingleTripCount);
                }
            }
            int mealsAmount = getOptionsTotal(addonType);
            if (ssrActivity != null) {

                // The amount covers all legs, while the count set next is for this leg only; the
                // tab badge gets the all-legs count from getTotalCount.
                ssrActivity.setMealAmount(mealsAmount);

                ssrActivity.setMealCount(mealsTotal);
                ssrActivity.updateTabBadge(getTotalCount(), "meals");

                if (ssrActivity.mealEnabled) {
                    ssrActivity.updateSelectedSsr("MealSSR", mealsAmount);
                    ssrActivity.refreshSsrCount("meals");
                    ssrActivity.releaseResources();
                }

                if (mealsTotal == 0) {
                    // user has removed ssr
                    SsrTracker.trackSsrSelection(getContext(), "meals", false);
                    trackSsrPage("meals", false);
                } else {
                    // user has added ssr
                    SsrTracker.trackSsrSelection(getContext(), "meals", true);
                    trackSsrPage("meals", true);
                }
            }
        } else if (addonType.equalsIgnoreCase("others")) {
            //update others total
            othersTotal = countSelectedOptions(flights);
            int othersAmount = getOptionsTotal(addonType);
            if (flights.getTrip().equalsIgnoreCase("R")) {//round trip
                othersRoundTripCount = countRoundTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setOthersCountInbound(othersRoundTripCount);
                }
            } else {//single trip
                othersSingleTripCount = countSingleTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setOthersCountOutbound(othersSingleTripCount);
                }
            }

            if (ssrActivity != null) {

                ssrActivity.setOtherAmount(othersAmount);
                ssrActivity.setOtherCount(othersTotal);
                ssrActivity.updateTabBadge(getTotalCount(), "others");

                if (ssrActivity.othersEnabled) {
                    ssrActivity.updateSelectedSsr("PriorityCheckinSSR", othersAmount);
                    ssrActivity.refreshSsrCount("others");
                    ssrActivity.releaseResources();
                }

                if (othersTotal == 0) {
                    // user has removed ssr
                    SsrTracker.trackSsrSelection(getContext(), "others", false);
                    trackSsrPage("others", false);
                } else {
                    // user has added ssr
                    SsrTracker.trackSsrSelection(getContext(), "others", true);
                    trackSsrPage("others", true);
                }
            }
        } else {
            //update total baggage
            baggageTotal = countSelectedOptions(flights);
            int baggageAmount = getOptionsTotal(addonType);
            if (flights.getTrip().equalsIgnoreCase("R")) {//round trip
                baggageRoundTripCount = countRoundTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setBaggageCountInbound(baggageRoundTripCount);
                }
            } else {//single trip
                baggageSingleTripCount = countSingleTripOptions(flights);
                if (ssrActivity != null) {
                    ssrActivity.setBaggageCountOutbound(baggageSingleTripCount);
                }
            }

            if (ssrActivity != null) {

                ssrActivity.setBaggageAmount(baggageAmount);
                ssrActivity.setBaggageCount(baggageTotal);
                ssrActivity.updateTabBadge(getTotalCount(), "baggage");

                if (ssrActivity.baggageEnabled) {
                    ssrActivity.updateSelectedSsr("BaggageSSR", baggageAmount);
                    ssrActivity.refreshSsrCount("baggage");
                    ssrActivity.releaseResources();
                }

                if (baggageTotal == 0) {
                    // user has removed ssr
                    SsrTracker.trackSsrSelection(getContext(), "baggage", false);
                    trackSsrPage("baggage", false);
                } else {
                    // user has added ssr
                    SsrTracker.trackSsrSelection(getContext(), "baggage", true);
                    trackSsrPage("baggage", true);
                }
            }
        }
        // Redraws the shown leg so the new option counts appear.
        if (optionsAdapter != null) {
            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early when there are no legs, which leaves selectedTabIndex at -1 and shows no
     * options. Each leg gets a custom tab view whose Boolean tag marks whether it has options of
     * this type, and the first such leg becomes the default.
     */
    public void setupLegTabs() {
        if (selectedOptions == null || selectedOptions.getFlightServiceRequestLegsArrayList() == null || selectedOptions.getFlightServiceRequestLegsArrayList().size() == 0) {
            return;
        }
        int itemCount = selectedOptions.getFlightServiceRequestLegsArrayList().size();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        tabInitCount++;

        int defaultSelectedIndex = -1;
        boolean isTripInit1 = false, isTripInit2 = false;
        for (int i = 0; i < itemCount; i++) {
            View legTabView = inflater.inflate(R.layout.row_flight_add_on_legs_custom_view, null);
            TextView legSectorTV = legTabView.findViewById(R.id.tv_leg_sector);
            TextView legSectorNameTV = legTabView.findViewById(R.id.tv_leg_sector_name);
            FlightServiceRequestLegs flights = selectedOptions.getFlightServiceRequestLegsArrayList().get(i);
            boolean isActiveLeg = false;
            if ((addonType.equalsIgnoreCase("meals") && CommonUtils.isNullOrEmpty(flights.getFlightMealsOptionArrayList()))
                    || (addonType.equalsIgnoreCase("baggage") && CommonUtils.isNullOrEmpty(flights.getFlightBagageOptionArrayList()))
                    || (addonType.equalsIgnoreCase("others") && CommonUtils.isNullOrEmpty(flights.getFlightOtherOptionsArrayList()))) {
                legTabView.setTag(false);
            } else {
                isActiveLeg = true;
                legTabView.setTag(true);
                if (defaultSelectedIndex == -1) {
                    defaultSelectedIndex = i;
                }
            }

            // Only the first "o" leg is labelled "Depart" and the first "r" leg "Return". Later
            // legs hide the label but keep its space, since INVISIBLE still takes part in layout.
            if (flights.getTrip().equalsIgnoreCase("o") && !isTripInit1) {
                legSectorTV.setText("Depart");
                isTripInit1 = true;
            } else if (flights.getTrip().equalsIgnoreCase("r") && !isTripInit2) {
                legSectorTV.setText("Return");
                isTripInit2 = true;
            } else {
                legSectorTV.setVisibility(View.INVISIBLE);
            }
            legSectorNameTV.setText(flights.getLabel());

            if (!isActiveLeg) {
                // dim the background of legs without options
                Drawable unwrappedDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_teal_back_rounded);
                unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(0x19000000, PorterDuff.Mode.MULTIPLY));
                legSectorNameTV.setBackground(unwrappedDrawable);
            }

            TabLayout.Tab tab = legTabLayout.newTab();
            tab.setCustomView(legTabView);
            // Add tab
            legTabLayout.addTab(tab);
        }
        // If no leg has options, no tab is selected and the grid stays empty.
        if (defaultSelectedIndex != -1) {
            legTabLayout.getTabAt(defaultSelectedIndex).select();
            selectLegTab(defaultSelectedIndex);
        }
    }
}
