package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.train.R;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import app.preferences.AppPreferences;
import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;
import standin.TrainHandler;

/**
 * Train booking through the app's screens: search, a train of the results, its seat availability,
 * the traveller, the booking preferences and review, then the payment. A payment the payment server
 * received books the ticket (confirmation with its PNR); a payment the bank did not complete books
 * nothing and ends on the booking-failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {

    private static final String ASHA = PaymentFixture.USER;
    /** No eCash: pays by card. */
    private static final String MEERA = "meera.iyer@example.com";

    private StandInServer server;
    private Context app;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        dropPreferences();
        // trains are not booked at some hours of the day (the app's blocking slabs): the server says noon
        TrainHandler.clock = Clock.fixed(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @After
    public void stopServer() throws Exception {
        AppServerSetting.stop(app, server);
        dropPreferences();
        TrainHandler.clock = Clock.systemDefaultZone();
    }

    /** The app's preferences object keeps the application it was first given; each test has its own. */
    private static void dropPreferences() throws Exception {
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aTrainPaidWithEcashIsBookedAndItsTicketShown() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(ASHA);
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn().performClick();

        // the train shows a paid booking's outcome in the payment web view: the payment's return page
        Intent page = next(pay, PaymentWebViewActivity.class);
        String query = goBack(pay, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));
        assertTrue(query, query.contains("suc=true"));
        Intent confirmation = next(pay, ConfirmTrainBookingActivity.class);
        assertTrue(confirmation.getStringExtra("payment_return_data").contains("suc=true"));
        ConfirmTrainBookingActivity ticket = open(confirmation);

        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().toString().matches(".*\\d{10}.*"), 10000));
        // the booking the train server made for this payment, with its PNR, kept under the user's e-mail
        JsonObject booked = Bookings.list(ASHA).get(0);
        assertEquals(superPnr, booked.get("bookingId").getAsString());
        assertTrue(pnr.getText().toString().contains(booked.getAsJsonObject("irctcdata").get("pnrNumber").getAsString()));
    }

    @Test
    public void aCardPaymentTheBankDidNotCompleteBooksNothingAndShowsTheFailure() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(MEERA);
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        PaymentFixture.payByCard(pay, "Meera Iyer");

        // the bank's page sends the browser back unpaid; the app asks the train server all the same
        Intent page = next(pay, PaymentWebViewActivity.class);
        goBack(pay, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));
        ConfirmTrainBookingActivity confirmation = open(next(pay, ConfirmTrainBookingActivity.class));

        Intent failed = next(confirmation, FailedTrainBookingActivity.class);
        FailedTrainBookingActivity screen = open(failed);
        assertEquals(screen.getString(R.string.lb_train_booking_failed),
                ((TextView) screen.findViewById(R.id.tv_operator_details)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_ref_id)).getText().toString().endsWith(superPnr));
        // nothing was paid, so nothing is refunded, and no ticket was booked
        assertEquals(View.GONE, screen.findViewById(R.id.card_refund_details).getVisibility());
        assertTrue(Bookings.list(MEERA).isEmpty());
    }

    /** Search, results, availability, traveller, preferences and review: the payment screen of a train booking. */
    private TrainPaymentOptionActivity toPayment(String email) {
        PaymentFixture.signIn(app, email);
        SharedPreferenceForLogin.storeAuthCredentials("YT", "sso-" + email, "7001", false, app);
        AppPreferences.getInstance(app).setIrctcId("asharao85");
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        BookTrainTicketActivity form = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();
        form.findViewById(R.id.btn_find_buses).performClick();

        SRPTrainActivity results = open(next(form, SRPTrainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(row(results.getWindow().getDecorView(), 0).findViewById(R.id.container));

        TrainSeatAvailabilityActivity availability = open(next(results, TrainSeatAvailabilityActivity.class));
        // the screen asks the fares of its class a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View[] day = new View[1];
        assertTrue(MainLooper.runUntil(() -> (day[0] = tappable(availability.getWindow().getDecorView(), R.id.lin_container_availability)) != null, 10000));
        day[0].performClick();

        TrainTravelerDetailsActivity travellers = open(next(availability, TrainTravelerDetailsActivity.class));
        View traveller = ((ViewGroup) travellers.findViewById(R.id.linearAddTraveller)).getChildAt(0);
        ((EditText) traveller.findViewById(R.id.spinner_title)).setText("Ms");
        ((EditText) traveller.findViewById(R.id.ed_text_full_name)).setText("Asha Rao");
        ((EditText) traveller.findViewById(R.id.spinner_age)).setText("34 Yrs");
        if (traveller.findViewById(R.id.spinner_meal_pref).isShown()) {
            ((EditText) traveller.findViewById(R.id.spinner_meal_pref)).setText(travellers.getResources().getStringArray(R.array.meal_types)[0]);
        }
        ((EditText) travellers.findViewById(R.id.ed_train_contact_email)).setText(email);
        ((EditText) travellers.findViewById(R.id.ed_train_contact_mobile)).setText("9800000001");
        travellers.findViewById(R.id.btn_train_traveler_continue).performClick();

        TrainPreferenceActivity preferences = open(next(travellers, TrainPreferenceActivity.class));
        preferences.findViewById(R.id.btn_proceed).performClick();
        ReviewTrainBookingActivity review = open(next(preferences, ReviewTrainBookingActivity.class));
        review.findViewById(R.id.btn_pay).performClick();
        TrainPaymentOptionActivity pay = open(next(review, TrainPaymentOptionActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /**
     * What the web view does with the page the payment server answered: it follows the page back
     * to the return URL, and the payment screen gets the web view's result (the return query).
     */
    private static String goBack(Activity pay, Intent page, String html) {
        String back = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(com.zalritro.payment.R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertTrue(web.isFinishing());
        Intent result = shadowOf(web).getResultIntent();
        shadowOf(pay).receiveResult(page, shadowOf(web).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result.getStringExtra("url_string_key");
    }

    /** The screen this one starts next (of the given class; other screens it starts on the way are passed by). */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(screen.getSimpleName(), MainLooper.runUntil(() -> {
            started[0] = shadow.getNextStartedActivity();
            if (started[0] == null) {
                ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
                started[0] = forResult == null ? null : forResult.intent;
            }
            return started[0] != null && started[0].getComponent() != null
                    && screen.getName().equals(started[0].getComponent().getClassName());
        }, 10000));
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at this position of the first list under the view that shows rows. */
    private static View row(View root, int position) {
        View[] found = new View[1];
        assertTrue(MainLooper.runUntil(() -> {
            RecyclerView list = list(root);
            if (list == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        }, 10000));
        return found[0];
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this id under the root that answers a tap (a day's availability of the class). */
    private static View tappable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap (down and up at one point), for views that read touches rather than clicks. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
