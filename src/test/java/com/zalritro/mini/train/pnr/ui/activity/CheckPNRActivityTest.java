package com.zalritro.mini.train.pnr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalritro.payment.PaymentFixture;

import com.zalritro.mini.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.net.URLEncoder;
import java.time.LocalDate;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * PNR status: a ticket the train server booked shows its train and each traveller's status; a PNR
 * the server has no booking for shows the server's message and no journey.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPNRActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.stop(app, server);
    }

    @Test
    public void aPnrNoBookingHasIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPNRActivity.class).putExtra("pnr_number", "4519999999");
        CheckPNRActivity activity = Robolectric.buildActivity(CheckPNRActivity.class, intent).setup().get();

        activity.findViewById(R.id.check_pnr_button_layout).performClick();

        View error = activity.findViewById(R.id.layout_error);
        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.pnr_view).getVisibility());
    }

    @Test
    public void aTicketBookedOnTheTrainServerShowsItsTrainAndTravellersStatus() throws Exception {
        String pnr = booked();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPNRActivity.class).putExtra("pnr_number", pnr);
        CheckPNRActivity activity = Robolectric.buildActivity(CheckPNRActivity.class, intent).setup().get();

        View status = activity.findViewById(R.id.pnr_view);
        assertTrue(MainLooper.runUntil(() -> status.getVisibility() == View.VISIBLE, 10000));
        assertEquals("12951", ((TextView) status.findViewById(R.id.tv_train_number)).getText().toString());
        ViewGroup rows = status.findViewById(R.id.container);
        // the header, the column header, a row for each of the two travellers (berths in order), the footer
        assertEquals(5, rows.getChildCount());
        assertEquals("CNF B1 1", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_details)).getText().toString());
        assertEquals("CNF", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Two travellers on the Mumbai Rajdhani in 3A, booked on the train server by its own calls, as
     * the app makes them: the draft, the review, the payment (eCash covers it) and the confirmation; the PNR.
     */
    private String booked() throws Exception {
        String trains = server.url() + "/ccwebapp/mobile/train2/mtrainandroid/TrainsTransaction/trainandroidb2c/";
        String journey = "{trainNo:'12951',departDate:'" + LocalDate.now().plusDays(5) + "',originStnCode:'BCT',destStnCode:'NDLS',quota:'GN',formDataCode:'3A'}";
        String superPnr = json(trains + "trainstransaction/passenger-details.htm", "jsonObj=" + enc(journey))
                .getAsJsonObject("modelMap").get("superPnr").getAsString();
        String travellers = "{wsUserLogin:'asharao85',clientEmail:'" + PaymentFixture.USER + "',mobileNumber:'9876543210',passengerList:["
                + "{passengerName:'Asha Rao',passengerAge:34,passengerGender:'F'},{passengerName:'Ravi Rao',passengerAge:36,passengerGender:'M'}]}";
        long total = Math.round(json(server.url() + "/ccwebapp/mobile/train/mtrainandroid/trainSavePaxData.htm", "superPnr=" + superPnr
                + "&enquiryDTOStr=" + enc(travellers) + "&itineraryRequestStr=" + enc("{ClassCode:'3A'}"))
                .getAsJsonObject("response").getAsJsonObject("paxDetailResponse").getAsJsonObject("fareDetails").get("ttf").getAsDouble());
        String ttid = json(server.url() + "/PaySwift/trainandroidb2c/payNow", "superPnr=" + superPnr + "&product=trainandroidb2c&amount="
                + total + "&amountToRedeem=" + total + "&cust_email=" + enc(PaymentFixture.USER))
                .getAsJsonObject("redirectMap").get("ttid").getAsString();
        return json(trains + "appConfirmation.htm", "ttid=" + ttid).getAsJsonObject("irctcdata").get("pnrNumber").getAsString();
    }

    private static JsonObject json(String url, String form) throws Exception {
        return JsonParser.parseString(PaymentFixture.post(url, form)).getAsJsonObject();
    }

    private static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }
}
