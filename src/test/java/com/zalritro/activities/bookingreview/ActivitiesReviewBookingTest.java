/*
 * Checks the review screen of a held activity booking under Robolectric, with a server started for
 * each test. An unknown promo code must show its refusal and leave the stored price as it was. A
 * known cash code must lower the stored price by 200 and show the saving on the code's field. The
 * traveller and payment screens are then followed through, and the payment server's booking status
 * must record the code, the discount and the paid amount. Two further tests check that additional
 * options survive Java serialization and that a promo answer survives a Parcel.
 */
package com.zalritro.activities.bookingreview;

import com.zalritro.appcommons.domains.ActivityPromoCodeResponse;
import android.os.Parcel;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.activities.ActivitiesFixture;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalritro.activities.R;
import com.zalritro.activities.activity.PaymentOptionsActivity;
import com.zalritro.activities.domains.AdditionalOptions;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A promo code typed on the activity booking's review (PromoCodeView through app.checkout
 * PromoCodePresenter, validatePromoCode.htm): a cash code the server accepts for the held booking
 * takes its discount off the price the traveller and payment screens use; a code the server does
 * not know is refused with its message and leaves the price as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesReviewBookingTest {

    /**
     * Fresh for each test; its url() is also the base for the payment status request at the end of
     * the promo test.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void cashPromoLowersThePriceAndAnUnknownCodeIsRefused() throws Exception {
        ActivitiesReviewBooking review = ActivitiesFixture.reviewed(app, "ACT-DEL-FOOD", 2);
        // The stored price before any code is applied; both promo checks are measured against it.
        float total = SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the total counts up to its price
        assertEquals("\u20B92,520", ActivitiesFixture.total(review)); // one rupee sign
        // The code's field is a TextInputLayout, whose error line also carries the success message
        // checked below.
        TextInputLayout promo = review.findViewById(R.id.promocode_edittext);
        View apply = review.findViewById(R.id.apply_promocode_button);
        View cards = review.findViewById(R.id.review_cardview_container);

        Seen.type(promo.getEditText(), "NOSUCH");
        Seen.tap(apply);
        assertTrue(MainLooper.runUntil(() -> ActivitiesFixture.shows(cards, "Promo code NOSUCH is not valid"), 10000));
        // A refused code must leave the stored price within 0.01 of where it started.
        assertEquals(total, SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app), 0.01f);

        Seen.type(promo.getEditText(), "ACT200");
        Seen.tap(apply);
        // The loop waits for an exact float equality: 2520 less the 200 cash discount gives 2320,
        // a whole number that a float holds exactly.
        assertTrue(MainLooper.runUntil(() -> SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app) == total - 200, 10000));
        // String.valueOf turns a missing error into "null" rather than throwing, so a missing
        // message fails the check instead of crashing.
        assertTrue(String.valueOf(promo.getError()).contains("You save Rs. 200"));

        // paid at the review's total: the payment server's record of the booking's payment
        PassengerActivity passengers = ActivitiesFixture.travellers(app, review);
        // The PAN is typed because the traveller screen asks for one before it moves on to
        // payment.
        Seen.type(((MaterialInputText) passengers.findViewById(R.id.pan_card_number_tv)).getTextInputLayout().getEditText(), "ABCDE1234F");
        // proceedToPayment returns the intent that opens the payment screen, and setup() then runs
        // that screen up to resume.
        PaymentOptionsActivity pay = Robolectric.buildActivity(PaymentOptionsActivity.class, ActivitiesFixture.proceedToPayment(app, passengers)).setup().get();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        // The confirmation text is built from the same string resource and PNR the screen uses, so
        // this check does not depend on the wording.
        String confirmed = pay.getString(com.zalritro.payment.R.string.activity_booking_confirmed, pay.getSuperPNR());
        assertTrue(MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && confirmed.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000));
        // The first payment in the server's booking status for this PNR is the record of the
        // payment just made.
        JsonObject paid = JsonParser.parseString(PaymentFixture.post(server.url() + "/PaySwift/bookingStatus.htm",
                "superPnr=" + pay.getSuperPNR())).getAsJsonObject().getAsJsonObject("response").getAsJsonArray("payments").get(0).getAsJsonObject();
        // amount and ecash are summed, so the paid total is 2320 however it is split; joining all
        // three fields into one string lets a single failure report them together.
        assertEquals("ACT200 200 2320", paid.get("promoCode").getAsString() + " " + paid.get("discount") + " " + (paid.get("amount").getAsInt() + paid.get("ecash").getAsInt()));
    }

    @Test
    public void selectedOptionsOfTheReviewReachTheTravellerScreen() throws Exception {
        // read from the review's reply, then handed to the traveller screen as a Serializable extra
        AdditionalOptions options = new Gson().fromJson("{\"perPaxOptionSelected\":[{\"OPT-1\":{\"value\":[\"Veg\"]}}]}", AdditionalOptions.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException if AdditionalOptions or anything it holds is
        // not Serializable, which is the way the option reaches the traveller screen as an extra.
        new ObjectOutputStream(bytes).writeObject(options);
        AdditionalOptions extra = (AdditionalOptions) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The nested per-traveller JSON must come back as the same text after the round trip.
        assertEquals("[{\"OPT-1\":{\"value\":[\"Veg\"]}}]", extra.getJsonObjectPerPaxSelected().toString());
    }

    @Test
    public void anActivityPromoAnswerKeepsItsResponseStatusThroughAParcel() {
        ActivityPromoCodeResponse answer = new Gson().fromJson("{\"status\":\"SUCCESS\",\"cashDiscount\":200,"
                + "\"responseStatus\":{\"code\":\"200\",\"message\":\"Applied\"}}", ActivityPromoCodeResponse.class);
        Parcel parcel = Parcel.obtain();
        answer.writeToParcel(parcel, 0);
        // The position must go back to 0 before reading, or createFromParcel would start reading
        // at the end of what was written.
        parcel.setDataPosition(0);
        ActivityPromoCodeResponse restored = ActivityPromoCodeResponse.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the restored object has been built, since reading
        // needs it.
        parcel.recycle();
        // The code is kept as the string "200", as the JSON gave it.
        assertEquals("200", restored.getPromoCodeResponseStatus().getCode());
        assertEquals("SUCCESS", restored.getStatus());
    }
}
