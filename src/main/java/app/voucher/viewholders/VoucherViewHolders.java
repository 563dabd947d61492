/*
 * Creates and holds RecyclerView view holders for the voucher screens. Each holder looks up its
 * child views once in its constructor, so binding code can reach them without repeated lookups. An
 * adapter maps its integer view type to a holder through one of two factories: createViewHolder
 * covers codes 1, 2, 4, 5, 6 and 7, and createViewHolderWithContext covers 1, 2 and 3 and is the
 * only route to VoucherCounterHolder. Binding code then reaches the views through getters or, in
 * some holders, public fields, and sets text, images and visibility per item.
 */
package app.voucher.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.voucher.ecash.R;

public class VoucherViewHolders {

	/**
	 * The private constructor keeps this class a static-only container for the factories and
	 * nested holder classes.
	 */
	private VoucherViewHolders(){

	}
	/**
	 * Returns null for any code outside 1, 2, 4, 5, 6 and 7, including 3, so an adapter using this
	 * factory must emit only those types. For example, type 3 yields null here, while
	 * createViewHolderWithContext builds a counter holder for it.
	 */
	public static RecyclerView.ViewHolder createViewHolder(int type, View itemView){
		switch (type) {
		case 1 : 
			return new VoucherListHolder(itemView);
		case 2 :
			return new VoucherEcashHolder(itemView);
		case 4 : 
			return new CheckBoxBrandHolder(itemView);
		case 5 :
			return new EmptyHolder(itemView);
		case 6:
			return new VoucherQuantityHolder(itemView);
		case 7:
			return new ChargesHolder(itemView);
		default :
			return null;
		}
	}
	
	/**
	 * Codes 1 and 2 build the same holders as the other factory; code 3 passes the Context on to
	 * VoucherCounterHolder, and every other code returns null.
	 */
	public static RecyclerView.ViewHolder createViewHolderWithContext(int type, View itemView, Context context){
		switch (type) {		 
		case 1:
			return new VoucherListHolder(itemView);
		case 2:
			return new VoucherEcashHolder(itemView);
		case 3:
				return new VoucherCounterHolder(itemView, context);
		default :
			return null;
		}
	}

	/**
	 * Holds one purchase row: the reference number, the purchase date, a details button and a
	 * nested RecyclerView, each exposed through a getter.
	 */
	public static class VoucherListHolder extends RecyclerView.ViewHolder {
		private TextView referenceNumberText;
		private TextView purchaseDateText;
		private Button viewDetailButton;
		private RecyclerView voucherListRecyclerView;

		public VoucherListHolder(View itemView) {
			super(itemView);
			this.referenceNumberText = itemView.findViewById(R.id.txt_reference_number);
			this.purchaseDateText = itemView.findViewById(R.id.txt_purchase_date);
			this.viewDetailButton = itemView.findViewById(R.id.txt_view_detail);
			this.voucherListRecyclerView = itemView.findViewById(R.id.voucher_list_recycler_view);
		}

		public Button getViewDetailButton() {
			return this.viewDetailButton;
		}

		public TextView getPurchaseDateText() {
			return this.purchaseDateText;
		}

		public RecyclerView getVoucherListRecyclerView() {
			return this.voucherListRecyclerView;
		}

		public TextView getReferenceNumberText() {
			return this.referenceNumberText;
		}
	}

	/**
	 * Views for one voucher card; getCashLayout returns the view found by cash_lay, which is kept
	 * in the field named linearLayout.
	 */
	public static class VoucherEcashHolder extends RecyclerView.ViewHolder {
	  private ImageView brandLogo;
	  private TextView voucherValueText;
	  private TextView couponCodeText;
	  private TextView redeemEcashText;
	  private TextView payMoneyText;
	  private TextView expiryDateText;
	  private TextView viewDetailsText;
	  private LinearLayout linearLayout;
	  
	  public VoucherEcashHolder(View itemView) {
	   super(itemView);
	   this.brandLogo = itemView.findViewById(R.id.image_brand_logo);
	   this.voucherValueText = itemView.findViewById(R.id.txt_voucher_value);
	   this.couponCodeText = itemView.findViewById(R.id.txt_coupon_code);
	   this.redeemEcashText = itemView.findViewById(R.id.txt_redeem_ecash_value);
	   this.payMoneyText = itemView.findViewById(R.id.txt_pay_money);
	   this.expiryDateText = itemView.findViewById(R.id.txt_expiry_date);
	   this.viewDetailsText = itemView.findViewById(R.id.txt_view_details);
	   this.linearLayout = itemView.findViewById(R.id.cash_lay);
	  }

