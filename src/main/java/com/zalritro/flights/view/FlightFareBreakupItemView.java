/*
 * Builds one row of a flight fare breakup from a POJO: it inflates the row layout, finds the child
 * views, then binds the label, amount, colours, divider, delete icon and expand behaviour. Only
 * the three-argument constructor inflates and binds; the XML constructors leave every view field
 * null, so the getters, setAmount and hideExpandableContent depend on that constructor. The expand
 * state lives in expanded and is toggled by taps on the row, switching the expanded container, the
 * arrow icon and the TalkBack text together. Tapping remove hides the row and passes it to the
 * listener.
 */
package com.zalritro.flights.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJO;
import com.zalritro.appcommons.interfaces.OnFareViewModifiedListener;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.flights.R;

/**
 * Fare Breakup Item Row in Flight Fare Details Layout.
 */
public class FlightFareBreakupItemView extends LinearLayout {
    private Context context;
    private FlightFareBreakupItemPOJO fareBreakupPojo;
    private RelativeLayout rlFareBreakup;
    private View viewFareBreakupDivider;
    private TextView tvFareBreakupLabel;
    private TextView tvFareBreakupAmount;
    private LinearLayout llExpandedFareBreakup;
    private ImageView ivDropdownIcon;
    private ImageView ivRemoveIcon;
    private OnFareViewModifiedListener fareViewModifiedListener;
    private boolean expanded;


    public FlightFareBreakupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightFareBreakupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlightFareBreakupItemView(Context context, FlightFareBreakupItemPOJO fareBreakupItemPOJO, OnFareViewModifiedListener fareViewModifiedListener) {
        super(context);
        this.fareBreakupPojo = fareBreakupItemPOJO;
        this.fareViewModifiedListener = fareViewModifiedListener;
        // Runs after both fields are assigned, because bindData reads the POJO and the click
        // handler uses the listener.
        initView(context);
    }

    private void initView(Context context) {
        // Kept for the ContextCompat.getColor calls in bindData.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout, so findViews can look them up on this view.
        inflater.inflate(R.layout.flight_fare_breakup_item_view_layout, this);
        findViews();
        bindData();
    }

    private void findViews() {
        rlFareBreakup = (RelativeLayout) findViewById(R.id.rl_fare_breakup);
        viewFareBreakupDivider = (View) findViewById(R.id.view_fare_breakup_divider);
        tvFareBreakupLabel = (TextView) findViewById(R.id.tv_fare_breakup_label);
        tvFareBreakupAmount = (TextView) findViewById(R.id.tv_fare_breakup_amount);
        llExpandedFareBreakup = (LinearLayout) findViewById(R.id.ll_expanded_fare_breakup);
        ivDropdownIcon = (ImageView) findViewById(R.id.iv_dropdown_icon);
        ivRemoveIcon = (ImageView) findViewById(R.id.iv_remove_icon);
    }

