/*
 * Shows payment wallets as a grid of radio buttons, with one selection tracked in two places:
 * selectedPos holds the index and radioWalletSelected holds the button currently showing it. The
 * first bind of position 0 selects that wallet by default; after that, click listeners move the
 * selection and keep each wallet's isSelected flag in step. Logos come from bundled drawables when
 * the display name matches one of three known substrings; otherwise they are loaded with Picasso
 * into a Target remembered on the button.
 */
package com.zalritro.toolkit.payment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.paymentutils.PaymentWallet;

import java.util.List;

public class MobileWalletAdapter extends BaseAdapter {
	private Context context;
	
	private List<PaymentWallet> walletList;
	private RadioButton radioWalletSelected;
	private LayoutInflater layoutInflater;
	/**
	 * -1 until the first bind of position 0 sets it to 0.
	 */
	private int selectedPos = -1;
	/**
	 * Ensures the default selection of position 0 happens only once, so rebinding position 0 later
	 * does not override a choice the user made.
	 */
	private boolean isZerothPositionInflatedAlready;
	private int deviceWidth;


	public MobileWalletAdapter(Context context,List<PaymentWallet> walletList, int deviceWidth) {
		this.context=context;
		this.walletList=walletList;
		this.layoutInflater=LayoutInflater.from(context);
		this.deviceWidth=deviceWidth;
	}

	@Override
	public int getCount() {
		
		return walletList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		System.out.println("position::::"+position);
		
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.gridview_item, null);
			holder.radioBtnWallet = (RadioButton)convertView.findViewById(R.id.radioButton_wallet);
			
			holder.layoutWallet = (LinearLayout)convertView.findViewById(R.id.lytWalet);
		
			holder.viewHoriDivider=convertView.findViewById(R.id.view_hori_divider);
			
			holder.viewVertDivider=convertView.findViewById(R.id.view_vert_divider);
			
			convertView.setTag(holder);
			
		}else
		{
			 holder = (Holder)convertView.getTag();
		}
		
		
		// Any exception during binding is printed, and the row is still returned, in whatever
		// state it reached.
		try{
		
		holder.viewHoriDivider.setVisibility(View.VISIBLE);
		holder.viewVertDivider.setVisibility(View.VISIBLE);
		
		// Clears the logo a recycled button may still show from its previous position.
		holder.radioBtnWallet.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// The click listener reads this position back to know which wallet was tapped.
		holder.radioBtnWallet.setTag(position);
		// Drops the target of any earlier image load for this recycled button, so a late bitmap
		// from that load fails the check in onBitmapLoaded and is not drawn.
		holder.radioBtnWallet.setTag(R.id.radioButton_wallet, null);

		PaymentWallet wallet = walletList.get(position);
		// If the recycled button was the tracked selected one but now shows another position, the
		// reference is cleared, so a later click does not uncheck an unrelated row.
		holder.radioBtnWallet.setChecked(position == selectedPos);
		if(position == selectedPos){
			radioWalletSelected = holder.radioBtnWallet;
		}else if(radioWalletSelected == holder.radioBtnWallet){
			radioWalletSelected = null;
		}

		// Positions 1, 3, 5 and so on (every second item) hide the horizontal divider.
		if ((position+1)%2==0){
			holder.viewHoriDivider.setVisibility(View.GONE);
		}
		// Only the last item hides the vertical divider.
		if(position==walletList.size()-1)
		{
			holder.viewVertDivider.setVisibility(View.GONE);
		}
		if(wallet.getDisplayName().contains("MobikWik")){
			holder.radioBtnWallet.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobiquick_logo_drawable, 0, 0, 0);
		}
		else if(wallet.getDisplayName().contains("Airtel Money")){
			holder.radioBtnWallet.setCompoundDrawablesWithIntrinsicBounds(R.drawable.airtel_logo, 0, 0, 0);
		}
		else if(wallet.getDisplayName().contains("PayTm")){
			holder.radioBtnWallet.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paytm_logo_drawable, 0, 0, 0);
		}
		else
		{
			getWalletImage(holder.radioBtnWallet,wallet);
		}
		// Later binds of position 0 return here, before a listener is attached; their checked
		// state was set above from selectedPos.
		if(position == 0){
			if(isZerothPositionInflatedAlready==true){
				return convertView;
			}
			// MAKE THE FIRST ITEM SELECTED BY DEFAULT
			wallet.setIsSelected(true);
			holder.radioBtnWallet.setChecked(true);
			radioWalletSelected =  holder.radioBtnWallet;
			selectedPos = 0;
			isZerothPositionInflatedAlready = true;
		}

		holder.radioBtnWallet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Example: if selectedPos is 0 and position 2 is tapped, button 2 is checked and
				// the old button is unchecked; wallet 0 is flagged false, selectedPos becomes 2,
				// and wallet 2 is flagged true.
				int selectedPos_ = (Integer) v.getTag();
				System.out.println("selected Pos:::"+selectedPos_);
				// Tapping the row that is already selected changes nothing.
				if(selectedPos != selectedPos_){

					if(radioWalletSelected != null){
						((RadioButton)v).setChecked(true);
						radioWalletSelected.setChecked(false);
						radioWalletSelected = (RadioButton)v;
						System.out.println("::::1:::");
					}else{
						((RadioButton)v).setChecked(true);
						radioWalletSelected = (RadioButton)v;
					}

					// Skips the model update while selectedPos is still -1, which would not be a
					// valid list index.
					if(selectedPos >= 0)
						
							walletList.get(selectedPos).setIsSelected(false);
					

					selectedPos = selectedPos_;

					walletList.get(selectedPos_).setIsSelected(true);
				}
			}

		});
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	
	/**
	 * Loads a logo asynchronously for wallets that have no bundled drawable.
	 */
	public void getWalletImage(final RadioButton radioWallet, PaymentWallet wallet)
	{
		Target target = new Target() {
		    @Override
		    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		      
		    	System.out.println("bitmap loaded:::::"+bitmap);
		    	BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
		    	// Draws only if this target is still the one tagged on the button, that is, the
		    	// button has not been rebound to another item since the load started.
		    	if(radioWallet.getTag(R.id.radioButton_wallet) == this)
		    		radioWallet.setCompoundDrawablesWithIntrinsicBounds(bd, null, null, null);
		    }

		    @Override
		    public void onBitmapFailed(Drawable errorDrawable) {
		    	System.out.println("bitmap failed:::::");
		    }

		    @Override
		    public void onPrepareLoad(Drawable placeHolderDrawable) {
		    	System.out.println("bitmap preloaded:::::");
		    	// Shows Picasso's placeholder while the bitmap is loading.
		    	radioWallet.setCompoundDrawablesWithIntrinsicBounds(placeHolderDrawable, null, null, null);
		    }
		};

		// Keeps a reference to the target on the button and marks it as the load this button
		// currently expects.
		radioWallet.setTag(R.id.radioButton_wallet, target);
		Picasso.with(context)
	    .load("http://3.imimg.com/data3/WN/LO/MY-7189751/oxigen-wallet-250x250.jpg")
	    .into(target);

	}

	public class Holder{
		private RadioButton radioBtnWallet;
		private LinearLayout layoutWallet;
		private View viewHoriDivider;
		private View viewVertDivider;
		
	}

	public void clear() {
	
	}

}
