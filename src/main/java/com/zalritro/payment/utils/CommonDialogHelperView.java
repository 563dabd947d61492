package com.zalritro.payment.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.payment.R;
import com.zalritro.payment.domains.ExcludedItem;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;

import java.util.List;
import java.util.Locale;

import app.payment.binding.ExcludingChargesBinding;
import app.payment.binding.ExcludingChargesItemBinding;
import app.payment.binding.FinalPromoValidationDialogBinding;
import app.logging.DebugLog;
import listeners.PromoCodeValidationListener;

/**
 * Dialogs and blocks the payment and review screens share.
 *
 * Made with a pay-now answer, it shows what went wrong with the promo code the booking carried and
 * lets the user choose how to go on: pick another payment option, change the promo code (on the
 * review screen), or continue; continuing pays without the promo when the promo failed, and keeps
 * it with its warning when the server accepted it with a warning. The choice goes to the
 * PromoCodeValidationListener (the payment screen).
 *
 * Its static methods list the charges a price excludes (taxes and fees paid at the property), one
 * row a charge, in a block of the layout, in an added block, or in an alert.
 */
public class CommonDialogHelperView {

    private final Context context;
    private final PromoCodeValidationListener listener;
    private final SwiftPaymentResponseContainer responseContainer;
    private final boolean isPrimeOfferSelected;
    private final boolean promoAcceptedWithWarning;

    public CommonDialogHelperView(Context context, PromoCodeValidationListener listener,
                                  SwiftPaymentResponseContainer responseContainer, boolean isPrimeOfferSelected) {
        this.context = context;
        this.listener = listener;
        this.responseContainer = responseContainer;
        this.isPrimeOfferSelected = isPrimeOfferSelected;
        this.promoAcceptedWithWarning = responseContainer.isPromoSuccess()
                && !TextUtils.isEmpty(responseContainer.getPromoWarning());
        show();
    }

    /** The message shown: the promo warning, else the promo messages, else the answer's message. */
    public static String promoFailureMessage(SwiftPaymentResponseContainer responseContainer) {
        if (!TextUtils.isEmpty(responseContainer.getPromoWarning())) {
            return responseContainer.getPromoWarning();
        }
        List<String> messages = responseContainer.getPromoMessages();
        if (messages != null && !messages.isEmpty()) {
            return TextUtils.join("\n", messages);
        }
        return responseContainer.getMessage();
    }

    private void show() {
        final FinalPromoValidationDialogBinding binding = FinalPromoValidationDialogBinding.inflate(LayoutInflater.from(context));
        String message = promoFailureMessage(responseContainer);
        binding.promoCodeFailureMessageText.setText(TextUtils.isEmpty(message)
                ? context.getString(R.string.payment_error_generic) : message);
        binding.paymentOptionPromoCodeRadioButton.setText(R.string.promo_dialog_change_payment_option);
        binding.changePromoCodeRadioButton.setText(R.string.promo_dialog_change_promo_code);
        binding.continueWithoutPromoCodeRadioButton.setText(promoAcceptedWithWarning
                ? R.string.promo_dialog_continue_with_promo : R.string.promo_dialog_continue_without_promo);
        binding.continueWithoutPromoCodeRadioButton.setChecked(true);

        new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .setPositiveButton(R.string.promo_dialog_proceed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onChoice(binding.radioGroup.getCheckedRadioButtonId());
                    }
                })
                .show();
    }

    private void onChoice(int checkedId) {
        if (checkedId == R.id.change_paymentoption_promocode_id) {
            listener.changePaymentOption();
        } else if (checkedId == R.id.change_promocode_id) {
            listener.changePromoCode(promoCodeOf(responseContainer), isPrimeOfferSelected);
        } else if (promoAcceptedWithWarning) {
            listener.continueWithPromoCodeWaringMessage(responseContainer);
        } else {
            listener.continueWithoutPromoCode(responseContainer);
        }
    }

    private static String promoCodeOf(SwiftPaymentResponseContainer responseContainer) {
        if (responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().get("promoCode") != null) {
            return responseContainer.getRedirectMap().get("promoCode");
        }
        return "";
    }

    /**
     * Adds a block listing the excluded charges (JSON array of ExcludedItem) at the end of the
     * container.
     */
    public static void addExcludingPricesLayout(String excludedItemsJson, ViewGroup container,
                                                boolean showTopDivider, boolean showBottomDivider) {
        List<ExcludedItem> items;
        try {
            items = new Gson().fromJson(excludedItemsJson, new TypeToken<List<ExcludedItem>>() {
            }.getType());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return;
        }
        if (items == null || items.isEmpty() || container == null) {
            return;
        }
        ExcludingChargesBinding binding = ExcludingChargesBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        fill(binding, items, showTopDivider, showBottomDivider);
        container.addView(binding.getRoot());
    }

    /**
     * Fills the excluded-charges block that the screen's layout already holds (id excluding_layout)
     * and shows it; with no charges it is hidden.
     */
    public static void showExcludingPricesLayout(List<ExcludedItem> items, View rootView,
                                                 boolean showTopDivider, boolean showBottomDivider) {
        if (rootView == null) {
            return;
        }
        View block = rootView.findViewById(R.id.excluding_layout);
        if (block == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            block.setVisibility(View.GONE);
            return;
        }
        ExcludingChargesBinding binding = ExcludingChargesBinding.bind(block);
        fill(binding, items, showTopDivider, showBottomDivider);
        block.setVisibility(View.VISIBLE);
    }

    /** Lists the excluded charges in an alert with an OK button. */
    public static void showExcludingPricesLayoutAlert(List<ExcludedItem> items, Context context) {
        if (items == null || items.isEmpty()) {
            return;
        }
        ExcludingChargesBinding binding = ExcludingChargesBinding.inflate(LayoutInflater.from(context));
        fill(binding, items, false, false);
        new AlertDialog.Builder(context).setView(binding.getRoot()).setPositiveButton(android.R.string.ok, null).show();
    }

    private static void fill(ExcludingChargesBinding binding, List<ExcludedItem> items,
                             boolean showTopDivider, boolean showBottomDivider) {
        Context context = binding.getRoot().getContext();
        binding.header.setText(R.string.excluded_charges_header);
        binding.divider1.setVisibility(showTopDivider ? View.VISIBLE : View.GONE);
        binding.divider2.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
        binding.list.removeAllViews();
        for (ExcludedItem item : items) {
            ExcludingChargesItemBinding row = ExcludingChargesItemBinding.inflate(LayoutInflater.from(context), binding.list, false);
            row.taxTypeText.setText(item.getName());
            row.taxValueText.setText(formatAmount(item));
            binding.list.addView(row.getRoot());
        }
    }

    /** "INR 1,200" style: the currency (when known) and the total amount without paise. */
    static String formatAmount(ExcludedItem item) {
        String amount = String.format(Locale.ENGLISH, "%,d", Math.round(item.getTotalAmount()));
        return TextUtils.isEmpty(item.getCurrency()) ? amount : item.getCurrency() + " " + amount;
    }
}
