/*
 * Maps bottom-navigation type codes to string values and adjusts a BottomNavigationView so its
 * items don't shift and its labels always show. Each instance builds its byte-to-string map once
 * in the constructor, and getNumberOfMenus and getType only read that map. disableShiftMode is
 * static, needs no instance, and works on the view's first child.
 */
package com.zalritro.base.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalritro.base.R;

import java.util.HashMap;
import java.util.Map;

public class BottomNavigationViewHelper {

    public final static byte TYPE_HOME = 0;
    public final static byte TYPE_MY_ACCOUNT = 1;
    public final static byte TYPE_MY_TRIPS = 2;
    public final static byte TYPE_MENU = 3;
    public static final byte TYPE_EXPLORE = 4;

    public static final String EXTRAS_POSITION = "pos";

    public static final String VALUE_HOME = "home";
    public static final String VALUE_MY_ACCOUNT = "myaccount";
    public static final String VALUE_MY_TRIPS = "mytrips";
    public static final String VALUE_MENU = "menu";
    public static final String VALUE_EXPLORE = "explore";
    /**
     * VALUE_VOUCHER has no type code and is not put in the map, so getType never returns it.
     */
    public static final String VALUE_VOUCHER = "voucher";

    private Map<Byte, String> map;

    public BottomNavigationViewHelper() {
        map = buildMap();
    }

    /**
     * The map gets five entries, one for each TYPE_ code, so getNumberOfMenus returns 5.
     */
    private Map<Byte, String> buildMap() {
        Map<Byte, String> map = new HashMap<>();
        map.put(TYPE_HOME, VALUE_HOME);
        map.put(TYPE_MY_TRIPS, VALUE_MY_TRIPS);
        map.put(TYPE_MY_ACCOUNT, VALUE_MY_ACCOUNT);
        map.put(TYPE_MENU, VALUE_MENU);
        map.put(TYPE_EXPLORE, VALUE_EXPLORE);

        return map;
    }

    public int getNumberOfMenus() {
        return map.size();
    }

    /**
     * The byte is boxed to a Byte key; any code outside 0 to 4 returns null.
     */
    public String getType(byte type) {
        return map.get(type);
    }

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // Child 0 is assumed to be the menu view; any other child type makes the cast throw
        // ClassCastException.
        ViewGroup menuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            //noinspection RestrictedApi
            item.setShifting(false);

            // In the material library, label visibility mode 1 is LABEL_VISIBILITY_LABELED, which
            // shows the label on every item.
            item.setLabelVisibilityMode(1);
            // findViewById returns null when the item layout lacks this id, so the check below
            // skips the padding change instead of crashing.
            View v = item.findViewById(R.id.navigation_bar_item_large_label_view);
            if (v != null && v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setPadding(0, 0, 0, 0);
                textView.getTextSize();
            }
            // set once again checked value, so view will be updated
            item.setChecked(item.getItemData().isChecked());
        }

    }
}