		public ImageView getBrandLogo() {
			return this.brandLogo;
		}

		public LinearLayout getCashLayout() {
			return this.linearLayout;
		}

		public TextView getCouponCodeText() {
			return this.couponCodeText;
		}

		public TextView getRedeemEcashText() {
			return this.redeemEcashText;
		}

		public TextView getExpiryDateText() {
			return this.expiryDateText;
		}

		public TextView getPayMoneyText() {
			return this.payMoneyText;
		}

		public TextView getViewDetailsText() {
			return this.viewDetailsText;
		}

	  public TextView getVoucherValueText() {
	   return this.voucherValueText;
	  }
	 }

	public static class CheckBoxBrandHolder extends RecyclerView.ViewHolder {

		private CheckBox checkBoxBrand;
		private ImageView brandLogo;
		private View rootView;

		public CheckBoxBrandHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			this.checkBoxBrand = (CheckBox) itemView.findViewById(R.id.chkbox_brand_name);
			// Made non-clickable so the checkbox does not consume taps; clicks reach the row kept
			// as rootView, and binding code sets the checked state itself.
			this.checkBoxBrand.setClickable(false);
			this.brandLogo = itemView.findViewById(R.id.image_view_brand_logo);
		}
		public ImageView getBrandLogo() {
			return this.brandLogo;
		}

		public CheckBox getBrandCheckBox() {
			return this.checkBoxBrand;
		}

