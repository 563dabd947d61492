/*
 * Net banking payment screen. It builds a three-row grid of six favourite-bank tiles and lists the
 * remaining banks from the payment options in a ListView below a header. A single selection is
 * kept across the grid and the list through selectedView and selectedCode. onActivityCreated wires
 * things in a fixed order: promo listener, setupViews, initialiseData, setProperties, then the
 * proceed button. submitPayment turns the selected bank, promo code and eCash amount into request
 * parameters for PaymentActivity.makePaymentCall, or pays by eCash alone when the promo view is
 * locked.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.NetBankingListAdapter;
import com.zalritro.payment.adapters.WalletGridAdapter;
import com.zalritro.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetBankingFragment extends BasePaymentFragment {

    private TextView otherNetBankingText;
    private ListView bankListView;
    private View contentView;
    /**
     * bankNames and bankCodes are parallel: index i of one belongs to index i of the other, and a
     * list row at position p maps to index p - 1 because of the header.
     */
    private List<String> bankNames;
    private List<String> bankCodes;
    private WalletGridAdapter containerAdapter;
    private NetBankingListAdapter bankAdapter;
    private TextView userAgreementText, privacyPolicyText, termsConditionText, covidText;
    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static List<Boolean> selectedStates = new ArrayList<Boolean>();
    RadioButton selectedRadio = null;
    /**
     * The widget currently checked: a tile's RadioButton or a list row's CheckedTextView, or null
     * before the first pick. Both click handlers uncheck it before checking the new one, which
     * keeps one selection across grid and list.
     */
    private View selectedView;
    /**
     * An empty string means no bank is chosen; hasSelectedBank and submitPayment rely on that.
     */
    private String selectedCode = "";

    private void setupViews() {
        // These two are looked up in the activity's view hierarchy rather than the fragment's own
        // view.
        otherNetBankingText = (TextView) getActivity().findViewById(R.id.tv_other_net_banking);
        bankListView = (ListView) getActivity().findViewById(R.id.another_banks_list);
        termsConditionText = (TextView) getView().findViewById(R.id.terrmscondition_textview);
        // LinkMovementMethod makes the links in these texts clickable.
        termsConditionText.setMovementMethod(LinkMovementMethod.getInstance());

        privacyPolicyText = (TextView) getView().findViewById(R.id.tv_privacy_policy);
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        userAgreementText = (TextView) getView().findViewById(R.id.tv_user_agreement);
        userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());

        covidText = (TextView) getView().findViewById(R.id.tv_user_covid_19);
        covidText.setMovementMethod(LinkMovementMethod.getInstance());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup header_layout = (ViewGroup) inflater.inflate(R.layout.netbanking_header_portion_layout, bankListView, false);
        // Added as not selectable, so tapping the header selects nothing, but it shifts every bank
        // row down by one position. It is added here, before setProperties sets the adapter.
        bankListView.addHeaderView(header_layout, null, false);
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public NetBankingFragment() {

    }

    public static NetBankingFragment newInstance() {
        NetBankingFragment netBankingFragment = new NetBankingFragment();
        Bundle args = new Bundle();
        // The bundle is empty; all data comes from the host activity.
        netBankingFragment.setArguments(args);
        return netBankingFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.activity_netbanking, null);
        return rootView;
    }

    /**
     * Attached to each tile container. v is the container: its tag is the bank code, and its child
     * tagged "rbtn" is the radio to check. The three branches differ only in how the previous
     * selection is unchecked: nothing, a tile radio, or a list row.
     */
    View.OnClickListener radioClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedView == null) {
                ((RadioButton) v.findViewWithTag("rbtn")).setChecked(true);
                selectedView = ((RadioButton) v.findViewWithTag("rbtn"));

            } else if (selectedView instanceof RadioButton) {
                ((RadioButton) selectedView).setChecked(false);
                ((RadioButton) v.findViewWithTag("rbtn")).setChecked(true);
                selectedView = ((RadioButton) v.findViewWithTag("rbtn"));
            } else {
                ((CheckedTextView) selectedView).setChecked(false);
                ((RadioButton) v.findViewWithTag("rbtn")).setChecked(true);
                selectedView = ((RadioButton) v.findViewWithTag("rbtn"));

            }
            // For example, tapping the third tile after a list row unchecks that row, checks the
            // tile's radio and sets the code to "SBI".
            selectedCode = (String) v.getTag();
            ((PaymentActivity) getActivity()).bottomBarView.enableBottomBar();
            if (bankAdapter != null) {
                // -1 clears the list's own record of a checked row, and invalidateViews redraws
                // the rows so none appears checked.
                bankAdapter.isChecked = -1;
                bankListView.invalidateViews();
            }
            DebugLog.debug("Selected Code from container===" + selectedCode);
        }
    };


    @Override
    public void submitPayment() {
        // A locked promo view sends an eCash-only payment, whatever bank is selected.
        if (promoCodeView.promoLocked) {
            makeEcashPayment();
        } else if (hasSelectedBank()) {
            // Payment proceeds only if the stored price-updated flag is true or no session
            // listener was set. Otherwise the session-expired alert is shown and nothing is sent.
            if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) || sessionExpireListener == null) {
                // The in-progress flag is stored before the call is made.
                SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
                HashMap<String, String> paymentRequestParams = RequestBuilder.buildPaySwiftNBRequestParams(getActivity(), PaymentMode.NETBANKING, selectedCode, promoCodeView.appliedPromoCode, promoCodeView.ecashDiscount, paymentActivity.getProductType(), promoCodeView.appliedPromoType);
                paymentActivity.makePaymentCall(paymentRequestParams, PaymentMode.NETBANKING.name());
            } else {
                DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), sessionExpireListener, null, true);
            }


        } else {
            ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.select_bank_in_netbanking), false);
        }
    }

    public void makeEcashPayment() {
        HashMap<String, String> paymentRequestParams = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(), promoCodeView.appliedPromoCode, promoCodeView.ecashDiscount, promoCodeView.appliedPromoType);
        // The eCash payment is still sent under the NETBANKING mode name.
        paymentActivity.makePaymentCall(paymentRequestParams, PaymentMode.NETBANKING.name());
    }

    public void initialiseData() {
        PaymentOptionsCompleteContainer paymentMethods = this.paymentActivity.paymentOptionsCompleteContainer;
        // Clears any code left from earlier, so a payment never carries a stale code.
        promoCodeView.appliedPromoCode ="";

        LinearLayout fav_netbanking_stub_layout = (LinearLayout) this.getView().findViewById(R.id.fav_net_banking_stub_layout);

        // The same parameter objects are shared by every row and tile. A weight of 1 splits the
        // height evenly across the three rows and the width evenly across the two tiles.
        LayoutParams params_horizontal_linearlayout = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);

        LayoutParams params_vertical_linearlayout = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params_vertical_linearlayout.setMargins(getResources().getDimensionPixelOffset(R.dimen.small_padding), getResources().getDimensionPixelOffset(R.dimen.small_padding), getResources().getDimensionPixelOffset(R.dimen.small_padding), getResources().getDimensionPixelOffset(R.dimen.small_padding));

        // Within a tile the radio takes weight 0.2 and the logo 0.8 of the width.
        LayoutParams params_radio = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0.2f);
        params_radio.gravity = Gravity.CENTER;
        params_radio.setMargins(8, 0, 0, 0);


        LayoutParams params_imageview = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.8f);
        params_imageview.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        // Both arrays must keep six entries in the same order as the tags set further down,
        // because one counter indexes both.
        int bank_images[] = {R.drawable.hdfc_yatra, R.drawable.icici, R.drawable.sbi_yatra, R.drawable.axis_yatra, R.drawable.yes_yatra, R.drawable.kotak_yatra};
        // Each tile's radio reads its bank's name, in the same order.
        int bank_names[] = {R.string.netbanking_tile_hdfc, R.string.netbanking_tile_icici, R.string.netbanking_tile_sbi, R.string.netbanking_tile_axis, R.string.netbanking_tile_yes, R.string.netbanking_tile_kotak};

        // Advanced twice per row, so it runs 0 to 5 across the three rows.
        int bank_image_counter = 0;

        for (int i = 1; i <= 3; i++) {
            LinearLayout horizontal_linear_layout = new LinearLayout(getActivity());
            horizontal_linear_layout.setLayoutParams(params_horizontal_linearlayout);
            horizontal_linear_layout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout first_bank_container = new LinearLayout(getActivity());
            first_bank_container.setLayoutParams(params_vertical_linearlayout);
            first_bank_container.setOrientation(LinearLayout.HORIZONTAL);
            // Each tile is clickable while its radio and logo are not, so every tap reaches
            // radioClickListener on the container.
            first_bank_container.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_bank));
            first_bank_container.setPadding(20, 0, 0, 0);
            first_bank_container.setClickable(true);

            LinearLayout second_bank_container = new LinearLayout(getActivity());
            second_bank_container.setLayoutParams(params_vertical_linearlayout);
            second_bank_container.setOrientation(LinearLayout.HORIZONTAL);
            second_bank_container.setPadding(20, 0, 0, 0);
            second_bank_container.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_bank));
            second_bank_container.setClickable(true);

            RadioButton rb1_bank = new RadioButton(getActivity());
            rb1_bank.setLayoutParams(params_radio);
            rb1_bank.setClickable(false);
            rb1_bank.setTag("rbtn");
            rb1_bank.setText(bank_names[bank_image_counter]);
            rb1_bank.setButtonDrawable(getResources().getDrawable(R.drawable.net_banking_radio_button_selector));

            ImageView image1 = new ImageView(getActivity());
            image1.setLayoutParams(params_imageview);
            image1.setImageResource(bank_images[bank_image_counter++]);
            image1.setClickable(false);
            image1.setTag("imageview");
            image1.setScaleType(ScaleType.FIT_START);

            first_bank_container.addView(rb1_bank);
            first_bank_container.addView(image1);

            RadioButton rb2_bank = new RadioButton(getActivity());
            rb2_bank.setLayoutParams(params_radio);
            rb2_bank.setClickable(false);
            rb2_bank.setTag("rbtn");
            rb2_bank.setText(bank_names[bank_image_counter]);
            rb2_bank.setButtonDrawable(getResources().getDrawable(R.drawable.net_banking_radio_button_selector));

            ImageView image2 = new ImageView(getActivity());
            image2.setLayoutParams(params_imageview);
            image2.setImageResource(bank_images[bank_image_counter++]);
            image2.setClickable(false);
            image2.setTag("imageview");
            image2.setScaleType(ScaleType.FIT_START);

            second_bank_container.addView(rb2_bank);
            second_bank_container.addView(image2);

            horizontal_linear_layout.addView(first_bank_container);
            horizontal_linear_layout.addView(second_bank_container);

            fav_netbanking_stub_layout.addView(horizontal_linear_layout);
            first_bank_container.setOnClickListener(radioClickListener);
            second_bank_container.setOnClickListener(radioClickListener);

            // The tag is the bank code that radioClickListener copies into selectedCode. These six
            // codes are also the ones left out of the list below.
            if (i == 1) {
                first_bank_container.setTag("HDF");
                second_bank_container.setTag("icicinet");
                first_bank_container.setContentDescription("Select hdfc bank 1 out of 6");
                second_bank_container.setContentDescription("Select icici bank 2 out of 6");
            } else if (i == 2) {
                first_bank_container.setTag("SBI");
                second_bank_container.setTag("UTI");
                first_bank_container.setContentDescription("Select SBI bank 3 out of 6");
                second_bank_container.setContentDescription("Select UTI bank 4 out of 6");
            } else if (i == 3) {
                first_bank_container.setTag("YBK");
                second_bank_container.setTag("162");
                first_bank_container.setContentDescription("Select yes bank bank 5 out of 6");
                second_bank_container.setContentDescription("Select kotak bank 6 out of 6");
            }

        }

        bankNames = new ArrayList<String>();
        bankCodes = new ArrayList<String>();
        // When net banking is absent or has no banks, both lists stay empty and the list shows
        // only its header.
        if (paymentMethods.getNetBanking() != null && !ValidationUtils.isNullOrEmpty(paymentMethods.getNetBanking().getBanksList())) {
            List<PaymentMethodsContainer> banksList = paymentMethods.getNetBanking().getBanksList();
            for (int i = 0; i < banksList.size(); i++) {
                // Skips the six codes already shown as tiles, so no bank appears twice. Codes must
                // match exactly, including case.
                if (!(banksList.get(i).getCode().equals("icicinet") || banksList.get(i).getCode().equals("HDF") || banksList.get(i).getCode().equals("SBI") || banksList.get(i).getCode().equals("UTI") || banksList.get(i).getCode().equals("YBK") || banksList.get(i).getCode().equals("162"))) {
                    bankNames.add(banksList.get(i).getDisplayText());
                    bankCodes.add(banksList.get(i).getCode());
                }

            }
        }
        bankAdapter = new NetBankingListAdapter(getActivity(), bankNames);
    }

    public boolean hasSelectedBank() {
        // True only for a non-empty code from a tile or a list row.
        return !ValidationUtils.isNullOrEmpty(selectedCode);
    }

    /**
     * Sets the ListView's height to the sum of its rows' heights, so it shows every row at full
     * length instead of scrolling inside its parent.
     */
    public void setListViewHeight(ListView listview) {
        ListAdapter listadp = listview.getAdapter();
        int totalHeight = 0;
        // A ListView with a header view wraps its adapter, so the count and this loop include the
        // header row.
        for (int i = 0; i < listadp.getCount(); i++) {
            View listItem = listadp.getView(i, null, listview);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // A total under 10 px falls back to 100 px. With a 60 px header and five 120 px rows the
        // height is 660.
        params.height = totalHeight < 10 ? 100 : totalHeight;
        listview.setLayoutParams(params);
        listview.requestLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // promoCodeView comes from onViewCreated, which runs before this. The order of the next
        // calls matters: setProperties uses the views from setupViews and the adapter built in
        // initialiseData.
        promoCodeView.setPromoActionListener(this);
        setupViews();
        initialiseData();
        setProperties();
        showProceedButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the bottom bar price when this screen goes away.
        bottomBarListener.onBottomBarPriceChange();
    }

    @Override
    public void onPaymentReset() {

    }


    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }


    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onPromoApplied(String promoCodeStr) {
        // Sends the selected bank code with the promo code; before any pick that code is empty.
        Request promoRequest = RequestBuilder.buildValidatePromoCodeRequest(getActivity(),
                promoCodeStr,
                PaymentMode.NETBANKING.getPaymentName(), selectedCode, "", "", false);
        sendRequest(promoRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored promo discount on the bottom bar again each time the screen resumes.
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount, promoCodeView.appliedPromoType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A page-view event is sent on every start, not only the first.
        sendOmnitureEvents();
    }

    public void setProperties() {
        // Resets the bottom bar price before the list is set up.
        bottomBarListener.onBottomBarPriceChange();
        bankListView.setAdapter(bankAdapter);
        // The height must be measured after setAdapter, since it reads the adapter.
        setListViewHeight(bankListView);
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View itemView, int listPosition,
                                    long id) {
                if (selectedView == null) {
                    ((CheckedTextView) itemView.findViewById(R.id.checked_txt_id)).setChecked(true);
                    selectedView = ((CheckedTextView) itemView.findViewById(R.id.checked_txt_id));
                } else {
                    if (selectedView instanceof RadioButton) {
                        ((RadioButton) selectedView).setChecked(false);
                    } else {
                        ((CheckedTextView) selectedView).setChecked(false);
                    }

                    selectedView = ((CheckedTextView) itemView.findViewById(R.id.checked_txt_id));
                    ((CheckedTextView) selectedView).setChecked(true);

                }
                // position 0 is the list header
                selectedCode = bankCodes.get(listPosition - 1);
                // Records the row index, which radioClickListener sets back to -1 when a tile is
                // chosen.
                bankAdapter.isChecked = listPosition - 1;
                DebugLog.debug("Selected Code from List===" + selectedCode);
            }
        });
        otherNetBankingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView processingFeeText = (TextView) this.getView().findViewById(R.id.processing_fee_textview);
        // The processing fee text is formatted by the activity.
        processingFeeText.setText(paymentActivity.getFormattedProcessingText());
    }

    private void showProceedButton() {
        ((PaymentActivity) getActivity()).bottomBarView.showProceedToPay();
    }
}
