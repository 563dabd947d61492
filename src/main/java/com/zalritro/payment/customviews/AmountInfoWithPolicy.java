/*
 * Compound layout that shows a pay-at-hotel label and a tax label and keeps two lists of text
 * lines, guarantee info and tax info, which callers supply through updateInfoList or the setters.
 * Each update method toggles a label's visibility and click handling from its argument. Every
 * constructor runs initViewAndAttribute, which wires both labels to this view's click listener and
 * starts both lists empty.
 */
package com.zalritro.payment.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AmountInfoWithPolicy extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener {
    private static final String PAY_AT_HOTEL = "pay@hotel";
    Context mContext;
    TextView tvPayAtHotel, tvTaxIncluded;
    List<String> gauranteeInfo;
    List<String> taxInfo;

    public AmountInfoWithPolicy(Context context) {
        super(context);
        mContext = context;
        initViewAndAttribute();
    }

    /**
     * mContext is taken from getContext(), so it matches the context passed to whichever
     * constructor ran.
     */
    private void initViewAndAttribute() {
        mContext = getContext();
        tvPayAtHotel.setOnClickListener(this);
        tvTaxIncluded.setOnClickListener(this);
        gauranteeInfo = new ArrayList<>();
        taxInfo = new ArrayList<>();
    }

    /**
     * Three states: null hides the tax label; false shows it and makes it clickable; true shows
     * it, strips its compound drawables and removes its click listener.
     */
    public void updateAdditionCharge(Boolean isIncluded){
        if(isIncluded == null){
            tvTaxIncluded.setVisibility(View.GONE);
        }else{
            tvTaxIncluded.setVisibility(View.VISIBLE);
            if(!isIncluded){
                tvTaxIncluded.setOnClickListener(this);
            }else{
                tvTaxIncluded.setCompoundDrawables(null,null,null,null);
                tvTaxIncluded.setOnClickListener(null);
            }
        }
    }

    public void updateInfoList(ArrayList<String> gauranteeInfo, ArrayList<String> taxInfo){
        // Stores the caller's lists themselves, so later changes the caller makes to them show
        // through the getters.
        this.gauranteeInfo = gauranteeInfo;
        this.taxInfo = taxInfo;
    }

    public void updatePayAtHotel(String payAtHotel) {
        tvPayAtHotel.setOnClickListener(this);
        // StringUtils.isEmpty is true for both null and "", so either hides the label; the
        // listener is attached before the check in both cases.
        if (StringUtils.isEmpty(payAtHotel)) {
            tvPayAtHotel.setVisibility(GONE);
            return;
        }
        tvPayAtHotel.setVisibility(VISIBLE);
    }

    public AmountInfoWithPolicy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewAndAttribute();
    }

    public AmountInfoWithPolicy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewAndAttribute();
    }

    @Override
    public void onClick(View v) {
    }

    private void showPayAthotelDialog(String title, List<String> listItems) {
    }

    private void showTaxDialog(List<String> listItems) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    public List<String> getGauranteeInfo() {
        return gauranteeInfo;
    }

    public void setGauranteeInfo(List<String> gauranteeInfo) {
        this.gauranteeInfo = gauranteeInfo;
    }

    public List<String> getTaxInfo() {
        return taxInfo;
    }

    public void setTaxInfo(List<String> taxInfo) {
        this.taxInfo = taxInfo;
    }
}
