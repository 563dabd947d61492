package com.zalritro.toolkit.payment.listeners;

/**
 * This interface is used for update Promo related items
 */
public interface PromoApplyListener {
	
	public void onPromoApplied(String promoCode);
	
	public void onPromoCancelled();

	/**
	 * Discounts arrive as strings and must be parsed before any arithmetic.
	 */
	public void onECashSelected(String ecashDiscount);

	public void onCashSelected(String  cashDiscount);
	
	

}
