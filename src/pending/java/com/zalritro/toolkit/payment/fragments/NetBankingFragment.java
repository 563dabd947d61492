/*
 * Lets the user pick a bank for net-banking payment and starts the payment with that bank's code.
 * onActivityCreated builds a three-by-two grid of favourite banks with radio buttons, then a list
 * of the remaining banks from the activity's payment options, then wires the list and the bottom
 * bar. Favourite cells and list rows share one selection: selectedNetBankingOption holds the
 * single checked widget and selectedNetbankingCode holds the code that paymentHandler and
 * onPromoApplied send. paymentHandler chooses between an e-cash-only payment, a validation error,
 * a net-banking request and a session-expiry alert.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.PaymentSwiftActivity;
import com.zalritro.toolkit.payment.adapters.MobileWalletAdapter;
import com.zalritro.toolkit.payment.adapters.NetBankingAdapter;
import com.zalritro.toolkit.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetBankingFragment extends PaymentBaseFragment {

    public static List<Boolean> radioChecklist = new ArrayList<>();
    /**
     * Code of the chosen bank, and isValid rejects it while it is empty. initialiseData sets it to
     * the first favourite cell's tag, so it is non-empty once the grid is built.
     */
    private String selectedNetbankingCode = "";
    private TextView tvNetbanking;
    private ListView anotherBanksListView;
    private NetBankingAdapter netbankingAdapter;
    private MobileWalletAdapter favNetbankingListAdapter;
    /**
     * netBankingNameList and netBankingCodeList are filled in step, so index k in both refers to
     * the same bank. The list click handler relies on this to turn a row position into a code.
     */
    private List<String> netBankingNameList;
    private List<String> netBankingCodeList;
    /**
     * The one widget currently checked, either a RadioButton in the favourite grid or a
     * CheckedTextView from a list row. Both click handlers uncheck it before checking the new one,
     * so at most one bank appears selected.
     */
    private View selectedNetBankingOption;
    RadioButton selectedRBtnInOtherBanks = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and keeps the result in the base class field view.
        view = inflater.inflate(R.layout.activity_netbanking, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super must run first because the base class looks up promoCodeView, which the next line
        // uses.
        super.onActivityCreated(savedInstanceState);
        promoCodeView.addPromoApplyListener(this);
        // Order matters: initialiseViews finds the list, initialiseData builds the grid and the
        // adapter, and setProperties attaches that adapter to the list.
        initialiseViews();
        initialiseData();
        setProperties();
        showBottomBar();

    }

    /**
     * Casts the host to PaymentActivity and switches its bottom bar to the proceed-to-pay state.
     */
    private void showBottomBar() {
        ((PaymentActivity) getActivity()).bottomBarView.showProceedToPay();
    }

    private void initialiseViews() {
        // Views are looked up through the activity, so the fragment's layout must already be
        // attached to the activity's view tree.
        tvNetbanking = (TextView) getActivity().findViewById(R.id.tv_other_net_banking);
        anotherBanksListView = (ListView) getActivity().findViewById(R.id.another_banks_list);
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.netbanking_header_portion_layout, anotherBanksListView, false);
        // The header is added as not selectable and sits at list position 0, which is why the item
        // click handler subtracts one from each position.
        anotherBanksListView.addHeaderView(header, null, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Builds the favourite grid inside the stub layout, then fills the name and code lists from
     * the activity's net-banking options and wraps the names in a NetBankingAdapter.
     */
    public void initialiseData() {
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = paymentActivity.paymentOptionsCompleteContainer;

        // Any promo code is cleared whenever this bank data is built.
        promoCodeView.promoCode = "";
        LinearLayout favNetBankingStubLayout = (LinearLayout) getView().findViewById(R.id.fav_net_banking_stub_layout);
        favNetBankingStubLayout.setDividerDrawable(getResources().getDrawable(
                R.drawable.horizontal_line_drawable));
        favNetBankingStubLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE
                | LinearLayout.SHOW_DIVIDER_BEGINNING
                | LinearLayout.SHOW_DIVIDER_END);
        // Each row gets height 0 with weight 1, so the three rows split the stub's height equally.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        // Each cell gets width 0 with weight 1, so the left and right cells split a row equally,
        // with a medium margin on all four sides.
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        linearParams1.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_medium), getResources().getDimensionPixelOffset(R.dimen.margin_medium), getResources().getDimensionPixelOffset(R.dimen.margin_medium), getResources().getDimensionPixelOffset(R.dimen.margin_medium));
        // Inside a cell the radio button and the image take weights 0.2 and 0.8, which splits the
        // cell width 1:4.
        LinearLayout.LayoutParams linearRBimage = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
        linearRBimage.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams linearImageView = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
        linearImageView.gravity = Gravity.LEFT | Gravity.CENTER;
        // j walks imageInt across the rows: row i uses imageInt[2i-2] on the left and
        // imageInt[2i-1] on the right, so row 3 ends at index 5, the array's last entry.
        int j = 0;
        int[] imageInt = new int[]{R.drawable.hdfc, R.drawable.icici, R.drawable.sbi, R.drawable.axis, R.drawable.citi, R.drawable.kotak};

        // Three rows of two favourite banks each
        for (int i = 1; i <= 3; i++) {
            LinearLayout rowLayout = new LinearLayout(getActivity());
            rowLayout.setLayoutParams(linearParams);
            rowLayout.setDividerDrawable(getResources().getDrawable(R.drawable.vertical_line_drawable));
            rowLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE
                    | LinearLayout.SHOW_DIVIDER_BEGINNING
                    | LinearLayout.SHOW_DIVIDER_END);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout leftLayout = new LinearLayout(getActivity());
            leftLayout.setLayoutParams(linearParams1);
            leftLayout.setOrientation(LinearLayout.HORIZONTAL);
            leftLayout.setClickable(true);
            LinearLayout rightLayout = new LinearLayout(getActivity());
            rightLayout.setLayoutParams(linearParams1);
            rightLayout.setOrientation(LinearLayout.HORIZONTAL);
            rightLayout.setClickable(true);

            RadioButton rb1 = new RadioButton(getActivity());
            rb1.setLayoutParams(linearRBimage);
            // The radio button and the image are not clickable, so taps go to the cell layout,
            // which carries the click listener.
            rb1.setClickable(false);
            // The tag "rbtn" lets favNetBankingClickListener find this button inside the tapped
            // cell with findViewWithTag.
            rb1.setTag("rbtn");
            ImageView iv1 = new ImageView(getActivity());
            iv1.setLayoutParams(linearImageView);
            iv1.setImageResource(imageInt[j]);
            iv1.setClickable(false);
            iv1.setTag("imageview");
            iv1.setScaleType(ImageView.ScaleType.FIT_START);
            leftLayout.addView(rb1);
            leftLayout.addView(iv1);
            j++;

            RadioButton rb2 = new RadioButton(getActivity());
            rb2.setLayoutParams(linearRBimage);
            rb2.setClickable(false);
            rb2.setTag("rbtn");
            ImageView iv2 = new ImageView(getActivity());
            iv2.setLayoutParams(linearImageView);
            iv2.setImageResource(imageInt[j]);
            iv2.setClickable(false);
            iv2.setTag("imageview");
            iv2.setScaleType(ImageView.ScaleType.FIT_START);
            j++;
            rightLayout.addView(rb2);
            rightLayout.addView(iv2);
            rowLayout.addView(leftLayout);
            rowLayout.addView(rightLayout);
            favNetBankingStubLayout.addView(rowLayout);
            // Each cell's tag, set just below, is the bank code that the listener copies into
            // selectedNetbankingCode.
            leftLayout.setOnClickListener(favNetBankingClickListener);
            rightLayout.setOnClickListener(favNetBankingClickListener);
            // Tags are set before callOnClick because the listener reads v.getTag(). The click on
            // row 1's left cell checks its radio button and enables the bottom bar. It skips the
            // adapter step because netbankingAdapter is still null at this point.
            if (i == 1) {
                leftLayout.setTag("HDF");
                rightLayout.setTag("icicinet");
                leftLayout.callOnClick();
                selectedNetbankingCode = "HDF";
            } else if (i == 2) {
                leftLayout.setTag("SBI");
                rightLayout.setTag("UTI");
            } else if (i == 3) {
                leftLayout.setTag("CIT");
                rightLayout.setTag("162");
            }

        }
        netBankingNameList = new ArrayList<String>();
        netBankingCodeList = new ArrayList<String>();

        // The grid is built even when the container has no net-banking banks. In that case both
        // lists stay empty and the list view shows only its header.
        if(paymentOptionsCompleteContainer.getNetBanking()!=null && !AppCommonUtils.isNullOrEmpty(paymentOptionsCompleteContainer.getNetBanking().getBanksList())) {
            List<PaymentMethodsContainer> netBankingList = paymentOptionsCompleteContainer.getNetBanking().getBanksList();
            for(int i =0;i<netBankingList.size();i++) {

                if(netBankingList.get(i).getCode().equals("HDF"))
                    selectedNetbankingCode = "HDF";
                // Favourite banks are already shown above, so they are left out of the list
                if (netBankingList.get(i).getCode().equals("icicinet")|| netBankingList.get(i).getCode().equals("HDF") ||
                        netBankingList.get(i).getCode().equals("SBI")||netBankingList.get(i).getCode().equals("UTI")||
                        netBankingList.get(i).getCode().equals("CIT")||netBankingList.get(i).getCode().equals("162")) {
                    continue;
                } else {
                    // Banks are kept only if their code matches none of the six grid tags. For
                    // example, codes [HDF, AAA, SBI] add only AAA, at index 0 of both lists.
                    netBankingNameList.add(netBankingList.get(i).getDisplayText());
                    netBankingCodeList.add(netBankingList.get(i).getCode());
                }

            }
        }
        // The adapter is created here but attached to the list in setProperties.
        netbankingAdapter = new NetBankingAdapter(getActivity(), netBankingNameList);

    }

    /**
     * Refreshes the bottom bar price, attaches the adapter, sizes the list to its content, and
     * installs the list and text click handlers.
     */
    public void setProperties() {
        bottomBarUpdateListener.onBottomBarPriceChange();
        anotherBanksListView.setAdapter(netbankingAdapter);
        // This must run after setAdapter, because setListViewHeight measures rows through
        // getAdapter.
        setListViewHeight(anotherBanksListView);
        anotherBanksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no earlier selection, the tapped row is checked and remembered.
                if (selectedNetBankingOption == null) {
                    ((CheckedTextView) view.findViewById(R.id.checked_txt_id)).setChecked(true);
                    selectedNetBankingOption = (CheckedTextView) view.findViewById(R.id.checked_txt_id);

                } else {
                    // The previous selection may be a favourite radio button or another list row,
                    // so its type is tested before it is unchecked.
                    if (selectedNetBankingOption instanceof RadioButton) {
                        ((RadioButton) selectedNetBankingOption).setChecked(false);
                    } else {
                        ((CheckedTextView) selectedNetBankingOption).setChecked(false);
                    }
                    selectedNetBankingOption = (CheckedTextView) view.findViewById(R.id.checked_txt_id);
                    ((CheckedTextView) selectedNetBankingOption).setChecked(true);

                }
                // Position 0 is the list header
                selectedNetbankingCode = netBankingCodeList.get(position-1);
                // selectedPosition uses the same zero-based index as the code list. For example,
                // tapping the third bank row (position 3) selects netBankingCodeList.get(2) and
                // sets selectedPosition to 2.
                netbankingAdapter.selectedPosition = position-1;
                System.out.println("Selected Code from List===" + selectedNetbankingCode);

            }
        });

        tvNetbanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ((TextView) getView().findViewById(R.id.processing_fee_textview)).setText(TextFormatter.formatMobileProcessingText(getActivity()));

    }


    /**
     * Handles taps on any favourite cell. It checks the cell's radio button, unchecks the previous
     * selection of either kind, takes the bank code from the cell's tag and enables the bottom
     * bar.
     */
    View.OnClickListener favNetBankingClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (selectedNetBankingOption == null) {
                ((RadioButton) v.findViewWithTag("rbtn")).setChecked(true);
                selectedNetBankingOption = (RadioButton) v.findViewWithTag("rbtn");
            } else {
                if (selectedNetBankingOption instanceof RadioButton) {
                    ((RadioButton) selectedNetBankingOption).setChecked(false);
                } else {
                    ((CheckedTextView) selectedNetBankingOption).setChecked(false);
                }
                ((RadioButton) v.findViewWithTag("rbtn")).setChecked(true);
                selectedNetBankingOption = (RadioButton) v.findViewWithTag("rbtn");
            }
            selectedNetbankingCode = (String) v.getTag();
            ((PaymentActivity) getActivity()).bottomBarView.enableBottomBar();
            // Setting selectedPosition to -1 and invalidating the list redraws its rows against
            // that position, so no list row keeps its selection. The null check covers the first
            // call from initialiseData, which runs before the adapter exists.
            if (netbankingAdapter != null) {
                netbankingAdapter.selectedPosition = -1;
                anotherBanksListView.invalidateViews();
            }
            System.out.println("Selected Code from container===" + selectedNetbankingCode);

        }
    };

    /**
     * Valid once a bank code has been chosen, judged by AppCommonUtils' null-or-empty check.
     */
    public boolean isValid() {
        return (!AppCommonUtils.isNullOrEmpty(selectedNetbankingCode));
    }


    @Override
    public void paymentHandler() {
        // When the promo view reports that e-cash covers the whole amount, no bank is needed and
        // bank validation is skipped.
        if (promoCodeView.isPayCompletelyByEcash) {
            ecashPaymentHandler();
        } else if (!isValid()) {
            AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.select_bank_in_netbanking), false);
        } else if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity())
                || onUpdatePriceClickListener == null) {
            // This branch runs only when the price-updated flag is stored or no update-price
            // listener was set. The payment-in-progress flag is stored before the request is
            // built.
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
            // Swift hosts take a parameter map and other hosts take a Request object. Both carry
            // the same bank code and promo fields.
            if (getActivity() instanceof PaymentSwiftActivity) {
                HashMap<String, String> requestParams = RequestBuilder.buildPaySwiftNBRequestParams(getActivity(), PaymentMode.NETBANKING, selectedNetbankingCode, promoCodeView.promoCode, promoCodeView.promoFinalDiscount, paymentActivity.getProductType(), promoCodeView.promoType);
                paymentActivity.makePaymentCall(requestParams, PaymentMode.NETBANKING.name());
            } else {
                Request netBankingPaymentRequest = RequestBuilder.buildNetBankingPaymentRequest(getActivity(), PaymentMode.NETBANKING, selectedNetbankingCode, promoCodeView.promoCode, promoCodeView.promoFinalDiscount, paymentActivity.getProductType(), promoCodeView.promoType);
                paymentActivity.makePaymentCall(netBankingPaymentRequest, PaymentMode.NETBANKING.name());
            }

        } else {
            // In the remaining case, the session-expiry alert is shown and
            // onUpdatePriceClickListener is handed to it.
            DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null, true);
        }

    }

    /**
     * Builds an e-cash-only request with the promo details and no bank code. The call is still
     * labelled with the NETBANKING mode name.
     */
    public void ecashPaymentHandler() {

        if (getActivity() instanceof PaymentSwiftActivity) {
            HashMap<String, String> requestParams = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
            paymentActivity.makePaymentCall(requestParams, PaymentMode.NETBANKING.name());
        } else {
            Request eCashPaymentRequest = RequestBuilder.buildECashPaymentRequest(getActivity(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
            paymentActivity.makePaymentCall(eCashPaymentRequest, PaymentMode.NETBANKING.name());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On each resume, the bottom bar total is recomputed with the current promo discount and
        // type.
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount, promoCodeView.promoType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, the bottom bar price is refreshed without the promo arguments.
        bottomBarUpdateListener.onBottomBarPriceChange();
    }


    @Override
    public void onPromoApplied(String promoCode) {
        // Promo validation sends the currently selected bank code, so the result depends on which
        // bank was chosen when the promo was applied.
        Request request = RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, PaymentMode.NETBANKING.getPaymentName(), selectedNetbankingCode, "", "", false);
        callPromoCodeService(request);
    }

    @Override
    public void onPromoCancelled() {
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static NetBankingFragment newInstance() {
        NetBankingFragment fragment = new NetBankingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Sizes the list view to the summed height of its items
    public void setListViewHeight (ListView anotherBanksListView){
        // After addHeaderView, ListView.getAdapter returns a wrapper that counts the header, so
        // the header's height is included in the sum.
        ListAdapter listAdapter = anotherBanksListView.getAdapter();
        int listHeight = 0;
        int itemCount = listAdapter.getCount();
        for (int i = 0; i < itemCount ; i++) {
            View listItem = listAdapter.getView(i, null, anotherBanksListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            listHeight += listItem.getMeasuredHeight() ;
        }
        ViewGroup.LayoutParams params = anotherBanksListView.getLayoutParams();
        // A total under 10 pixels is replaced by 100. For example, a sum of 0 gives 100, while
        // three rows of 48 give 144.
        listHeight = listHeight<10 ? 100 : listHeight ;
        params.height = listHeight;
        anotherBanksListView.setLayoutParams(params);
        anotherBanksListView.requestLayout();
    }


}
