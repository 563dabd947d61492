package com.zalritro.cars.rentals.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.cars.databinding.AdapterRentalSrpBinding;
import com.zalritro.cars.databinding.FragmentOutstationNewBinding;
import com.zalritro.cars.databinding.ItemHourlyPackageBinding;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.rentals.activity.RentalsSRPActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Cab home, local (hourly rental) tab of RentalHomeFragment: a pickup city, a package chosen from
 * the packages sheet (cabs/v1/hourly/packages), the search listing that city's cabs priced for the
 * package on the results screen; a search without a package refused before any call.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalHomeFragmentTest {

    private StandInServer server;
    private CabHomeActivity home;
    private FragmentOutstationNewBinding form;

    @Before
    public void startCabHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        YatraCommonUtils.isRfsBuild = true;
        home = Robolectric.buildActivity(CabHomeActivity.class, new Intent(app, CabHomeActivity.class)).setup().get();
        MainLooper.runUntil(() -> false, 200);
        RentalHomeFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentalHomeFragment) {
                tab = (RentalHomeFragment) f;
            }
        }
        assertNotNull(tab);
        form = DataBindingUtil.findBinding(tab.requireView());
    }

    @After
    public void stopServer() {
        YatraCommonUtils.isRfsBuild = false;
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /** Local trip, pickup city handed back by the place search screen. */
    private void localFrom(int cityId, String city) {
        form.radioButtonLocal.performClick();
        form.pickupContainer.performClick();
        ShadowActivity shadow = shadowOf(home);
        Intent search = shadow.getNextStartedActivity();
        assertNotNull(search);
        Intent chosen = new Intent()
                .putExtra("placeType", "default")
                .putExtra("place", "{\"id\":" + cityId + ",\"city\":\"" + city + "\",\"name\":\"" + city + " centre\"}");
        shadow.receiveResult(search, Activity.RESULT_OK, chosen);
        MainLooper.runUntil(() -> false, 50);
    }

    private static void layOut(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hourlySearchListsThePickupCitysCabsPricedForTheChosenPackage() {
        localFrom(5, "Bengaluru");

        form.rentalPackageContainer.performClick();
        RentalPackagesBottomSheetFragment[] sheet = new RentalPackagesBottomSheetFragment[1];
        assertTrue(MainLooper.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof RentalPackagesBottomSheetFragment) {
                    sheet[0] = (RentalPackagesBottomSheetFragment) f;
                }
            }
            return sheet[0] != null && sheet[0].getAdapter() != null;
        }, 10000));
        RecyclerView packages = sheet[0].getBinding().hourlyPackageRecyclerView;
        assertEquals(2, packages.getAdapter().getItemCount());
        layOut(packages);
        ItemHourlyPackageBinding eightHours = DataBindingUtil.getBinding(packages.findViewHolderForAdapterPosition(1).itemView);
        eightHours.hourlyPackageRadioButton.performClick();
        sheet[0].getBinding().done.performClick();
        MainLooper.runUntil(() -> false, 400);
        assertEquals("8 hrs / 80 km", form.selectedRentalPackage.getText().toString());

        searchButton(form.getRoot()).performClick();
        Intent[] next = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 10000));
        assertEquals(RentalsSRPActivity.class.getName(), next[0].getComponent().getClassName());

        RentalsSRPActivity results = Robolectric.buildActivity(RentalsSRPActivity.class, next[0]).setup().get();
        RecyclerView list = cabList(results.getWindow().getDecorView());
        assertNotNull(list);
        layOut(list);
        // Bengaluru's two vendors (sedan and suv at 1.05, hatchback and sedan at 0.95), each fare
        // the 8 hrs / 80 km package's price for the category with the vendor's markup, plus 5% GST
        TreeSet<String> fares = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AdapterRentalSrpBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            fares.add(row.fareText.getText().toString());
        }
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("[₹1695, ₹1994, ₹2204, ₹3196]", fares.toString());
    }

    @Test
    public void aSearchWithoutAPackageIsRefusedBeforeAnyCall() {
        localFrom(5, "Bengaluru");
        searchButton(form.getRoot()).performClick();
        MainLooper.runUntil(() -> false, 100);

        List<String> shown = new ArrayList<>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Please choose a package"));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertFalse(server.calls().toString().contains("/cabs/v1.2/search"));
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static Button searchButton(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = searchButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView cabList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CabListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = cabList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
