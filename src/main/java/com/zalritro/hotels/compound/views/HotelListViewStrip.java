/*
 * Shows up to three tappable labels for a hotel listing: a pay-at-hotel or deposit-policy label, a
 * tax-included label and a tax-excluded label. Each tap opens a dialog built from a list the
 * caller stored beforehand: guaranteeInfo for the payment label, taxInfo for taxes included and
 * excludedInfo for taxes excluded. Other setters decide which labels are visible and what they
 * read. The dialogs read the lists only when tapped, so lists and labels can be set in either
 * order.
 */
package com.zalritro.hotels.compound.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.payment.domains.ExcludedItem;
import com.zalritro.payment.utils.CommonDialogHelperView;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotelListViewStrip extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener{

    TextView payAtHotelView, taxIncludedView, taxExcludedView;
    Context context;
    /**
     * Both start as empty lists in initViews, so the policy dialogs can open before any setter
     * runs. excludedInfo has no such default and stays null until setExcludedInfo is called.
     */
    List<String> guaranteeInfo, taxInfo;
    List<ExcludedItem> excludedInfo;

    /**
     * Matched case-insensitively against the value given to setPayAtHotelInfo.
     */
    private static final String PAY_AT_HOTEL = "pay@hotel";

    public HotelListViewStrip(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HotelListViewStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HotelListViewStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Assigned here so that constructors which skip the assignment still have a context.
        context = getContext();
        View view = inflate(getContext(), R.layout.hotel_list_view_strip, this);
        payAtHotelView = (TextView) view.findViewById(R.id.pay_at_hotel);
        taxIncludedView = (TextView) view.findViewById(R.id.tax_included);
        taxExcludedView = (TextView) view.findViewById(R.id.tax_excluded);
        // Each label's compound drawables get the same tint. SRC_IN keeps a drawable's shape but
        // replaces its colour, and empty drawable slots are null and skipped.
        Drawable[] taxExcludedDrawables = payAtHotelView.getCompoundDrawables();
        for (Drawable drawable : taxExcludedDrawables) {
            if (drawable != null) {
                PorterDuffColorFilter ll = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.yatra_blue_new), PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(ll);
            }
        }
        taxExcludedDrawables = taxIncludedView.getCompoundDrawables();
        for (Drawable drawable : taxExcludedDrawables) {
            if (drawable != null) {
                PorterDuffColorFilter ll = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.yatra_blue_new), PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(ll);
            }
        }
        taxExcludedDrawables = taxExcludedView.getCompoundDrawables();
        for (Drawable drawable : taxExcludedDrawables) {
            if (drawable != null) {
                PorterDuffColorFilter ll = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.yatra_blue_new), PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(ll);
            }
        }
        payAtHotelView.setOnClickListener(this);
        taxIncludedView.setOnClickListener(this);
        taxExcludedView.setOnClickListener(this);

        guaranteeInfo = new ArrayList<>();
        taxInfo = new ArrayList<>();
    }

    /**
     * Builds one row per policy string, then picks the dialog title by matching type against the
     * two labels setPayAtHotelInfo can write. If type matches neither, no dialog is shown. An
     * empty list gives a dialog with a title and no rows.
     */
    private void showPolicyDialog(String type, List<String> policies) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hotel_dialog_parent, null);
        for(int i = 0; i < policies.size(); i++) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params;
            // addView attaches it afterwards.
            View policyItem = LayoutInflater.from(context).inflate(R.layout.policy_item_with_arrow, dialogLayout, false);
            TextView policyTextView = (TextView) policyItem.findViewById(R.id.tv_policy);
            policyTextView.setText(policies.get(i));
            dialogLayout.addView(policyItem);
        }
        if (type.equalsIgnoreCase(context.getString(R.string.pay_to_hotel))) {
            DialogHelper.showAlertWithCustomLayout(context, context.getString(R.string.pay_to_hotel), dialogLayout, this, null, true);
        } else if (type.equalsIgnoreCase(context.getString(R.string.deposit_policy))) {
            DialogHelper.showAlertWithCustomLayout(context, context.getString(R.string.deposit_policy), dialogLayout, this, null, true);
        }
    }

    /**
     * Builds the rows the same way as showPolicyDialog, but the title is always the
     * additional_charges string.
     */
    private void showAdditionalChargesDialog(List<String> policies) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hotel_dialog_parent, null);
        for(int i = 0; i < policies.size(); i++) {
            View policyItem = LayoutInflater.from(context).inflate(R.layout.policy_item_with_arrow, dialogLayout, false);
            TextView policyTextView = (TextView) policyItem.findViewById(R.id.tv_policy);
            policyTextView.setText(policies.get(i));
            dialogLayout.addView(policyItem);
        }
        DialogHelper.showAlertWithCustomLayout(context, context.getString(R.string.additional_charges), dialogLayout, this, null, false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tax_included) {
            showAdditionalChargesDialog(taxInfo);
        }
        if(id == R.id.pay_at_hotel) {
            // The label's current text becomes the type, so the dialog title follows whichever
            // label setPayAtHotelInfo wrote.
            showPolicyDialog(((TextView)view).getText().toString(), guaranteeInfo);
        }
        if(id == R.id.tax_excluded) {
            // Each tap opens the dialog with the current excludedInfo list.
            CommonDialogHelperView.showExcludingPricesLayoutAlert(excludedInfo, taxExcludedView.getContext());
        }
    }

    /**
     * null hides the label. false shows it and keeps it tappable for the additional charges
     * dialog. true rewrites it as the all-inclusive text, removes its drawables, greys it and
     * drops the click listener so no dialog opens.
     */
    public void setTaxIncludedState(Boolean state) {
        if (state == null) {
            taxIncludedView.setVisibility(View.GONE);
        } else {
            taxIncludedView.setVisibility(View.VISIBLE);
            if(!state) {
                taxIncludedView.setOnClickListener(this);
            } else {
                taxIncludedView.setText(context.getString(R.string.all_inclusive));
                taxIncludedView.setCompoundDrawables(null, null, null, null);
                taxIncludedView.setTextColor(ContextCompat.getColor(context,R.color.grey_100));
                taxIncludedView.setOnClickListener(null);
            }
        }
    }

    public void setTaxExcludedVisibility(boolean hide) {
        if(hide) {
            taxExcludedView.setVisibility(View.GONE);
        } else {
            taxExcludedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The lists are kept by reference, so changes the caller makes to them later appear in the
     * next dialog.
     */
    public void setPolicyInfo(ArrayList<String> guaranteeInfo, ArrayList<String> taxInfo) {
        this.guaranteeInfo = guaranteeInfo;
        this.taxInfo = taxInfo;
    }

    public List<String> getGauranteeInfo() {
        return guaranteeInfo;
    }

    public void setGauranteeInfo(List<String> gauranteeInfo) {
        this.guaranteeInfo = gauranteeInfo;
    }

    public List<String> getTaxInfo() {
        return taxInfo;
    }

    public void setTaxInfo(List<String> taxInfo) {
        this.taxInfo = taxInfo;
    }

    /**
     * Null or empty text hides the label. For example, PAY@HOTEL matches PAY_AT_HOTEL when case is
     * ignored and shows the pay_to_hotel text. Any other non-empty value, such as deposit, shows
     * the deposit_policy text.
     */
    public void setPayAtHotelInfo(String text) {
        payAtHotelView.setOnClickListener(this);
        if (StringUtils.isEmpty(text)) {
            payAtHotelView.setVisibility(View.GONE);
        } else {
            payAtHotelView.setVisibility(View.VISIBLE);
            if (!text.equalsIgnoreCase(PAY_AT_HOTEL)) {
                payAtHotelView.setText(context.getString(R.string.deposit_policy));
            } else {
                payAtHotelView.setText(context.getString(R.string.pay_to_hotel));
            }
        }
    }

    public void setExcludedInfo(List<ExcludedItem> excludedInfo) {
        this.excludedInfo = excludedInfo;
    }
}