		public View getRootView(){
			return this.rootView;
		}
	}
	
	/**
	 * Built for type 5; it looks up no child views, so the item's layout is shown exactly as
	 * inflated.
	 */
	public static class EmptyHolder extends RecyclerView.ViewHolder {

		public EmptyHolder(View itemView) {
			super(itemView);
		}
	}

	public static class VoucherQuantityHolder extends RecyclerView.ViewHolder {
		private ImageView brandImage;
		private TextView  voucherValueText;
		private TextView  voucherQuantityText;
		private TextView  ecashText;
		private TextView  cashText;
		/**
		 * Unlike the other views in this holder, cancelSelected is a public field with no getter,
		 * so callers reach it directly.
		 */
		public ImageView  cancelSelected;
		public VoucherQuantityHolder(View itemView) {
			super(itemView);
			this.brandImage = itemView.findViewById(R.id.iv_brand_name);
			this.voucherValueText = itemView.findViewById(R.id.txt_voucher_value);
			this.voucherQuantityText = itemView.findViewById(R.id.txt_voucher_quantity);
			this.ecashText = itemView.findViewById(R.id.txt_voucher_ecash);
			this.cashText = itemView.findViewById(R.id.txt_voucher_cash);
			this.cancelSelected = itemView.findViewById(R.id.iv_selected_cross);
		}

		public ImageView getBrandImage() {
			return brandImage;
		}

		public TextView getCashText() {
			return cashText;
		}

		public TextView getEcashText() {
			return ecashText;
		}

		public TextView getVoucherQuantityText() {
			return voucherQuantityText;
		}

		public TextView getVoucherValueText() {
			return voucherValueText;
		}
	}

	public static class VoucherCounterHolder extends RecyclerView.ViewHolder{
		public ImageView brandLogo;
		public TextView voucherValueText;
		public LinearLayout redeemPayLayout;
		public LinearLayout purchasedLayout;
		public LinearLayout payCashLayout;
		public LinearLayout plusMinusCountLayout;
		public LinearLayout couponCodeLayout;
		public TextView payCashValueText;
		public TextView redeemEcashValueText;
		public TextView voucherCountText;
		public TextView outOfStockText;
		public TextView addText;
		public ImageView plusImage;
		public ImageView minusImage;
		public TextView expiryDateText;
		public LinearLayout voucherItemLayout;
		public TextView viewDetailsText;
		public View soldOutDimView;
		/**
		 * Sets the starting visibility of a new holder: the redeem/pay area is shown, while the
		 * purchased area, coupon code, out-of-stock text and plus/minus counter are hidden.
		 * RecyclerView reuses holders and this constructor runs only once per holder, so binding
		 * code must set these visibilities again for every item, or a reused row keeps the
		 * previous item's state.
		 */
		public VoucherCounterHolder(View itemView, Context context) {
			super(itemView);
			this.brandLogo = itemView.findViewById(R.id.image_brand_logo);
			this.voucherValueText = itemView.findViewById(R.id.txt_voucher_value);
			this.redeemPayLayout = itemView.findViewById(R.id.ll_redeem_pay_id);
			this.redeemPayLayout.setVisibility(View.VISIBLE);
			this.purchasedLayout = itemView.findViewById(R.id.ll_purchased_id);
			this.purchasedLayout.setVisibility(View.GONE);
			this.payCashLayout = itemView.findViewById(R.id.ll_pay_cash);
			this.plusMinusCountLayout = itemView.findViewById(R.id.ll_plus_minus_count);
			this.couponCodeLayout = itemView.findViewById(R.id.ll_coupon_code);
			this.couponCodeLayout.setVisibility(View.GONE);
			this.payCashValueText = itemView.findViewById(R.id.tv_pay_cash_value);
			this.redeemEcashValueText = itemView.findViewById(R.id.tv_redeem_ecash_value);
			this.voucherCountText = itemView.findViewById(R.id.tv_voucher_count);
			this.outOfStockText = itemView.findViewById(R.id.tv_out_of_stock);
			this.addText = itemView.findViewById(R.id.tv_add);
			this.plusImage = itemView.findViewById(R.id.iv_plus);
			this.minusImage = itemView.findViewById(R.id.iv_minus);
			this.expiryDateText = itemView.findViewById(R.id.txt_expiry_date);
			this.voucherItemLayout = itemView.findViewById(R.id.ll_voucher_item);
			this.viewDetailsText = itemView.findViewById(R.id.txt_view_details);
			this.soldOutDimView=itemView.findViewById(R.id.sold_out_view_dim);
			this.outOfStockText.setVisibility(View.GONE);
			this.plusMinusCountLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Summary row of charges: the four charge texts are private behind getters, while the layouts
	 * and the pay, redeem, pay-now and free texts are public fields. payNowText is final, so it
	 * cannot be reassigned after construction.
	 */
	public static class ChargesHolder extends RecyclerView.ViewHolder {
		private TextView handlingChargesText;
		private TextView ecashChargesText;
		private TextView gstChargesText;
		private TextView cashChargesText;
		public LinearLayout chargesPaidLayout;
		public LinearLayout cartGstLayout;
		public LinearLayout cartHandlingChargeLayout;
		public LinearLayout redeemLayout;
		public LinearLayout bottomSheetBottomLayout;
		public LinearLayout youPayCaptionLayout;
		public TextView payValueText;
		public TextView redeemValueText;
		public final TextView payNowText;
		public TextView freeCaptionText;
		public ChargesHolder(View itemView) {
			super(itemView);
			this.handlingChargesText = itemView.findViewById(R.id.txt_handling_charges);
			this.ecashChargesText = itemView.findViewById(R.id.txt_ecash_charges);
			this.gstChargesText = itemView.findViewById(R.id.txt_gst_charges);
			this.cashChargesText = itemView.findViewById(R.id.txt_cash_charges);
			this.chargesPaidLayout = itemView.findViewById(R.id.charges_paid_lay);
			this.cartGstLayout = itemView.findViewById(R.id.ll_cart_gst);
			this.cartHandlingChargeLayout = itemView.findViewById(R.id.ll_cart_handling_charge);
			this.redeemLayout = itemView.findViewById(R.id.redeem_lay);
			this.bottomSheetBottomLayout = itemView.findViewById(R.id.ll_srp_bottom_sheet_bottom);
			this.youPayCaptionLayout = itemView.findViewById(R.id.ll_you_pay_caption);
			this.payValueText = itemView.findViewById(R.id.tv_pay_value);
			this.redeemValueText=itemView.findViewById(R.id.tv_redeem_value);
			this.payNowText=itemView.findViewById(R.id.tv_pay_now);
			this.freeCaptionText=itemView.findViewById(R.id.txt_free_caption);
		}

		public TextView getCashChargesText() {
			return this.cashChargesText;
		}

		public TextView getEcashChargesText() {
			return this.ecashChargesText;
		}

		public TextView getGstChargesText() {
			return this.gstChargesText;
		}

		public TextView getHandlingChargesText() {
			return this.handlingChargesText;
		}

	}
}
