/*
 * Runs a screen where the user enters a card's holder name, number, expiry and type on a paged set
 * of fields and saves it as a stored card. Each edit reaches the activity through the adapter's
 * CardInputListener, which updates the card preview, and card-number edits are debounced before
 * the presenter looks up the vendor. Saving first validates through the presenter. When the vendor
 * callback marked a billing address as required, saving opens the billing panel, whose button
 * validates the address, sets billingSubmitted and calls saveCard again. The country and ISD
 * fields share one picker listener, and codeType records which picker was opened last.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.CardErrorCode;
import com.zalritro.appcommons.userprofile.enums.CardField;
import com.zalritro.appcommons.userprofile.model.ProfileDetails;
import com.zalritro.appcommons.userprofile.view.customview.creditcard.CreditCardCustomView;
import com.zalritro.appcommons.userprofile.view.customview.creditcard.CardPagerAdapter;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentValidationUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import app.callbacks.PaymentCallback;
import app.logging.DebugLog;
import app.userprofile.presenter.AddCardPresenter;

import java.util.HashMap;

/**
 * Acts as the presenter's PaymentCallback for service and vendor results, and as the listener for
 * both country-code picker dialogs.
 */
public class AddNewCardActivity extends UserProfileBaseActivity implements PaymentCallback, CountryCodePickerFragment.CountryPickerListener {

	/**
	 * Debounce window: each card-number edit cancels the pending checker and posts it again, so
	 * the lookup runs only after typing pauses this long.
	 */
	private static final long CARD_NUMBER_DELAY_MS = 500;
	/**
	 * Created once in setupViews with type "isd", and isoDialog with type "iso"; the same
	 * instances are reused, and isAdded checks keep either from being shown twice.
	 */
	private CountryCodePickerFragment isdDialog;
	private CountryCodePickerFragment isoDialog;
	/**
	 * Set only when the billing panel's button passes validation, and cleared when the panel is
	 * closed, so the next save attempt shows the panel again.
	 */
	private boolean billingSubmitted;
	@SuppressWarnings("FieldCanBeLocal")
	private TextView errorMessageView;
	private ViewPager cardPager;
	/**
	 * Holds "isd" or "iso" for the picker opened last; onClickPositiveButton reads it to choose
	 * the target field, and it stays null until a picker opens.
	 */
	private String codeType;
	private LinearLayout billingAddressLayout;
	/**
	 * Reset to false whenever a vendor lookup starts, and set again from onVendorSelected.
	 */
	private boolean billingRequired;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so
	 * cardNumberChecker runs on the UI thread.
	 */
	private Handler handler = new Handler();
	private EditText isdInput, addressInput, cityInput, stateInput, pinInput, countryInput, mobileNumberInput;
	private ImageView closeBillingButton;
	private Button saveButton;
	private Button billingSavedCardButton;
	private CardPagerAdapter cardPagerAdapter;
	private AddCardPresenter presenter;
	private CreditCardCustomView creditCardView;
	private MaterialInputText materialInputText;
	/**
	 * saveCard reads cardType directly, while number, expiry and holder name are read back from
	 * creditCardView at save time; cardNumber also feeds the debounced checker.
	 */
	private String cardHolderName;
	private String cardNumber;
	private String cardExpiry;
	private String cardType;
	/**
	 * One map shared by every dispatch, cleared at the start of trackAddCard.
	 */
	protected HashMap<String, Object> analyticsParams = new HashMap<>();

	/**
	 * Starts as OTHER and falls back to OTHER whenever the entered number is too short to
	 * identify.
	 */
	private PaymentVendor selectedVendor = PaymentVendor.OTHER;

