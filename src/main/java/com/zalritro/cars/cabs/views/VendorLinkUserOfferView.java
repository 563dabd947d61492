/*
 * A LinearLayout that inflates two TextViews. It shows a user type as plain text and an offer as
 * HTML-formatted text.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class VendorLinkUserOfferView extends LinearLayout {
	
	private Context context;
	private TextView userTypeText;
	private TextView userOfferText;

	/**
	 * The children are looked up on this view, which holds them once inititialize has inflated the
	 * layout into it.
	 */
	private void initializeViews() {
		userTypeText = (TextView) findViewById(R.id.userTypeText);
		userOfferText = (TextView) findViewById(R.id.userOfferText);
	}

	private void inititialize(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_vendor_link_user_offer, this);
		initializeViews();
	}
	
	public VendorLinkUserOfferView(Context context) {
		super(context);
		inititialize(context);

	}

	public VendorLinkUserOfferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inititialize(context);
	}
	
	public VendorLinkUserOfferView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inititialize(context);
	}

	public VendorLinkUserOfferView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inititialize(context);
	}
    
	public void setDetails(String userType,String userOffer){
		userTypeText.setText(userType);
		// Html.fromHtml parses the offer string, so its tags show as formatting, while the user
		// type is shown exactly as given.
		userOfferText.setText(Html.fromHtml(userOffer));
	}
	
	
}
