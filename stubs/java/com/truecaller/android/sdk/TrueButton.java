// Stand-in for Truecaller's sign-in button (com.truecaller.android.sdk.TrueButton), which no
// package registry serves. The button is never usable (no Truecaller sign-in here); a click
// still asks its client, which reports "not signed in".
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class TrueButton extends Button implements View.OnClickListener {

    private TrueClient trueClient;

    public TrueButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public TrueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public TrueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setTrueClient(TrueClient trueClient) {
        this.trueClient = trueClient;
    }

    public boolean isUsable() {
        return false;
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityOf(getContext());
        if (trueClient != null && activity != null) {
            trueClient.getTruecallerUserProfile(activity);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
