/*
 * Lists the mobile wallets offered for a payment as a two-column grid of radio choices and submits
 * a wallet payment for the chosen one. onActivityCreated runs initialiseData, initialiseViews,
 * setProperties and showBottomBar in that order: the wallet list is read from the host's payment
 * options, the layout views are looked up, and then the grid is drawn with the first wallet
 * preselected. Selection is kept in two places that change together: the isSelected flag on each
 * PaymentWallet, and the lastWalletSelectedPos/layoutWalletSelected pair used to uncheck the
 * previous choice. paymentHandler and onPromoApplied read the flags to find the chosen wallet, and
 * the request type they build depends on whether the host is a PaymentSwiftActivity.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.javautility.JavaUtilityLogger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.ContainerHolderSingleton;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.PaymentSwiftActivity;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentWallet;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;
import java.util.List;

public class WalletFragment extends PaymentBaseFragment {

	private LinearLayout layoutWallets;
	private LinearLayout layoutWalletSelected;
	/**
	 * Stays null when the host offers no wallets; then no grid is drawn and paymentHandler reports
	 * an error.
	 */
	private List<PaymentWallet> walletList;
	/**
	 * Index into walletList of the checked wallet; -1 until drawWallets preselects index 0.
	 */
	private int lastWalletSelectedPos = -1;
	/**
	 * Left at 0 on tablets, where the screen width is not read.
	 */
	private int deviceWidth;
	private TextView txtWalletMsg;
	private String TAG_KEY_WALLET_MSG ="wallet_kyc_message";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.all_wallets, null);
		return view;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Registers for promo callbacks so onPromoApplied runs when a code is applied.
		promoCodeView.addPromoApplyListener(this);

		// Order matters: setProperties needs walletList from initialiseData and layoutWallets from
		// initialiseViews.
		initialiseData();
		initialiseViews();
		setProperties();
		showBottomBar();

	}

	/**
	 * Casts the host to PaymentActivity, so this fragment only works inside that activity or a
	 * subclass of it.
	 */
	private void showBottomBar() {

		((PaymentActivity) getActivity()).bottomBarView.showProceedToPay();

	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

	}

	public void initialiseData() {

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		if (!AppCommonUtils.isTablet(getActivity())) {
			deviceWidth = dm.widthPixels;
		}

		PaymentOptionsCompleteContainer paymentOptions = paymentActivity.paymentOptionsCompleteContainer;
		// Starts with an empty promo code each time the data is loaded.
		promoCodeView.promoCode = "";

		if (paymentOptions.getMobilewallets() != null
		        && !AppCommonUtils.isNullOrEmpty(paymentOptions.getMobilewallets().getWalletlist())) {
			walletList = paymentOptions.getMobilewallets().getWalletlist();
		}

	}

	public void initialiseViews() {

		layoutWallets = (LinearLayout) getView().findViewById(R.id.layout_wallets);
		txtWalletMsg = (TextView) getView().findViewById(R.id.txt_wallet_msg);

	}

	public void setProperties() {

		bottomBarUpdateListener.onBottomBarPriceChange();
		if (walletList != null) {
			drawWallets(walletList);
		}
		TextView processingView = (TextView) getView().findViewById(R.id.processing_fee_textview);
		processingView.setText(TextFormatter.formatMobileProcessingText(getActivity()));
		// Optional notice from the container config under the wallet_kyc_message key; the layout's
		// own text stays when the value is null or empty.
		if (ContainerHolderSingleton.getStringVal(TAG_KEY_WALLET_MSG) != null
				&& !ContainerHolderSingleton.getStringVal(TAG_KEY_WALLET_MSG).isEmpty()) {
			txtWalletMsg.setText(ContainerHolderSingleton.getStringVal(TAG_KEY_WALLET_MSG));
		}

	}

	@Override
	public void onResume() {

		super.onResume();
		// Reapplies any promo discount to the bottom bar price when the fragment returns to the
		// front.
		bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount,
		        promoCodeView.promoType);

	}

	/**
	 * Checks run in order. If the promo covers the whole amount, an ecash payment is sent and no
	 * wallet is needed. Otherwise, when the stored is_price_updated flag is false and a listener
	 * exists, a session-expiry alert is shown. Only then is the first wallet whose flag is set
	 * sent as a mobile wallet payment, or an error shown if none is flagged.
	 */
	@Override
	public void paymentHandler() {

		if (promoCodeView.isPayCompletelyByEcash) {
			ecashPaymentHandler();
		}
		else if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated",
				getActivity()) && onUpdatePriceClickListener != null) {
			DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null,
					true);
		}
		else {
			// The payment is marked as in progress before the wallet selection is checked.
			SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
			int selectedPos = -1;

			if (walletList != null) {
				for (int index = 0; index < walletList.size(); index++) {
					if (walletList.get(index).isSelected()) {
						selectedPos = index;
						JavaUtilityLogger.log("selected pos::::" + selectedPos);
						break;
					}
				}
			}

			if (selectedPos == -1) {
				AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.wallet_error_massage), false);
			}
			else {

				Log.e("Payop", ""+walletList.get(selectedPos).getSubOption());
				Log.e("walletService", ""+walletList.get(selectedPos).getSubOption());
				if (getActivity() instanceof PaymentSwiftActivity) {

					// The wallet sub-option is passed in two argument positions of the request
					// builder.
					HashMap<String, String> paymentRequest = RequestBuilder.buildPaySwiftWalletPaymentRequest(getActivity(),PaymentMode.MW,walletList.get(selectedPos).getSubOption(),promoCodeView.promoCode, promoCodeView.promoFinalDiscount,
							promoCodeView.promoType,walletList.get(selectedPos).getSubOption());
					paymentActivity.makePaymentCall(paymentRequest, PaymentMode.MW.name());
				}else {

					Request paymentRequest = RequestBuilder.buildMobileWalletPaymentRequest(getActivity(),
							PaymentMode.MW, walletList.get(selectedPos).getSubOption(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount,
							promoCodeView.promoType, walletList.get(selectedPos).getSubOption());
					paymentActivity.makePaymentCall(paymentRequest, PaymentMode.MW.name());
				}

			}

		}
	}

	/**
	 * Pays the full amount from ecash with the current promo values; the request is still passed
	 * to makePaymentCall under the MW mode name.
	 */
	public void ecashPaymentHandler() {

		if (getActivity() instanceof PaymentSwiftActivity) {
			HashMap<String, String> ecashRequest = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(),promoCodeView.promoCode,  promoCodeView.promoFinalDiscount, promoCodeView.promoType);

			paymentActivity.makePaymentCall(ecashRequest, PaymentMode.MW.name());

		}else {
			Request ecashRequest = RequestBuilder.buildECashPaymentRequest(getActivity(),
					promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
			paymentActivity.makePaymentCall(ecashRequest, PaymentMode.MW.name());

		}

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Resets the bottom bar price when the fragment is destroyed.
		bottomBarUpdateListener.onBottomBarPriceChange();

	}

	/**
	 * Validates the code against the wallet whose flag is set. If none is flagged, it falls back
	 * to the wallet at index 0, and it makes no call when walletList is null.
	 */
	@Override
	public void onPromoApplied(String promoCode) {

		int selectedPos = 0;

		if (walletList != null) {
			for (int index = 0; index < walletList.size(); index++) {
				if (walletList.get(index).isSelected()) {
					selectedPos = index;
					callPromoCodeService(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, "MobileWallet",
					        walletList.get(selectedPos).getSubOption(), "", "", false));
					return;
				}
			}
		}

		if (walletList != null) {
			callPromoCodeService(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, "MobileWallet", walletList.get(selectedPos)
			        .getSubOption(), "", "", false));
		}

	}

	public static WalletFragment newInstance() {

		Bundle args = new Bundle();
		WalletFragment fragment = new WalletFragment();
		fragment.setArguments(args);
		return fragment;

	}

	public int getDeviceWidth() {

		return deviceWidth;

	}

	public void drawWallets(final List<PaymentWallet> walletList) {

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Two wallets go in each row, with one extra row for an odd count: 5 wallets give 2 + 1 =
		// 3 rows, and the third row hides its second slot.
		int row = walletList.size() / 2;
		int remaider = walletList.size() % 2;
		int walletCounter = 0;

		for (int index = 0; index < row + remaider; index++) {

			View walletsRowView = inflater.inflate(R.layout.row_wallets, null);
			LinearLayout layoutWalletPos1 = (LinearLayout) walletsRowView.findViewById(R.id.layout_wallet_pos1);
			LinearLayout layoutWalletPos2 = (LinearLayout) walletsRowView.findViewById(R.id.layout_wallet_pos2);
			RadioButton radioWalletPos1 = (RadioButton) walletsRowView.findViewById(R.id.radio_btn_wallet_pos1);
			RadioButton radioWalletPos2 = (RadioButton) walletsRowView.findViewById(R.id.radio_btn_wallet_pos2);
			ImageView imageWalletPos1 = (ImageView) walletsRowView.findViewById(R.id.image_wallet_pos1);
			ImageView imageWalletPos2 = (ImageView) walletsRowView.findViewById(R.id.image_wallet_pos2);
			TextView textViewWalletPos1 = (TextView) walletsRowView.findViewById(R.id.text_wallet_pos1);
			TextView textViewWalletPos2 = (TextView) walletsRowView.findViewById(R.id.text_wallet_pos2);

			// The radios only show state; clicks are handled on the enclosing slot layouts.
			radioWalletPos1.setClickable(false);
			radioWalletPos2.setClickable(false);

			PaymentWallet wallet = walletList.get(walletCounter);
			setWalletImage(wallet, imageWalletPos1, imageWalletPos2, textViewWalletPos1, textViewWalletPos2, walletCounter);

			// True only in the first row, so the first wallet is preselected and every other flag
			// is cleared, leaving it as the single selected wallet.
			if (walletCounter == 0) {
				radioWalletPos1.setChecked(true);
				layoutWalletSelected = layoutWalletPos1;
				for (PaymentWallet item : walletList) {
					item.setIsSelected(false);
				}
				wallet.setIsSelected(true);
				lastWalletSelectedPos = walletCounter;
			}
			// Each slot's tag holds its index into walletList, and the click listeners read it
			// back.
			layoutWalletPos1.setTag(walletCounter);
			walletCounter = walletCounter + 1;

			if (walletList.size() > walletCounter) {
				setWalletImage(walletList.get(walletCounter), imageWalletPos1, imageWalletPos2, textViewWalletPos1, textViewWalletPos2,
				        walletCounter);
				layoutWalletPos2.setTag(walletCounter);
				walletCounter = walletCounter + 1;
			}
			else {
				layoutWalletPos2.setVisibility(View.GONE);
			}

			// A click on a different wallet clears the promo code. Then the previous slot's radio
			// and flag are unset and the clicked slot's radio and flag are set, so one wallet
			// stays flagged.
			layoutWalletPos1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int walletPos = (Integer) v.getTag();
					RadioButton radioBtn;

					// Picks whichever of the two radio ids is found under the clicked slot.
					if (v.findViewById(R.id.radio_btn_wallet_pos1) != null) {
						radioBtn = (RadioButton) v.findViewById(R.id.radio_btn_wallet_pos1);
					}
					else {
						radioBtn = (RadioButton) v.findViewById(R.id.radio_btn_wallet_pos2);
					}

					if (walletPos != lastWalletSelectedPos) {

						clearPromoCode();

					}

					// layoutWalletSelected is normally set by drawWallets; this branch covers the
					// case where nothing has been selected yet.
					if (layoutWalletSelected == null) {

						layoutWalletSelected = (LinearLayout) v;
						radioBtn.setChecked(true);
						walletList.get(walletPos).setIsSelected(true);
						lastWalletSelectedPos = walletPos;

					}
					else {

						RadioButton prevRadioBtn;
						if (layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos1) != null) {
							prevRadioBtn = (RadioButton) layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos1);
						}
						else {
							prevRadioBtn = (RadioButton) layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos2);
						}
						prevRadioBtn.setChecked(false);
						walletList.get(lastWalletSelectedPos).setIsSelected(false);
						layoutWalletSelected = (LinearLayout) v;
						radioBtn.setChecked(true);
						walletList.get(walletPos).setIsSelected(true);
						lastWalletSelectedPos = walletPos;

					}
				}
			});

			// Same logic as the first slot's listener, applied to the second slot.
			layoutWalletPos2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int walletPos = (Integer) v.getTag();
					RadioButton radioBtn;

					if (v.findViewById(R.id.radio_btn_wallet_pos1) != null) {
						radioBtn = (RadioButton) v.findViewById(R.id.radio_btn_wallet_pos1);
					}
					else {
						radioBtn = (RadioButton) v.findViewById(R.id.radio_btn_wallet_pos2);
					}

					if (walletPos != lastWalletSelectedPos) {

						clearPromoCode();

					}

					if (layoutWalletSelected == null) {

						layoutWalletSelected = (LinearLayout) v;
						radioBtn.setChecked(true);
						walletList.get(walletPos).setIsSelected(true);
						lastWalletSelectedPos = walletPos;

					}
					else {

						RadioButton prevRadioBtn;
						if (layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos1) != null) {
							prevRadioBtn = (RadioButton) layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos1);
						}
						else {
							prevRadioBtn = (RadioButton) layoutWalletSelected.findViewById(R.id.radio_btn_wallet_pos2);
						}
						prevRadioBtn.setChecked(false);
						walletList.get(lastWalletSelectedPos).setIsSelected(false);
						layoutWalletSelected = (LinearLayout) v;
						radioBtn.setChecked(true);
						walletList.get(walletPos).setIsSelected(true);
						lastWalletSelectedPos = walletPos;

					}
				}
			});

			layoutWallets.addView(walletsRowView);

		}
	}

	/**
	 * Chooses the slot from the index parity: even indices go to slot 1 and odd ones to slot 2, so
	 * index 3 gives (3+1)%2 = 0, which is slot 2. The wallet name is shown as text until Picasso
	 * loads the image and is then hidden; if the image fails, the name stays visible.
	 */
	public void setWalletImage(PaymentWallet wallet, ImageView imageWalletPos1, ImageView imageWalletPos2, final TextView textViewWallet1,
	        final TextView textViewWallet2, int position) {

		try {
			if ((position + 1) % 2 == 1) {
				textViewWallet1.setVisibility(View.VISIBLE);
				textViewWallet1.setText(wallet.getDisplayName());
				Picasso.with(getActivity()).load(wallet.getImageURL()).into(imageWalletPos1, new Callback() {
					@Override
					public void onSuccess() {
						textViewWallet1.setVisibility(View.GONE);
					}

					@Override
					public void onError() {

					}
				});
			}
			else {
				textViewWallet2.setVisibility(View.VISIBLE);
				textViewWallet2.setText(wallet.getDisplayName());

				Picasso.with(getActivity()).load(wallet.getImageURL()).into(imageWalletPos2, new Callback() {
					@Override
					public void onSuccess() {
						textViewWallet2.setVisibility(View.GONE);
					}

					@Override
					public void onError() {

					}
				});
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Lets the promo view handle clearing its input; the slot listeners call this when a click
	 * changes the selected wallet.
	 */
	public void clearPromoCode() {

		if (promoCodeView != null) {
			promoCodeView.promoCodeEditTextHandler();
		}

	}

}
