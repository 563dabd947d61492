/*
 * Holds the shared constants for the refer-and-earn screens, a ranking of share targets, a JSON
 * helper and a list divider. getAppIndex turns a lower-case share-app label into a sort position,
 * so the clipboard ranks first and unknown apps rank last. DividerItemDecoration reserves space
 * above every row except the first and draws its drawable just below each visible child. The
 * optional margins set after construction narrow only the drawn line.
 */
package com.zalritro.base.referearn.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReferEarnUtil {

    public static final String KEY_PREFS_CONTACTS = "contacts_key";
    public static final String FILE_KEY_PREFS_CONTACTS = "contacts_file_key";
    public static final String KEY_TASK_CODE = "task_code";
    public static final String SHARE_APP_DATA_KEY = "share_app_data_key";

    public static final int CONTACT_SYNC_PERMISSION_CODE = 101;

    public static final byte TASK_APP_INFO = 1;
    public static final byte TASK_LOAD_CONTACTS = 1;
    public static final byte TASK_SEARCH_CONTACTS = 2;
    public static final byte TASK_SYNC_CONTACTS = 3;
    public static final byte TASK_ERROR = 5;

    public static final int VIEW_TYPE_SMS = 1;
    public static final int VIEW_TYPE_OTHER_APP = 2;

    public static final String TEXT_WHATS_APP = "whatsapp";
    public static final String TEXT_GMAIL = "gmail";
    public static final String TEXT_FACEBOOK = "facebook";
    public static final String TEXT_TWITTER = "twitter";
    public static final String TEXT_CLIPBOARD = "copy to clipboard";
    public static final String TEXT_MMS = "mms";


    private static final int INDEX_WHATS_APP = 1;
    private static final int INDEX_GMAIL = 4;
    private static final int INDEX_FACEBOOK = 2;
    private static final int INDEX_TWITTER = 3;
    private static final int INDEX_CLIPBOARD = 0;

    /**
     * Filled once by the static block below. Keys must match the TEXT_ labels exactly, because
     * HashMap lookups are case-sensitive, so "WhatsApp" would not find the "whatsapp" entry.
     */
    private static Map<String, Integer> mAppIndexMap = new HashMap<>();

    static {
        mAppIndexMap.put(TEXT_WHATS_APP, INDEX_WHATS_APP);
        mAppIndexMap.put(TEXT_CLIPBOARD, INDEX_CLIPBOARD);
        mAppIndexMap.put(TEXT_FACEBOOK, INDEX_FACEBOOK);
        mAppIndexMap.put(TEXT_TWITTER, INDEX_TWITTER);
        mAppIndexMap.put(TEXT_GMAIL, INDEX_GMAIL);

    }

    /**
     * Returns the fixed position for a known label, e.g. "gmail" gives 4 and "copy to clipboard"
     * gives 0. Any other label, including null, gives Integer.MAX_VALUE, so in an ascending sort
     * it falls after every known app.
     */
    public static int getAppIndex(String appName) {
        if (mAppIndexMap.containsKey(appName)) {
            return mAppIndexMap.get(appName);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Serializes obj with a fresh Gson instance. Passing cls as the declared type makes Gson walk
     * that type's fields rather than those of the runtime class.
     */
    public static String getStringFromObject(Object obj, Class cls) {
        return new Gson().toJson(obj, cls);
    }

    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Single-entry attribute array, so index 0 of the styled attributes read below is the
         * theme's list divider.
         */
        private final int[] ATTRS = new int[]{android.R.attr.listDivider};

        private Drawable divider;
        private int leftMargin;
        private int rightMargin;

        /**
         * Default divider will be used
         */
        public DividerItemDecoration(Context context) {
            // Reads the divider drawable from the context's theme. The TypedArray must be recycled
            // once the drawable is taken, which the constructor does right after.
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            divider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }


        public DividerItemDecoration(Context context, int resId) {
            divider = ContextCompat.getDrawable(context, resId);
        }


        /**
         * Margins default to zero. They shrink the drawn bounds in onDraw but do not change the
         * space reserved in getItemOffsets.
         */
        public void LeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
        }

        public void RightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            outRect.top = divider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left + leftMargin, top, right - rightMargin, bottom);
                divider.draw(c);
            }
        }
    }
}
