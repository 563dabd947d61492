package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** View helpers of the city pickers: messages, tinted icons and the soft keyboard. */
public class ViewUtils {

    /** A snackbar with the message; an error stays until dismissed and may carry an action text. */
    public static void showMessage(Context context, View view, String message, boolean isError, String actionText) {
        CommonUtils2.showSnackbarWithOptionalAction(context, view, message, isError, actionText);
    }

    /** Tints the compound drawable at the index (0 left, 1 top, 2 right, 3 bottom) with the colour. */
    public static void applyColor(TextView view, int drawableIndex, int colorId) {
        if (view.getCompoundDrawables()[drawableIndex] != null) {
            CommonUtils2.tintCompoundDrawable(view, drawableIndex, colorId);
        }
    }

    public static void hideKeyboard(View view) {
        CommonUtils2.hideKeyboard(view);
    }
}
