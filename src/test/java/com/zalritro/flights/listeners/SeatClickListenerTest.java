/*
 * Each test builds seat-map pieces by hand on a Robolectric application or activity, then drives
 * them as a user would: clicks, touches, a configuration change or scroll frames. Results are read
 * from the domain objects, from a list the callback lambdas fill, or from the fragment manager.
 * Tests that touch a view or open a sheet first attach the view to an activity and run the main
 * looper, so layout and fragment transactions finish before anything is asserted.
 */
package com.zalritro.flights.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zalritro.Seen;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.domains.Rseat;
import com.zalritro.flights.fragments.AddOrRemoveServiceFragment;
import com.zalritro.flights.fragments.ServiceDetailsSheet;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.login.domains.PaxDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The seat map's seat taps: with one traveller, a free seat tapped is that traveller's seat and
 * the add-ons screen is told; tapped again, it is given back. A seat or baggage sheet open when the
 * phone is turned closes; the seat map is told a fling stopped only when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatClickListenerTest {

    @Test
    public void aSeatTappedTwiceIsTakenAndThenGivenBackForTheOnlyTraveller() {
        Context context = RuntimeEnvironment.getApplication();
        Rseat seat = new Rseat();
        seat.setSn("12A");
        seat.setPrice(450.0);
        seat.setAvl(true);
        PaxDetails traveller = new PaxDetails();
        FlightServiceRequestLegs leg = new FlightServiceRequestLegs();
        // A mutable list holding exactly one traveller; the test expects the listener to assign
        // the seat straight to that traveller.
        leg.setPaxDetailsArrayList(new ArrayList<>(Collections.singletonList(traveller)));
        ImageView seatView = new ImageView(context);
        seatView.setTag(new SeatItemHolder(seat, context));
        // Collects the selected flag of each callback, so the order of the entries shows the seat
        // being taken and then given back.
        List<Boolean> told = new ArrayList<>();
        // No fragment manager and no add-ons fragment are passed, and the callback ignores every
        // argument except the selected flag.
        seatView.setOnClickListener(new SeatClickListener(context, seatView, seat, leg, null,
                (changedLeg, view, seatName, selected) -> told.add(selected), null, null));

        seatView.performClick();
        // First click: the traveller is checked, and its other parameter holds the seat name.
        assertTrue(traveller.isChecked());
        assertEquals("12A", traveller.getOtherParam());

        seatView.performClick();
        // A second click on the same seat clears both values, back to the state of a fresh
        // PaxDetails.
        assertFalse(traveller.isChecked());
        assertNull(traveller.getOtherParam());
        // Exactly two callbacks, true and then false; a missing or extra call fails here.
        assertEquals(Arrays.asList(true, false), told);
    }

    @Test
    public void aSeatSheetOpenForTwoTravellersClosesWhenThePhoneIsTurnedInsteadOfCrashing() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        Rseat seat = new Rseat();
        seat.setSn("14C");
        seat.setPrice(300.0);
        seat.setAvl(true);
        FlightServiceRequestLegs leg = new FlightServiceRequestLegs();
        // Two travellers is what makes the tap open a sheet, unlike the single-traveller test
        // above.
        leg.setPaxDetailsArrayList(new ArrayList<>(Arrays.asList(new PaxDetails(), new PaxDetails())));
        ImageView seatView = new ImageView(activity);
        seatView.setTag(new SeatItemHolder(seat, activity));
        seatView.setContentDescription("14Cpaid seat available");
        seatView.setOnClickListener(new SeatClickListener(activity, seatView, seat, leg, activity.getSupportFragmentManager(),
                (changedLeg, view, seatName, selected) -> { }, null, new AddOrRemoveServiceFragment()));
        // The view is attached and the looper run, so the view has a window and a size before
        // Seen.touch reaches it.
        activity.setContentView(seatView);
        ShadowLooper.idleMainLooper();

        Seen.touch(seatView);
        ShadowLooper.idleMainLooper();
        // The activity holds no other fragment, so the first one is the sheet the tap opened.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet.getDialog().isShowing());

        // turned, as a user turns the phone with the sheet open: the sheet has no seat to show
        AppCompatActivity turned = screen.recreate().get();
        // Idling lets the restored fragments of the recreated activity run their lifecycle.
        ShadowLooper.idleMainLooper();
        // An empty list means the restored sheet removed itself instead of staying on screen.
        assertTrue(turned.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aBaggageSheetOpenForTwoTravellersClosesWhenThePhoneIsTurnedInsteadOfCrashing() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        FlightMealsBagageOption bag = new FlightMealsBagageOption();
        bag.setDesc("Extra 15kg");
        bag.setAmt("900");
        FlightServiceRequestLegs leg = new FlightServiceRequestLegs();
        leg.setPaxDetailsArrayList(new ArrayList<>(Arrays.asList(new PaxDetails(), new PaxDetails())));
        // as the add-ons list opens it for a baggage option tapped with two travellers
        ServiceDetailsSheet sheet = new ServiceDetailsSheet();
        sheet.configure(leg, bag, changedLeg -> { });
        // getTag() is still null before the fragment is added, so the sheet is shown with no tag.
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.getDialog().isShowing());

        // turned, as a user turns the phone with the sheet open: the sheet has no option to show
        AppCompatActivity turned = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        // The same check as for the seat sheet: nothing is left in the fragment manager of the
        // recreated activity.
        assertTrue(turned.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aFlungSeatMapIsNotToldItStoppedWhileTheFlingStillMovesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SeatScrollViewListener seatMap = new SeatScrollViewListener(activity, null);
        TextView rows = new TextView(activity);
        rows.setText("rows of seats");
        // Content 20000 pixels tall gives the scroll view room to keep moving over many frames of
        // the fling.
        rows.setHeight(20000);
        seatMap.addView(rows);
        List<Boolean> scrolling = new ArrayList<>();
        // The first argument is a no-op; only the scrolling flags are recorded, and position
        // changes are ignored.
        seatMap.setData(() -> { }, new SeatScrollViewListener.ScrollStateCallback() {
            @Override
            public void onScrollingChanged(boolean isScrolling) {
                scrolling.add(isScrolling);
            }

            @Override
            public void onScrollPositionChanged(int scrollY, boolean isAtEnd) {
            }
        });
        // The seat map is attached and laid out first, since a fling needs measured content to
        // scroll over.
        activity.setContentView(seatMap);
        ShadowLooper.idleMainLooper();

        // a fling, and its first frames: the seat map moves on each
        seatMap.fling(4000);
        // Read right after the fling starts, before any frame is computed.
        int before = seatMap.getScrollY();
        // Three frames of 16 ms, about 48 ms in all. Nothing draws here, so the clock is advanced
        // and computeScroll is called by hand, as the display would do each frame.
        for (int frame = 0; frame < 3; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            seatMap.computeScroll();
        }
        // The scroll position grew, so the fling was still moving at the last frame.
        assertTrue(seatMap.getScrollY() > before);
        // Only the start of scrolling was reported; a false here would mean the map was told it
        // stopped in the middle of the fling.
        assertEquals(Collections.singletonList(true), scrolling);
    }
}
