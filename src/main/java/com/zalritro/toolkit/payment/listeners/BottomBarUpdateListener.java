package com.zalritro.toolkit.payment.listeners;

/**
 * This interface is used for update bottom bar
 */
public interface BottomBarUpdateListener {
	
	public void onBottomBarPriceChange();

	/**
	 * The promo discount comes as a float, together with the code that produced it.
	 */
	public void onBottomBarPriceChangeWithPromoDiscount(float discountAmount, String promoCode);

	public void changeEcashSlider(int progressValue);

}
