/*
 * Shows the shopping coupons that convertible eCash can buy in a two-column grid and lets the user
 * build a cart from them. onCreate requests the coupon list, and onServiceSuccess binds it. The
 * public addToCart and removeFromCart keep the running totals, the product-code cart map and the
 * bottom bar in step. Paying or redeeming turns the cart into one item per unit, groups those
 * items and saves them with a second request. On success that request opens the payment options
 * screen for a result, and a successful payment reopens the cart sheet on resume.
 */
package com.zalritro.voucher.ecash.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import appconfig.ClientInfo;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.PayswiftPaymentResponse;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.VoucherDetailsAdapter2;
import com.zalritro.voucher.ecash.domains.GiftVoucher;
import com.zalritro.voucher.ecash.domains.SaveVoucherAndPaymentInfoResponse;
import com.zalritro.voucher.ecash.domains.SaveVoucherAndPaymentInfoResponseContainer;
import com.zalritro.voucher.ecash.domains.VoucherSearchResponse;
import com.zalritro.voucher.ecash.domains.VoucherService;
import com.zalritro.voucher.ecash.domains.VoucherServiceRequestBuilder;
import com.zalritro.voucher.ecash.fragments.VoucherBottomSheetFragment;
import com.zalritro.voucher.ecash.utils.GridSpacingItemDecoration;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;
import com.zalritro.voucher.ecash.utils.VoucherUtils;
import giftvoucher.model.GiftVoucher2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for the cart summary, the pay button and the convertible eCash amount, all
 * registered in initViews.
 */
public class VoucherSearchResultsActivity extends VoucherBaseActivity implements View.OnClickListener {

    private TextView convertibleEcashText, notEnoughEcashText;
    private RecyclerView voucherRecyclerView;
    private List<GiftVoucher> giftVouchers = new ArrayList<>();
    private List<GiftVoucher> soldGiftVouchers = new ArrayList<>();
    private View bottomBarView;
    private TextView cartCountText, ecashText, youPayCaptionText, youPayValueText;
    private Button payNowButton;
    private LinearLayout cartLayout;

    /**
     * convertibleEcash is the eCash still free to spend. It is set when the list is bound and
     * moves down or up by each voucher's eCash cost on add or remove. The other four values are
     * captured in saveVoucherDetails so the save response can pass them to the payment screen.
     */
    private float convertibleEcash, handlingAmount, gstAmount, cashAmount, ecashAmount;
    private VoucherDetailsAdapter2 voucherAdapter;
    /**
     * Running GST and handling totals over every unit in the cart, changed by one voucher's values
     * on each add or remove.
     */
    private float totalHandlingCharges = 0, totalGstAmount = 0;

