package com.zalritro.flights.payment.reflection;

import android.content.Context;

import com.zalritro.toolkit.utils.CommonUtils;

/**
 * 
 *
 * This class is used to form the url path methods are implemented that are returning data on the basis of how it is
 * used by flight.
 * 
 * 
 */
public class Path extends com.zalritro.toolkit.payment.reflection.Path {

    /**
     * @param context
     *            : used to pick the tenant
     * @return : returns the path flight/tenant/v2/
     */
    @Override
    public String getPromoPath(Context context) {

        // getTenant already ends in "/", so this yields, for example, "flight/mdomandroid/v2/".
        return "flight/" + getTenant(context) + "v2/";
    }

    /**
     * This methods return type of application
     * 
     * @return : mdomandroid/ or minttabandroid/ or mdomtabandroid/ or mintandroid/.
     */
    @Override
    public String getTenant(Context context) {

        // Every branch assigns a value, so the result is never null. It always ends in "/".
        String tenant = null;
        if(CommonUtils.isFlightInternational(context)){
            if (CommonUtils.isTablet(context)) {
                tenant = "minttabandroid" + "/";
            } else {
                tenant = "mintandroid" + "/";
            }

        }else{
            if (CommonUtils.isTablet(context)) {
                tenant = "mdomtabandroid" + "/";
            } else {
                tenant = "mdomandroid" + "/";
            }
        }

        return tenant;
    }

}
