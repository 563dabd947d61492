/*
 * Promo callbacks: a button click carrying an isApply flag, and three success overloads taking a
 * code, a Messages, or Messages plus a price.
 */
package com.zalritro.appcommons.listeners;

import com.zalritro.wearappcommon.domain.Messages;

public interface PromoEventListener {

    void onPromoButtonClickEvent(String promoCode, boolean isApply);

    void onPromoAppliedSuccess(String returnPromoCode, boolean isApply);

    void onPromoAppliedSuccess(Messages message);

    void onPromoAppliedSuccess(Messages message, float discountedPriceWithECash);
}
