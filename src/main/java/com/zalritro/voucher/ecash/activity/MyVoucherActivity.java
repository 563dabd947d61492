/*
 * Shows the user's booked shopping coupons. onCreate adds a MyVoucherFragment and requests the
 * booking list, and the base class routes each network reply to onServiceSuccess or
 * onServiceError. A REQUEST_CODE_ONE reply carries the booking list; its filter values and voucher
 * groups are pushed into the fragment. A REQUEST_CODE_TWO reply carries a purchase summary, which
 * is fetched when the fragment reports a selected booking reference through one of its callbacks.
 * The isStopped flag is set in onStop and cleared in onResume, and it holds back the details UI
 * while the screen is hidden. An analytics page-view event is sent on every onStart.
 */
package com.zalritro.voucher.ecash.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import appconfig.ClientInfo;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.VoucherService;
import com.zalritro.voucher.ecash.domains.VoucherServiceRequestBuilder;
import com.zalritro.voucher.ecash.fragments.MyVoucherFragment;
import com.zalritro.voucher.ecash.fragments.VoucherBottomSheetFragment;
import com.zalritro.voucher.ecash.utils.Logger;
import com.zalritro.voucher.ecash.utils.VoucherUtils;

import java.util.List;

import app.logging.DebugLog;
import giftvoucher.model.GiftVoucher2;
import giftvoucher.model.GiftVoucherBooking;
import giftvoucher.model.GiftVoucherBookingsResponse;
import giftvoucher.model.VoucherPurchaseSummary;

/**
 * Holds details of voucher booked under a purchase and has UI to show filters on voucher.
 */
public class MyVoucherActivity extends VoucherBaseActivity implements MyVoucherFragment.DetailsCallback, MyVoucherFragment.FilterListener {

    /**
     * The tag.
     */
    private final String tag = "MyVoucherActivity";

    /**
     * Whether logging is enabled.
     */
    private final boolean isEnabled = true;

    /**
     * The voucher fragment.
     */
    private MyVoucherFragment voucherListFragment;

    /**
     * The voucher details dialog.
     */
    private VoucherBottomSheetFragment voucherDetailsDialog;

    /**
     * The options menu.
     */
    private Menu optionsMenu;

    /**
     * Flag to maintain onStop state.
     */
    private boolean isStopped;

    private View coordinateLayout;

