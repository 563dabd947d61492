/*
 * Callback that receives the promo details once a promo has been applied.
 */
package com.zalritro.cars.cabs.interfaces;

import com.zalritro.cars.commons.models.PromoDetails;

public interface CabPromoListener {
    void onPromoApplied(PromoDetails promo);
}