    private void bindData() {
        tvFareBreakupLabel.setText(fareBreakupPojo.getLabel());
        tvFareBreakupAmount.setText(fareBreakupPojo.getAmount());

        // Bold rows show label and amount in black; every other row has a grey label.
        if (fareBreakupPojo.isToBeShownInBold()) {
            tvFareBreakupLabel.setTypeface(tvFareBreakupLabel.getTypeface(), Typeface.BOLD);
            tvFareBreakupLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvFareBreakupAmount.setTypeface(tvFareBreakupAmount.getTypeface(), Typeface.BOLD);
            tvFareBreakupAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            // A case-insensitive match on "Discount" or "Discount_Ssr" colours the amount with the
            // POJO's own colour int; all other rows use grey for the amount too.
            if (fareBreakupPojo.getParentLabelName() !=null && fareBreakupPojo.getParentLabelName().equalsIgnoreCase("Discount")) {
                tvFareBreakupLabel.setTextColor(ContextCompat.getColor(context, R.color.black_60a));
                tvFareBreakupAmount.setTextColor(fareBreakupPojo.getTextcolor());
            } else if (fareBreakupPojo.getParentLabelName() !=null && fareBreakupPojo.getParentLabelName().equalsIgnoreCase("Discount_Ssr")) {
                tvFareBreakupLabel.setTextColor(ContextCompat.getColor(context, R.color.black_60a));
                tvFareBreakupAmount.setTextColor(fareBreakupPojo.getTextcolor());
            } else {
                tvFareBreakupLabel.setTextColor(ContextCompat.getColor(context, R.color.black_60a));
                tvFareBreakupAmount.setTextColor(ContextCompat.getColor(context, R.color.black_60a));
            }
        }

        // When the item is not deletable, the remove icon keeps whatever visibility the layout
        // gives it and has no click handler.
        if (fareBreakupPojo.isItemDeletable()) {
            ivRemoveIcon.setVisibility(VISIBLE);
            ivRemoveIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is hidden first, so it disappears even before the listener takes it
                    // out of its parent.
                    FlightFareBreakupItemView.this.setVisibility(GONE);
                    fareViewModifiedListener.removeView(FlightFareBreakupItemView.this);
                }
            });
        }

        if (fareBreakupPojo.getBackgroundcolor() != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as one without a leading '#'.
            rlFareBreakup.setBackgroundColor(Color.parseColor(fareBreakupPojo.getBackgroundcolor()));
        }

        if (fareBreakupPojo.isDividerToBeShownBefore()) {
            viewFareBreakupDivider.setVisibility(VISIBLE);
        } else {
            viewFareBreakupDivider.setVisibility(GONE);
        }

        // Rows start collapsed (expanded is false), so the initial TalkBack text and action match
        // the collapsed branch of the click handler.
        if (fareBreakupPojo.isExpandable()) {
            ivDropdownIcon.setVisibility(VISIBLE);
            ivDropdownIcon.setImageResource(R.drawable.arrow_drop_down_icon);
            tvFareBreakupLabel.setContentDescription(" Collapse " + getFareBreakupPojo().getLabel() + " " + getFareBreakupPojo().getAmount());
            TalkBackUtils.setupAccessibility(tvFareBreakupLabel, "Expand");
            rlFareBreakup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the state and updates the container visibility, the arrow
                    // icon and the TalkBack description together, keeping the three in step.
                    if (expanded) {
                        expanded = false;
                        llExpandedFareBreakup.setVisibility(GONE);
                        tvFareBreakupLabel.setContentDescription(" Collapse " + getFareBreakupPojo().getLabel() + " " + getFareBreakupPojo().getAmount());
                        TalkBackUtils.setupAccessibility(tvFareBreakupLabel,"Expand");
                        ivDropdownIcon.setImageResource(R.drawable.arrow_drop_down_icon);
                    } else {
                        expanded = true;
                        tvFareBreakupLabel.setContentDescription(" Expanded " + getFareBreakupPojo().getLabel() + " " + getFareBreakupPojo().getAmount());
                        TalkBackUtils.setupAccessibility(tvFareBreakupLabel,"collapse");
                        llExpandedFareBreakup.setVisibility(VISIBLE);
                        ivDropdownIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);

                    }

                }
            });
        }
    }

    public FlightFareBreakupItemPOJO getFareBreakupPojo() {
        return fareBreakupPojo;
    }

    public LinearLayout getLlExpandableContainer() {
        return llExpandedFareBreakup;
    }

    /**
     * Changes only the displayed text; the POJO's amount is untouched, so the content descriptions
     * built on later taps still use the original amount.
     */
    public void setAmount(String currencyValueString) {
        tvFareBreakupAmount.setText(currencyValueString);
    }

    /**
     * Neither expanded nor the row's click listener is reset, so a later tap on the row still
     * toggles the hidden container's state.
     */
    public void hideExpandableContent() {
        llExpandedFareBreakup.setVisibility(GONE);
        ivDropdownIcon.setVisibility(GONE);
    }
}
