/*
 * Supplies one pager fragment per add-on type (seats, meals, baggage, others). The order comes
 * from the remote config key ssr_order_list, or the default order when that value is empty. On app
 * version codes at or below 278, seat options are dropped before sorting. getItem builds a
 * SeatMapFragment for seats and an AddOnServicesFragment for the other types. Unless read-only, it
 * first fills each leg with the non-infant passengers stored in shared preferences. It keeps the
 * latest fragment of each type for the getters, and the setters let callers replace those
 * references.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.logging.DebugLog;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.fragments.AddOnServicesFragment;
import com.zalritro.flights.fragments.SeatMapFragment;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlightServiceOptionsPagerAdapter extends FragmentPagerAdapter{

    private Context context;
    private int versionCode;
    public static final String ORDER_LIST_KEY= "ssr_order_list";
    public static final String DEFAULT_ADDON_ORDER = "seats,meals,baggage,others";
    public static final int LEGACY_VERSION_CODE = 278;
    public ArrayList<FlightServiceOptions> orderedOptions;
    private SeatMapFragment seatsFragment;
    private AddOnServicesFragment mealsFragment;
    private AddOnServicesFragment baggageFragment;
    private AddOnServicesFragment othersFragment;
    private FragmentManager fragmentManager;
    private ArrayList<FlightServiceOptions> allOptions;
    private boolean readOnly;
    public FlightServiceOptionsPagerAdapter(Context context, FragmentManager fm,
                                            ArrayList<FlightServiceOptions> options, boolean readOnly) {
        super(fm);
        fragmentManager = fm;
        orderedOptions = new ArrayList<>();
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // older versions do not offer seat selection
            if (versionCode <= LEGACY_VERSION_CODE) {
                ArrayList<FlightServiceOptions> servOptions = new ArrayList<>();
                for (FlightServiceOptions option : options) {
                    // The add-on type is compared case-insensitively, so "Seats" is removed as
                    // well.
                    if(!option.getAddonType().equalsIgnoreCase("seats")) {
                        servOptions.add(option);
                    }
                }
                this.allOptions = servOptions;
            } else {
                this.allOptions = options;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        this.context = context;
        this.readOnly = readOnly;
        sortOptionsByOrder();
    }

    /**
     * Puts each option into a sparse array at the position of its type in the order list, then
     * reads slots 0 to 3 in sequence. For example, "meals,seats,baggage,others" gives meals first.
     * The lookup is exact and case-sensitive, and the split does not trim, so a token like "
     * meals" gives index -1 and that tab is left out. A second option of the same type overwrites
     * the first.
     */
    private void sortOptionsByOrder() {
        SparseArray<FlightServiceOptions> sparseArray = new SparseArray<>();
        String remoteConfigAddOnOrder = FirebaseRemoteConfigSingleton.getTag(ORDER_LIST_KEY);
        if (TextUtils.isEmpty(remoteConfigAddOnOrder)) {
            remoteConfigAddOnOrder = DEFAULT_ADDON_ORDER;
        }
        List<String> order = Arrays.asList(remoteConfigAddOnOrder.split(","));
        for (FlightServiceOptions option : allOptions) {
            if(option.getAddonType().equalsIgnoreCase("meals")) {
                sparseArray.put(order.indexOf("meals"),option);
            } else if(option.getAddonType().equalsIgnoreCase("seats")){
                sparseArray.put(order.indexOf("seats"),option);
            } else if(option.getAddonType().equalsIgnoreCase("baggage")){
                sparseArray.put(order.indexOf("baggage"),option);
            } else if(option.getAddonType().equalsIgnoreCase("others")){
                sparseArray.put(order.indexOf("others"),option);
            }
        }
        // Only four slots are read, so a type listed fifth or later in the order string is never
        // shown.
        for(int i=0; i<4; i++){
            if(sparseArray.get(i) != null) {
                orderedOptions.add(sparseArray.get(i));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        FlightServiceOptions option = orderedOptions.get(position);
        // Passengers are filled before the fragment receives the option, so the fragment sees the
        // rebuilt lists.
        if(!readOnly) {
            populatePassengers(option);
        }
        if(option.getAddonType().equalsIgnoreCase("meals")) {
            mealsFragment = new AddOnServicesFragment();
            mealsFragment.setOptions(orderedOptions.get(position),readOnly);
            return mealsFragment;
        }else if(option.getAddonType().equalsIgnoreCase("baggage")) {
            baggageFragment = new AddOnServicesFragment();
            baggageFragment.setOptions(orderedOptions.get(position),readOnly);
            return baggageFragment;
        }else if(option.getAddonType().equalsIgnoreCase("others")) {
            othersFragment = new AddOnServicesFragment();
            othersFragment.setOptions(orderedOptions.get(position),readOnly);
            return othersFragment;
        }
        else if(option.getAddonType().equalsIgnoreCase("seats")) {
            seatsFragment = new SeatMapFragment();
            seatsFragment.setOptions(orderedOptions.get(position),readOnly);
            return seatsFragment;
        }
        // An unrecognised type gets a blank AddOnServicesFragment with no options set.
        return new AddOnServicesFragment();
    }

    /**
     * Gives every leg a fresh list of new PaxDetails for the non-infant passengers, replacing any
     * earlier list. Each one keeps j, its index in the full stored list, so [adult, infant, adult]
     * yields passengers 0 and 2. Every leg gets its own objects, so checked flags in one leg do
     * not affect another.
     */
    public void populatePassengers(FlightServiceOptions option) {
        List<PaxDetails> passengerList = AppCommonsSharedPreference.getPassengerList(context);
        int legSize = option.getFlightServiceRequestLegsArrayList().size();
        for(int i=0; i<legSize; i++) {
            ArrayList<PaxDetails> paxDetailsArrayList = new ArrayList<>();
            for (int j = 0; j < passengerList.size(); j++) {
                PaxDetails details = passengerList.get(j);
                if (details.isInfant() == false) {
                    paxDetailsArrayList.add(new PaxDetails(j,details.getTitle(), details.getFirstName(),
                            details.getLastName()));
                }

            }
            option.getFlightServiceRequestLegsArrayList().get(i).setPaxDetailsArrayList(paxDetailsArrayList);
        }
    }

    @Override
    public int getCount() {
        return orderedOptions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return orderedOptions.get(position).getLabel();
    }

    public AddOnServicesFragment getBaggageFragment() {
        return baggageFragment;
    }

    public AddOnServicesFragment getMealsFragment() {
        return mealsFragment;
    }

    public AddOnServicesFragment getOthersFragment() {
        return othersFragment;
    }

    public SeatMapFragment getSeatsFragment() {
        return seatsFragment;
    }

    public void setBaggageFragment(AddOnServicesFragment baggageFragment) {
        this.baggageFragment = baggageFragment;
    }

    public void setMealsFragment(AddOnServicesFragment mealsFragment) {
        this.mealsFragment = mealsFragment;
    }

    public void setOthersFragment(AddOnServicesFragment othersFragment) {
        this.othersFragment = othersFragment;
    }

    public void setSeatsFragment(SeatMapFragment seatsFragment) {
        this.seatsFragment = seatsFragment;
    }
}
