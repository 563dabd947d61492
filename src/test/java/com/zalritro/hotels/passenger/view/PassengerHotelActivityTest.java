package com.zalritro.hotels.passenger.view;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelDetailActivityTest;
import com.zalritro.hotels.activity.HotelFinalReviewActivity;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.mini.Screens;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.utilities.customviews.MaterialInputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Guest details after the final review (its pay-at-hotel option chosen): the lead guest's name and contact
 * are sent with the review (its super PNR) and the payment options open with the pay-at-hotel
 * choice. An invalid email is refused on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerHotelActivityTest {

    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppServerSetting.startFor(context);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(context, server);
    }

    /**
     * The guest screen as the Goa hotel's final review opens it for this user, signed in on the
     * device online: the review's pay-at-hotel option tapped (or pay now left), then Proceed; the
     * lead guest filled in (all but the email).
     */
    public static PassengerHotelActivity reviewedGuest(Context context, String user, boolean payAtHotel) {
        // as the device creates the manifest's provider at start (the hotel images load through it)
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppServerSetting.deviceOnline(context);
        PaymentFixture.signIn(context, user);
        HotelFinalReviewActivity review = HotelDetailActivityTest.goaReview();
        if (payAtHotel) {
            Seen.tap(review, R.id.pay_at_hotel_view);
        }
        Seen.tap(review, R.id.proceed_button);
        return leadGuest(Screens.next(review, PassengerHotelActivity.class));
    }

    /** The guest screen started with intent, with the lead guest filled in (all but the email). */
    public static PassengerHotelActivity leadGuest(Intent intent) {
        PassengerHotelActivity activity = Robolectric.buildActivity(PassengerHotelActivity.class, intent).setup().get();
        MainLooper.runUntil(() -> activity.findViewById(R.id.edit_first_name_in_act_pass_list) != null, 2000);

        Seen.tap(activity, R.id.rb_title_ms);
        Seen.type(((MaterialInputText) activity.findViewById(R.id.edit_first_name_in_act_pass_list)).getTextInputLayout().getEditText(), "Asha");
        Seen.type(((MaterialInputText) activity.findViewById(R.id.edit_last_name_in_act_pass_list)).getTextInputLayout().getEditText(), "Rao");
        Seen.type(activity, R.id.isd_code_edit_text, "+91");
        Seen.type(activity, R.id.mobile_number_edittext, "9876543210");
        return activity;
    }

    @Test
    public void guestDetailsGoOnToPaymentAtTheHotel() {
        PassengerHotelActivity activity = reviewedGuest(context, PaymentFixture.USER, true);
        // an invalid email stops on the screen
        Seen.type(activity, R.id.email_address_edittext, "asha.example.com");
        Seen.tap(activity, R.id.hotel_guest_continue);
        MainLooper.runUntil(() -> false, 300);
        assertTrue(server.calls().stream().noneMatch(call -> call.contains("saveHotelReviewDetailsV2")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Seen.type(activity, R.id.email_address_edittext, "asha@example.com");
        Seen.tap(activity, R.id.hotel_guest_continue);
        assertTrue(MainLooper.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentOptionsActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(payment.getBooleanExtra("isPayAtHotelSelected", false));
        assertEquals(GuaranteeType.PAY_AT_HOTEL, payment.getSerializableExtra("guaranteeType"));
        assertTrue(server.calls().contains("POST /ccwebapp/mobile/hotel/mdomhotelandroid/saveHotelReviewDetailsV2.htm -> 200"));
    }

    public static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream body = connection.getOutputStream()) {
            body.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("response");
        }
    }
}