	// Looks up the card vendor once enough digits have been entered
	Runnable cardNumberChecker = new Runnable() {
		@Override
		public void run() {
			// More than nine digits triggers a lookup, so "1234567890" (10) is looked up, while
			// "123456789" (9) resets the preview logo to OTHER.
			if (cardNumber.length() > 9) {
				presenter.fetchCardInfo(cardNumber);
				// Cleared before the lookup so an earlier vendor's requirement is not kept while
				// the new result is pending.
				billingRequired = false;
			} else {
				selectedVendor = PaymentVendor.OTHER;
				creditCardView.updateVendorLogo(PaymentVendor.OTHER);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_card);
		// Views are looked up first because each later setup step dereferences them.
		findViews();
		setupViews();
		initPresenter();
		setupToolbar();
		initCardPager();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen from the background sends the page event
		// again.
		sendOmnitureEvent();
	}

	private void initPresenter() {
		presenter = new AddCardPresenter(this);
		presenter.setView(this);
	}

	private void findViews() {
		errorMessageView = (TextView) findViewById(R.id.tv_error_message);
		cardPager = (ViewPager) findViewById(R.id.card_field_container_pager);
		creditCardView = (CreditCardCustomView) findViewById(R.id.credit_card_view);
		saveButton = (Button) findViewById(R.id.btn_save_card);
		billingAddressLayout = (LinearLayout) findViewById(R.id.layout_card_billing_address);
		addressInput = (EditText) findViewById(R.id.billaddr_edittext);
		cityInput = (EditText) findViewById(R.id.billingcity_edittext);
		stateInput = (EditText) findViewById(R.id.billingstate_edittext);
		pinInput = (EditText) findViewById(R.id.pin_edittext);
		countryInput = (EditText) findViewById(R.id.country_edittext);
		isdInput = (EditText) findViewById(R.id.isd_edittext);
		mobileNumberInput = (EditText) findViewById(R.id.mobilenumber_edittext);
		billingSavedCardButton = (Button)findViewById(R.id.btn_billing_saved_card);
		closeBillingButton = (ImageView) findViewById(R.id.image_view_cancel);
	}

	private void setupViews() {
		cardPager.setClipToPadding(false);
		// A negative margin makes pages overlap so neighbouring fields show beside the current
		// one; with clipToPadding off they can draw into the padding.
		cardPager.setPageMargin(ValidationUtils.getDpFromPixel(this, -200));
		cardPager.offsetLeftAndRight(20);
		cardPager.setCurrentItem(0);
		// initCardPager later sets the limit to 3, and that value is the one left in effect.
		cardPager.setOffscreenPageLimit(5);
		setupSaveButton();
		isdDialog = CountryCodePickerFragment.newInstanceWithType("isd");
		isoDialog = CountryCodePickerFragment.newInstanceWithType("iso");
		isdInput.setOnFocusChangeListener(isdFocusListener);
		isdInput.setOnClickListener(isdClickListener);
		countryInput.setOnFocusChangeListener(isoFocusListener);
		countryInput.setOnClickListener(isoClickListener);
	}

	private void setupCardAdapter() {
		// Listeners are attached here, before initCardPager hands the adapter to the pager.
		cardPagerAdapter = new CardPagerAdapter(getSupportFragmentManager());
		setupCardInputListener();
		setupPageListener();
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.add_card_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.add_card_app_header_text);
	}

	private void setupPager() {
		setupPageChangeListener();
		cardPager.setOffscreenPageLimit(3);
	}

	private void initCardPager() {
		// The page-change listener is registered before the adapter is set.
		setupPager();
		setupCardAdapter();
		cardPager.setAdapter(cardPagerAdapter);
	}

