package com.zalritro.appcommons.listeners;

import com.zalritro.appcommons.interfaces.BaseMVPView;

/**
 * View-side callbacks that keep the bottom price bar in step with promo code and eCash changes.
 */
public interface BottomBarListener extends BaseMVPView {

    /**
     * Use to set price before apply promoCode
     * @param price         - ticket price
     * @param eCashApplied  - used eCash
     * @param eCashIn       - eCashIn
     * @param totalPointAvailable   - total point available
     * @param totalPoint    - total point
     * @param discountedPriceWithECash - discountedPriceWithECash
     */
    void onBottomBarPriceChangeWithPromoDiscount(float price,
                                                 String CurrencyCode,
                                                 float eCashApplied,
                                                 int eCashIn,
                                                 boolean totalPointAvailable,
                                                 boolean totalPoint,
                                                 float discountedPriceWithECash);

    /**
     * Use to set price after PromoCode Changed
     */
    void onBottomBarPriceChange();

    /**
     * Use to select price and text
     * @param price
     * @param optionName
     * @param quantity
     */
    void onBottomBarUpdate(String price, int optionName,int quantity);

    void changeEcashSlider(int progress);
}