    //==========================================================================
    // ACTIVITY LIFE CYCLE
    //==========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(tag, "onCreate() called", isEnabled);
        setContentView(R.layout.activity_my_voucher);
        coordinateLayout = findViewById(R.id.main_activity_cordinate_layout);
        setToolbarTitle("My Shopping Coupons");
        // One bottom-sheet instance is created here and reused by every showDetails call, which
        // only swaps the voucher it shows.
        voucherDetailsDialog = new VoucherBottomSheetFragment();
        voucherListFragment = new MyVoucherFragment();
        // Register this activity for the fragment's callbacks.
        voucherListFragment.setDetailsCallback(this);
        voucherListFragment.setFilterListener(this);
        AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue());
        // The booked-voucher list is requested with REQUEST_CODE_ONE. On success it goes to
        // showMyVouchers; on error the activity finishes.
        fetchBookedVouchers();
        // The fragment is tagged with the activity's simple class name and put on the back stack,
        // so one entry is stacked once this commits. onBackPressed counts on that entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.my_voucher_frame_layout, voucherListFragment, MyVoucherActivity.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Logger.d(tag, "onCreateOptionsMenu() menu:" + menu, isEnabled);
        getMenuInflater().inflate(R.menu.my_voucher_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.d(tag, "onOptionsItemSelected() item:" + item, isEnabled);
        // Let the fragment handle the selected toolbar menu item.
        voucherListFragment.handleMenuSelection(item, optionsMenu);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Logger.d(tag, "onPrepareOptionsMenu() menu:" + menu, isEnabled);
        // The menu is kept so that onOptionsItemSelected can hand it to the fragment. It stays
        // null until the first prepare pass.
        optionsMenu = menu;
        voucherListFragment.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(optionsMenu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(tag, "onResume() called", isEnabled);
        // Cleared on every resume, so details replies are shown again once the screen is back in
        // front.
        isStopped = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();

    }

    @Override
    protected void onStop() {
        super.onStop();
        /*
         * If screen is not visible, this flag will be set and not to display
         * the detail UI on success callback from network layer.
         */
        isStopped = true;
    }

    //==========================================================================
    // NETWORK CALLBACK
    //==========================================================================

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCodes) {
        Logger.d(tag, "onServiceError() called response:" + requestCodes + " request code:" + requestCodes, isEnabled);
        // Only a failed booking-list request closes the screen. A failed details request
        // (REQUEST_CODE_TWO) leaves the list open.
        if (requestCodes == RequestCodes.REQUEST_CODE_ONE)
            finish();
    }

    @Override
    public void onServiceSuccess(ResponseContainer upperBean, RequestCodes requestCode) {
        Logger.d(tag, "onServiceSuccess() called response:" + upperBean.getRequestCode(), isEnabled);
        // Dispatch uses the code stored in the response container, not the requestCode argument
        // passed in by the base class.
        if (upperBean.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {
            try {
                // A failed cast or display error is caught and logged, and the fragment is then
                // left without list data instead of the activity crashing.
                GiftVoucherBookingsResponse bookedVouchers = (GiftVoucherBookingsResponse) upperBean;
                showMyVouchers(bookedVouchers.getGiftVoucherBookings());
            } catch (Exception e) {
                Logger.e(tag, "onServiceSuccess issue:" + e, isEnabled);
            }
        } else if (upperBean.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
            VoucherPurchaseSummary vouchers = (VoucherPurchaseSummary) upperBean;
            // Show the detailed UI only while the screen is not stopped.
            if (!isStopped) {
                showPurchasedVoucherDetails(vouchers);
            }
        }
    }

    //==========================================================================
    // PUBLIC METHODS
    //==========================================================================

    @Override
    public void showDetails(GiftVoucher2 giftVouchers) {
        // The shared dialog is given the chosen voucher and shown under its own tag through the
        // activity's fragment manager.
        voucherDetailsDialog.setVoucherDetails(giftVouchers);
        voucherDetailsDialog.show(getSupportFragmentManager(), voucherDetailsDialog.getTag());
    }

    @Override
    public void onBookingRefSelected(String reference) {
        Logger.d(tag, "onBookedDetails() called refe:" + reference, isEnabled);
        // The reply comes back to onServiceSuccess under REQUEST_CODE_TWO and reaches the fragment
        // through showPurchasedVoucherDetails, unless the screen has stopped by then.
        VoucherService.getMyBookedVoucherDetails(VoucherServiceRequestBuilder.buildMyBookedVoucherDetailsRequest(reference), RequestCodes.REQUEST_CODE_TWO, this, this, true, "Fetching Your Coupons Details", ClientInfo.get());

    }

    @Override
    public void onBackPressed() {
        Logger.d(tag, "onBackPressed() called:" + getSupportFragmentManager().getBackStackEntryCount(), isEnabled);
        // The list fragment's own entry counts as one. With a count of 2 (one entry added above
        // the list) the top entry is popped. With a count of 1 the activity finishes, so the list
        // is never popped off and an empty container is never shown.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    //==========================================================================
    // UTILITY METHODS
    //==========================================================================

    private void fetchBookedVouchers() {
        VoucherService.getMyBookedVoucherList(VoucherServiceRequestBuilder.buildMyBookedVoucherRequest(), RequestCodes.REQUEST_CODE_ONE, this, this, true, "Fetching Your Booked Coupons", ClientInfo.get());
    }

    private void showPurchasedVoucherDetails(VoucherPurchaseSummary vouchers) {
        Logger.d(tag, "vouchers:" + vouchers, isEnabled);
        // The summary is grouped into a single GiftVoucher2, which is null when the summary is
        // null, and handed to the fragment unchanged.
        GiftVoucher2 giftVoucher2 = groupPurchasedVoucher(vouchers);
        voucherListFragment.showVoucherDetails(giftVoucher2);
    }


    private GiftVoucher2 groupPurchasedVoucher(VoucherPurchaseSummary vouchers){
        GiftVoucher2 giftVoucher2 = null;
        if(vouchers != null)
            giftVoucher2 = VoucherUtils.getGroupByPurchasedVoucherDetails(vouchers);
        return  giftVoucher2;
    }

    private void showMyVouchers(List<GiftVoucherBooking> vouchers) {
        Logger.d(tag, "showMyVouchers() called:" + vouchers, isEnabled);
        // getVoucherFilter is computed twice, once for the log line and once for the fragment.
        // Filter items are set on the fragment before the voucher groups are shown.
        Logger.d(tag, "filter voucher size:" + VoucherUtils.getVoucherFilter(vouchers), isEnabled);
        voucherListFragment.setFilterItems(VoucherUtils.getVoucherFilter(vouchers));
        voucherListFragment.showVoucherGroups(vouchers);
    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            // Fixed page identifiers for this screen, the ecash section with the home and my
            // coupons subsections.
            omniturePOJO.setPageName("yt:ecash:home:my coupons");
            omniturePOJO.setLob("other");
            String loginStatus;
             // The current user is read from login preferences for each use. A user id equal to
             // "guest", in any letter case, marks the visit as a guest visit. Any exception while
             // the event is built or sent, such as a null user id, is caught and only logged, so
             // tracking cannot break onStart.
             if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                loginStatus =  "guest";
            else
                loginStatus =  "logged-in";
            omniturePOJO.setLoginStatus(loginStatus);

            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            String userId;
            // Guests are reported with an empty user id, and signed-in users with their stored id.
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                userId = "";
            else
                userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            omniturePOJO.setUserId(userId);
            omniturePOJO.setSiteSection("ecash");
            omniturePOJO.setSiteSubsectionLevel1("home");
            omniturePOJO.setSiteSubsectionLevel2("my coupons");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }
}
