/*
 * Supplies the activities payment tenant and promo path; getPromoPath appends the fixed tenant,
 * which gives "activities/actandroid/".
 */
package com.zalritro.activities.payment.reflection;

import android.content.Context;

/**
 * Promo path and tenant for activities payments.
 */
public class Path extends com.zalritro.toolkit.payment.reflection.Path {


    @Override
    public String getPromoPath(Context context) {
        return "activities/" + getTenant(context);

    }

    @Override
    public String getTenant(Context context) {
        return "actandroid/";
    }


}
