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
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Guest details after the final review (pay at hotel chosen): the lead guest's name and contact
 * are sent with the review (its super PNR) and the payment options open with the pay-at-hotel
 * choice. An invalid email is refused on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerHotelActivityTest {

    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reviewARoom() throws Exception {
        server = AppServerSetting.startFor(context);
        reviewGoaRoom(context, server);
        HotelSharedPreferenceUtils.updateHotelRoomSelected("GOI-101-D", "RO", 7840f, context);
        SharedPreferenceForPayment.storeHotelPriceWithPromoCode(7840f, context);
    }

    /** The review the final review screen made (Goa, two nights, one room for two), stored as it stores it. */
    public static JsonObject reviewGoaRoom(Context context, StandInServer server) throws Exception {
        return reviewGoaRoom(context, server, "GOI-101");
    }

    /** The same for a room of another Goa hotel (its first room type, room only). */
    public static JsonObject reviewGoaRoom(Context context, StandInServer server, String hotelId) throws Exception {
        JsonObject review = post(server.url() + "/ccwebapp/mobile/hotel/mdomhotelandroid/hotelReview7.htm", "parentPageId="
                + goaHotelPage(server, hotelId) + "&roomTypeId=" + hotelId + (hotelId.equals("GOI-101") ? "-D" : "-S") + "&ratePlanId=RO");
        SharedPreferenceUtils.storeHotelSuperPNR(context, review.get("super_pnr").getAsString());
        // the rooms as the search form stored them
        ArrayList<RoomData> rooms = new ArrayList<>();
        rooms.add(new RoomData(1, 2, 0));
        HotelSharedPreferenceUtils.storeHotelRoomDataList(rooms, context);
        return review;
    }

    /** The server's page of a Goa hotel, for two nights 40 days ahead for two. */
    public static String goaHotelPage(StandInServer server, String hotelId) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 40);
        String in = format.format(day.getTime());
        day.add(Calendar.DATE, 2);
        String base = server.url() + "/ccwebapp/mobile/hotel/mdomhotelandroid/";
        JsonObject search = post(base + "searchResults4.htm", "categoryName=city&categoryValue=Goa&checkInDate=" + in
                + "&checkOutDate=" + format.format(day.getTime()) + "&roomRequests[0].noOfAdults=2&roomRequests[0].noOfChildren=0");
        return post(base + "hotelDetails4.htm", "hotelID=" + hotelId + "&parentPageId=" + search.get("pageId").getAsString())
                .get("pageId").getAsString();
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(context, server);
    }

    /** The guest screen as the final review opens it for pay at hotel, with the lead guest filled in (all but the email). */
    public static PassengerHotelActivity payAtHotelGuest(Context context) {
        Intent intent = new Intent(context, PassengerHotelActivity.class)
                .putExtra("isPayAtHotelSelected", true)
                .putExtra("guaranteeType", GuaranteeType.PAY_AT_HOTEL)
                .putExtra("paymentMethod", "");
        return leadGuest(intent);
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
        PassengerHotelActivity activity = payAtHotelGuest(context);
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
