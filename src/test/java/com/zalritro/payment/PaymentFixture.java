package com.zalritro.payment;

import com.zalritro.Seen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.PayswiftPaymentResponse;
import com.zalritro.payment.fragments.PaymentCardDetailsFragment;
import com.zalritro.payment.utils.PaymentConstants;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.AppServerSetting;
import standin.StandInServer;

/**
 * Test set-up of the payment tests: the app pointed at the stand-in server, a signed-in user, and a
 * flight or hotel booking as the product's review leaves it (price, super PNR, and the payment
 * options, cards and eCash of the payment server's payment-info answer, stored as the review
 * stores them).
 */
public final class PaymentFixture {

    public static final String USER = "asha.rao@example.com";

    private PaymentFixture() {
    }

    public static void signIn(Context context, String email) {
        UserDetails user = new UserDetails();
        user.setUserId("7001");
        user.setEmailId(email);
        user.setFirstName("Asha");
        user.setLastName("Rao");
        user.setMobileNo("9800000001");
        user.setIsdCode("+91");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
    }

    /** A flight booking of this fare, reviewed, for the signed-in user. */
    public static void reviewedFlight(Context context, StandInServer server, String superPnr, int fare, String email) throws Exception {
        SharedPreferenceUtils.storeSuperPNR(context, superPnr);
        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(fare, context);
        reviewed(context, server, "flights", "mdomandroid", superPnr, fare, email);
    }

    /** A hotel booking of this price, reviewed, for the signed-in user. */
    public static void reviewedHotel(Context context, StandInServer server, String superPnr, int price, String email) throws Exception {
        SharedPreferenceUtils.storeHotelSuperPNR(context, superPnr);
        SharedPreferenceForPayment.storeHotelPriceWithPromoCode(price, context);
        reviewed(context, server, "hotels", "mdomhotelandroid", superPnr, price, email);
    }

    /** What every product's review leaves for its payment screen: the payment options, cards and eCash. */
    private static void reviewed(Context context, StandInServer server, String productType, String productCode,
                                 String superPnr, int amount, String email) throws Exception {
        AppServerSetting.pointAt(context, server);
        signIn(context, email);
        PayswiftPaymentResponse info = paymentInfo(server, superPnr, productCode, amount, email);
        PaymentUtils.storePaymentOptionsJsonString(context, info.getPaymentOptionJSON().toString(), productType);
        SharedPreferenceForPayment.storeCardsAndECashData(context, info.getCardsAndECashResponse());
        SharedPreferenceForPayment.storePaymentScreenVisibityInformation(context,
                new PaymentScreenVisibility(true, true, true, true, true));
        SharedPreferenceForPayment.setIsResponseReceived(context, true);
    }

    /** The promo code the review applied to the booking. */
    public static void appliedPromo(Context context, String code) {
        context.getSharedPreferences(PaymentConstants.PROMO_CODE_DATA_FILENAME, Context.MODE_PRIVATE).edit()
                .putString(PaymentConstants.PROMOTION_CODE_KEY, code).commit();
    }

    /** What a browser does with a page of the payment server: posts to it and reads the answer. */
    public static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static PayswiftPaymentResponse paymentInfo(StandInServer server, String superPnr, String productCode, int amount,
                                                       String email) throws Exception {
        String body = "superPnr=" + superPnr + "&productCode=" + productCode + "&bookingAmt=" + amount
                + "&cust_email=" + URLEncoder.encode(email, "UTF-8");
        String json = post(server.url() + "/ccwebapp/mobile/common/mcommonandroid/getPaymentInfoV2.htm", body);
        return new Gson().fromJson(json, PaySwiftPaymentResponseContainer.class).getPayswiftPaymentResponse();
    }

    /** On a payment screen: the option row of this title, chosen. */
    public static void choose(Activity screen, String title) {
        LinearLayout options = screen.findViewById(R.id.payment_options_linearlayout);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView text = options.getChildAt(i).findViewById(R.id.payment_option_textview);
            if (text != null && title.contentEquals(text.getText())) {
                Seen.tap(options.getChildAt(i), R.id.payment_options_item_relativelayout);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a payment screen: the cash pool chosen, its view once its pay button has come; it reads the company's balance. */
    public static View cashPool(androidx.fragment.app.FragmentActivity screen) {
        choose(screen, "Cash Pool");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View pool = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        org.junit.Assert.assertEquals("\u20b950,000", Seen.text(pool, R.id.cash_pool_amount_txt).trim());
        return pool;
    }

    /** On a payment option's page: this code typed into each text field it shows, then each control it shows tapped. */
    public static void useEachControl(View page, String code) {
        for (View view : page.getTouchables()) {
            if (view instanceof android.widget.EditText) {
                Seen.type((TextView) view, code);
            }
        }
        for (View view : page.getTouchables()) {
            if (!(view instanceof android.widget.EditText)) {
                Seen.tap(view);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** On a payment screen: pay, and the payment's return page that the web view shows sends it back paid; its query. */
    public static String paidThroughReturnPage(Activity screen) throws Exception {
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());
        android.content.Intent page = com.zalritro.mini.Screens.next(screen, com.zalritro.payment.activities.PaymentWebViewActivity.class);
        return com.zalritro.mini.Screens.goBack(screen, page, post(page.getStringExtra("portalUrl"), ""));
    }

    /** On a payment screen: the first option (cards), a card filled in for this holder, and pay. */
    public static void payByCard(Activity screen, String holder) {
        fillCard(screen, holder);
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());
    }

    /** On a payment screen: the first option (cards) and a card filled in for this holder; its page. */
    public static View fillCard(Activity screen, String holder) {
        LinearLayout options = screen.findViewById(R.id.payment_options_linearlayout);
        Seen.tap(options.getChildAt(0), R.id.payment_options_item_relativelayout);
        shadowOf(Looper.getMainLooper()).idle();
        View card = PaymentCardDetailsFragment.getInstance().getView();
        Seen.type(((MaterialBoxInputText) card.findViewById(R.id.card_details_number_edittext)).getTextInputLayout().getEditText(), "4111111111111111");
        Seen.type(((MaterialBoxInputText) card.findViewById(R.id.card_details_name_edittext)).getTextInputLayout().getEditText(), holder);
        Seen.type(((NoChangingBackgroundTextInputLayout) card.findViewById(R.id.card_details_expirydate_edittext)).getEditText(), "1230");
        Seen.type(((NoChangingBackgroundTextInputLayout) card.findViewById(R.id.card_details_cvv_edittext)).getEditText(), "123");
        return card;
    }
}
