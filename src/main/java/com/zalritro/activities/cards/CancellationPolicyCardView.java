/*
 * Builds an Android card that shows a list of cancellation-policy lines as one dash-prefixed text
 * block. The constructor formats the list into a single string first, then initView inflates the
 * card layout, attaches it to this FrameLayout and puts the string into its text view.
 */
package com.zalritro.activities.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.activities.R;

import java.util.List;

public class CancellationPolicyCardView extends FrameLayout{
    private String cancellationPolicyString = "";
    private Context mContext;
    private ViewGroup card;
    private TextView titleText;

    public CancellationPolicyCardView(Context mContext, List<String> cancellationPolicyStringArray){
        super(mContext);
        this.mContext=mContext;
        // The separator also carries the dash, so the first line needs its own "- " prefix. For
        // example, ["A", "B"] becomes "- A\n- B", and an empty list gives "- ".
        cancellationPolicyString = "- "+(TextUtils.join("\n- ", cancellationPolicyStringArray));
        initView();
    }

    private void initView(){
        // Inflated without a parent and then added as this frame's only child.
        card = (ViewGroup) inflate(mContext, R.layout.card_cancellation_policy,null);
        addView(card);
        TextView cancellationPolicyText = (TextView) card.findViewById(R.id.cancellation_policy_text);
        titleText = (TextView) card.findViewById(R.id.card_title);
        if(cancellationPolicyString != null)
            cancellationPolicyText.setText(cancellationPolicyString);
    }
}
