package com.zalritro.voucher.ecash.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.HomeTabs;
import com.zalritro.base.activity.EcashActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.Screens;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.VoucherDetailsAdapter2;
import com.zalritro.voucher.ecash.fragments.FilterDialogFragment;
import com.zalritro.voucher.ecash.fragments.VoucherBottomSheetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.voucher.viewholders.VoucherViewHolders;
import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Shopping coupons bought with convertible eCash, as the eCash home opens the coupon list: the
 * coupons on sale with the user's convertible eCash, a cart paid on the payment screen, and the
 * coupons issued on the confirmation screen, their eCash gone from the ledger, then listed in
 * My Shopping Coupons with the order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherSearchResultsActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void server() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    @Test
    public void couponsBoughtWithEcashAreIssuedAndListedInMyCoupons() {
        signIn();
        VoucherSearchResultsActivity list = couponList();
        assertTrue(Seen.text(list, R.id.tv_convertible_ecash).contains("800"));
        RecyclerView coupons = list.findViewById(R.id.rec_view_vouchers_list);
        // on sale first, then the sold-out one; the expired coupon is not listed
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, counter(coupons, 2).outOfStockText.getVisibility());

        assertEquals("Add", Seen.text(counter(coupons, 0).addText));
        Seen.tap(counter(coupons, 0).addText);   // ShopKart 500: eCash 400 + cash 100
        Seen.tap(counter(coupons, 1).addText);   // Cafe Brew 250: eCash 250
        assertEquals("2", Seen.text(list, R.id.voucher_cart_count));
        Seen.tap(list, R.id.btn_pay_now);

        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals(VoucherPaymentOptionsActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(650f, payment.getFloatExtra("voucher_ecash_amount", 0), 0);
        assertEquals(100f, payment.getFloatExtra("voucher_cash_amount", 0), 0);
        assertEquals(27f, payment.getFloatExtra("voucher_gst_amount", 0), 0);
        assertEquals(15f, payment.getFloatExtra("voucher_handling_charges", 0), 0);

        VoucherPaymentOptionsActivity paymentScreen = Robolectric.buildActivity(VoucherPaymentOptionsActivity.class, payment).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(((BottomBarView) paymentScreen.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(VoucherConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        String superPnr = (String) ((HashMap<?, ?>) confirmation.getSerializableExtra("hash_map_data_key")).get("superPnr");

        VoucherConfirmationActivity confirmed = Robolectric.buildActivity(VoucherConfirmationActivity.class, confirmation).setup().get();
        LinearLayout issued = confirmed.findViewById(R.id.your_vouchers_list_scroll_container);
        assertTrue(MainLooper.runUntil(() -> issued.getChildCount() > 0, 10000));
        assertEquals("Reference number : " + superPnr,
                Seen.text(issued, R.id.purchased_voucher_ref_no));
        // the success card, a row for each coupon bought, the notes
        assertEquals(4, issued.getChildCount());
        assertEquals("ShopKart", ((TextView) issued.getChildAt(1).findViewById(R.id.voucher_brand_name)).getText().toString());
        assertEquals(1, ((RecyclerView) issued.getChildAt(2).findViewById(R.id.voucher_grid_view)).getAdapter().getItemCount());

        // the cart's 792 paid in eCash, 8 of the 800 left: less than the cheapest coupon; Cafe Brew has one left
        VoucherSearchResultsActivity again = couponList();
        assertEquals("\u20b98", Seen.text(again, R.id.tv_convertible_ecash));
        assertEquals(View.VISIBLE, again.findViewById(R.id.not_enough_ecash).getVisibility());

        // My Shopping Coupons, from the home's wallet and the eCash home: the order, its two coupons, its details
        AppServerSetting.deviceOnline(app);
        ActivityController<HomeActivity> home = HomeTabs.open(app);
        Seen.tap(home.get(), com.zalritro.base.R.id.walletIcon);
        EcashActivity ecash = Robolectric.buildActivity(EcashActivity.class, HomeTabs.nextStarted(home.get())).setup().get();
        assertTrue(MainLooper.runUntil(() -> ecash.findViewById(R.id.my_vouchers).isShown(), 10000));
        Seen.tap(ecash, R.id.my_vouchers);
        MyVoucherActivity mine = Robolectric.buildActivity(MyVoucherActivity.class, shadowOf(ecash).getNextStartedActivity()).setup().get();
        RecyclerView orders = mine.findViewById(R.id.recycler_view_voucher);
        assertTrue(MainLooper.runUntil(() -> orders.getAdapter() != null, 10000));
        VoucherViewHolders.VoucherListHolder order = (VoucherViewHolders.VoucherListHolder) holder(orders, 0);
        assertEquals(superPnr, order.getReferenceNumberText().getText().toString());
        assertEquals(2, order.getVoucherListRecyclerView().getAdapter().getItemCount());
        assertOwnCash(orders);
        // a bought coupon's card shows none of the sale card's controls: no Add, no box, no button
        ViewGroup bought = (ViewGroup) holder(order.getVoucherListRecyclerView(), 0).itemView;
        assertFalse(bought.findViewById(R.id.tv_add).isShown());
        for (int i = 0; i < bought.getChildCount(); i++) {
            assertFalse(bought.getChildAt(i).isShown() && bought.getChildAt(i) instanceof Button);
        }
        // its View details: the coupon's terms page, its value and its terms
        Seen.tap(bought, R.id.txt_view_details);
        VoucherTermsAndConditionsActivity terms = Robolectric.buildActivity(VoucherTermsAndConditionsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("\u20b9500", Seen.text(terms, R.id.tv_voucher_value));
        assertEquals("Valid on all products of the store. One coupon an order.", Seen.text(terms, R.id.tv_terms_and_condition));

        // Filter: a row a brand, by name; Cafe Brew's box ticked, Apply lists its coupon alone
        View filter = overflow(mine, "Filter");
        RecyclerView brands = filter.findViewById(R.id.recycler_view_voucher);
        assertEquals("ShopKart", Seen.text(holder(brands, 0).itemView, R.id.chkbox_brand_name));
        CheckBox cafeBrew = Seen.seen(holder(brands, 1).itemView, R.id.chkbox_brand_name);
        // a finger on the box: the box takes no touch of its own, so the row's click ticks it
        assertEquals("Cafe Brew", Seen.text(cafeBrew));
        Seen.touch(holder(brands, 1).itemView, cafeBrew.getLeft() + cafeBrew.getHeight() / 2f, cafeBrew.getTop() + cafeBrew.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
        assertTrue(cafeBrew.isChecked());
        assertEquals("Apply", Seen.text(filter, R.id.btn_filter_apply));
        Seen.tap(filter, R.id.btn_filter_apply);
        RecyclerView cafeOnly = ((VoucherViewHolders.VoucherListHolder) holder(orders, 0)).getVoucherListRecyclerView();
        assertEquals(1, cafeOnly.getAdapter().getItemCount());
        assertEquals("250 eCash", Seen.text(holder(cafeOnly, 0).itemView, R.id.txt_redeem_ecash_value));
        assertFalse(holder(cafeOnly, 0).itemView.findViewById(R.id.txt_pay_money).isShown());

        // Filter again, Reset, Back: both coupons again, each with its own cash
        overflow(mine, "Filter");
        overflow(mine, "Reset");
        mine.onBackPressed();
        assertOwnCash(orders);
        order = (VoucherViewHolders.VoucherListHolder) holder(orders, 0);
        Seen.tap(order.getViewDetailButton());
        assertTrue(MainLooper.runUntil(() -> mine.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VoucherBottomSheetFragment && f.getView() != null), 10000));
        View sheet = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoucherBottomSheetFragment).findFirst().get().getView();
        assertEquals(superPnr, Seen.text(sheet, R.id.txt_reference_number));
        // the order's coupons under their labels (Cash: ShopKart's alone), its totals beside theirs
        RecyclerView lines = sheet.findViewById(R.id.recycler_view_voucher);
        ViewGroup labels = (ViewGroup) holder(lines, 0).itemView;
        assertEquals("Coupon Qty eCash Cash", Seen.text(labels.getChildAt(0)) + " " + Seen.text(labels.getChildAt(1))
                + " " + Seen.text(labels.getChildAt(2)) + " " + Seen.text(labels, R.id.detail_header_cash));
        assertEquals("\u20b9500 1 \u20b9400 \u20b9100", line(holder(lines, 1).itemView));
        assertEquals("\u20b9250 1 \u20b9250", line(holder(lines, 2).itemView));
        ViewGroup totals = (ViewGroup) holder(lines, 3).itemView;
        assertEquals("eCash paid: eCash \u20b9650", Seen.text(((ViewGroup) totals.getChildAt(0)).getChildAt(0)) + ": " + Seen.text(totals, R.id.txt_ecash_charges));
        assertEquals("Cash paid: \u20b9142.00", Seen.text(((ViewGroup) totals.getChildAt(3)).getChildAt(0)) + ": " + Seen.text(totals, R.id.txt_cash_charges));
        HomeTabs.close(home);
    }

    @Test
    public void aSecondCouponIsAddedByPlusAndTakenOffByMinus() {
        signIn();
        VoucherSearchResultsActivity list = couponList();
        RecyclerView coupons = list.findViewById(R.id.rec_view_vouchers_list);
        Seen.tap(counter(coupons, 0).addText);   // ShopKart, up to 3 an order
        assertEquals("+", Seen.touchWord(Seen.seen(holder(coupons, 0).itemView, R.id.iv_plus_word)));
        assertEquals("2", Seen.text(counter(coupons, 0).voucherCountText));
        assertEquals("\u2212", Seen.touchWord(Seen.seen(holder(coupons, 0).itemView, R.id.iv_minus_word)));
        assertEquals("1", Seen.text(counter(coupons, 0).voucherCountText));
        assertEquals("1", Seen.text(list, R.id.voucher_cart_count));
    }

    @Test
    public void aCouponAddedAgainAfterTheCartEmptiedAsksToPay() {
        signIn();
        VoucherSearchResultsActivity list = couponList();
        RecyclerView coupons = list.findViewById(R.id.rec_view_vouchers_list);
        Seen.tap(counter(coupons, 0).addText);   // ShopKart 500: eCash 400 + cash 100
        Seen.touchWord(Seen.seen(holder(coupons, 0).itemView, R.id.iv_minus_word));   // nothing left to pay
        Seen.tap(counter(coupons, 0).addText);
        assertEquals("Pay now", Seen.text(list, R.id.btn_pay_now));
    }

    /** The cart sheet, open as the device turns and the screen is made again, closes instead of crashing; the list stays. */
    @Test
    public void theCartSheetOpenAsTheScreenIsRecreatedClosesInsteadOfCrashing() {
        signIn();
        ActivityController<VoucherSearchResultsActivity> screen = couponScreen();
        RecyclerView coupons = screen.get().findViewById(R.id.rec_view_vouchers_list);
        Seen.tap(counter(coupons, 0).addText);   // ShopKart 500: eCash 400 + cash 100
        Seen.tap(screen.get(), R.id.cart_layout);
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof VoucherBottomSheetFragment));
        RecyclerView again = screen.get().findViewById(R.id.rec_view_vouchers_list);
        assertTrue(MainLooper.runUntil(() -> again.getAdapter() instanceof VoucherDetailsAdapter2 && again.getChildCount() > 0, 10000));
        Seen.seen(counter(again, 0).addText);
    }

    @Test
    public void aGuestIsToldToLogInAndTheListCloses() {
        VoucherSearchResultsActivity list = Robolectric.buildActivity(VoucherSearchResultsActivity.class,
                new Intent(app, VoucherSearchResultsActivity.class)).setup().get();
        assertTrue(MainLooper.runUntil(list::isFinishing, 10000));
        assertEquals("Please log in to buy shopping coupons with your eCash", ShadowToast.getTextOfLatestToast());
    }

    /** Asha signed in with a session of the login server, which the home keeps. */
    private void signIn() {
        Screens.signedIn("asha.rao@example.com");
    }

    /** The coupon list as the eCash home's convertible-eCash button opens it, loaded, with its rows' logos. */
    private VoucherSearchResultsActivity couponList() {
        return couponScreen().get();
    }

    private ActivityController<VoucherSearchResultsActivity> couponScreen() {
        Intent intent = new Intent(app, VoucherSearchResultsActivity.class)
                .putExtra("CONVERTIBLE_ECASH_DESC", "Redeemable eCash you can turn into shopping coupons");
        ActivityController<VoucherSearchResultsActivity> screen = Robolectric.buildActivity(VoucherSearchResultsActivity.class, intent).setup();
        VoucherSearchResultsActivity list = screen.get();
        RecyclerView coupons = list.findViewById(R.id.rec_view_vouchers_list);
        assertTrue(MainLooper.runUntil(() -> coupons.getAdapter() instanceof VoucherDetailsAdapter2, 10000));
        assertFalse(list.isFinishing());
        // the coupons' logos show; Picasso hands loaded pictures over in batches, on the clock
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (int i = 0; i < coupons.getChildCount(); i++) {
                if (((VoucherViewHolders.VoucherCounterHolder) coupons.getChildViewHolder(coupons.getChildAt(i)))
                        .brandLogo.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }, 10000));
        Seen.seen(counter(coupons, 0).brandLogo);
        return screen;
    }

    /** The order's two coupons, each with its own cash: 100 on ShopKart's, no cash line on Cafe Brew's (paid in eCash alone). */
    private static void assertOwnCash(RecyclerView orders) {
        RecyclerView coupons = ((VoucherViewHolders.VoucherListHolder) holder(orders, 0)).getVoucherListRecyclerView();
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("400 eCash", Seen.text(holder(coupons, 0).itemView, R.id.txt_redeem_ecash_value));
        assertEquals("\u20b9100 Cash", Seen.text(holder(coupons, 0).itemView, R.id.txt_pay_money));
        assertEquals("250 eCash", Seen.text(holder(coupons, 1).itemView, R.id.txt_redeem_ecash_value));
        assertFalse(holder(coupons, 1).itemView.findViewById(R.id.txt_pay_money).isShown());
    }

    /** A coupon's line of the details sheet: value, count, eCash and the cash shown. */
    private static String line(View row) {
        String cash = row.findViewById(R.id.txt_voucher_cash).isShown() ? " " + Seen.text(row, R.id.txt_voucher_cash) : "";
        return Seen.text(row, R.id.txt_voucher_value) + " " + Seen.text(row, R.id.txt_voucher_quantity) + " "
                + Seen.text(row, R.id.txt_voucher_ecash) + cash;
    }

    /** The one item the toolbar's overflow shows, read and tapped on My Shopping Coupons; the filter screen's view. */
    private View overflow(MyVoucherActivity mine, String item) {
        Seen.<Toolbar>seen(mine, R.id.toolbar_actionbar).showOverflowMenu();
        ShadowLooper.idleMainLooper();
        ListView overflow = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(item, Seen.text(overflow.getChildAt(0), androidx.appcompat.R.id.title));
        Seen.tapItem(overflow, 0);
        ShadowLooper.idleMainLooper();
        return mine.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getSimpleName()).requireView();
    }

    private static VoucherViewHolders.VoucherCounterHolder counter(RecyclerView list, int position) {
        return (VoucherViewHolders.VoucherCounterHolder) holder(list, position);
    }

    /** The row as the screen shows it: a frame passes, and more until the list has no layout pending. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return !list.isLayoutRequested();
        }, 10000));
        return list.findViewHolderForAdapterPosition(position);
    }
}
