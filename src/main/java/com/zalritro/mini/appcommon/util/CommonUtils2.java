/*
 * Static helpers for the app's screens: screen and keyboard access, styled snackbars and toasts,
 * input validation and text formatting, number and date parsing, and two checks that decide
 * whether a train departure time falls in a booking-blocked slab. Each method works on its own
 * arguments. The one piece of shared mutable state is the public static istOffsetMillis, which
 * both blocking checks add to every slab bound on each call. The snackbar helpers all use the same
 * styling loop, and the simpler entry points delegate to showSnackbarWithOptionalAction or
 * showSnackbarWithAction.
 */
package com.zalritro.mini.appcommon.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.DebugLog;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.TrainBlockingHour;
import com.zalritro.mini.appcommon.model.TrainBlockingHoursBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtils2 {
    /**
     * Callback for showSnackbarWithAction. Its onAction runs only in the branch where isError and
     * shouldOverrideAction are both true and the callback is non-null.
     */
    public interface SnackbarAction {
        void onAction();
    }

    /**
     * Metrics are read fresh from the activity's default display on every call, so the value
     * follows rotation. Display.getMetrics reports the area available to the app, which can be
     * smaller than the physical panel.
     */
    public static int getScreenHeight(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Same lookup as getScreenHeight, but returns the width in pixels.
     */
    public static int getScreenWidth(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * A null view does nothing. The hide request uses this view's window token, so the view should
     * be attached to a window; a detached view has no token.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Pairs each status with a string and an int code. The int is not unique: OPEN_SLEEPER_TK,
     * ALL_TATKAL_BLOCK and SL_TATKAL_BLOCK all carry 3, so a lookup by int cannot tell them apart.
     * OPEN_AC_TK's string "OPEN_AC" also differs from its constant name.
     */
    public enum BookingBlockStatus {
        BLOCKED("BLOCKED", 0),
        NORMAL("NORMAL", 1),
        OPEN_AC_TK("OPEN_AC", 2),
        OPEN_SLEEPER_TK("OPEN_SLEEPER", 3),
        ALL_TATKAL_BLOCK("all_tatkal_block", 3),
        SL_TATKAL_BLOCK("sl_tatkal_block", 3);

        private String stringValue;
        private int intValue;
        private BookingBlockStatus(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }

    /**
     * 19,800,000 ms is 5 h 30 min, and it is added to every slab bound in both blocking checks.
     * The field is public and non-final, so a write anywhere shifts every blocking window for all
     * later calls.
     */
    public static long istOffsetMillis = 19800000;

    /**
     * @param departDate Format is dd-MM-yyyy hh:mm:ss a
     */
    public static boolean isBookingBlockedAt(Context context, String departDate) {
        // Returns true when the departure falls inside a slab whose GN field is "all"; the other
        // quota fields are ignored here. d1 is the departure day truncated to its start by a round
        // trip through dd-MM-yyyy. d2 is the full departure timestamp. Each bound is the slab
        // offset plus d1 plus istOffsetMillis. Null or empty input, and any exception, give false.
        try {
            if (departDate != null && !departDate.isEmpty()) {
                String departureDateFormat = "dd-MM-yyyy hh:mm:ss a";
                String blockingDateFormat = "dd-MM-yyyy";
                String departureDateStr = CalendarUtil.convertDateString(departDate, departureDateFormat, blockingDateFormat);
                String blockingDateTimeFormat = "dd-MM-yyyy hh:mm:ss a";
                Date d1 = CalendarUtil.parseDateOrNow(departureDateStr, blockingDateFormat);
                long d2 = CalendarUtil.parseDateOrNow(departDate, blockingDateTimeFormat).getTime();
                long trainDepartTime = d1.getTime();
                // The slab table is a fixed JSON literal parsed again on every call.
                // isBlockedForClassAndQuota carries an identical copy, so a change to one must be
                // made in both.
                Gson gson = new Gson();
                TrainBlockingHoursBase base = gson.fromJson("{\"BlockTrainBookingSlabs\": [{\"startTime\": \"65700000\",\"endTime\": \"-18600000\",\"CK\": \"ALL\",\"GN\": \"ALL\",\"LD\": \"ALL\",\"HP\": \"ALL\"}, {\"startTime\": \"9000000\",\"endTime\": \"10800000\",\"CK\": \"ALL\",\"GN\": \"ALL\",\"LD\": \"ALL\",\"HP\": \"ALL\"}, {\"startTime\": \"10800000\",\"endTime\": \"18000000\",\"CK\": \"ALL\",\"GN\": \"\",\"LD\": \"\",\"HP\": \"\"}, {\"startTime\": \"10800000\",\"endTime\": \"21600000\",\"CK\": \"2S,SL\",\"GN\": \"\",\"LD\": \"\",\"HP\": \"\"}]}",
                        TrainBlockingHoursBase.class);
                for (TrainBlockingHour current : base.BlockTrainBookingSlabs) {
                    // A slab whose start is not before its end wraps around midnight
                    if (current.startTime + trainDepartTime + istOffsetMillis
                            >= current.endTime + trainDepartTime + istOffsetMillis) {
                        // For a wrapped slab the blocked window is everything after the start
                        // bound or before the end bound, both strict. In the first slab the start
                        // is 65,700,000 + 19,800,000 = 85,500,000 (23:45 after day start) and the
                        // end is -18,600,000 + 19,800,000 = 1,200,000 (00:20). A departure at
                        // 23:50 fails the between-test and GN is "ALL", so this returns true;
                        // 12:00 lies between the bounds and is skipped.
                        if ((d2 <= current.startTime + trainDepartTime + istOffsetMillis
                                && d2 >= current.endTime + trainDepartTime + istOffsetMillis)
                                || !current.GN.equalsIgnoreCase("all")) {
                            continue;
                        }
                        return true;
                    } else {
                        // For a plain slab the range is inclusive. The second slab runs from
                        // 9,000,000 + 19,800,000 = 28,800,000 (08:00) to 30,600,000 (08:30), so a
                        // departure at 08:15 is blocked. Slabs three and four have an empty GN, so
                        // they never block in this method.
                        if ((d2 >= current.startTime + trainDepartTime + istOffsetMillis)
                                && d2 <= current.endTime + trainDepartTime + istOffsetMillis
                                && current.GN.equalsIgnoreCase("all")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return false;
    }

    /**
     * Works like isBookingBlockedAt, but picks the slab field by quota and also matches class
     * codes listed in that field. quota is lowercased. "gn", "hp", "ck" and "ld" or their
     * spelled-out names select a field; any other value matches no case, and the loop goes on to
     * the next slab. A null quota or classCode throws inside the try, so the result is false.
     */
    public static boolean isBlockedForClassAndQuota(Context context, String departureDate, String classCode, String quota) {
        try {
            if (departureDate != null && !departureDate.isEmpty()) {
                String format = "dd-MM-yyyy hh:mm:ss a";
                String format2 = "dd-MM-yyyy";

                // Truncates to the start of the departure day with the same string round trip as
                // isBookingBlockedAt; trainDepatTimeMillis is the base that every slab offset is
                // added to.
                String dateStr = CalendarUtil.convertDateString(departureDate, format, format2);

                Date d1 = CalendarUtil.parseDateOrNow(dateStr, format2);
                long trainDepatTimeMillis = d1.getTime();
                long blockTimeMillis = CalendarUtil.parseDateOrNow(departureDate, format).getTime();
                Gson gson = new Gson();
                TrainBlockingHoursBase base = gson.fromJson("{\"BlockTrainBookingSlabs\": [{\"startTime\": \"65700000\",\"endTime\": \"-18600000\",\"CK\": \"ALL\",\"GN\": \"ALL\",\"LD\": \"ALL\",\"HP\": \"ALL\"}, {\"startTime\": \"9000000\",\"endTime\": \"10800000\",\"CK\": \"ALL\",\"GN\": \"ALL\",\"LD\": \"ALL\",\"HP\": \"ALL\"}, {\"startTime\": \"10800000\",\"endTime\": \"18000000\",\"CK\": \"ALL\",\"GN\": \"\",\"LD\": \"\",\"HP\": \"\"}, {\"startTime\": \"10800000\",\"endTime\": \"21600000\",\"CK\": \"2S,SL\",\"GN\": \"\",\"LD\": \"\",\"HP\": \"\"}]}",
                        TrainBlockingHoursBase.class);
            for (TrainBlockingHour current : base.BlockTrainBookingSlabs) {
                long timeStart = (current.startTime + trainDepatTimeMillis + istOffsetMillis);
                long timeEnd = (current.endTime + trainDepatTimeMillis + istOffsetMillis);
                // Each slab is treated as the inclusive range [timeStart, timeEnd]; a departure
                // outside it moves on to the next slab.
                if (blockTimeMillis < timeStart || blockTimeMillis > timeEnd) {
                    continue;
                }

                // Within a slab, a field equal to "all" blocks every class. Otherwise the field is
                // tested as an uppercase substring, so CK "2S,SL" with classCode "sl" finds "SL".
                // An empty field blocks only an empty classCode, because "" contains only "".
                switch (quota.toLowerCase()) {
                    case "gn":
                    case "general":
                        if (current.GN.equalsIgnoreCase("all")) {
                            return true;
                        } else if (current.GN.toUpperCase().contains(classCode.toUpperCase())) {
                            return true;
                        }
                        break;
                    case "hp":
                    case "handicapped":
                        if (current.HP.equalsIgnoreCase("all")) {
                            return true;
                        } else if (current.HP.toUpperCase().contains(classCode.toUpperCase())) {
                            return true;
                        }
                        break;
                    case "ck":
                    case "tatkal":
                    case "premium tatkal":
                        // Worked tatkal case: at 09:00, slab three (08:30 to 10:30, CK "ALL")
                        // blocks any class. At 11:00 only slab four (08:30 to 11:30, CK "2S,SL")
                        // is in range, so "SL" is blocked and "3A" is not.
                        if (current.CK.equalsIgnoreCase("all")) {
                            return true;
                        } else if (current.CK.toUpperCase().contains(classCode.toUpperCase())) {
                            return true;
                        }
                        break;
                    case "ld":
                    case "ladies":
                        if (current.LD.equalsIgnoreCase("all")) {
                            return true;
                        } else if (current.LD.toUpperCase().contains(classCode.toUpperCase())) {
                            return true;
                        }
                        break;
                }
            }
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return false;
    }

    /**
     * Returns true when drawing str changes at least one pixel of a blank 200x80 bitmap. The copy
     * is taken before any drawing, so it stays blank and serves as the comparison. An empty string
     * draws nothing and gives false. A null str throws.
     */
    public static boolean canRenderText(Context context, String str) {
        float scale = context.getResources().getDisplayMetrics().density;
        Bitmap image = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        Bitmap sameImage = image.copy(Bitmap.Config.ARGB_8888, false);
        Canvas imageCanvas = new Canvas(image);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.rgb(0, 0, 0));
        p.setTextSize((int) (14 * scale));
        Rect textBounds = new Rect();
        p.getTextBounds(str, 0, str.length(), textBounds);

        // x centres the measured text bounds horizontally, and y is a baseline that puts the
        // bounds near mid-height, using integer division. Text wider than 200 px is clipped, but
        // it still counts if any pixel lands inside the bitmap.
        imageCanvas.drawText(str, (image.getWidth() - textBounds.width()) / 2, (image.getHeight() + textBounds.height()) / 2, p);
        boolean noNdefFound = !sameImage.sameAs(image);

        // The result has already been computed, so both bitmaps can be recycled before returning;
        // only the boolean leaves the method.
        sameImage.recycle();
        image.recycle();
        return noNdefFound;
    }

    public static boolean isAlphanumeric(String name){
        // Taken together, the three parts accept any run of ASCII letters and digits in any order,
        // including the empty string. Spaces, accented letters and punctuation fail. A null name
        // throws.
        String pattern= "^\\d*[a-zA-Z]*[a-zA-Z\\d]*$";
        return Pattern.compile(pattern).matcher(name).matches();
    }

    /**
     * isNumeric accepts whatever Double.parseDouble takes, so "12.5", "-42", "1e5" and "NaN" pass,
     * and then the trimmed length must be 3 to 17. For example, " 123 " parses, trims to length 3
     * and returns true, while "12" is too short. Null is checked first because isNumeric throws on
     * null.
     */
    public static boolean isValidIdentifier(String identifier){
        if(identifier == null){
            return false;
        }

        if(isNumeric(identifier) == false){
            return false;
        }
        int minLength = 3;
        int maxLength = 17;
        return (identifier.trim().length() >= minLength && identifier.trim().length() <= maxLength);
    }

    /**
     * True for null, for the empty string, and for strings made only of characters that trim
     * removes (code points up to U+0020).
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        } else {
            if (str.trim().equals("")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Wraps ACTION_VIEW in a chooser titled from R.string.intent_open_width, so the user picks a
     * handler on each call.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String genericIntentStubText = context.getResources().getString(R.string.intent_open_width);
        intent.setData(Uri.parse(url));
        context.startActivity(Intent.createChooser(intent, genericIntentStubText));
    }

    /**
     * Logs the text in pages of 3000 characters, with the start offset in each tag. A 7000-char
     * input logs pages at 0, 3000 and 6000, the last holding 1000 chars. At exactly 6000 chars,
     * the second page comes from substring(i) and is a full 3000. An empty input logs nothing;
     * null throws.
     */
    public static void logLongString(String inp){
        int start = 0;
        int end = 0;
        final int pageSize = 3000;
        for(int i = 0; i <inp.length(); i+= pageSize){
            start = i;
            if(inp.length() > (i+pageSize)) {
                end = i + pageSize;
                DebugLog.debugTagged("JSON Response"+start +" String:", inp.substring(i,end));
            }
            else{
                DebugLog.debugTagged("JSON Response"+start +" String:", inp.substring(i));
            }
        }
    }

    /**
     * Divides by xdpi/160 instead of the display density factor. With xdpi 320 the factor is 2, so
     * 101 px gives 50.5, which Math.round turns into 51.
     */
    public static int pxToDp(Context context, int px) {
        return Math.round(px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static Spannable replaceUrlSpans(Spannable spannable) {
        // All URL spans are collected up front. Each one is then replaced by a URLSpanNoUnderLine
        // that has the same URL and range.
        URLSpan[] spans  = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // The bounds are read before removeSpan, because once removed the span no longer has a
            // position in the text.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);

            spannable.removeSpan(span);
            span = new URLSpanNoUnderLine(span.getURL());

            // The span is re-added with flags 0. The same Spannable passed in is changed in place
            // and returned.
            spannable.setSpan(span, start, end, 0);
        }
        return spannable;
    }

    /**
     * Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e3",
     * "Infinity" and "NaN". A null argument throws NullPointerException, which this catch does not
     * handle.
     */
    public static boolean isNumeric(final String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
    /**
     * Matches against Android's built-in email pattern; null returns false.
     */
    public static boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with that manager in this
     * process for "booking_success_event" get it. Receivers read the flag from the
     * "booking_event_status" extra.
     */
    public static void sendBookingSuccessBroadcast(Context context, boolean isSuccess) {
        Intent intent = new Intent("booking_success_event");
        intent.putExtra("booking_event_status", isSuccess);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void showText(TextView view, String str) {
        view.setVisibility(View.VISIBLE);
        view.setText(str);
    }

    /**
     * i must be a string resource id, which setText(int) resolves.
     */
    public static void showTextRes(TextView view, int i) {
        view.setVisibility(View.VISIBLE);
        view.setText(i);
    }

    /**
     * GONE takes the view out of the layout instead of leaving an empty gap.
     */
    public static void hideText(TextView view) {
        view.setVisibility(View.GONE);
    }

    /**
     * The drawable is resolved against the view's own context, so theme attributes follow that
     * context.
     */
    public static void setBackgroundRes(View view, int i) {
        Drawable newDrawable = ContextCompat.getDrawable(view.getContext(), i);
        view.setBackground(newDrawable);
    }

    public static void logDebug(String str) {
        DebugLog.debugTagged("ytlog", str);
    }

    /**
     * Each offset is an "H:mm" string, and hours and minutes are added separately, so a sign does
     * not carry over: "-1:30" adds -1 h and then +30 min, a net of -30 min. "05:30" plus "-01:00"
     * moves the date forward 4 h 30 min. A missing colon throws ArrayIndexOutOfBoundsException and
     * non-digits throw NumberFormatException; neither is caught.
     */
    public static Date addTimeOffsets(Date d, String first, String second) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(d);

        String[] off1 = first.split(":");

        calendar.add(Calendar.HOUR, Integer.valueOf(off1[0]));
        calendar.add(Calendar.MINUTE, Integer.valueOf(off1[1]));

        String[] off2 = second.split(":");

        calendar.add(Calendar.HOUR, Integer.valueOf(off2[0]));
        calendar.add(Calendar.MINUTE, Integer.valueOf(off2[1]));

        return calendar.getTime();
    }

    /**
     * "14:05" becomes "2:05 PM". Null, empty, "--" and unparseable input all give "--".
     * SimpleDateFormat is lenient by default, so "25:00" rolls over to "1:00 AM". Parsing reads
     * only a prefix, so trailing text is ignored.
     */
    public static String to12HourTime(String time24) {
        DebugLog.debugTagged("CommonUtils", "TimeIn24HFormat: " + time24);
        if (time24 != null && !time24.isEmpty() && !time24.equals("--")) {
            Date date;
            try {
                date = new SimpleDateFormat("H:mm", Locale.US).parse(time24);
            } catch (Exception e) {
                DebugLog.infoTagged("CommonUtils", e.getMessage() + e);
                date = null;
            }
            return date != null ? new SimpleDateFormat("h:mm a", Locale.US).format(date) : "--";
        }
        return "--";
    }

    /**
     * Any exception is logged and nothing is shown. That includes Snackbar.make finding no
     * suitable parent, and a snackbar view that is not a SnackbarLayout (the cast in the loop
     * fails).
     */
    public static void showLongSnackbar(Context context, View view, String message) {
        try {
            Snackbar snackbar = Snackbar
                    .make(view, message, Snackbar.LENGTH_LONG);


            View sbView = snackbar.getView();
            // The message view, found by id, is set to white first; the loop below can override
            // that colour.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            // The first direct child that is a TextView gets textColorPrimary, the
            // text_size_semi_medium size and up to 10 lines. If the message view is that child,
            // this replaces the white set above. getDimension already returns pixels, so
            // COMPLEX_UNIT_PX keeps the size from being scaled a second time.
            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                if (((Snackbar.SnackbarLayout) sbView).getChildAt(i) instanceof TextView) {
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_semi_medium));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setMaxLines(10);
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBarexception during display snackbar" + e);
        }
    }

    /**
     * The same string is used as both the clip label and the copied text.
     */
    public static void copyToClipboard(String error, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(error, error);
        clipboard.setPrimaryClip(clip);

    }


    /**
     * With isError false, the snackbar is a plain LENGTH_LONG one with no action.
     */
    public static void showSnackbar(Context context, View view, String message) {
        showSnackbarWithOptionalAction(context, view, message, false, null);
    }

    /**
     * The snackbar stays until the user taps the dismiss action or code dismisses it. The listener
     * is empty because Snackbar closes itself after an action click. The return is null only if
     * make or setAction threw. If styling fails later, the created snackbar is returned but was
     * never shown.
     */
    public static Snackbar showDismissableSnackbar(final Context context, View view, String message) {
        Snackbar snackbar = null;
        try {
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.btn_dismiss, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                if (((Snackbar.SnackbarLayout) sbView).getChildAt(i) instanceof TextView) {
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_semi_medium));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setMaxLines(10);
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBarexception during display snackbar" + e);

        }
        return snackbar;
    }

    public static void showShortSnackbar(Context context, View view, String message) {
        try {
            Snackbar snackbar = Snackbar
                    .make(view, message, Snackbar.LENGTH_SHORT);

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                if (((Snackbar.SnackbarLayout) sbView).getChildAt(i) instanceof TextView) {
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_semi_medium));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setMaxLines(10);
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBarexception during display snackbar" + e);
        }
    }
    public static void showDismissibleMessage(Context context, String message, boolean isIndefinite) {
        // context must be an Activity; any other Context throws ClassCastException here, and
        // nothing catches it. The snackbar is anchored to the activity's content view.
        Activity activity = (Activity) context;
        final View mLayout = (activity).findViewById(android.R.id.content);
        View currentFocusView = activity.getCurrentFocus();
        // The keyboard is hidden only when some view has focus, using the content view's window
        // token.
        if (currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
        }
        final Snackbar snackbar = Snackbar.make(mLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snackbar is dismissed explicitly from inside its own action.
                snackbar.dismiss();
            }
        });
        // Replaces the LENGTH_LONG set at creation with 5000 ms.
        snackbar.setDuration(5000);
        snackbar.show();
        // Styling happens after show(). The view being displayed is the same object, so the
        // changes still appear.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Each inserted chunk is accepted or rejected whole. Deletions pass. A chunk of letters and
     * spaces is kept unchanged. Any other character drops the entire chunk, so pasting "ab1"
     * inserts nothing.
     */
    public static InputFilter alphabeticInputFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(""))
                    return source;
                if (source.toString().matches("[a-zA-Z ]+"))
                    return source;
                return "";
            }

        };
        return inputFilter;
    }

    /**
     * Same rule as alphabeticInputFilter, with digits also allowed. "a-b" is rejected in full.
     */
    public static InputFilter alphanumericInputFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(""))
                    return source;
                if (source.toString().matches("[a-zA-Z0-9 ]+"))
                    return source;
                return "";
            }

        };
        return inputFilter;
    }


    /**
     * Counts whole calendar days from aDate's start of day to bDate's start of day by stepping one
     * day at a time. The result is 0 when bDate is the same day or earlier. For example, 30 Jan
     * 23:00 to 1 Feb 01:00 gives 2. The loop runs once per day, so cost grows with the span.
     */
    public static int daysBetween(Date aDate, Date bDate) {
        Calendar a = startOfDay(aDate);
        Calendar b = startOfDay(bDate);
        int days = 0;
        while (a.before(b)) {
            a.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /**
     * The inverse of pxToDp, also based on xdpi. With xdpi 480 the factor is 3, so 10 dp gives 30
     * px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Midnight in the default time zone; daysBetween relies on both dates being truncated the same
     * way.
     */
    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * resid is a string resource, and length is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(Context context, int resid, int length) {
        Toast.makeText(context, resid, length).show();
    }

    public static void showToastText(Context context, String text, int length) {
        Toast.makeText(context, text, length).show();
    }

    /**
     * mutate() gives this drawable its own state, so the colour filter does not tint other views
     * that load the same resource. id is a colour resource id. A view with no drawable throws.
     */
    public static void tintImage(ImageView imageView, int id) {
        imageView.getDrawable().mutate();
        imageView.getDrawable().setColorFilter(ContextCompat.getColor(imageView.getContext(), id), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * drawableIndex 0 to 3 selects left, top, right or bottom. An empty slot is null and throws.
     */
    public static void tintCompoundDrawable(TextView textView, int drawableIndex, int id) {
        textView.getCompoundDrawables()[drawableIndex].mutate();
        textView.getCompoundDrawables()[drawableIndex].setColorFilter(ContextCompat.getColor(textView.getContext(), id), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Normalises spacing around ":" and then "-". "Mon:10-12" becomes "Mon : 10-12" after the
     * colon pass and "Mon : 10 - 12" after the dash pass. Blank input gives "".
     */
    public static String formatDelimitedText(final String input) {
        if (isBlank(input)) {
            return "";
        }
        // Input without a colon is returned as-is, so the dash pass never runs for it.
        if (!input.contains(":")) return input;
        final String[] result = input.split(":");
        String formatted = "";
        for (int i = 0; i < result.length; i++) {
            // Each piece is trimmed with a regex. split drops trailing empty pieces, so "a:"
            // becomes just "a".
            formatted = formatted + result[i].replaceAll("^\\s+|\\s+$", "") + " : ";
        }
        // Cuts off the final " : " by ending at the character before the last colon.
        formatted = formatted.substring(0, formatted.lastIndexOf(":") - 1);
        if (!formatted.contains("-")) return formatted;
        final String[] firstSplit = formatted.split("-");
        String temp = "";
        for (int i = 0; i < firstSplit.length; i++) {
            temp = temp + firstSplit[i].replaceAll("^\\s+|\\s+$", "") + " - ";
        }
        temp = temp.substring(0, temp.lastIndexOf("-") - 1);
        return temp;
    }

    /**
     * Null or unparseable input gives 0.0; surrounding whitespace is accepted.
     */
    public static double parseDoubleOrZero(String in) {
        double res = 0.0;
        if (in != null) {
            try {
                res = Double.parseDouble(in);
            } catch (NumberFormatException e) {
            }
        }
        return res;
    }

    /**
     * Same rules as parseDoubleOrZero, for float.
     */
    public static float parseFloatOrZero(String in) {
        float res = 0;
        if (in != null) {
            try {
                res = Float.parseFloat(in);
            } catch (NumberFormatException e) {
            }
        }
        return res;
    }

    /**
     * The value is parsed as an int and widened to double. "12.5", " 5" (Integer.parseInt does not
     * trim) and values outside int range all give 0.
     */
    public static double parseIntOrZero(String in) {
        int res = 0;
        if (in != null) {
            try {
                res = Integer.parseInt(in);
            } catch (NumberFormatException e) {
            }
        }
        return res;
    }

    /**
     * Math.round rounds half up before comma grouping: 1234567.5 gives "1,234,568", and -2.5 gives
     * "-2".
     */
    public static String formatAmount(double amount) {
        String result = String.format(Locale.US, "%,d", Math.round(amount));
        return result;
    }

    /**
     * There is no try/catch here, so exceptions reach the caller. Unlike the other helpers, no
     * line limit is set on the text.
     */
    public static void showSnackbarWithAction(Context context, View view, String message, boolean isError, String actionText, int duration, boolean shouldOverrideAction, final SnackbarAction action) {
        Snackbar snackbar;
        if (isError && !shouldOverrideAction) {
            // An error without override gets an action with an empty listener; tapping it only
            // closes the snackbar.
            snackbar = Snackbar
                    .make(view, message, duration)
                    .setAction(actionText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else if (isError && shouldOverrideAction && action != null) {
            // Only this branch wires the caller's callback, which runs when the action is tapped.
            snackbar = Snackbar
                    .make(view, message, duration)
                    .setAction(actionText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            action.onAction();
                        }
                    });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else {
            // Reached for non-errors and for an override with a null action: there is no action
            // button and actionText is ignored.
            snackbar = Snackbar
                    .make(view, message, duration);
        }
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
            if (((Snackbar.SnackbarLayout) sbView).getChildAt(i) instanceof TextView) {
                ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_semi_medium));
                break;
            }
        }
        snackbar.show();
    }
    public static void showSnackbarWithOptionalAction(Context context, View view, String message, boolean isError, String actionText) {
        try {
            Snackbar snackbar;
            // An error is indefinite with an empty action, so it stays until the action is tapped.
            // A non-error uses LENGTH_LONG and ignores actionText.
            if (isError) {
                snackbar = Snackbar
                        .make(view, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(actionText, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
            } else {
                snackbar = Snackbar
                        .make(view, message, Snackbar.LENGTH_LONG);
            }
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                if (((Snackbar.SnackbarLayout) sbView).getChildAt(i) instanceof TextView) {
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    ((TextView) ((Snackbar.SnackbarLayout) sbView).getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_semi_medium));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBarexception during display snackbar" + e);

        }
    }

    public static void showSnackbarWithActionAndDuration(Context context, View view, String message, boolean isError, String actionText, int duration) {
        // shouldOverrideAction is false and the callback is null, so no caller code runs; an error
        // action just closes the snackbar.
        showSnackbarWithAction(context, view, message, isError, actionText, duration, false, null);
    }

    /**
     * Parses and reformats with dd-MM-yyyy in the default locale. Leniency normalises the date, so
     * "1-2-2020" and "32-01-2020" both come out as "01-02-2020". Null or unparseable input logs
     * the error and returns null.
     */
    public static String formatDate(String ableToBeDateObj) {
        // dd-MM-yyyy
        String retDateStr = null;
        SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
        try {
            retDateStr = sdfSource.format(sdfSource.parse(ableToBeDateObj));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return retDateStr;
    }


    /**
     * Formats in the device's default time zone, using US month and day names.
     */
    public static String formatDateMillis(long dateMillis, String format) {
        Date d = new Date(dateMillis);
        DateFormat df = new SimpleDateFormat(format, Locale.US);
        String dateString = df.format(d);
        return dateString;
    }

    /**
     * The span covers index 0 only, the "₹" sign; the amount keeps the default colour. 2499.5
     * gives "₹ 2,500".
     */
    public static SpannableString formatRupeeSpan(double amount, int rupeeColor) {
        String fullStr = "₹ " + String.format(Locale.US, "%,d", Math.round(amount));
        SpannableString spannableString = new SpannableString(fullStr);
        ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(rupeeColor);
        spannableString.setSpan(blackForegroundColorSpan, 0, 1, 0);
        return spannableString;
    }

    /**
     * Same text as formatRupeeSpan, without any span.
     */
    public static String formatRupee(double amountDouble) {
        String fullStr = "₹ " + String.format(Locale.US, "%,d", Math.round(amountDouble));
        return fullStr;
    }

    public static String getTrackerClientId() {
        // Reads the "&cid" field from the application's tracker, or returns "" when there is no
        // tracker.
        YatraToolkitApplication app = YatraToolkitApplication.getInstance();
        Tracker mTracker = app.getTracker();
        return mTracker != null ? mTracker.get("&cid") : "";
    }

    /**
     * Returns "" when Gson throws. A null object serialises to "null".
     */
    public static String toJsonSafe(Object object) {
        String objectString = "";
        try {
            Gson gson = new Gson();
            objectString = gson.toJson(object);
        } catch (Exception exception) {
            DebugLog.infoTagged("CommonUtils", exception.getMessage() + exception);
        }
        return objectString;
    }

    /**
     * Returns false only when some "&"-separated part equals "paystatus=false" ignoring case, as
     * in "id=7&PayStatus=FALSE". A missing parameter, any other value or extra spaces give true.
     * Null throws.
     */
    public static boolean isPayStatusOk(String payResponse) {
        String statusString = "paystatus=false";
        String[] params = payResponse.split("&");
        for (String tempParam : params) {
            if (statusString.equals(tempParam.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    public static String getQuantityString(Context context, int resid, int quantity) {
        // The plural form is chosen by quantity and then formatted with that same quantity, so "%d
        // seats" with 3 gives "3 seats". Text without a specifier comes back unchanged.
        String txt = context.getResources().getQuantityText(resid, quantity).toString();
        String str = String.format(Locale.US, txt, quantity);
        return str;
    }

    public static Drawable scaleDrawable(Context context, int width, int height, Drawable img) {
        // img must be a BitmapDrawable; anything else throws ClassCastException. The new drawable
        // takes its density from the context's resources.
        BitmapDrawable bd = (BitmapDrawable) img;
        Bitmap b = bd.getBitmap();
        Bitmap bitmapResized = BitmapUtils.resizeBitmap(b, width, height);
        Drawable newDrawable = new BitmapDrawable(context.getResources(), bitmapResized);
        return newDrawable;
    }

    public static InputFilter maxLengthFilter(int max) {
        return new InputFilter.LengthFilter(max);
    }

    /**
     * Capitalises each space-separated word. A space is appended after each word until the builder
     * reaches the input's length, so "hELLO wORLD" becomes "Hello World" with no trailing space.
     * Runs of spaces are kept, because empty words add only a space. Null returns null.
     */
    public static String toTitleCase(String end) {
        if (end == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(end.length());
        String[] words = end.split(" ");
        for (String word : words) {

            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase());
                builder.append(word.substring(1).toLowerCase());
            }
            if (builder.length() != end.length()) {
                builder.append(" ");
            }
        }
        DebugLog.debugTagged("CommonUtils", "CamelCaseName: " + builder.toString());
        return builder.toString();
    }

    /**
     * Reads versionCode for this app's own package; a missing package is rethrown as
     * RuntimeException.
     */
    private static int getAppVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return code;
    }

    /**
     * Lowercases everything, uppercases the first character of each non-empty word and appends one
     * space after every word. Runs of spaces collapse and a trailing space remains, so "hELLO
     * wORLD" gives "Hello World ". Empty input gives "", and null throws.
     */
    public static String capitalizeWords(String data) {
        StringBuffer res = new StringBuffer();
        String[] strArr = data.toLowerCase().split(" ");
        for (String str : strArr) {
            char[] stringArray = str.trim().toCharArray();
            if (stringArray.length > 0) {
                stringArray[0] = Character.toUpperCase(stringArray[0]);
                str = new String(stringArray);
                res.append(str).append(" ");
            }
        }
        return res.toString();
    }

}
