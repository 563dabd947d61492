package com.zalritro.mini.appcommon.ui.dialogue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.CancellationPolicy;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.PromoCodeDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.response.StatusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This class is a helper class for showing different dialogs of the app.
 */
public class YatraDialogHelper {
    private final static String TAG = "YatraDialog";

    private Context context;
    /**
     * Stays null when the constructor gets a non-Activity context, yet every builder below uses
     * it, so callers must pass an Activity.
     */
    private Activity activity;
    private DialogActionListener listener;
    private boolean cancelable = true;

    /**
     * Only the most recently built dialog is kept. Every show method overwrites it, and dismiss()
     * and show() act on that one alone.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

    /**
     * Constructor for dialog helper
     *
     * @param context    a Context object
     * @param cancelable whether the helper should be cancelable or not
     */

    public YatraDialogHelper(Context context, boolean cancelable) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.cancelable = cancelable;
    }

    /**
     * Dismiss a currently open dialog if any
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Show a cancellation policy dialog
     *
     * @param touchOutside      whether this should close on touch outside or not
     * @param policyList        a list of policies
     * @param cancellationCosts a SpannableString describing the cancellation costs
     */
    public void showCancellationPolicy(boolean touchOutside, List<CancellationPolicy> policyList, SpannableString cancellationCosts, boolean showDescriptorText) {
        // Puts the selection at index 0 of the spannable. A null value is skipped.
        if (cancellationCosts != null) {
            Selection.setSelection(cancellationCosts, 0);
        }
        androidx.appcompat.app.AlertDialog.Builder policyDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_cancellation_policy, null);
        LinearLayout policyContainer = (LinearLayout) dialogLayout.findViewById(R.id.lin_policy_container);
        // The descriptor text is visible only when showDescriptorText is false and hidden when it
        // is true.
        if (!showDescriptorText) {
            dialogLayout.findViewById(R.id.text_cancellation_policy).setVisibility(View.VISIBLE);

        } else {
            dialogLayout.findViewById(R.id.text_cancellation_policy).setVisibility(View.GONE);

        }
        // policyList must not be null. Rows whose policy, text or amount is null or empty are
        // skipped, so the container can end up empty.
        for (CancellationPolicy policy : policyList) {
            if (policy != null && (policy.text != null && policy.amount != null)) {
                if (!policy.text.isEmpty() && !policy.amount.isEmpty()) {
                    View itemView = View.inflate(context, R.layout.row_cancellation_policy, null);
                    ((TextView) itemView.findViewById(R.id.tv_cancellation_time)).setText(policy.text.replaceAll("&amp;#47", "/"));
                    ((TextView) itemView.findViewById(R.id.tv_cancellation_charges)).setText(policy.amount + " %");
                    policyContainer.addView(itemView);
                }
            }
        }
        dialogLayout.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        policyDialog.setView(dialogLayout);
        dialog = policyDialog.create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        show();
    }


    public void showDeletePassengerDialog(final PassengerDetail passengerDetail, final CallbackObject callbackObject
            , final RequestCodes requestCode, final String latestActivity) {
        if (passengerDetail == null) {
            DebugLog.infoTagged(TAG, "passengerDetail details was null.");
            return;
        }
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                R.style.MaxWidthDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_delete_passenger, null);
        TextView tvAge = (TextView) dialogLayout.findViewById(R.id.tv_age);
        TextView tvName = (TextView) dialogLayout.findViewById(R.id.tv_name);
        // The age is both the plural quantity and the format argument, e.g. 1 selects the singular
        // form and fills in "1".
        int age = Integer.valueOf(passengerDetail.getAge());
        tvAge.setText(context.getResources().getQuantityString(R.plurals.yrs, age, age));
        tvName.setText(passengerDetail.getTitle() + " " + passengerDetail.getName());
        Button btnPositive = (Button) dialogLayout.findViewById(R.id.btn_positive);
        Button btnNegative = (Button) dialogLayout.findViewById(R.id.btn_negative);
        dialogBuilder.setView(dialogLayout);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Request request = new Request();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("ssoToken", AppPreferences.getInstance(context).getSsoToken());
                params.put("paxId", String.valueOf(passengerDetail.getId()));
                request.setRequestParams(params);
                request.setRequestMethod(RequestMethod.GET);
                // The context is cast to FragmentActivity, so this dialog needs one. The dialog
                // closes as soon as the request is sent, and the outcome arrives only through
                // callbackObject with requestCode.
                YatraService.sendRequestToServer(request, requestCode,
                        (FragmentActivity) context, "deletePax.htm", StatusResponse.class, callbackObject, true, latestActivity);
                dismiss();
            }
        });
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        show();
    }

    /**
     * Shows the dialog with the provided parameters
     */
    public void show() {
        // No-op when no dialog was built or it is already visible, so calling it right after
        // dialog.show() is harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows a full screen dialog with a web page in it
     *
     * @param touchOutside whether this should close on touch outside or not
     */
    public void showTrainCancellationPolicy(boolean touchOutside) {
        androidx.appcompat.app.AlertDialog.Builder policyDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_train_cancellation_policy, null);
        WebView webView = (WebView) dialogLayout.findViewById(R.id.web_view_train_cancellation_policy);
        webView.setWebViewClient(new ProgressWebViewClient((ProgressBar) dialogLayout.findViewById(R.id.loading)));
        webView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.getApplicationContext(), R.color.windowBackground));
        // JavaScript is switched on before loadUrl so it applies to the first page loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.travelsite.example/holidayplanner2016lite.html?clearCache=false");
        policyDialog.setView(dialogLayout);
        policyDialog.setNegativeButton(R.string.btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        dialog = policyDialog.create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The full-screen size is applied after show(), once the dialog window has been laid out.
        // The show() call that follows is then a no-op because the dialog is already showing.
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        show();

        // AlertDialog buttons exist only after show(), so button styling has to stay after the
        // dialog is displayed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
    }

    /**
     * Shows a dialog asking to link irctc id to yatra
     *
     * @param touchOutside whether this should close on touch outside or not
     */
    public void showIrctcLinkDialog(boolean touchOutside) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_irctc_linked_with_yatra, null);
        final Button btnPositive = (Button) dialogLayout.findViewById(R.id.btn_positive);
        final EditText etUserName = (EditText) dialogLayout.findViewById(R.id.et_user_id);
        btnPositive.setEnabled(false);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Proceed is enabled only for at least 3 non-space characters, e.g. " ab " (2
                // after trim) keeps it disabled.
                if (s.toString().trim().length() >= 3) {
                    btnPositive.setEnabled(true);
                } else {
                    btnPositive.setEnabled(false);
                }
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils2.hideKeyboard(etUserName);
                // This runs before any validation, so onPositive fires even when the ID is then
                // rejected. The listener is not null-checked here, so setListener must be called
                // first.
                listener.onPositive();
                if (etUserName.getText().toString().isEmpty()) {
                    Toast.makeText(context.getApplicationContext(), R.string.err_irctc_id_empty, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String irctcId = etUserName.getText().toString();
                // The pattern must match the whole string, so the ID is 2 to 35 characters: a
                // first letter and then 1 to 34 letters, digits or underscores. The separate
                // underscore checks are what bar it at either end and in pairs. The untrimmed text
                // is tested, so a leading or trailing space fails here even though the saved value
                // is trimmed.
                if (!irctcId.matches("^[a-zA-Z][a-zA-Z0-9_]{1,34}") || irctcId.startsWith("_") || irctcId.endsWith("_") || irctcId.contains("__")) {
                    Toast.makeText(context.getApplicationContext(), R.string.err_irctc_invalid, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The trimmed ID is stored, and the dialog closes only after every check passes.
                AppPreferences.getInstance(context).setIrctcId(etUserName.getText().toString().trim());
                dismiss();
            }
        });
        dialogBuilder.setView(dialogLayout);
        dialog = dialogBuilder.create();

        dialog.setCanceledOnTouchOutside(touchOutside);
        show();

    }

    /**
     * Shows a general alert which can be used to ask for confirmation about a task
     *
     * @param message  the text to describe the task
     * @param positive the positive button text
     * @param negative the negative button text
     */
    public void showConfirmDialog(String message, String positive, String negative) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity,
                androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        alertDialog.setMessage(message);
        // Standard AlertDialog buttons dismiss the dialog after their handler runs. This variant
        // does not null-check the listener.
        alertDialog.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPositive();
            }
        });

        alertDialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onNegative();
            }
        });
        dialog = alertDialog.create();
        // setCancelable covers back-press cancelling as well, unlike setCanceledOnTouchOutside
        // used by the other dialogs.
        dialog.setCancelable(cancelable);
        show();
    }

    /**
     * Themed version for showConfirmDialog.
     *
     * @param message  the text to describe the task
     * @param positive the positive button text
     * @param negative the negative button text
     * @param theme    the new theme
     */
    public void showThemedConfirmDialog(String message, String positive, String negative, int theme) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, theme);
        alertDialog.setMessage(message);
        // Unlike showConfirmDialog, this variant tolerates a missing listener.
        alertDialog.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
        alertDialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
        dialog = alertDialog.create();
        dialog.setCancelable(cancelable);
        show();

        // Called after show() because the buttons exist only once the dialog is shown. A null
        // typeface with NORMAL drops any bold styling from the theme.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.NORMAL);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.NORMAL);
    }

    public void showPromoCodeDialog(final List<PromoCodeDetail> promoCodeDetail, int selectedIndex, final PromoSelectListener promoSelectListener) {
        // Holds at most one promo. It starts with the row at selectedIndex and is replaced on each
        // row click.
        final List<PromoCodeDetail> selectedPromos = new ArrayList<>();
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.YatraDialogStyle);
        View dialogLayout = View.inflate(this.context, R.layout.dialog_promo_discount, null);
        final LinearLayout radioGroupContainer = (LinearLayout) dialogLayout.findViewById(R.id.radio_group_container);
        dialogLayout.findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // selectedPromos.get(0) needs one entry: selectedIndex must name an existing row,
                // or a row must be clicked before Done. The dialog is dismissed before the
                // listener runs.
                promoSelectListener.onPromoSelected(selectedPromos.get(0));
                DebugLog.debugTagged(TAG, "selectedText= " + selectedPromos.get(0));
            }
        });
        dialogBuilder.setView(dialogLayout);

        for (int i = 0; i < promoCodeDetail.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.train_prefer_class_row_item, radioGroupContainer, false);
            // Row ids are the list positions 0 to size-1.
            itemView.setId(i);
            RadioButton radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.radio_button_item);
            TextView radioItemText = (TextView) itemView.findViewById(R.id.text_radio);
            radioItemText.setText(promoCodeDetail.get(i).promoMessage);
            if (selectedIndex == i) {
                selectedPromos.add(promoCodeDetail.get(i));
                radioButton.setChecked(true);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row is unchecked first because the rows sit in a plain LinearLayout,
                    // not a RadioGroup, so nothing else keeps the choice exclusive.
                    for (int n = 0; n < radioGroupContainer.getChildCount(); n++) {
                        View child = radioGroupContainer.getChildAt(n);
                        RadioButton radioButton = (AppCompatRadioButton) child.findViewById(R.id.radio_button_item);
                        radioButton.setChecked(false);
                    }

                    //setting the clicked radio button checked
                    String selectedText = ((TextView) v.findViewById(R.id.text_radio)).getText().toString();
                    RadioButton radioButton = (AppCompatRadioButton) v.findViewById(R.id.radio_button_item);
                    radioButton.setChecked(true);
                    selectedPromos.clear();
                    // The selection is found by matching message text, so when two promos share a
                    // message the first one in the list wins.
                    for (int n = 0; n < promoCodeDetail.size(); n++) {
                        if(promoCodeDetail.get(n).promoMessage.equals(selectedText)) {
                            selectedPromos.add(promoCodeDetail.get(n));
                            break;
                        }
                    }

                }
            });
            radioGroupContainer.addView(itemView);

        }
        dialog = dialogBuilder.create();

        dialog.setCanceledOnTouchOutside(cancelable);
        show();
    }

    /**
     * Option to show revised prices in some page. This is meant to show to user what would be the total price
     * and give options about proceeding with the new price. The caller should implement the onClick for the buttons with appropriate actions
     *
     * @param price            the total price in revised rupees
     * @param onClickListener the listener to handle onclick events
     */
    public void showRevisedPriceDialog(double price, final DialogInterface.OnClickListener onClickListener) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.YatraDialogStyle);
        dialogBuilder.setTitle(R.string.dialog_title_revised_pricing);
        View dialogLayout = View.inflate(context, R.layout.dialog_revised_price, null);

        // For the "pa" locale the amount replaces the "xxx" placeholder inside the string
        // resource. Otherwise it is appended at the end.
        if (AppPreferences.getInstance(context).getAppLocale().equalsIgnoreCase("pa")) {
            ((TextView) dialogLayout.findViewById(R.id.tv_revised_price))
                    .setText(context.getString(R.string.dialog_text_revised_price).replace
                            ("xxx", " \u20B9" + String.format(Locale.US, "%,d", (int) price ) +  " "));

        } else {
            ((TextView) dialogLayout.findViewById(R.id.tv_revised_price))
                    .setText(context.getString(R.string.dialog_text_revised_price) + " \u20B9"
                            + String.format(Locale.US, "%,d", (int) price));
        }
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setNegativeButton(R.string.btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchRevisedDialogAnalytics("Revised Pricing", true);
                dismiss();
            }
        });

        // The caller's listener handles Proceed, and the standard button dismisses the dialog
        // after it runs.
        dialogBuilder.setPositiveButton(R.string.btn_proceed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchRevisedDialogAnalytics("Revised Pricing", false);
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            }
        });
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
        // Context.getColor(int) requires API level 23 or higher.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.red1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.red1));
    }

    /**
     * Option to show revised seat count in some page. This is meant to show to user what would be the total seat count chosen
     * and give options about proceeding with the new seat count. The caller should implement the onClick for the buttons with appropriate actions
     *
     * @param oldCount         the earlier seat count selected
     * @param newCount         the new count of seats changed on server side
     * @param price            the total price in revised rupees
     * @param onClickListener the listener to handle onclick events
     */

    public void showRevisedSeatCountDialog(int oldCount, int newCount, double price, final DialogInterface.OnClickListener onClickListener) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.YatraDialogStyle);
        dialogBuilder.setTitle(R.string.dialog_title_revised_seat_count);
        View dialogLayout = View.inflate(context, R.layout.dialog_revised_seat_count, null);

        StringBuilder builder = new StringBuilder();
        // Builds, e.g. for 2 to 1 seats at 1500.0: part_one "2" seats part_two "1" seat
        // part_three_single, then a line break and revised_price "₹1,500". part_two is used only
        // when the count dropped. An equal or higher count uses part_two_one.
        builder.append(context.getString(R.string.dialog_seat_count_part_one))
                .append(" ").append(oldCount).append(" ")
                .append(oldCount == 1 ? context.getString(R.string.lb_seat_lowercase) : context.getString(R.string.lb_seats_lowercase)).append(" ")
                .append(oldCount > newCount ? context.getString(R.string.dialog_seat_count_part_two)
                        : context.getString(R.string.dialog_seat_count_part_two_one)).append(" ")
                .append(newCount).append(" ")
                .append(newCount == 1 ? context.getString(R.string.lb_seat_lowercase) : context.getString(R.string.lb_seats_lowercase)).append(" ")
                .append(newCount == 1 ? context.getString(R.string.dialog_seat_count_part_three_single) :
                        context.getString(R.string.dialog_seat_count_part_three_multiple)).append(" ").append("\n")
                .append(context.getString(R.string.dialog_seat_count_revised_price))
                .append(" \u20B9").append(String.format(Locale.US, "%,d", (int) price));

        ((TextView) dialogLayout.findViewById(R.id.tv_revised_seat_count))
                .setText(builder.toString());
        dialogBuilder.setView(dialogLayout);

        dialogBuilder.setNegativeButton(R.string.btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchRevisedDialogAnalytics("Revised seat count", true);
                dismiss();
            }
        });

        dialogBuilder.setPositiveButton(R.string.btn_proceed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchRevisedDialogAnalytics("Revised seat count", false);
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            }
        });
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        show();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.red1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.red1));

    }

    private void dispatchRevisedDialogAnalytics(String param1, boolean closed) {
        // Analytics failures are logged and swallowed so they never stop the dialog. The keys are
        // sent exactly as spelled here. This runs when the user clicks Close or Proceed.
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus Error page");
            analyticsParams.put("method_name", "bus seat error popup");
            analyticsParams.put("param1", param1);
            if(closed) {
                analyticsParams.put("param2", "Close");
            } else {
                analyticsParams.put("param2", "Proceed");
            }
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage() + e);
        }
    }

    /**
     * Shows train terms and condition dialog
     *
     * @param touchOutside whether this should close on touch outside or not
     */
    public void showTrainTermsDialog(boolean touchOutside) {
        androidx.appcompat.app.AlertDialog.Builder policyDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_train_cancellation_policy, null);
        WebView webView = (WebView) dialogLayout.findViewById(R.id.web_view_train_cancellation_policy);
        ProgressWebViewClient progressWebViewClient = new ProgressWebViewClient((ProgressBar) dialogLayout.findViewById(R.id.loading));
        webView.setWebViewClient(progressWebViewClient);

        webView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.getApplicationContext(), R.color.windowBackground));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://secure.travelsite.example/trains/b2c/termsAndCondition");

        policyDialog.setView(dialogLayout);
        policyDialog.setNegativeButton(R.string.btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        dialog = policyDialog.create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Shown before the attributes are set so the MATCH_PARENT width and height take effect.
        // show() below does nothing because the dialog is already visible.
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        show();
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "trains");
            analyticsParams.put("activity_name", "Train review booking page");
            analyticsParams.put("method_name", "train review page booking policy");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage() + e);
        }

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
    }

    /**
     * An inner class, so each instance holds a reference to its enclosing helper.
     */
    public class ProgressWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // The bar is shown as soon as the client is created and hidden only by onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //hide loading image
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into the same WebView and reported as handled, so navigation
            // stays inside the dialog.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Set the DialogActionListener to response to user actions
     *
     * @param l an instance of DialogActionListener
     */
    public void setListener(DialogActionListener l) {
        listener = l;
    }

    /**
     * General listener interface to respond to positive or negative click.
     */
    public interface DialogActionListener {
        void onPositive();

        void onNegative();
    }

    /**
     * This listener is used to handle the promo code selection
     */
    public interface PromoSelectListener {
        void onPromoSelected(PromoCodeDetail promoCodeDetail);
    }
}
