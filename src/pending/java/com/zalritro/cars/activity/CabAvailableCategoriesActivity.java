/*
 * Review screen for a cab booking. The Gson-parsed AvailableVehicles from the "availableVehicles"
 * extra feeds a list whose row 0 is an order-details header and whose other rows are vendor
 * categories. Picking a row stores that category on the order and refreshes the pay button and the
 * terms text with clickable links. Proceed sends one create-order request, and its response sets
 * the order id and external id. The flow then goes to payment options when an advance payment is
 * due, or straight to order confirmation otherwise. The orderCreated flag, reset in onResume,
 * locks both row selection and further create requests.
 */
package com.zalritro.cars.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalritro.cars.R;
import com.zalritro.cars.controllers.PaymentsController;
import com.zalritro.cars.dialogs.FareBreakupDialog;
import com.zalritro.cars.handler.OrderDetailViewHandler;
import com.zalritro.cars.models.AvailableVehicles;
import com.zalritro.cars.cabs.models.VendorAvailableCategory;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.RestCallHandler;
import com.zalritro.retrofitnetworking.ResponseCallback;
import com.zalritro.retrofitnetworking.TextRequest;
import com.zalritro.retrofitnetworking.errors.RequestError;

import java.util.List;

import org.json.JSONObject;

public class CabAvailableCategoriesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private AvailableYatraCategoriesAdapter yatraCategoriesAdapter;
	private FareBreakupDialog fareBreakupDialog;

	private Button proceedButton;
	private TextView termsAndConditionsText;
	/**
	 * Non-null only while the refund dialog is open; displayRefundDialog checks it to avoid
	 * showing a second copy.
	 */
	private AlertDialog refundPolicyDialog;

	/**
	 * Set in parseBundleData and read by the adapter, the refund lookup and the terms links, so it
	 * must be filled before initializeView runs.
	 */
	private AvailableVehicles availableVehicles;

	/**
	 * Set true as soon as a create-order response arrives, even one without an order object; only
	 * onResume clears it.
	 */
	private boolean orderCreated;
	private boolean createOrderPending;

	@Override
	public int getLayout(){
		return R.layout.activity_yatra_categories;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any return to the foreground unlocks row selection and lets Proceed create a fresh
		// order.
		setOrderCreated(false);
		addScreenAnalytics(getOrder().getDisplayTravelType()
				+ " Review Booking");

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle("Review Booking");
	}

	@Override
	protected void parseBundleData(Bundle extras) {
		super.parseBundleData(extras);
		String availableVehiclesString = extras.getString("availableVehicles");
		availableVehicles = new Gson().fromJson(availableVehiclesString, AvailableVehicles.class);
	}

	@Override
	protected void initializeView() {
		proceedButton = (Button) findViewById(R.id.proceedButton);
		proceedButton.setOnClickListener(this);

		((LinearLayout) findViewById(R.id.fareDetailsLayout)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.refundPolicyLayout)).setOnClickListener(this);

		termsAndConditionsText = (TextView) findViewById(R.id.termsAndConditionsText);
		termsAndConditionsText.setText("By clicking 'PROCEED' you agree to the terms and conditions of Yatra.com");

		ListView yatraCategoriesList = (ListView) findViewById(R.id.yatraCategoriesList);

		// Row taps are forwarded to the adapter, which ignores them once the order exists.
		yatraCategoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(yatraCategoriesAdapter!=null){
					yatraCategoriesAdapter.onItemClicked(position);
				}
			}
		});

		yatraCategoriesAdapter = new AvailableYatraCategoriesAdapter(this, availableVehicles);
		yatraCategoriesList.setAdapter(yatraCategoriesAdapter);
		// Preselects position 1, the first category after the header, so the button and terms text
		// are filled before any tap.
		yatraCategoriesAdapter.onItemClicked(1);
	}

	private void updateButtonText() {
		if(getOrder().getVendorCategorySelected()!=null){
			proceedButton.setText(getOrder().getVendorCategorySelected().getPayButtonText());
		}
		else{
			// Fallback label used while no category is selected.
			proceedButton.setText("Proceed");
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.fareDetailsLayout) {
			showFareDialog();
		} else if (id == R.id.refundPolicyLayout) {
			getRefundText();
		} else if (id == R.id.proceedButton) {
			createOrder();
		}
	}

	private void getRefundText(){
		VendorAvailableCategory vendorCategorySelected = getOrder().getVendorCategorySelected();
		final Vendor vendor = availableVehicles.getVendorForId(vendorCategorySelected.getVendorId());
		final String refundText = vendor.getRefundText();
		// Refund text is fetched once from the vendor's policy URL and cached on the vendor, so
		// later taps open the dialog without a request; a failed request shows nothing.
		if(refundText==null){
			String refundPolicyUrl = vendor.getRefundPolicyUrl();
			new TextRequest(refundPolicyUrl, new ResponseCallback() {
				@Override
				public void onResponse(String response) {
					vendor.setRefundText(response);
					displayRefundDialog(response);
				}

				@Override
				public void onException() {

				}
			}).execute();
		}
		else{
			displayRefundDialog(refundText);
		}

	}

	private void displayRefundDialog(String refundFromUrl){
		// If a dialog is already open, the new text is ignored; the dialog can't be cancelled, so
		// only Close clears the field and allows a new one to be built.
		if(refundPolicyDialog==null) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			View view = getLayoutInflater().inflate(R.layout.dialog_refund_policy, null);
			dialogBuilder.setView(view);
			dialogBuilder.setCancelable(false);

			dialogBuilder.setTitle("Refund Policy");

			TextView refundPolicyText = (TextView) view.findViewById(R.id.refundText);
			refundPolicyText.setText(Html.fromHtml(refundFromUrl));
			refundPolicyDialog = dialogBuilder.create();
			refundPolicyDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					refundPolicyDialog.dismiss();
					refundPolicyDialog = null;
				}
			});
			refundPolicyDialog.show();
		}
	}

	private void createOrder() {
		// orderCreated blocks repeated create requests once a response has arrived, and
		// createOrderPending blocks them while a request is in flight.
		if (!isOrderCreated() && !createOrderPending) {
			createOrderPending = true;
			// Each callback clears the pending flag, so after an error or exception the user can
			// press Proceed again; success additionally sets orderCreated through onOrderCreated.
			RestCallHandler.getCreateOrderTask(getOrder(),
					new NewYatraCallbackObject() {
						@Override
						public void onResponse(Object jsontag, Object user, JSONObject response) {
							super.onResponse(jsontag, user, response);
							createOrderPending = false;
							onOrderCreated(response);
						}

						@Override
						public void onError(RequestError volleyError, boolean isCache) {
							super.onError(volleyError, isCache);
							createOrderPending = false;
						}

						@Override
						public void onException() {
							super.onException();
							createOrderPending = false;
						}
					}).execute();
		}
	}

	private void onOrderCreated(JSONObject response) {
		// Set before parsing, so a response without "order" still blocks a second request until
		// onResume.
		setOrderCreated(true);
		JSONObject orderJson = response.optJSONObject("order");
		if (orderJson != null) {
			String orderId = orderJson.optString("id");
			String orderExternalId = orderJson.optString("external_id");
			getOrder().setId(orderId);
			getOrder().setExternalId(orderExternalId);
			if(getOrder().isAdvancePaymentToBeMade()){
				try {
					// Payment options receive a clone of the order, falling back to the live order
					// object if cloning throws.
					PaymentsController.getPaymentOptions(this, (Order) getOrder().clone());
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
					PaymentsController.getPaymentOptions(this, getOrder());
				}
			}
			else{
				PaymentsController.onOrderConfirmation(this, orderId);
			}
		}
	}

	private void showFareDialog() {
		// A new dialog is built only when none is showing, so repeated taps don't stack dialogs;
		// each build reads the fare details of the current selection.
		if(fareBreakupDialog==null || !fareBreakupDialog.isShowing()){
			fareBreakupDialog = new FareBreakupDialog(this, getOrder().getVendorCategorySelected().getFareDetails());
			fareBreakupDialog.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if(yatraCategoriesAdapter!=null){
			yatraCategoriesAdapter.onItemClicked(position);
		}
	}

	/**
	 * Works over the category list with a null placeholder at index 0, so adapter positions equal
	 * list indexes: position 0 draws the header and position n draws the category at index n.
	 */
	private class AvailableYatraCategoriesAdapter extends BaseAdapter {

		private List<VendorAvailableCategory> vendorAvailableCategoryList;
		private int selectedPosition;
		private boolean orderDetailsClicked;

		public AvailableYatraCategoriesAdapter(Context context, AvailableVehicles availableVehicles) {
			vendorAvailableCategoryList = availableVehicles.getVendorAvailableCategories();
			// Position 0 is reserved for the order details header
			if(vendorAvailableCategoryList.get(0)!=null){
				// The null check stops a second placeholder from being added when the received
				// list already starts with null.
				vendorAvailableCategoryList.add(0, null);
			}
		}

		@Override
		public int getCount() {
			return vendorAvailableCategoryList.size();
		}

		@Override
		public Object getItem(int i) {
			return vendorAvailableCategoryList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return (long) i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is not reused; each call inflates a fresh layout, so the header state
			// and highlight always come from the current fields.
			View view = null;
			if (position == 0) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_details, parent, false);
				OrderDetailViewHandler orderDetailViewHandler = new OrderDetailViewHandler(view);
				// The header is rebuilt with the current toggle value on every redraw, so each tap
				// on row 0 shows up after notifyDataSetChanged.
				orderDetailViewHandler.handle(getOrder(), isOrderDetailsClicked());
			}
			else {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_available_vendor_category, parent, false);

				RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
				ImageView vendorIcon = (ImageView) view.findViewById(R.id.vendorIcon);
				TextView vehicleModelText = (TextView) view.findViewById(R.id.vehicleModelText);
				TextView totalFareText = (TextView) view.findViewById(R.id.totalFareText);
				TextView advancePercentageText = (TextView) view.findViewById(R.id.advancePercentageText);

				VendorAvailableCategory vendorAvailableCategory = vendorAvailableCategoryList.get(position);
				Vendor vendor = availableVehicles.getVendorForId(vendorAvailableCategory.getVendorId());
				Picasso.with(CabAvailableCategoriesActivity.this).load(vendor.getLogoUrl()).into(vendorIcon);

				// Only the row equal to selectedPosition is grey; every other category row is
				// white.
				if (position == selectedPosition) {
					mainLayout.setBackgroundColor(getResources().getColor(R.color.grey_300));
				} else {
					mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
				}

				vehicleModelText.setText(vendorAvailableCategory.getVendorCategory().getDisplayName());
				totalFareText.setText(vendorAvailableCategory.getFareDetails().getPrice().getTotalCharge().getDisplayValue());
				advancePercentageText.setText(vendorAvailableCategory.getAdvancePayPercentage());
			}
			return view;
		}

		/**
		 * Does nothing once the order exists. Row 0 flips the header flag, and any other row is
		 * selected only when availableVehicles returns a vendor for that same position. On
		 * selection, the order, button and terms are updated before a single redraw.
		 */
		public void onItemClicked(int position) {
			if(!isOrderCreated()) {
				if(position==0) {
					if (isOrderDetailsClicked()) {
						setOrderDetailsClicked(false);
					}
					else {
						setOrderDetailsClicked(true);
					}
				}
				else{
					if (availableVehicles.getAvailableVendorAtPosition(position) != null) {
						selectedPosition = position;

						getOrder().setVendorCategorySelected(availableVehicles.getAvailableVendorAtPosition(position));
						updateButtonText();
						updateTermsText();
					}
				}
				notifyDataSetChanged();
			}
		}

		public void setOrderDetailsClicked(boolean orderDetailsClicked) {
			this.orderDetailsClicked = orderDetailsClicked;
		}

		public boolean isOrderDetailsClicked() {
			return orderDetailsClicked;
		}

	}

	public boolean isOrderCreated() {
		return orderCreated;
	}

	public void setOrderCreated(boolean orderCreated) {
		this.orderCreated = orderCreated;
	}

	/**
	 * Builds the terms sentence as HTML with colored site and vendor names, then places two
	 * ClickableSpans on the resulting plain text by character offset.
	 */
	private void updateTermsText() {
		Vendor vendor = availableVehicles.getVendorForId(getOrder().getVendorCategorySelected().getVendorId());

		String t = "By proceeding you accept the Terms and Conditions of <font color='"+ "#0da8ae" +"'>Yatra.com</font> and "
		+ "<font color='"+ "#0da8ae" +"'>"+ vendor.getDisplayName() +"</font>";


		CharSequence text = Html.fromHtml(t);
		SpannableString spannableString = new SpannableString(text);
		String spannableStringRegularText = spannableString.toString();
		int vendorNameLength = vendor.getDisplayName().length();
		int yatraNameLength = "Yatra.com".length();

		String[] split = spannableStringRegularText.split("Yatra.com");

		// Start equals the length of the text before the first site name: the fixed prefix is 53
		// characters, so the site span runs from 53 to 62.
		int yatraNameStart = split[0].length()+1 - 1;
		int yatraNameEnd = yatraNameStart + yatraNameLength;

		// Reduces to length minus vendor-name length, so the vendor span covers the last
		// characters: with a 5-character name the text is 53 + 9 + 5 + 5 = 72 long and the span
		// runs 67 to 72.
		int vendorNameStart = spannableStringRegularText.length() - (vendorNameLength - 1)-1;
		int vendorNameEnd = spannableStringRegularText.length();

		//what you're looking for is ClickableSpan; you can set click listeners on this.
		ClickableSpan clickableSpanYatra = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				showWebView(availableVehicles.getYatraTermsUrl());
			}
		};

		ClickableSpan clickableSpanVendor = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				// Looks up the vendor at click time, using whichever category is selected at that
				// moment.
				showWebView(availableVehicles.getVendorForId(getOrder().getVendorCategorySelected().getVendorId()).getTermsUrl());
			}
		};

		spannableString.setSpan(clickableSpanYatra, yatraNameStart, yatraNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(clickableSpanVendor, vendorNameStart, vendorNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		termsAndConditionsText.setText(spannableString);
		// LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
		termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
