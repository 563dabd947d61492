/*
 * Shows a blocking wait indicator: a quote dialog when BundlePreferences enables quotes, otherwise
 * a plain loading ProgressDialog. showQuote opens one and dismissDialogs closes it. The two share
 * qoteIndex, so successive quote dialogs rotate through the quotation_author array. The position
 * survives restarts through the QuotePref shared preferences.
 */
package com.zalritro.mini.appcommon.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.mini.appcommon.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import app.preferences.BundlePreferences;

public class QuoteDialog implements Serializable {

    private ProgressDialog progressDialog;
    private AlertDialog quoteDialog;
    private int qoteIndex = -1;
    Context context;
    private SharedPreferences prefs;

    /**
     * context must be an Activity, because dismissDialogs casts it to one.
     */
    public QuoteDialog(Context context) {
        this.context = context;
        prefs = context.getApplicationContext().getSharedPreferences("QuotePref", Context.MODE_PRIVATE);

    }

    public void dismissDialogs() {
        // Nothing is dismissed once the activity is destroyed.
        if (((Activity) this.context).isDestroyed()) {
            return;
        }
        try {
            if (BundlePreferences.getInstance(this.context).isShowQuote()) {
                if (!(this.quoteDialog == null || !this.quoteDialog.isShowing())) {
                    this.quoteDialog.cancel();
                }
                // Saving qoteIndex here is what moves the rotation forward. A quote shown without
                // a later dismissDialogs leaves the stored position unchanged, so the same quote
                // comes up again.
                if (this.prefs != null) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    editor.putInt("getCount", qoteIndex);
                    editor.commit();
                }
            } else if (this.progressDialog != null && this.progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                this.progressDialog = null;
            }
        } catch (Exception e2) {
        } finally {
            // quoteDialog is cleared on every path past the destroyed check, so a repeated call
            // does not cancel it twice.
            quoteDialog = null;
        }
    }

    public void showQuote() {
        if (BundlePreferences.getInstance(this.context).isShowQuote()) {
            AlertDialog.Builder build_dialog = new AlertDialog.Builder(this.context,
                    R.style.AppCompatAlertDialogStyle);
            View dialogView = View.inflate(this.context, R.layout.dailog_quote, null);
            TextView quote = (TextView) dialogView.findViewById(R.id.quote);
            TextView author = (TextView) dialogView.findViewById(R.id.author);
            build_dialog.setView(dialogView);
            this.quoteDialog = build_dialog.create();
            this.quoteDialog.setCanceledOnTouchOutside(false);
            quoteDialog.show();
            quoteDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissDialogs();

                    }
                    // Back dismisses the dialog. Returning true for every key also blocks the
                    // dialog's default key handling, so no key closes it on its own.
                    return true;
                }
            });
            List<String> getArray = Arrays.asList(this.context.getResources().getStringArray(
                    R.array.quotation_author));
            // Example with 5 entries: a stored 4 is reset to -1 and gives index 0, a stored -1
            // also gives 0, and a stored 2 gives 3.
            this.qoteIndex = prefs.getInt("getCount", -1);
            if (qoteIndex >= getArray.size() - 1) {
                qoteIndex = -1;
            }
            // Each entry is split at "-": the first part is the quote, and the second, if present,
            // becomes the author with the dash put back. Text after a second dash is dropped.
            String[] quotes = getArray.get(++qoteIndex).split("-");

            quote.setText(quotes[0]);
            if (quotes.length > 1) {
                author.setText("-" + quotes[1]);
            }

        } else {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setMessage(this.context.getString(R.string.lb_loading));
            // The loading dialog can be cancelled with back but not by tapping outside it.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }
    }
}
