/*
 * Builds one label-and-amount row of a fare breakup and, for rows flagged expandable, toggles a
 * nested container of detail rows on tap. Only the three-argument constructor stores the data
 * item, inflates the layout, binds the child views and fills them. The AttributeSet constructors
 * do none of this. The info icon either opens an alert with the joined info lines or, on net-off
 * rows, calls the supplied listener.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.FareBreakupItemPOJO;
import com.zalritro.appcommons.interfaces.NetOffListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.appcommons.utils.TalkBackUtils;

/**
 * Custom view UI element which is used for creating each row inside fare breakup list.
 */

public class FareBreakupItemView extends LinearLayout {

    private RelativeLayout rlFarebreakup;
    private View viewDivider;
    private TextView tvFarebreakupLabel;
    private TextView tvFarebreakupAmount;
    private LinearLayout llExpandableContainer;
    private ImageView ivFareInfoIcon;
    private ImageView ivDropdownIcon;
    private FareBreakupItemPOJO mFareBreakupItemPOJO;
    private Context mContext;
    /**
     * Starts false, so the first tap on an expandable row expands it; only the row click listener
     * flips it.
     */
    private boolean isExpanded;
    private NetOffListener mNetOffListener;

    public FareBreakupItemView(Context context, FareBreakupItemPOJO fareBreakupItemPOJO,NetOffListener listener) {
        super(context);
        mFareBreakupItemPOJO = fareBreakupItemPOJO;
        init(context,listener);

    }

    /**
     * Neither AttributeSet constructor inflates or binds, so getLlExpandableContainer returns null
     * for views built this way.
     */
    public FareBreakupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FareBreakupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, NetOffListener listener) {
        mContext = context;
        mNetOffListener = listener;
        // Inflating with this as root attaches the layout as children, which initialiseViews must
        // find before buildFareBreakupView writes to them; any other order leaves the fields null.
        LayoutInflater.from(context).inflate(R.layout.fare_breakup_item_view_layout, this);
        initialiseViews();
        buildFareBreakupView();
    }

    private void buildFareBreakupView() {
        tvFarebreakupLabel.setText(mFareBreakupItemPOJO.getLabel());
        // The icon shows only for a non-empty info list, though the net-off step below can make it
        // visible again.
        if(mFareBreakupItemPOJO.getFareInfoList() != null && !mFareBreakupItemPOJO.getFareInfoList().isEmpty()) {
            ivFareInfoIcon.setVisibility(VISIBLE);
        }else{
            ivFareInfoIcon.setVisibility(GONE);
        }
        ivFareInfoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info lines are joined with a dot and no space, so entries A and B show as A.B in
                // one alert.
                DialogUtility.getInstance(getContext()).showAlertDialog(TextUtils.join(".", mFareBreakupItemPOJO.getFareInfoList()));
            }
        });
        tvFarebreakupAmount.setText(mFareBreakupItemPOJO.getAmount());
        if(TalkBackUtils.isTalkBackEnabled(mContext)) {
            // With TalkBack on, the row is read as label then amount; expandable rows overwrite
            // this below with a state word in front.
            rlFarebreakup.setContentDescription(mFareBreakupItemPOJO.getLabel() + " " + mFareBreakupItemPOJO.getAmount());
        }
        // Both branches set the same dark gray, so the bold flag only changes the typeface,
        // keeping each text view's current face.
        if (mFareBreakupItemPOJO.isToBeShownInBold()) {
            tvFarebreakupLabel.setTypeface(tvFarebreakupLabel.getTypeface(), Typeface.BOLD);
            tvFarebreakupAmount.setTypeface(tvFarebreakupAmount.getTypeface(), Typeface.BOLD);
            tvFarebreakupLabel.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_color));
            tvFarebreakupAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_color));
        } else {
            tvFarebreakupLabel.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_color));
            tvFarebreakupAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_color));
        }

        if (mFareBreakupItemPOJO.isDividerToBeShownBefore()) {
            viewDivider.setVisibility(VISIBLE);
        } else {
            viewDivider.setVisibility(GONE);
        }

        // Non-expandable rows get no row click listener, and the arrow's visibility stays as the
        // layout sets it.
        if (mFareBreakupItemPOJO.isExpandable()) {
            if(TalkBackUtils.isTalkBackEnabled(getContext())) {
                rlFarebreakup.setContentDescription(" collapse "+mFareBreakupItemPOJO.getLabel() + " " + mFareBreakupItemPOJO.getAmount());
                AppCommonUtils.setupAccessibility(rlFarebreakup, " to expand");
            }
            ivDropdownIcon.setVisibility(View.VISIBLE);
            ivDropdownIcon.setImageResource(R.drawable.arrow_drop_down_icon);
            rlFarebreakup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the state and keeps the container, the arrow and the spoken
                    // text in step: collapsed hides the container with a down arrow, and expanded
                    // shows it with an up arrow.
                    if (isExpanded) {
                        isExpanded = false;
                        llExpandableContainer.setVisibility(GONE);
                        ivDropdownIcon.setImageResource(R.drawable.arrow_drop_down_icon);
                        if(TalkBackUtils.isTalkBackEnabled(getContext())) {
                            rlFarebreakup.setContentDescription(" collapse "+mFareBreakupItemPOJO.getLabel() + " " + mFareBreakupItemPOJO.getAmount());
                            AppCommonUtils.setupAccessibility(rlFarebreakup, " to expand");
                        }
                    } else {
                        isExpanded = true;
                        llExpandableContainer.setVisibility(VISIBLE);
                        ivDropdownIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                        if(TalkBackUtils.isTalkBackEnabled(getContext())) {
                            rlFarebreakup.setContentDescription(" expanded "+mFareBreakupItemPOJO.getLabel() + " " + mFareBreakupItemPOJO.getAmount());
                            AppCommonUtils.setupAccessibility(rlFarebreakup, " to Collapse");
                            if(TalkBackUtils.isTalkBackEnabled(getContext())) {
                                // Child rows are made focusable only on expand, so TalkBack can
                                // move through the detail rows once they are visible.
                                for (int i=0; i < llExpandableContainer.getChildCount(); i++){
                                    llExpandableContainer.getChildAt(i).setFocusable(true);
                                }
                            }
                        }
                    }
                }
            });

        }
        // Runs after the info-list setup and replaces its click listener, so on a net-off row the
        // icon shows and a tap calls the listener, when one exists, instead of opening the alert.
        if(mFareBreakupItemPOJO.isNetOffEnabled()){
            ivFareInfoIcon.setVisibility(VISIBLE);
            ivFareInfoIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mNetOffListener != null){
                        mNetOffListener.showNetOffMessageDialog();
                    }
                }
            });
        }
    }

    /**
     * Returns the container that the row click shows and hides; callers fill it with detail rows.
     */
    public LinearLayout getLlExpandableContainer(){
        return llExpandableContainer;
    }

    private void initialiseViews() {
        rlFarebreakup = (RelativeLayout) findViewById(R.id.rl_fare_breakup);
        viewDivider = findViewById(R.id.view_fare_breakup_divider);
        tvFarebreakupLabel = (TextView) findViewById(R.id.tv_fare_breakup_label);
        tvFarebreakupAmount = (TextView) findViewById(R.id.tv_fare_breakup_amount);
        llExpandableContainer = (LinearLayout) findViewById(R.id.ll_expanded_fare_breakup);
        ivDropdownIcon = (ImageView) findViewById(R.id.iv_dropdown_icon);
        ivFareInfoIcon = (ImageView)findViewById(R.id.iv_fare_info);
    }
}