	@Override
	public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

	}

	@Override
	public void onPaymentComplete() {
		// Hides the loading indicator once the payment flow reports completion.
		getLoadingHelper().hide();
	}

	@Override
	public void onServiceError(String errorMessage) {
		// While a billing address is required, a fixed message is shown instead of the service's
		// text.
		if (billingRequired) {
			Toast.makeText(this, "We are not able to save your card right now.", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

	}

	/**
	 * Shows the message and jumps the pager to the failing field's page; for example,
	 * CARD_EXPIRY_INVALID moves to CardField.CARD_EXPIRY's index, and other codes leave the page
	 * unchanged.
	 */
	private void showCardError(CardErrorCode errorCode) {
		errorMessageView.setText(errorCode.getErrorMessage());
		errorMessageView.setVisibility(View.VISIBLE);
		switch (errorCode) {
			case CARD_NUMBER_BLANK:
			case CARD_NUMBER_INVALID: {
				cardPager.setCurrentItem(CardField.CARD_NUMBER.getIndex());
				break;
			}
			case CARD_EXPIRY_BLANK:
			case CARD_EXPIRY_INVALID: {
				cardPager.setCurrentItem(CardField.CARD_EXPIRY.getIndex());
				break;
			}
			case CARDHOLDER_NAME_BLANK:
			case CARDHOLDER_NAME_INVALID: {
				cardPager.setCurrentItem(CardField.CARDHOLDER_NAME.getIndex());
				break;
			}
			case CARD_TYPE_NOT_SELECTED: {
				cardPager.setCurrentItem(CardField.CARD_TYPE.getIndex());
			}
		}
	}

	/**
	 * Every key except param2 and param3 is fixed, and those two carry the caller's method and
	 * option.
	 */
	private void trackAddCard(String method, String optionSelected) {
		analyticsParams.clear();
		analyticsParams.put("prodcut_name", "Common");
		analyticsParams.put("activity_name", "HomeActivity");
		analyticsParams.put("method_name", "app_my_account_click");
		analyticsParams.put("param1", "My Account");
		analyticsParams.put("param2", method);
		analyticsParams.put("param3", optionSelected);
		AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
	}

	/**
	 * Page name is four segments joined with ":", and login status is "guest" only when the stored
	 * user id equals "guest", ignoring case. Any exception while building or sending is logged and
	 * swallowed, so onStart always continues.
	 */
	private void sendOmnitureEvent() {
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			String dot = ":";
			omniturePOJO.setPageName("yt" + dot + "my account" + dot + "saved card" + dot + "add card");
			omniturePOJO.setLob("my account");
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId()
					.equalsIgnoreCase("guest") ? "guest" : "logged-in");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			// Guests are sent an empty user id, and everyone else is sent their stored id.
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId()
					.equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
			omniturePOJO.setSiteSection("my account");
			omniturePOJO.setSiteSubsectionLevel1("saved card");
			omniturePOJO.setSiteSubsectionLevel2("add card");
			omniturePOJO.setSiteSubsectionLevel3("");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			CommonUtils.trackOmnitureData(omniturePOJO, this);
		} catch (Exception exception) {
			DebugLog.error(exception.getMessage());
		}
	}

	public void saveCard() {

		// The first validation error stops the save; the number, expiry and name come from the
		// preview, and the vendor and type come from the activity's fields.
		CardErrorCode errorCode = presenter.validateCard(creditCardView.getCardNumber(), selectedVendor, creditCardView.getExpiry(), creditCardView.getCardHolderName(), cardType);
		if (errorCode != CardErrorCode.NO_ERROR) {
			showCardError(errorCode);
			return;
		}

		// On the first pass the method opens the billing panel and returns; the panel's button
		// sets billingSubmitted and calls back in, so this check is passed.
		if (billingRequired && !billingSubmitted) {
			showBillingAddress();
			return;
		}

		String expiryMonth = null;
		String expiryYear = null;

		// An expiry such as "08/27" splits into month "08" and year "27"; without a slash both
		// stay null.
		String[] split = creditCardView.getExpiry().split("/");

		if (split.length > 1) {
			expiryMonth = split[0];
			expiryYear = split[1];
		}

		String accessToken = SharedPreferenceForLogin.getSSOToken(this);
		ProfileDetails profileDetails = new ProfileDetails();

		profileDetails.setSsoToken(accessToken);
		profileDetails.setCardType(cardType);
		profileDetails.setCardBrand(selectedVendor.getPaymentVendor());
		profileDetails.setBillingAddressRequired(billingRequired);
		profileDetails.setMerchant("yatra");
		profileDetails.setProduct("mybookings");
		profileDetails.setCardHolderName(creditCardView.getCardHolderName());
		profileDetails.setCardNumber(creditCardView.getCardNumber());
		profileDetails.setExpiryMonth(expiryMonth);
		// The two-digit year is prefixed with "20", so "27" becomes "2027".
		profileDetails.setExpiryYear("20" + expiryYear);

		// Billing fields are filled only when required; otherwise they stay unset on the request.
		if (billingRequired) {
			profileDetails.setBillingAddress(addressInput.getText().toString());
			profileDetails.setBillingCity(cityInput.getText().toString());
			profileDetails.setBillingState(stateInput.getText().toString());
			profileDetails.setBillingPin(pinInput.getText().toString());
			profileDetails.setBillingCountry(countryInput.getText().toString());
			profileDetails.setBillingIsd(isdInput.getText().toString());
			profileDetails.setBillingMobile(mobileNumberInput.getText().toString());
		}
		presenter.addCard(profileDetails, this);

		// Tracking is sent unconditionally once addCard has been called.
		trackAddCard("Saved Cards", "New Card added");
	}

	/**
	 * On page index 2 it hides the soft keyboard instead of advancing; on any other page it moves
	 * one page forward.
	 */
	public void goToNextPage() {
		if (cardPager != null) {
			int currentItem = cardPager.getCurrentItem();

			if (currentItem == 2) {
				View contentView = findViewById(R.id.main_content);

				if (getCurrentFocus() != null && contentView != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
				}
			} else {
				cardPager.setCurrentItem(currentItem + 1);
			}
		}
	}

	/**
	 * Fields are checked in a fixed order, and only the first empty one (after trimming) gets an
	 * error and focus. After that the mobile rule applies: with ISD "+91" the number must be
	 * exactly ten characters, so "98765" fails. Any other ISD defers to validateNonIndianMobileNo.
	 */
	public boolean validateBillingAddress(EditText addressInput, EditText cityInput, EditText stateInput, EditText pin,
										  EditText isdInput, EditText mobileInput, EditText isoInput) {
		boolean result = true;

		if (addressInput != null && addressInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(addressInput, "Please Enter Address Field to Proceed");
			addressInput.requestFocus();
		} else if (cityInput != null && cityInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(cityInput, "Please Enter City Field to Proceed");
			cityInput.requestFocus();
		} else if (stateInput != null && stateInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(stateInput, "Please Enter State Field to Proceed");
			stateInput.requestFocus();
		} else if (pin != null && pin.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(pin, "Please Enter Pin/Zip Field to Proceed");
			pin.requestFocus();
		} else if (isoInput != null && isoInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(isoInput, "Please Enter Country Field to Proceed");
			isoInput.requestFocus();
		} else if (isdInput != null && isdInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(isdInput, "Please Enter ISD Field to Proceed");
			isdInput.requestFocus();
		} else if (mobileInput != null && mobileInput.getText().toString().trim().isEmpty()) {
			result = false;
			PaymentValidationUtils.showEditTextErrorMsg(mobileInput, "Please Enter Mobile Number Field to Proceed");
			mobileInput.requestFocus();
		} else if (isdInput.getText().toString().trim().equals("+91") && mobileInput.getText().toString().trim().length() != 10) {
			PaymentValidationUtils.showEditTextErrorMsg(mobileInput, getResources().getString(R.string.invalid_mobile_errormessage));
			result = false;
		} else if (!isdInput.getText().toString().trim().equals("+91") && !ValidationUtils.validateNonIndianMobileNo(mobileInput.getText().toString())) {
			PaymentValidationUtils.showEditTextErrorMsg(mobileInput, getResources().getString(R.string.invalid_mobile_errormessage));
			result = false;
		}
		return result;
	}

	/**
	 * Both listeners are reattached on every call, replacing the previous ones; closing the panel
	 * hides it and clears billingSubmitted.
	 */
	public void showBillingAddress() {
		billingAddressLayout.setVisibility(View.VISIBLE);

		closeBillingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				billingAddressLayout.setVisibility(View.GONE);
				billingSubmitted = false;
			}
		});

		billingSavedCardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean validAddress = validateBillingAddress(addressInput, cityInput, stateInput, pinInput, isdInput, mobileNumberInput, countryInput);
				if (validAddress) {
					billingSubmitted = true;
					saveCard();
				}
			}
		});


	}

	public void moveToNextCardPage() {
		// The adapter's page count bounds the move, so calling this on the last page does nothing.
		int count = ((CardPagerAdapter) cardPager.getAdapter()).getCount();
		int nextPage = cardPager.getCurrentItem() + 1;
		if (nextPage < count) {
			cardPager.setCurrentItem(nextPage);
		}
	}

	/**
	 * Stores the vendor and its billing requirement, and updates the card preview.
	 */
	@Override
	public void onVendorSelected(PaymentVendor paymentVendor, boolean billingRequired) {
		this.selectedVendor = paymentVendor;
		// Hides the error only when a real vendor arrived and the message mentions "card", so
		// errors about other fields stay visible.
		if (paymentVendor != PaymentVendor.OTHER && errorMessageView.getText().toString().contains("card")) {
			errorMessageView.setVisibility(View.GONE);
		}
		creditCardView.setPaymentVendor(paymentVendor);
		this.billingRequired = billingRequired;
	}

	public static Intent getStartIntent(Context context) {
		return new Intent(context, AddNewCardActivity.class);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity, but the item is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void setupCardInputListener() {
		cardPagerAdapter.setListener(new CardPagerAdapter.CardInputListener() {
			@Override
			public void onValueChanged(CardField cardField, String value) {
				// Any edit hides the current error message.
				errorMessageView.setVisibility(View.GONE);
				switch (cardField) {
					case CARDHOLDER_NAME: {
						cardHolderName = value;
						creditCardView.setCardHolderName(value);
						break;
					}
					case CARD_NUMBER: {
						// Spaces are stripped, so "1234 5678" becomes "12345678" for both the
						// preview and the lookup.
						cardNumber = value.replace(" ", "");
						creditCardView.setCardNumber(cardNumber);
						// Under six digits the vendor resets at once, without waiting for the
						// debounced check.
						if (!AppCommonUtils.isNullOrEmpty(cardNumber) && cardNumber.length() < 6) {
							selectedVendor = PaymentVendor.OTHER;
						}
						handler.removeCallbacks(cardNumberChecker);
						handler.postDelayed(cardNumberChecker, CARD_NUMBER_DELAY_MS);
						break;
					}
					case CARD_EXPIRY: {
						cardExpiry = value;
						creditCardView.setCardExpiry(cardExpiry);
						break;
					}
					case CARD_TYPE: {
						cardType = value;
						break;
					}
					default: {
						break;
					}
				}
			}

			@Override
			public void onPageChanged(int index) {

				// Reaching the expiry page advances one more page automatically.
				if (index == CardField.CARD_EXPIRY.getIndex()) {
					moveToNextCardPage();
				}

			}
		});
	}

	private void setupSaveButton() {
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveCard();
			}
		});
	}

	private void setupPageListener() {
		// Both selection and deselection move the pager to the index the adapter reports.
		cardPagerAdapter.setPageListener(new CardPagerAdapter.PageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (cardPager != null) {
					cardPager.setCurrentItem(position);
				}
			}

			@Override
			public void onPageDeselected(int index) {
				if (cardPager != null) {
					cardPager.setCurrentItem(index);
				}
			}
		});
	}

	private void setupPageChangeListener() {
		cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Tells the adapter which page now has focus, so it can focus that page's field.
				cardPagerAdapter.focusPage(position);

				// On position 3 the soft keyboard is hidden, and only when a view currently holds
				// focus.
				if (position == 3) {
					View contentView = findViewById(R.id.main_content);

					if (getCurrentFocus() != null && contentView != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
					}
				}
			}

			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private View.OnClickListener isdClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			codeType = "isd";

			// Focus and click can both fire on one tap, and isAdded stops the second from showing
			// the dialog again.
			if (!isdDialog.isAdded()) {
				isdDialog.show(getSupportFragmentManager(), "IsdCodeDialog");
			}
		}
	};
	private View.OnClickListener isoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			codeType = "iso";
			// Same guard for the country picker, so focus and click on one tap show a single
			// dialog.
			if (!isoDialog.isAdded()) {
				isoDialog.show(getSupportFragmentManager(), "IsoCodeDialog");
			}
		}
	};
	private View.OnFocusChangeListener isdFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				codeType = "isd";

				if (!isdDialog.isAdded()) {
					isdDialog.show(getSupportFragmentManager(), "IsdCodeDialog");
				}
			}
		}
	};
	private View.OnFocusChangeListener isoFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				codeType = "iso";
				if (!isoDialog.isAdded()) {
					isoDialog.show(getSupportFragmentManager(), "IsoCodeDialog");
				}
			}
		}
	};

	@Override
	public void onClickPositiveButton(String isdCode) {
		// The chosen code goes into whichever field opened the picker; for the country field "+"
		// is removed and the result trimmed, so "+12" becomes "12".
		if (codeType.equals("isd")) {
			isdInput.setText(isdCode);
		} else if (codeType.equals("iso")) {
			countryInput.setText(isdCode.replace("+", "").trim());
		}
	}

	/**
	 * Cancelling leaves both fields as they were.
	 */
	@Override
	public void onClickNegetiveButton() {

	}
}
