/*
 * Custom LinearLayout that shows travel guidelines in a vertical RecyclerView and, below them, an
 * optional special-fare notice. The four-argument constructor stores the guidelines, the fare
 * details and a flag, then inflates and fills the layout in initViews. The three attribute
 * constructors run initViews with the guideline list and fare details still null, so they show
 * neither the title nor the special-fare block. Links in the guideline rows use a shared
 * UrlClickSpan, which opens the URL held in the clicked view's tag in WebViewActivity.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.TravelGuidelinesAdapter;
import com.zalritro.flights.domains.SpecialFareDetails;
import com.zalritro.flights.domains.TravelGuidelines;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;

import java.util.ArrayList;

public class TravelGuidelinesView extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;
    private ArrayList<TravelGuidelines> guidelines;
    /**
     * This public span instance is handed to the adapter, so every row shares one click handler
     * bound to this view's context.
     */
    public UrlClickSpan linkSpan;
    private TravelGuidelinesAdapter adapter;
    private TextView titleView;
    private TextView proofTypeView;
    private TextView messageView;
    private LinearLayout specialFareParent;
    private SpecialFareDetails specialFareDetails;
    private boolean enabled;

    /**
     * The fields are assigned before initViews because initViews reads guidelines and
     * specialFareDetails to decide what to show.
     */
    public TravelGuidelinesView(Context context, ArrayList<TravelGuidelines> guidelines, SpecialFareDetails specialFareDetails, boolean enabled) {
        super(context);
        this.context = context;
        this.guidelines = guidelines;
        this.specialFareDetails = specialFareDetails;
        this.enabled = enabled;
        initViews();

    }

    /**
     * Maps the special-fare code saved in preferences to a label, ignoring case. For example,
     * "stu" gives "Students" and "VCN" gives "Vaccinated". Any other code returns an empty string.
     */
    private String getSelectedSpecialFareTypeMessage() {
        String specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
        String typeMessage = "";
        if (specialFareType.equalsIgnoreCase("STU")) {
            typeMessage = "Students";
        } else if (specialFareType.equalsIgnoreCase("MIL")) {
            typeMessage ="Armed Forces";
        } else if (specialFareType.equalsIgnoreCase("YCD")) {
            typeMessage = "Senior Citizen";
        } else if (specialFareType.equalsIgnoreCase("VCN")) {
            typeMessage = "Vaccinated";
        }
        return typeMessage;
    }

    public void initViews() {
        // Inflating with this as root attaches the layout to the view, so the lookups below search
        // its children.
        View view = inflate(getContext(), R.layout.travel_guidelines_dialog, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        linkSpan = new UrlClickSpan();
        titleView = (TextView) view.findViewById(R.id.tv_title);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The title starts hidden and is shown only when a guideline list exists. An empty but
        // non-null list still shows the title.
        titleView.setVisibility(View.GONE);

        if (guidelines != null) {
            titleView.setVisibility(View.VISIBLE);
            adapter = new TravelGuidelinesAdapter(context, guidelines, linkSpan);
            recyclerView.setAdapter(adapter);
        }

        proofTypeView = (TextView)view.findViewById(R.id.tv_special_fare_proof_type);
        messageView = (TextView)view.findViewById(R.id.tv_special_fare_message);
        specialFareParent = (LinearLayout)view.findViewById(R.id.ll_special_fare_parent);

        // The whole special-fare block is hidden when there are no details or the message is null
        // or empty.
        if (specialFareDetails == null || CommonUtils.isNullOrEmpty(specialFareDetails.getMessage()) || specialFareDetails.getMessage().length() <= 0 ) {
            specialFareParent.setVisibility(View.GONE);
        } else {
            String message = specialFareDetails.getMessage();
            // With an empty type, the message is treated as a template. "XXXX" becomes the label
            // of the stored fare type, so "Fares for XXXX" with pref "YCD" reads "Fares for Senior
            // Citizen". An unknown code just removes the placeholder.
            if (specialFareDetails.getType().equals("")) {
                proofTypeView.setVisibility(View.GONE);
                proofTypeView.setText("");
                message = message.replace("XXXX", getSelectedSpecialFareTypeMessage());
                messageView.setText(message);
            } else {
                // With any non-empty type, the proof label is shown and the message is used
                // unchanged, with no substitution.
                proofTypeView.setVisibility(View.VISIBLE);
                proofTypeView.setText("Age/ID Proof");
                messageView.setText(message);
            }
        }
    }

    public TravelGuidelinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TravelGuidelinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public TravelGuidelinesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * URL Click Span used to link URL in TextView
     */
    public class UrlClickSpan extends ClickableSpan {

        /**
         * Does nothing unless the clicked view has a tag. The tag is turned to a string and passed
         * as the "url" extra to WebViewActivity.
         */
        @Override
        public void onClick(View view) {

            if (view.getTag() != null) {
                String url = String.valueOf(view.getTag());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        }

        /**
         * The default link styling, including text color, is kept and only the underline is
         * removed.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
