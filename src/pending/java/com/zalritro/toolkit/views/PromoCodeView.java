/*
 * Promo-code panel: the user types a code or picks an offer from a list, and the code goes to a
 * PromoApplyListener2. applyPromoCode sends a code through a PromoCodeService, passing this view
 * as its response listener. onPromoSuccess parses promo and eCash amounts, then applies a cash
 * discount, an eCash discount, or opens a choice dialog, and reports the outcome to a
 * BottomBarListener and the input's error line. The discount fields, discountType and the apply
 * button's APPLY/REMOVE label are shared state that resetPromo and disablePromo clear. Both
 * listeners are used without null checks.
 */
package com.zalritro.toolkit.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.a.PromoAdapter;
import com.zalritro.toolkit.activity.AvailablePromoCodeDetailsActivity;
import com.zalritro.toolkit.d.BottomBarListener;
import com.zalritro.toolkit.d.PromoApplyListener2;
import com.zalritro.toolkit.d.PromoResponseListener;
import com.zalritro.toolkit.domains.PromoCodeResponseContainer;
import com.zalritro.toolkit.domains.PromoResult;
import com.zalritro.toolkit.e.PromoCodeService;
import com.zalritro.toolkit.payment.reflection.YatraEvents;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromoCodeView extends RelativeLayout implements PromoAdapter.PromoSelectListener,PromoResponseListener{

	private Context context;
	private TextInputLayout promoInput;
	private Button cancelButton;
	private TextView applyButton;
	private LinearLayout promoContainer;
	private TextView promoTipTextView;
	private RadioGroup discountRadioGroup;
	private RadioButton ecashRadio,promoRadio;
	private View dialogView;
	/**
	 * Set true once a response or dialog choice has been applied; neither resetPromo nor
	 * disablePromo sets it back.
	 */
	private boolean promoApplied=false;
	private String appliedPromoCode;
	/**
	 * Holds "CASH" for an instant discount, "ECASH" for an eCash credit, or "" when none applies,
	 * and goes to the bottom bar with each discount.
	 */
	private String discountType="";
	private float promoDiscount=0f;
	/**
	 * Amount sent to the bottom bar for a cash discount; after an eCash outcome it is overwritten
	 * with ecashFinalDiscount, or 0 when that offer was rejected.
	 */
	private float promoFinalDiscount=0f;
	private float ecashDiscount=0f;
    /**
     * An eCash final discount of exactly 1 is treated as a rejected eCash offer in every check in
     * this class.
     */
    private float ecashFinalDiscount=0f;
	private boolean sliderAdjusted=false;
	private float specialDiscount=0f;
	private String resMessage="";
	private String promoDiscountMsg="";
	private String ecashDiscountMsg="";
	private float totalFare=0f;
	private PromoCodeService promoService;
	private BottomBarListener bottomBarListener;
	private HashMap<String,Object> requestParams=new HashMap<>();
	private RecyclerView promosRecyclerView;
	private LinearLayout promoListLayout;
	private List<PromoResult> promoResults;
	private View selectedPromoView;
	private PromoApplyListener2 promoApplyListener;
	private List<String> promoCodeList;
	private PromoAdapter promoAdapter=null;
	private int selectedPosition=-1;
	private LinearLayout moreLessLayout;
	/**
	 * False at start; toggleMoreLess flips it on each call, and the call made while it is false
	 * shows the short list.
	 */
	private boolean promoListExpanded;
	private String promoMessage="";
	private String ecashMessage="";

	public PromoCodeView(Context context) {
		super(context);
		this.context=context;
		initViews();
	}

	public PromoCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}

	/**
	 * Must be called before any reset, disable, slider change or response handling, since all of
	 * them call this listener without a null check.
	 */
	public void setBottomBarListener(BottomBarListener bottomBarListener) {
		try {
			this.bottomBarListener = bottomBarListener;
		} catch (ClassCastException e) {
			throw new ClassCastException(bottomBarListener.toString() + " must implement BottomBarUpdateListener");
		}
	}

	public PromoCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initViews();
	}

	public void setPromos(PromoApplyListener2 promoApplyListener,List<PromoResult> promoResults) {
		try{
            this.promoResults=promoResults;
			this.promoApplyListener=promoApplyListener;
			if(promoResults!=null && promoResults.size()>0) {
				promoListLayout.setVisibility(VISIBLE);
				// With a single offer there is nothing more to show, so the more/less toggle is
				// hidden.
				if(promoResults.size()==1){
					findViewById(R.id.layout_promo_less_and_more).setVisibility(GONE);
				}
				// Builds the adapter through toggleMoreLess; because promoListExpanded starts
				// false, the first call shows at most two offers, and each later call flips
				// between the short and full lists.
				toggleMoreLess(moreLessLayout);
			}
			else{
				promoListLayout.setVisibility(GONE);
			}
		}catch (ClassCastException e) {
			throw new ClassCastException(promoApplyListener.toString() + " must implement promoApplyListener");
		}
	}

	public void initViews(){
		LayoutInflater inflater=LayoutInflater.from(context);
		// The two-argument inflate attaches the layout to this view, so the findViewById calls
		// below find the inflated children.
		inflater.inflate(R.layout.promocode_layout,this);
		promoInput=(TextInputLayout)findViewById(R.id.promocode_edittext);
		cancelButton=(Button)findViewById(R.id.apply_promocode_cancel_button);
		cancelButton.setOnClickListener(removeClickListener);
		promoInput.getEditText().addTextChangedListener(promoTextWatcher);
		applyButton=(TextView) findViewById(R.id.apply_promocode_button);
		applyButton.setOnClickListener(applyClickListener);
		promoContainer=(LinearLayout)findViewById(R.id.promocode_container);
		promoTipTextView=(TextView)findViewById(R.id.txt_promocode_tip);
		promosRecyclerView=(RecyclerView)findViewById(R.id.recycler_view_promos);
		promoListLayout=(LinearLayout)findViewById(R.id.layout_promcode_list);
		moreLessLayout=(LinearLayout)findViewById(R.id.layout_promo_less_and_more);
		// Making the container focusable and requesting focus for it keeps the initial focus off
		// the code field.
		promoContainer.setFocusable(true);
		promoContainer.setFocusableInTouchMode(true);
		promoContainer.requestFocus();
		promoInput.getEditText().setHint("Enter Code");
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		promosRecyclerView.setLayoutManager(linearLayoutManager);
		moreLessLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
               toggleMoreLess(v);
			}
		});
	}

	TextWatcher promoTextWatcher=new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Typing clears any earlier result message shown as the field's error text.
			if(s.length()>0) {
				cancelButton.setVisibility(GONE);
				promoInput.setError(null);
			}
			else{
				// An emptied field gets back the accent colour on its button, which a response had
				// switched to the primary colour.
				applyButton.setTextColor(getResources().getColor(R.color.app_widget_accent));
			}
			// Every edit resets the label to APPLY, so a REMOVE state left by an earlier response
			// does not survive a change to the code.
			applyButton.setText("APPLY");
			cancelButton.setVisibility(GONE);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

    	View.OnClickListener applyClickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			hideKeyboard(promoInput.getEditText());
			// The button label doubles as state: REMOVE means a response has been applied, so a
			// click clears it instead of applying a code.
			if(applyButton.getText().toString().trim().equalsIgnoreCase("REMOVE")){
				resetPromo();
			}
			else if(promoInput.getEditText().getText().toString().trim().length()==0) {
				promoInput.setError(context.getString(R.string.promocode_error_message));
			}
			else{
				// The trimmed code is remembered and handed to the listener; no request is sent
				// from this click handler itself.
				appliedPromoCode = promoInput.getEditText().getText().toString().trim();
				promoApplyListener.onPromoApplied(promoInput.getEditText().getText().toString().trim());
			}
		}
	};

	OnClickListener removeClickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
            resetPromo();
		}
	};

	/**
	 * Returns the panel to its editable starting state: it re-enables and clears the field, zeroes
	 * all four amounts and the discount type, then calls onBottomBarPriceChange. Clearing the text
	 * also fires the watcher. The adapter is refreshed and its selection reset, so no offer stays
	 * checked.
	 */
	public void resetPromo(){
        // Replaces the stored response with an empty container, so preferences no longer hold the
        // last successful response.
        SharedPreferenceUtils.storePromoCodeResponseContainer(context,new PromoCodeResponseContainer());
		promoInput.setEnabled(true);
		promoInput.getEditText().setFocusable(true);
		promoInput.getEditText().setFocusableInTouchMode(true);
		promoInput.getEditText().setCursorVisible(true);
		promoInput.getEditText().setText("");
		applyButton.setTextColor(getResources().getColor(R.color.app_widget_accent));
		promoInput.getEditText().setHintTextColor(getResources().getColor(R.color.hint_color));
		applyButton.setText("APPLY");
		applyButton.setEnabled(true);
		cancelButton.setEnabled(true);
		promoDiscount=0f;
		promoFinalDiscount=0f;
		 ecashDiscount=0f;
		 ecashFinalDiscount=0f;
		appliedPromoCode = "";
		discountType="";
		promoInput.setError("");
		bottomBarListener.onBottomBarPriceChange();
		if(promoAdapter!=null) {
			promoAdapter.notifyDataSetChanged();
			promoAdapter.resetSelection();
		}
	}

	/**
	 * Does the same clearing as resetPromo, but leaves the field and both buttons disabled and
	 * greyed, so no code can be entered until resetPromo runs. Unlike resetPromo, it leaves the
	 * adapter's selection alone.
	 */
	public  void disablePromo(){
		SharedPreferenceUtils.storePromoCodeResponseContainer(context,new PromoCodeResponseContainer());
		promoInput.setEnabled(false);
		promoInput.getEditText().setFocusable(false);
		promoInput.getEditText().setFocusableInTouchMode(false);
		promoInput.getEditText().setCursorVisible(false);
		promoInput.getEditText().setText("");
		applyButton.setTextColor(getResources().getColor(R.color.disable_promo_code_color));
		promoInput.getEditText().setHintTextColor(getResources().getColor(R.color.disable_promo_code_color));
		applyButton.setText("APPLY");
		applyButton.setEnabled(false);
		cancelButton.setEnabled(false);
		promoInput.setError(null);
		promoDiscount=0f;
		promoFinalDiscount=0f;
		ecashDiscount=0f;
		ecashFinalDiscount=0f;
		appliedPromoCode = "";
		discountType="";
		bottomBarListener.onBottomBarPriceChange();
	}

	public TextView getPromoCodeTipTextview(){
		return promoTipTextView;
	}

	/**
	 * Lets the user choose between the eCash and instant-discount offers when a response carries
	 * both. The parameters come in the order failure, failure, success, success: onPromoSuccess
	 * passes the two discount messages as failure texts and the joined message arrays as success
	 * texts. The dialog view and radio fields are rebuilt on each call.
	 */
	public void showDiscountDialog(final String promoCodeFailureMessage, final String ecashFailureMessage, final String promoCodeSuccessMessage, final String ecashSuccessMessage){
		final AlertDialog alertDialog=new AlertDialog.Builder(this.context).create();
		alertDialog.setTitle("Promo code Discount");
		LayoutInflater layoutInflater=LayoutInflater.from(this.context);
		dialogView=layoutInflater.inflate(R.layout.promo_code_dialog_layout,null);
		ecashRadio=(RadioButton)dialogView.findViewById(R.id.radiobtn_ecash_id);
		promoRadio=(RadioButton)dialogView.findViewById(R.id.radiobtn_promo_code_id);
		discountRadioGroup=(RadioGroup)dialogView.findViewById(R.id.radio_group_promo_code_id);
    	ecashRadio.setText("Get eCash of "+ TextFormatter.formatPriceTextWithoutRs(ecashDiscount,this.context,"")+" in your TripNest account");
		promoRadio.setText("Get instant discount of "+TextFormatter.formatPriceTextWithoutRs(promoDiscount,this.context,""));
		TextView doneButton=(TextView)dialogView.findViewById(R.id.dialog_done_btn_id);
		alertDialog.setView(dialogView);
		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int selectedId=discountRadioGroup.getCheckedRadioButtonId();
                RadioButton selectedRadioButton=((RadioButton) dialogView.findViewById(selectedId));
				// Instant discount is applied as CASH only when promoFinalDiscount is positive;
				// otherwise the failure message is shown in red and nothing goes to the bottom
				// bar.
				if(selectedRadioButton.getId()==R.id.radiobtn_promo_code_id){
					if(promoFinalDiscount>0f) {
						discountType="CASH";
						bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoFinalDiscount, discountType, 0f);
						promoInput.setError(buildColoredText("#2E7B32", promoCodeSuccessMessage));
						tintInput(getResources().getColor(R.color.promo_textinputlayout_color));
					}
					else{
						promoInput.setError(buildStyledMessage("#D32F2F",promoCodeFailureMessage,"Please try again!"));
						tintInput(getResources().getColor(R.color.promo_failure_red_txt_color));
					}
				}
				else{
					// For eCash, any final value other than exactly 1 is applied, and
					// ecashDiscount is passed as the third argument to the bottom bar.
					if(ecashFinalDiscount!=1f) {
						discountType="ECASH";
						bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashFinalDiscount,discountType,ecashDiscount);
						promoInput.setError(buildColoredText("#2E7B32", ecashSuccessMessage));
						tintInput(getResources().getColor(R.color.promo_textinputlayout_color));
					}
					else{
						promoInput.setError(buildStyledMessage("#D32F2F",ecashFailureMessage,"Please try again!"));
						tintInput(getResources().getColor(R.color.promo_failure_red_txt_color));
					}
				}
				// After an eCash outcome, promoFinalDiscount is made to hold the eCash amount so
				// later readers of that field see the applied value: ecashFinalDiscount 250 gives
				// 250, while a value of 1 gives 0.
				if("ECASH".equalsIgnoreCase(discountType)){
					if(ecashFinalDiscount!=1f){
						promoFinalDiscount=ecashFinalDiscount;
					}
					else{
                        promoFinalDiscount=0f;
					}
				}
				// Whether the chosen offer succeeded or failed, the panel locks into the applied
				// state with a REMOVE button.
				applyButton.setTextColor(getResources().getColor(R.color.app_primary));
				applyButton.setText("REMOVE");
				promoApplied=true;
				promoInput.setEnabled(false);
				promoInput.getEditText().setFocusable(false);
				cancelButton.setVisibility(GONE);
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Sends the raw promoDiscount with the current discount type, then moves the eCash slider to
	 * the slider value minus that discount, cut to an int: a slider value of 500 with
	 * promoDiscount 120.5 gives 379.
	 */
	public void onSliderChanged(float sliderValue){
		bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoDiscount,discountType,0);
		bottomBarListener.changeEcashSlider((int)(sliderValue-promoDiscount));
		promoInput.setEnabled(false);
		cancelButton.setVisibility(GONE);
		sliderAdjusted=true;
	}

	public void applyPromoCode(Request request,String promoCode,String itinerarySingletonId){
		// A new service is created for each request, with this view passed as its
		// PromoResponseListener.
		promoService=new PromoCodeService(this);
		promoService.requestPromoCode(request,promoCode,itinerarySingletonId);
	}
	
	@Override
	public void onPromoSuccess(ResponseContainer responseContainer) {
		System.out.println("Service Success response in view>>>>>"+responseContainer.getResMessage());
		boolean isValid=false;
		// discount reported to the analytics event
		float appliedDiscount;
		String promoCode=promoInput.getEditText().getText().toString();
		// The cast requires a PromoCodeResponseContainer; any other container type throws
		// ClassCastException here.
		PromoCodeResponseContainer r=(PromoCodeResponseContainer)responseContainer;
		// Only an OK response code counts as valid. The response is stored in preferences before
		// parsing, so the stored copy remains even if parsing fails below.
		if(r.getResCode()==ResponseCodes.OK.getResponseValue()){
            SharedPreferenceUtils.storePromoCodeResponseContainer(context,r);
            ecashDiscount=0f;
            promoDiscount=0f;
            appliedDiscount=0f;
            try {
            	// The five amounts arrive as strings. A non-numeric one throws
            	// NumberFormatException, which skips every UI change below and zeroes
            	// promoDiscount and ecashDiscount, while amounts parsed earlier keep their values.
            	// The code is still logged as valid, with a discount of 0.
            	specialDiscount=Float.parseFloat(((PromoCodeResponseContainer)responseContainer).getPromoCodeResponse().getNewPromoCodeResponse().getSpecialDiscount());
				ecashDiscount=Float.parseFloat(((PromoCodeResponseContainer)responseContainer).getPromoCodeResponse().getNewPromoCodeResponse().getEcashdiscnt());
				promoDiscount=Float.parseFloat(((PromoCodeResponseContainer)responseContainer).getPromoCodeResponse().getNewPromoCodeResponse().getPromoDiscnt());
				promoFinalDiscount=Float.parseFloat(((PromoCodeResponseContainer)responseContainer).getPromoCodeResponse().getNewPromoCodeResponse().getPromoFinalDiscount());
				ecashFinalDiscount=Float.parseFloat(((PromoCodeResponseContainer)responseContainer).getPromoCodeResponse().getNewPromoCodeResponse().getEcashFinalDiscount());
				resMessage=r.getResMessage();
				promoDiscountMsg=r.getPromoCodeResponse().getNewPromoCodeResponse().getPromoDiscntMsg();
				ecashDiscountMsg=r.getPromoCodeResponse().getNewPromoCodeResponse().getEcashDiscntMsg();
				if(r.getPromoCodeResponse()!=null && r.getPromoCodeResponse().getNewPromoCodeResponse()!=null && r.getPromoCodeResponse().getNewPromoCodeResponse().getPromoMessageArray()!=null){
					List<String> promoMessageArray=r.getPromoCodeResponse().getNewPromoCodeResponse().getPromoMessageArray();
					  promoMessage= "";
					// Parts are joined with no separator, so ["A", "B"] gives "AB"; when the array
					// is absent, the message from an earlier response is kept.
					for(int i=0;i<promoMessageArray.size();i++){
						promoMessage+=promoMessageArray.get(i);
					}
				}
				if(r.getPromoCodeResponse()!=null && r.getPromoCodeResponse().getNewPromoCodeResponse()!=null && r.getPromoCodeResponse().getNewPromoCodeResponse().geteCashMessageArray()!=null){
					List<String> ecashMessageArray=r.getPromoCodeResponse().getNewPromoCodeResponse().geteCashMessageArray();
					  ecashMessage= "";
					for(int j=0;j<ecashMessageArray.size();j++){
						ecashMessage+=ecashMessageArray.get(j);
					}
				}
				// Both offers are positive, so the user chooses in the dialog, which applies the
				// discount and updates the bottom bar itself; 0 is logged here.
				if(promoDiscount>0f && ecashDiscount>0f){
					showDiscountDialog(promoDiscountMsg,ecashDiscountMsg,promoMessage,ecashMessage);
					appliedDiscount=0f;
				}
				else if(promoDiscount>0f && ecashDiscount==0f){
					if(promoFinalDiscount>0f) {
						discountType="CASH";
						appliedDiscount=promoFinalDiscount;
						bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoFinalDiscount,discountType,0f);
						promoInput.setError(buildColoredText("#2E7B32",promoMessage));
						tintInput(getResources().getColor(R.color.promo_textinputlayout_color));
					}
					else{
						promoInput.setError(buildStyledMessage("#D32F2F",promoDiscountMsg,"Please try again!"));
						tintInput(getResources().getColor(R.color.promo_failure_red_txt_color));
						appliedDiscount=0f;
					}
				}
				else if(promoDiscount==0f && ecashDiscount>0f){
					promoInput.setError(buildColoredText("#2E7B32",ecashMessage));
					tintInput(getResources().getColor(R.color.promo_success_green_txt_color));
					if(ecashFinalDiscount!=1f) {
						discountType="ECASH";
						appliedDiscount=ecashFinalDiscount;
						bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashFinalDiscount,discountType,ecashDiscount);
						promoInput.setError(buildColoredText("#2E7B32", ecashMessage));
						promoFinalDiscount=ecashFinalDiscount;
						tintInput(getResources().getColor(R.color.promo_textinputlayout_color));
					}
					else{
						promoInput.setError(buildStyledMessage("#D32F2F",ecashDiscountMsg,"Please try again!"));
						tintInput(getResources().getColor(R.color.promo_failure_red_txt_color));
						promoFinalDiscount=0f;
						appliedDiscount=0f;
					}
				}
				else{
					// Neither amount is positive, so the response message is shown in green and
					// the bottom bar gets the current promoFinalDiscount and discountType.
					promoInput.setError(buildStyledMessage("#2E7B32",r.getResMessage(),""));
					tintInput(getResources().getColor(R.color.promo_textinputlayout_color));
					bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoFinalDiscount,discountType,0f);
					appliedDiscount=0f;
				}
				// Every parsed outcome, including a rejected offer, ends in the locked REMOVE
				// state.
				applyButton.setTextColor(getResources().getColor(R.color.app_primary));
				applyButton.setText("REMOVE");
				promoInput.setEnabled(false);
				promoInput.getEditText().setFocusable(false);
				cancelButton.setVisibility(GONE);
				promoApplied = true;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				promoDiscount=0f;
				ecashDiscount=0f;
			}
			isValid=true;
		}
		else{
			// A non-OK code still shows REMOVE but leaves the field editable; the bottom bar is
			// reset and the server message is shown in red. Editing the code turns the button back
			// to APPLY through the watcher.
			applyButton.setTextColor(getResources().getColor(R.color.app_primary));
			applyButton.setText("REMOVE");
			promoInput.setEnabled(true);
			promoInput.getEditText().setFocusable(true);
			cancelButton.setVisibility(GONE);
			appliedPromoCode="";
			promoDiscount=0f;
			bottomBarListener.onBottomBarPriceChange();
			promoInput.setError(buildStyledMessage("#D32F2F",r.getResMessage(),""));
			tintInput(getResources().getColor(R.color.promo_failure_red_txt_color));
			appliedDiscount=0f;
		}
		// log promo applied
		YatraEvents.getLOBClass().logPromoCodeApplied(promoCode, isValid, appliedDiscount);
	}

	private Spanned buildStyledMessage(String colorCode,String message1,String message2) {
		// Both messages share one font tag, the first in bold and then a line break: ("#D32F2F",
		// "Invalid", "Please try again!") gives <font color='#D32F2F'><b>Invalid</b> <br/>Please
		// try again!</font>, which Html.fromHtml turns into styled text.
		String combinedMessage="<b>"+message1+"</b> <br/>"+message2;
		return Html.fromHtml("<font color='" + colorCode + "'>"+combinedMessage+"</font>");
	}

	private Spanned buildColoredText(String colorCode,String message) {
		return Html.fromHtml("<font color='" + colorCode + "'>"+message+"</font>");
	}

	/**
	 * Clears the remembered code and all four amounts, but leaves the input, the button label and
	 * the bottom bar as they were.
	 */
	@Override
	public void onPromoFailure(ResponseContainer responseContainer) {
		System.out.println("Service Failure response in view>>>>>"+responseContainer.getResMessage());		
		appliedPromoCode="";
		promoFinalDiscount=0;
		ecashFinalDiscount=0f;
		promoDiscount=0;
		ecashDiscount=0f;	
	}

	public void setTotalFare(float fare){
		System.out.println("tOTAL fARE in view>>>>>"+fare);
		totalFare=fare;
	}

	private void hideKeyboard(EditText editText){
		InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the field's window token, so the keyboard closes only when the field is attached to
		// a window.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	private Drawable tintInput(int color){
		Drawable drawable=promoInput.getEditText().getBackground();
		// SRC_ATOP paints the colour only over the background's own pixels, tinting the underline
		// without filling the field.
		drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		int version= Build.VERSION.SDK_INT;
		// The tinted drawable is set back with setBackground above SDK 16, and with
		// setBackgroundDrawable otherwise.
		if(version>16)
			promoInput.getEditText().setBackground(drawable);
		else
			promoInput.getEditText().setBackgroundDrawable(drawable);
		return drawable;
	}

	@Override
	public void onPromoItemSelected(int pos, View selectedView, PromoResult promo) {
		TextView promoCodeTextView=(TextView)selectedView.findViewById(R.id.promo_code_txt);
		RadioButton promoRadioButton=(RadioButton)selectedView.findViewById(R.id.promo_radio_button);
		selectedPosition=pos;
       // selectedPromoView tracks the row whose radio is checked; the previous row is unchecked
       // before the new one is checked, which keeps a single offer selected across rows.
       if(selectedPromoView==null){
		   selectedPromoView=selectedView;
		   promoRadioButton.setChecked(true);
	   }
	   else{
		   ((RadioButton)selectedPromoView.findViewById(R.id.promo_radio_button)).setChecked(false);
		   selectedPromoView=selectedView;
		   promoRadioButton.setChecked(true);
	   }
		String promoCode=promoCodeTextView.getText().toString().trim();
		// Putting the code in the field fires the watcher, resetting the button to APPLY, before
		// the listener is asked to apply the code.
		promoInput.getEditText().setText(promoCode);
		if(promoCode!=null && promoCode.length()>0)
		  promoApplyListener.onPromoApplied(promoCode);
		if(promoAdapter!=null)
		   promoAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a new adapter on each call and alternates between a short and a full list. When
	 * promoListExpanded is false, it shows the first offers and sets the flag; when true, it shows
	 * every offer and clears the flag.
	 */
	public void toggleMoreLess(View v){
		if(!promoListExpanded){
		    ((TextView)v.findViewById(R.id.txt_view_more_and_less)).setText("VIEW MORE OFFERS");
			((ImageView)v.findViewById(R.id.image_arrow_up_and_down)).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_icon));
			promoListExpanded=true;
			List<PromoResult> subList=new ArrayList<>();
			if(promoResults!=null) {
				int count = 0;
				// The loop adds item 0, raises count to 1, adds item 1 and breaks, so the short
				// list holds at most two offers, or just one when only one exists.
				for (int i = 0; i < promoResults.size(); i++) {
					subList.add(promoResults.get(i));
					if (count == 1)
						break;
					count++;
				}
				promoAdapter = new PromoAdapter(context, subList, this);
				promosRecyclerView.setAdapter(promoAdapter);
			}
		}
		else{
			((TextView)v.findViewById(R.id.txt_view_more_and_less)).setText("VIEW LESS OFFERS");
			((ImageView)v.findViewById(R.id.image_arrow_up_and_down)).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_up_icon));
			promoListExpanded=false;
			if(promoResults!=null) {
				promoAdapter = new PromoAdapter(context, promoResults, this);
				promosRecyclerView.setAdapter(promoAdapter);
			}
		}
	}

	@Override
	public void openPromoDetails(String url) {
		// Opens the offer's detail screen, passing the url under the "offer_url" extra.
		Intent intent=new Intent(context, AvailablePromoCodeDetailsActivity.class);
		intent.putExtra("offer_url",url);
		context.startActivity(intent);
	}

}
