/*
 * Single callback that receives the promo code string once it is applied.
 */
package com.zalritro.appcommons.listeners;

public interface PromoAppliedListener {

    void onPromoApplied(String promoCode);

}
