package com.zalritro.hotels.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.hotels.R;
import com.zalritro.login.domains.YatraSmartVoucher;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the fixed smart-tag ids below to icon and label resources; ids are matched exactly and
 * case-sensitively.
 */
public class YatraSmartManager {

    private static final String AC_ROOMS_POWER_BACK_UP = "ac-rooms";
    private static final String MONEY_BACK_GUARANTEE = "money-back-guarantee";
    private static final String PRIORITY_HELPLINE = "priority-helpline";
    private static final String HOT_WATER = "hot-water";
    private static final String GIFT_VOUCHER = "free-voucher";
    private static final String FREE_CANCELLATION = "free-cancellation";
    private static final String FREE_WIFI = "free-wifi";
    private static final String SECURITY = "security";
    private static final String ROOM_SERVICE = "all-day-room-service";
    private static final String MINERAL_WATER = "complimentary-mineral-water";
    private static final String DTH = "dth-services";



    // Default smart tags
    public static List<YatraSmartObject> getDefaultAvailableFeatureList(Context context) {
        // Builds all eleven tags in this fixed order, which is the order callers receive; each
        // entry resolves its icon and label from the same id.
        List<YatraSmartObject> yatraSmartFacilitiesList = new ArrayList<>();
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, AC_ROOMS_POWER_BACK_UP), getYatraSmartName(context, AC_ROOMS_POWER_BACK_UP)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, MONEY_BACK_GUARANTEE), getYatraSmartName(context, MONEY_BACK_GUARANTEE)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, PRIORITY_HELPLINE), getYatraSmartName(context, PRIORITY_HELPLINE)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, HOT_WATER), getYatraSmartName(context, HOT_WATER)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, GIFT_VOUCHER), getYatraSmartName(context, GIFT_VOUCHER)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, FREE_CANCELLATION), getYatraSmartName(context, FREE_CANCELLATION)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, FREE_WIFI), getYatraSmartName(context, FREE_WIFI)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, SECURITY), getYatraSmartName(context, SECURITY)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, ROOM_SERVICE), getYatraSmartName(context, ROOM_SERVICE)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, MINERAL_WATER), getYatraSmartName(context, MINERAL_WATER)));
        yatraSmartFacilitiesList.add(new YatraSmartObject(getYatraSmartDrawable(context, DTH), getYatraSmartName(context, DTH)));
        return yatraSmartFacilitiesList;
    }


    /**
     * @param name Smart Tags Name
     * @return Drawables for corresponding Smart tags
     */
    private static Drawable getYatraSmartDrawable(Context context, String name) {
        // Switching on a String throws NullPointerException when name is null; any id not listed
        // falls through to the DTH icon below.
        switch (name) {
            case AC_ROOMS_POWER_BACK_UP:
                return ContextCompat.getDrawable(context, R.drawable.ic_air_condition);
            case MONEY_BACK_GUARANTEE:
                return ContextCompat.getDrawable(context, R.drawable.ic_money_back);
            case PRIORITY_HELPLINE:
                return ContextCompat.getDrawable(context, R.drawable.ic_priority_helpline);
            case HOT_WATER:
                return ContextCompat.getDrawable(context, R.drawable.ic_hot_water);
            case GIFT_VOUCHER:
                return ContextCompat.getDrawable(context, R.drawable.ic_gift_card);
            case FREE_WIFI:
                return ContextCompat.getDrawable(context, R.drawable.ic_free_wifi);
            case FREE_CANCELLATION:
                return ContextCompat.getDrawable(context, R.drawable.ic_free_cancellation);
            case SECURITY:
                return ContextCompat.getDrawable(context, R.drawable.ic_security);
            case ROOM_SERVICE:
                return ContextCompat.getDrawable(context, R.drawable.ic_room_service);
            case MINERAL_WATER:
                return ContextCompat.getDrawable(context, R.drawable.ic_mineral_water);
            case DTH:
                return ContextCompat.getDrawable(context, R.drawable.ic_dth);
        }
        // Fallback for unknown ids, so tags this class does not list still get an icon.
        return ContextCompat.getDrawable(context, R.drawable.ic_dth);
    }

    /**
     * @return Text for Smart tags
     */
    private static String getYatraSmartName(Context context, String id) {
        // Same null rule and fallback as the icon lookup, so an unknown id shows the DTH label.
        switch (id) {
            case AC_ROOMS_POWER_BACK_UP:
                return context.getString(R.string.ac_rooms_power_backup);
            case HOT_WATER:
                return context.getString(R.string.hot_water);
            case MONEY_BACK_GUARANTEE:
                return context.getString(R.string.money_back_gurantee);
            case PRIORITY_HELPLINE:
                return context.getString(R.string.priority_helpline);
            case FREE_CANCELLATION:
                return context.getString(R.string.new_hotel_free_cancellation_txt);
            case FREE_WIFI:
                return context.getString(R.string.new_hotel_free_wifi_txt);
            case GIFT_VOUCHER:
                return context.getString(R.string.free_gift_voucher);
            case SECURITY:
                return context.getString(R.string.security);
            case ROOM_SERVICE:
                return context.getString(R.string.room_service);
            case MINERAL_WATER:
                return context.getString(R.string.mineral_water);
            case DTH:
                return context.getString(R.string.dth_services);
        }
        return context.getString(R.string.dth_services);
    }

    /**
     * @param yatraSmartObjectList Dynamic List of Smart Tags
     * @return List of Smart Tags with Drawables
     */
    public static List<YatraSmartObject> setYatraSmartDrawables(Context context, List<YatraSmartObject> yatraSmartObjectList) {
        // Updates each object in place and returns the same list, so the caller's list changes
        // too; a null list or a null id throws.
        for (YatraSmartObject yatraSmartObject : yatraSmartObjectList) {
            yatraSmartObject.setDrawable(getYatraSmartDrawable(context, yatraSmartObject.getId()));
        }
        return yatraSmartObjectList;
    }

    /**
     * Each URL is the base, the voucher id, ".png" and the version query, e.g. an id of gift ends
     * in gift.png?version=... Changing the version value changes every URL, so cached copies under
     * the old URLs are not reused.
     */
    public static List<YatraSmartVoucher> setYatraSmartVouchersUrl(List<YatraSmartVoucher> yatraSmartVoucherList) {
        String baseUrl = "https://www.travel-portal.example/pwa/images/smart-stay/";
        String params = "?version=1531130590";
        StringBuilder completeCleverTapValueUrl = new StringBuilder();

        for (YatraSmartVoucher yatraSmartVoucher : yatraSmartVoucherList) {
            completeCleverTapValueUrl.append(baseUrl);
            completeCleverTapValueUrl.append(yatraSmartVoucher.getId());
            completeCleverTapValueUrl.append(".png");
            completeCleverTapValueUrl.append(params);
            yatraSmartVoucher.setUrl(completeCleverTapValueUrl.toString());
            // Clearing the shared builder after each voucher is required; without it every URL
            // would start with all the earlier ones.
            completeCleverTapValueUrl.delete(0, completeCleverTapValueUrl.length());
        }
        return yatraSmartVoucherList;
    }
}
