/*
 * Chooses hotel payment path segments from whether the hotel is international and whether the
 * device is a tablet. It overrides the toolkit's base Path class.
 */
package com.zalritro.hotels.payment.reflection;

import android.content.Context;

import com.zalritro.toolkit.utils.CommonUtils;

public class Path extends com.zalritro.toolkit.payment.reflection.Path {

    @Override
    public String getPromoPath(Context context) {
        // Prefixes the tenant segment with "hotel/". For example, an international tablet yields
        // "hotel/minthoteltabandroid/".
        return "hotel/" + getTenant(context);
    }

    @Override
    public String getTenant(Context context) {
        // The domestic phone default is overwritten in order. A tablet gets the domestic tablet
        // segment first, then an international hotel replaces it with the international phone or
        // tablet segment.
        String TENANT_PATH_NAME = "mdomhotelandroid/";
        boolean isIntl = CommonUtils.isHotelInternational(context);
        if (CommonUtils.isTablet(context)) {
            TENANT_PATH_NAME = "mdomhoteltabandroid/";
        }
        if (isIntl) {
            TENANT_PATH_NAME = "minthotelandroid/";
            if (CommonUtils.isTablet(context)) {
                TENANT_PATH_NAME = "minthoteltabandroid/";
            }
        }
        return TENANT_PATH_NAME;
    }
}