    /**
     * ecashRedeemed is the eCash taken by the cart. cashPayable is the sum of cash cost, GST and
     * handling for each cart unit. cartCount counts units, not distinct products.
     */
    private float ecashRedeemed = 0, cashPayable = 0;
    private int cartCount = 0;
    View rootView;
    /**
     * Cart keyed by product code. The LinkedHashMap keeps the order in which products were first
     * added, and that order is the order buildCartItems emits.
     */
    private HashMap<String, GiftVoucher> cartVouchers = new LinkedHashMap<>();
    private VoucherBottomSheetFragment cartFragment;
    /**
     * Rebuilt from cartVouchers on every call to buildCartItems, so it only reflects the cart at
     * the time of the last sheet or payment action.
     */
    private List<GiftVoucher2> cartItems;
    private VoucherSearchResponse voucherSearchResponse;
    private String convertibleEcashDesc;
    /**
     * Set in onActivityResult after a successful payment and consumed once in onResume.
     */
    private boolean returnedFromPayment;
    /**
     * Must match the check in onActivityResult, or the return from payment is never detected.
     */
    private final int paymentRequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_search_results_layout);
        // Views are looked up before the list request is sent, because the response callback
        // writes to them.
        initViews();

        setToolbarTitle("Shopping Coupons");
        convertibleEcashDesc = getIntent().getStringExtra("CONVERTIBLE_ECASH_DESC");
        loadVoucherList();
        // Resets the stored eCash-redeemed value to 0, so an amount from an earlier payment flow
        // is not carried into this screen.
        SharedPreferenceForPayment.storeECashRedeemed(this, 0);
    }

    private void initViews() {
        convertibleEcashText = (TextView) findViewById(R.id.tv_convertible_ecash);
        notEnoughEcashText = (TextView) findViewById(R.id.not_enough_ecash);
        voucherRecyclerView = (RecyclerView) findViewById(R.id.rec_view_vouchers_list);
        bottomBarView = findViewById(R.id.bottom_bar_view);
        cartCountText = (TextView) findViewById(R.id.voucher_cart_count);
        cartLayout = (LinearLayout) findViewById(R.id.cart_layout);
        ecashText = (TextView) findViewById(R.id.txt_ecash);
        youPayCaptionText = (TextView) findViewById(R.id.txt_you_pay_caption);
        youPayValueText = (TextView) findViewById(R.id.txt_you_pay_value);
        payNowButton = (Button) findViewById(R.id.btn_pay_now);

        voucherRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        bottomBarView.setVisibility(View.GONE);
        cartLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
        convertibleEcashText.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page-view analytics event each time the screen becomes visible, including on
        // return from another screen.
        sendOmnitureEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onActivityResult runs before onResume, so the flag it sets is seen here. It is cleared
        // at once so later resumes do not reopen the sheet.
        if(returnedFromPayment) {
            returnedFromPayment = false;
            // Shows a new cart sheet only when none is attached, to avoid stacking two sheets.
            if (cartFragment != null && cartFragment.isAdded()) {
                // dialog is already there
            } else {
                showCartFragment();
            }
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // REQUEST_CODE_ONE is the coupon list from loadVoucherList, and REQUEST_CODE_TWO is the
        // save issued by saveVoucherDetails.
        if (RequestCodes.REQUEST_CODE_ONE == responseContainer.getRequestCode()) {
            voucherSearchResponse = (VoucherSearchResponse) responseContainer;
            if ("SUCCESS".equalsIgnoreCase(voucherSearchResponse.getResponseStatus().getStatus())) {
                // The sold-out list is kept separately here and appended to giftVouchers inside
                // bindVouchers.
                giftVouchers = voucherSearchResponse.getGiftVouchers();
                // The cheapest eCash cost decides whether the user can afford any coupon at all.
                int minECashCost = getMinECashCost(giftVouchers);
                soldGiftVouchers = voucherSearchResponse.getSoldGiftVouchers();
                bindVouchers(minECashCost);
            } else {
                // A failed list status closes the screen, and the server's message is shown as a
                // toast.
                finish();
                Toast.makeText(VoucherSearchResultsActivity.this, voucherSearchResponse.getResponseStatus().getResponseMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (RequestCodes.REQUEST_CODE_TWO == responseContainer.getRequestCode()) {
            SaveVoucherAndPaymentInfoResponseContainer saveVoucherAndPaymentInfoResponseContainer = (SaveVoucherAndPaymentInfoResponseContainer) responseContainer;
            SaveVoucherAndPaymentInfoResponse saveVoucherAndPaymentInfoResponse = saveVoucherAndPaymentInfoResponseContainer.getSaveVoucherAndPaymentInfoResponse();
            // Only resCode 200 counts as success. Any other code leaves the user on this screen
            // with the message.
            if (saveVoucherAndPaymentInfoResponseContainer.getResCode() == 200) {
                VoucherSharedPrefs.storeSaveVoucherResponse(this, saveVoucherAndPaymentInfoResponse.getSaveVoucherResponse());
                PayswiftPaymentResponse payswiftPaymentResponse = saveVoucherAndPaymentInfoResponse.getPayswiftPaymentResponse();

                // Payment options and card/eCash data are cached only when the response carries a
                // payment block. The payment screen is opened either way.
                if (payswiftPaymentResponse != null) {
                    storePaymentOptions(payswiftPaymentResponse);
                    SharedPreferenceForPayment.storeCardsAndECashData(this, payswiftPaymentResponse.getCardsAndECashResponse());
                    SharedPreferenceForPayment.setIsResponseReceived(this, true);
                }

                Intent intent = new Intent(this, VoucherPaymentOptionsActivity.class);
                // These amounts come from the fields set in saveVoucherDetails just before the
                // request was sent.
                intent.putExtra("voucher_ecash_amount", ecashAmount);
                intent.putExtra("voucher_cash_amount", cashAmount);
                intent.putExtra("voucher_gst_amount", gstAmount);
                intent.putExtra("voucher_handling_charges", handlingAmount);
                intent.putExtra("voucher_count", cartCount);
                startActivityForResult(intent, paymentRequestCode);
            } else {
                Toast.makeText(this, saveVoucherAndPaymentInfoResponseContainer.getResMessage(), Toast.LENGTH_LONG).show();
                // On a failed save, the cached payment options JSON and version for the voucher
                // product type are overwritten with empty strings.
                String productType = AllProductsInfo.VOUCHER.getProductType();
                PaymentUtils.storePaymentOptionsJsonString(this, "", productType);
                PaymentUtils.storePaymentOptionsJsonVersionCode(this, productType, "");
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
            Toast.makeText(this, responseContainer.getResMessage(), Toast.LENGTH_LONG).show();
            // Only a failed list load closes the screen. A failed save just shows the toast, so
            // the cart survives.
            if (requestCodes == RequestCodes.REQUEST_CODE_ONE)
                finish();
    }

    private void loadVoucherList() {
        VoucherService.getVoucherList(VoucherServiceRequestBuilder.buildVoucherListRequest(), RequestCodes.REQUEST_CODE_ONE, this, this, ClientInfo.get());
    }

    /**
     * Returns the lowest eCash cost, cut to int, or 0 for a null or empty list. For costs 250 and
     * 100.5 it returns 100.
     */
    private int getMinECashCost(List<GiftVoucher> giftVouchers) {
        if (giftVouchers == null) {
            return 0;
        }
        int min = Integer.MAX_VALUE;
        for (GiftVoucher giftVoucher : giftVouchers) {
            if (giftVoucher.getProductECashCost() < min) {
                min = (int) giftVoucher.getProductECashCost();
            }
        }
        return (min == Integer.MAX_VALUE) ? 0 : min;
    }

    /**
     * Rebuilds the per-unit items, groups them with VoucherUtils, and shows them in a bottom sheet
     * in SRP mode. The new sheet replaces the reference kept in cartFragment.
     */
    private void showCartFragment() {
        buildCartItems();
        GiftVoucher2 groupGiftVoucher = VoucherUtils.getGroupByVoucherDetails(cartItems);
        cartFragment = new VoucherBottomSheetFragment();
        cartFragment.setVoucherDetails(groupGiftVoucher);
        cartFragment.setSrpMode(true);
        cartFragment.show(getSupportFragmentManager(), cartFragment.getTag());
    }


    public VoucherBottomSheetFragment getCartFragment() {
        return cartFragment;
    }

    /**
     * Expands each cart entry into one GiftVoucher2 per unit with quantity 1. A product with a
     * cart count of 3 yields three items, and an entry with count 0 yields none.
     */
    private void buildCartItems() {
        cartItems = new ArrayList<>();
        Iterator<Map.Entry<String, GiftVoucher>> itr = cartVouchers.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, GiftVoucher> entry = itr.next();
            String key = entry.getKey();
            GiftVoucher giftVoucher = entry.getValue();
            for (int i = 0; i < giftVoucher.getCartCount(); i++) {
                GiftVoucher2 giftVoucher2 = new GiftVoucher2();
                giftVoucher2.setVendorLogoUrl(giftVoucher.getVendorLogoUrl());
                // Per-unit total is cash cost plus handling plus GST. For 100, 10 and 18 that
                // gives 128.
                giftVoucher2.setTotalPrice(giftVoucher.getProductCashCost() + giftVoucher.getProductHandlingCharges() + giftVoucher.getGstValue());
                giftVoucher2.setCashCost(giftVoucher.getProductCashCost());
                giftVoucher2.setECashCost(giftVoucher.getProductECashCost());
                giftVoucher2.setQuantity(1);
                giftVoucher2.setGstValue(giftVoucher.getGstValue());
                giftVoucher2.setHandlingCharges(giftVoucher.getProductHandlingCharges());
                giftVoucher2.setVoucherValue((int) giftVoucher.getVoucherCashValue());
                giftVoucher2.setProductCode(giftVoucher.getProductCode());
                giftVoucher2.setProductCode(giftVoucher.getProductCode());
                giftVoucher2.setVendorName(giftVoucher.getVendorName());
                giftVoucher2.setExpiryDateMillis(giftVoucher.getExpiryDateMillis());
                cartItems.add(giftVoucher2);
            }
        }
    }

    /**
     * The options JSON and version are stored before the try block, so they are saved even if
     * building the visibility flags throws.
     */
    private void storePaymentOptions(PayswiftPaymentResponse payswiftPaymentResponse) {
        String productType = AllProductsInfo.VOUCHER.getProductType();
        String options = payswiftPaymentResponse.getPaymentOptionJSON().toString();
        String versionCode = payswiftPaymentResponse.getVersion();
        PaymentUtils.storePaymentOptionsJsonString(this, options, productType);
        PaymentUtils.storePaymentOptionsJsonVersionCode(this, productType, versionCode);

        try {
            boolean isShowConvenienceFee = false;
            boolean isShowAvailableEcash = false;
            boolean isEcashEditable = false;
            boolean isEcashRedeemDefaultChecked = false;
            boolean isShowEcashInfoICon = false;

            // Each flag is true only when its field equals "yes" in any letter case. A null value
            // or any other text leaves it false.
            if (payswiftPaymentResponse.getIsShowConvenienceFee() != null && payswiftPaymentResponse.getIsShowConvenienceFee().equalsIgnoreCase("yes"))
                isShowConvenienceFee = true;
            if (payswiftPaymentResponse.getIsShowAvailableEcash() != null && payswiftPaymentResponse.getIsShowAvailableEcash().equalsIgnoreCase("yes"))
                isShowAvailableEcash = true;
            if (payswiftPaymentResponse.getIsEcashEditable() != null && payswiftPaymentResponse.getIsEcashEditable().equalsIgnoreCase("yes"))
                isEcashEditable = true;
            if (payswiftPaymentResponse.getIsEcashRedeemDefaultChecked() != null && payswiftPaymentResponse.getIsEcashRedeemDefaultChecked().equalsIgnoreCase("yes"))
                isEcashRedeemDefaultChecked = true;
            if (payswiftPaymentResponse.getIsShowEcashInfoIcon() != null && payswiftPaymentResponse.getIsShowEcashInfoIcon().equalsIgnoreCase("yes"))
                isShowEcashInfoICon = true;
            SharedPreferenceForPayment.storePaymentScreenVisibityInformation(
                    this, new PaymentScreenVisibility(isShowConvenienceFee, isShowAvailableEcash, isEcashEditable, isEcashRedeemDefaultChecked, isShowEcashInfoICon));
        } catch (Exception e) {
            DebugLog.debugTagged("===== ", e.toString());
        }
    }

    /**
     * Passes the remaining eCash to the adapter and redraws every cell so it can reflect the new
     * budget.
     */
    private void refreshAdapter() {
        voucherAdapter.setMaxEcashCost(convertibleEcash);
        voucherAdapter.notifyDataSetChanged();
    }

    /**
     * The bar is hidden only when the cart is empty.
     */
    private void updateBottomBar() {

        if (cartCount == 0) {
            bottomBarView.setVisibility(View.GONE);
        } else {
            bottomBarView.setVisibility(View.VISIBLE);
        }
        convertibleEcashText.setText(TextFormatter.formatPriceText(convertibleEcash, this));
        cartCountText.setText(cartCount + "");
        ecashText.setText(getString(R.string.eCash) + " " + TextFormatter.formatPriceText(ecashRedeemed, this));
        // A cart costing any cash shows the amount and a pay label. A cart paid fully in eCash
        // hides the amount and switches the button to redeem.
        if (cashPayable != 0) {
            youPayCaptionText.setVisibility(View.VISIBLE);
            youPayValueText.setVisibility(View.VISIBLE);
            youPayValueText.setText(VoucherUtils.formatPriceText(cashPayable, this));
            payNowButton.setText(getString(R.string.pay_now));
        } else {
            youPayCaptionText.setVisibility(View.GONE);
            youPayValueText.setVisibility(View.GONE);
            payNowButton.setText(getString(R.string.redeem_now));
        }
    }

    /**
     * Reverses one unit of addToCart. Example: with 450 eCash left, removing a voucher costing 50
     * eCash, 100 cash, 18 GST and 10 handling restores 500 and lowers cashPayable by 128.
     */
    public void removeFromCart(GiftVoucher voucher) {
        convertibleEcash = convertibleEcash + voucher.getProductECashCost();
        convertibleEcashText.setText(TextFormatter.formatPriceText(convertibleEcash, this));
        ecashRedeemed = ecashRedeemed - voucher.getProductECashCost();
        totalGstAmount = totalGstAmount - voucher.getGstValue();
        totalHandlingCharges = totalHandlingCharges - voucher.getProductHandlingCharges();
        cartCount = cartCount - 1;
        cashPayable = cashPayable - ((voucher.getProductCashCost() + voucher.getGstValue()) + voucher.getProductHandlingCharges());
        // Copies the voucher's current cart count onto the first list entry with the same product
        // code, so the grid shows the new count.
        for (GiftVoucher giftVoucher : giftVouchers) {
            if (giftVoucher.getProductCode().equals(voucher.getProductCode())) {
                giftVoucher.setCartCount(voucher.getCartCount());
                break;
            }
        }
        voucherAdapter.setVouchers(giftVouchers);
        // The cart map is updated before the bar and adapter refresh, so a sheet or payment built
        // afterwards sees the change.
        updateCartVouchers(voucher, false);
        updateBottomBar();
        refreshAdapter();
    }

    /**
     * Applies one unit of the voucher. Example: with 500 eCash left, a voucher costing 50 eCash,
     * 100 cash, 18 GST and 10 handling leaves 450, and cashPayable grows by 100 + 18 + 10 = 128.
     */
    public void addToCart(GiftVoucher voucher) {
        convertibleEcash = convertibleEcash - voucher.getProductECashCost();
        convertibleEcashText.setText(TextFormatter.formatPriceText(convertibleEcash, this));
        ecashRedeemed = ecashRedeemed + voucher.getProductECashCost();
        totalGstAmount = totalGstAmount + voucher.getGstValue();
        totalHandlingCharges = totalHandlingCharges + voucher.getProductHandlingCharges();
        cartCount = cartCount + 1;
        // Like the bar text, these totals are running sums, so every add must be matched by
        // exactly one remove to return them to zero.
        cashPayable = cashPayable + ((voucher.getProductCashCost() + voucher.getGstValue()) + voucher.getProductHandlingCharges());
        for (GiftVoucher giftVoucher : giftVouchers) {
            if (giftVoucher.getProductCode().equals(voucher.getProductCode())) {
                giftVoucher.setCartCount(voucher.getCartCount());
                break;
            }
        }
        voucherAdapter.setVouchers(giftVouchers);
        updateCartVouchers(voucher, true);
        updateBottomBar();
        refreshAdapter();
    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:ecash:home:shopping coupons");
            omniturePOJO.setLob("other");
            // Login status and user ID are both derived from whether the stored user ID equals
            // "guest", in any case. Guests get an empty user ID.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("ecash");
            omniturePOJO.setSiteSubsectionLevel1("home");
            omniturePOJO.setSiteSubsectionLevel2("shopping coupons");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Shown only when the cart is non-empty. Continue closes the screen, and Cancel just dismisses
     * the dialog.
     */
    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Changed your mind?").setMessage("Going back will remove your shopping coupons from the cart.")
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * On add, a product code not yet in the map is inserted with the given voucher, and a known
     * one has its purchase count raised by 1. On remove, the count is lowered by 1 and the entry
     * is dropped when it reaches 0.
     */
    private void updateCartVouchers(GiftVoucher voucher, boolean addToCart) {
        if (addToCart) {
            if (cartVouchers.get(voucher.getProductCode()) == null) {
                cartVouchers.put(voucher.getProductCode(), voucher);
            } else {
                GiftVoucher giftVoucherFromMap = cartVouchers.get(voucher.getProductCode());
                giftVoucherFromMap.setPurcahseCount(giftVoucherFromMap.getPurcahseCount() + 1);
                cartVouchers.put(voucher.getProductCode(), giftVoucherFromMap);
            }
        } else {
            // Removal expects the product code to be present, since the looked-up entry is used
            // without a null check.
            GiftVoucher giftVoucherFromMap = cartVouchers.get(voucher.getProductCode());
            giftVoucherFromMap.setPurcahseCount(giftVoucherFromMap.getPurcahseCount() - 1);
            if (giftVoucherFromMap.getPurcahseCount() == 0) {
                cartVouchers.remove(voucher.getProductCode());
            } else {
                cartVouchers.put(voucher.getProductCode(), giftVoucherFromMap);
            }
        }
    }

    /**
     * Shows the convertible amount, decides whether the user can afford any coupon, merges in
     * sold-out coupons and installs a fresh adapter.
     */
    private void bindVouchers(int minECashCost) {
        findViewById(R.id.ll_convertible_ecash).setVisibility(View.VISIBLE);
        convertibleEcashText.setText(TextFormatter.formatPriceText(voucherSearchResponse.getConvertibleECash(), this));
        // A balance of 0, or one below the cheapest coupon, shows the not-enough notice and an
        // overlay view. Example: balance 80 with cheapest 100 takes this branch, and
        // convertibleEcash keeps its earlier value, 0 on first load.
        if (voucherSearchResponse.getConvertibleECash() == 0 || voucherSearchResponse.getConvertibleECash() < minECashCost) {
            notEnoughEcashText.setVisibility(View.VISIBLE);
            findViewById(R.id.transparent_view).setVisibility(View.VISIBLE);
        } else {
            // The balance is cut to int. For example, 520.75 becomes 520.
            convertibleEcash = (int) voucherSearchResponse.getConvertibleECash();
            convertibleEcashText.setText(TextFormatter.formatPriceText(voucherSearchResponse.getConvertibleECash(), this));
            notEnoughEcashText.setVisibility(View.GONE);
            findViewById(R.id.transparent_view).setVisibility(View.GONE);
        }
        if (giftVouchers == null) {
            giftVouchers = new ArrayList<>();
        }
        // Only the purchasable coupons are marked not sold out. This happens before the sold list
        // is appended, so sold coupons keep their own flag.
        for (int i = 0; i < giftVouchers.size(); i++) {
            giftVouchers.get(i).setSoldOut(false);
        }
        if (soldGiftVouchers != null) {
            giftVouchers.addAll(soldGiftVouchers);
        }
        // When both lists are empty, the grid is hidden and the no-voucher layout shows its text.
        if (giftVouchers.size() == 0) {
            voucherRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.no_voucher_lay).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.no_voucher_lay).findViewById(R.id.no_voucher_text);
            textView.setText(getString(R.string.no_voucher_text));
        } else {
            findViewById(R.id.no_voucher_lay).setVisibility(View.GONE);
            voucherRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter gets the server's convertible balance cut to int, independent of the
        // not-enough branch above.
        voucherAdapter = new VoucherDetailsAdapter2(this, giftVouchers, (int) voucherSearchResponse.getConvertibleECash());
        voucherRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, com.zalritro.appcommons.utils.CommonUtils.getPixelFromDp(this, 4), true));
        voucherRecyclerView.setAdapter(voucherAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checks are separate ifs, but each view has its own ID, so at most one branch runs
        // per click.
        if (id == R.id.cart_layout) {
            showCartFragment();
        }
        if (id == R.id.btn_pay_now) {
            payNow();
        }
        if (id == R.id.tv_convertible_ecash) {
            // Shows the description passed in the CONVERTIBLE_ECASH_DESC extra. Its button only
            // closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Convertible eCash")
                    .setMessage(convertibleEcashDesc)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        }
    }
    
    /*
    This method supply all data required to call saveVoucherDetailsService
     */
    public void saveVoucherDetails(GiftVoucher2 groupGiftVoucher) {
        // eCash keeps its fraction, while cash, GST and handling are cut to int. For example, 99.9
        // becomes 99. These values are later sent to the payment screen.
        ecashAmount = groupGiftVoucher.getECashCost();
        cashAmount = (int) groupGiftVoucher.getCashCost();
        gstAmount = (int) groupGiftVoucher.getGstValue();
        handlingAmount = (int) groupGiftVoucher.getHandlingCharges();
        // The response arrives in onServiceSuccess under REQUEST_CODE_TWO.
        VoucherService.saveVoucherDetailsService(VoucherServiceRequestBuilder.buildSaveVoucherDetailsRequest(this, groupGiftVoucher), RequestCodes.REQUEST_CODE_TWO, this, this, ClientInfo.get());
    }

    /**
     * Builds the grouped cart the same way showCartFragment does, then saves it.
     */
    public void payNow() {
        buildCartItems();
        GiftVoucher2 groupGiftVoucher = VoucherUtils.getGroupByVoucherDetails(cartItems);
        saveVoucherDetails(groupGiftVoucher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the payment screen sets the flag. A cancel or any other
        // result leaves the cart sheet closed.
        if (requestCode == paymentRequestCode && resultCode == RESULT_OK) {
            returnedFromPayment = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With items in the cart, leaving needs confirmation because the cart is lost when the
        // screen closes.
        if(cartCount>0){
            showConfirmationDialog();
        }else{
            super.onBackPressed();
        }
    }
}
