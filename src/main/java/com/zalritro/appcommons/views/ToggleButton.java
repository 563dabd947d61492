/*
 * Provides an animated switch: a knob slides between two positions while off and on ovals
 * cross-fade, with state loaded from the com preferences file under the prefName key. Construction
 * inflates widget_toggle and applies fixed knob and on-oval drawables plus an optional named
 * off-oval drawable. It then builds the knob animators and calls setState. Clicks on the inner
 * frame reach handleToggle, which rejects them while an animation is pending, flips the state
 * through setToggleOn and passes the result to the optional OnToggleListener.
 */
package com.zalritro.appcommons.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.googleanalytics.utils.CommonUtils;

public class ToggleButton extends RelativeLayout implements View.OnClickListener {

    public static final String ONLINE = "online";
    public static final String OFFLINE = "offline";
    String backgroundOffName;
    String backgroundOnName;
    FrameLayout layout;
    View backgroundOvalOff;
    View backgroundOvalOn;
    View toggleCircle;
    int toggleWidth;
    private boolean toggleOn;
    private ObjectAnimator toggleOnAnimator;
    private ObjectAnimator toggleOffAnimator;
    /**
     * True from the start of a cross-fade until the hidden oval's fade-out ends; handleToggle
     * refuses clicks while it is set.
     */
    private Boolean isAnimating = false;
    private String prefName;
    private SharedPreferences preferences;

    public ToggleButton(final Context context) {
        this(context, null);
    }

    /**
     * Shows one oval by fading it up from alpha 0 and hides the other by fading it down, then sets
     * the hidden one GONE.
     */
    private void crossFade(final View hideView, View showView, int duration) {
        isAnimating = true;
        showView.setAlpha(0f);
        showView.setVisibility(View.VISIBLE);

        // Each oval takes both roles over time. Resetting the listener stops a stale GONE-setting
        // listener from firing once this view is fading in.
        showView.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);

        hideView.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideView.setVisibility(View.GONE);
                        isAnimating = false;
                    }
                });
    }

    private void handleToggle(View view) {
        // A click is ignored until both the 250 ms knob slide and the fade end: 400 ms when
        // turning on, 250 ms when turning off.
        if (toggleOffAnimator.isRunning() || toggleOnAnimator.isRunning()
                || isAnimating) {
            return;
        }
        if (!isOn()) {
            // Set this before starting animation so we don't rapidly toggle
            setToggleOn(true);
        } else {
            setToggleOn(false);
        }

        if (toggleListener != null) {
            // setToggleOn has already stored the new value, so the listener receives the flipped
            // state, not the old one.
            toggleListener.onToggle(view, isOn());
        }
    }

    private void animateToOn() {
        toggleOnAnimator.start();
        crossFade(backgroundOvalOff, backgroundOvalOn, 400);
    }

    private void animateToOff() {
        toggleOffAnimator.start();
        crossFade(backgroundOvalOn, backgroundOvalOff, 110);
    }

    public void setState() {
        if (isInEditMode())
            return;

        toggleOn = preferences.getBoolean(prefName, false);
        if (toggleOn) {
            // Jumps the knob straight to the on position; the 1 ms fade swaps ovals almost
            // instantly.
            toggleCircle.setX(toggleWidth / 2);
            crossFade(backgroundOvalOff, backgroundOvalOn, 1);
        } else {
            toggleCircle.setX(0.0f);
            crossFade(backgroundOvalOn, backgroundOvalOff, 1);
        }
    }

    /**
     * A direct call bypasses the busy check and the listener, so it can restart animations
     * mid-transition without notifying anyone.
     */
    public void setToggleOn(boolean on) {
        if (on) {
            animateToOn();
        } else {
            animateToOff();
        }
        toggleOn = on;
    }

    public ToggleButton(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_toggle, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ToggleButton);
        backgroundOffName = typedArray
                .getString(R.styleable.ToggleButton_oval_background_off);
        backgroundOnName = typedArray
                .getString(R.styleable.ToggleButton_oval_background_on);
        prefName = typedArray.getString(R.styleable.ToggleButton_prefName);
        typedArray.recycle();

        backgroundOvalOff = findViewById(R.id.background_oval_off);
        backgroundOvalOn = findViewById(R.id.background_oval_on);
        toggleCircle = findViewById(R.id.toggleCircle);

        layout = (FrameLayout) findViewById(R.id.layout);
        // The knob drawable is fixed in code rather than read from an attribute, replacing
        // whatever the layout gave it.
        toggleCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_selector_sme));

        // The off oval is looked up by name; an unknown name gives id 0, and getDrawable then
        // throws Resources.NotFoundException.
        if (!CommonUtils.isNullOrEmpty(backgroundOffName)) {
            int backgroundId = getResources().getIdentifier(backgroundOffName,
                    "drawable", context.getPackageName());
            backgroundOvalOff
                    .setBackground(getResources().getDrawable(backgroundId));
        }

        // backgroundOnName only gates this step; its value is not used, and the on oval always
        // gets oval_red_background.
        if (!CommonUtils.isNullOrEmpty(backgroundOnName)) {
            backgroundOvalOn.setBackground(ContextCompat.getDrawable(context, R.drawable.oval_red_background));
        }

        layout.setOnClickListener(this);

        // Half this width is the knob's travel: a 61 px toggle_width makes it slide between x = 0
        // and x = 30 after integer division.
        toggleWidth = getResources().getDimensionPixelSize(R.dimen.toggle_width);

        toggleOffAnimator = ObjectAnimator.ofFloat(toggleCircle, "x",
                toggleWidth / 2, 0).setDuration(250);
        toggleOnAnimator = ObjectAnimator.ofFloat(toggleCircle, "x", 0,
                toggleWidth / 2).setDuration(250);

        preferences = context.getSharedPreferences("com", Context.MODE_PRIVATE);
        // Must follow the view lookups and the preferences assignment, since setState uses both.
        setState();

        // Because setState has just begun a cross-fade, isAnimating is true and this normally
        // returns without toggling. Only in edit mode, where setState exits early, does it turn
        // the switch on.
        handleToggle(getRootView());
    }

    /**
     * Reports the recorded state, which changes as soon as a toggle starts, not when its animation
     * ends.
     */
    public boolean isOn() {
        return toggleOn;
    }

    @Override
    public void onClick(View view) {
        handleToggle(view);
    }

    private OnToggleListener toggleListener;

    public void setToggleListener(
            OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface OnToggleListener {
        public void onToggle(View view, Boolean toggle);
    }

}
