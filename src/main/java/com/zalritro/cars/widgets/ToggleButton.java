/*
 * A two-state switch built from an inflated layout. A circle view slides between x 0 and half the
 * toggle width while two oval backgrounds cross-fade. setState reads the initial state from the
 * private preferences file com, under the key named by the prefName attribute. A click goes to the
 * ToggleClickListener if one is set. Otherwise toggle flips the state, ignores the click while any
 * animation runs, and then notifies the onToggleListener.
 */
package com.zalritro.cars.widgets;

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

import com.zalritro.cars.R;

public class ToggleButton extends RelativeLayout implements View.OnClickListener {

    private ToggleClickListener toggleClickListener;
    private onToggleListener toggleListener;
    private boolean toggleOn = false;
    /**
     * Set when a cross-fade starts and cleared when the fading-out view finishes, so toggle can
     * refuse clicks meanwhile.
     */
    private Boolean crossFadeRunning = false;
    private ObjectAnimator animatorLeft;

    public static final String GO_OFFLINE = "offline";
    public static final String GO_ONLINE = "online";

    private ObjectAnimator animatorRight;
    View background_oval_on;
    View background_oval_off;
    View toggleCircle;
    FrameLayout layoutContainer;
    /**
     * The circle travels half of this width, from 0 to toggleWidth / 2.
     */
    int toggleWidth;

    String bgDrawableOff;
    String bgDrawableOn;
    private SharedPreferences sharedPreferences;
    private String prefName;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_toggle, this, true);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        // Drawable names come from XML attributes and are resolved to resource ids by name below;
        // when an attribute is absent, the layout's own background stays.
        bgDrawableOff = a.getString(R.styleable.ToggleButton_oval_background_off);
        bgDrawableOn = a.getString(R.styleable.ToggleButton_oval_background_on);
        prefName = a.getString(R.styleable.ToggleButton_prefName);

        a.recycle();

        background_oval_off = findViewById(R.id.background_oval_off);
        background_oval_on = findViewById(R.id.background_oval_on);
        toggleCircle = findViewById(R.id.toggleCircle);
        layoutContainer = (FrameLayout) findViewById(R.id.layout);
        if (bgDrawableOff != null) {
            int bgIdOff = getResources().getIdentifier(bgDrawableOff, "drawable",
                    context.getPackageName());
            background_oval_off.setBackground(getResources().getDrawable(bgIdOff));
        }
        if (bgDrawableOn != null) {
            int bgId = getResources().getIdentifier(bgDrawableOn, "drawable",
                    context.getPackageName());
            background_oval_on.setBackground(getResources().getDrawable(bgId));
        }

        layoutContainer.setOnClickListener(this);

        toggleWidth = getResources().getDimensionPixelSize(R.dimen.toggle_width);

        // Both slides take 250 ms, whatever length the background cross-fade has.
        animatorLeft = ObjectAnimator.ofFloat(toggleCircle, "x",
                (toggleWidth / 2), 0).setDuration(250);

        animatorRight = ObjectAnimator.ofFloat(toggleCircle, "x", 0, toggleWidth / 2)
                .setDuration(250);

        sharedPreferences = context.getSharedPreferences("com", Context.MODE_PRIVATE);
        setState();
        // setState has just started a cross-fade and set crossFadeRunning, so this call returns
        // without flipping. Only in edit mode, where setState returns early, does it switch the
        // preview on.
        toggle(this.getRootView());
    }

    /**
     * Animations start only on a real change of state, for example off to on; the field is then
     * set either way.
     */
    public void applyToggle(boolean toggleOn) {
        if (toggleOn && !this.toggleOn) {
            this.toggleOn();
        } else if (!toggleOn && this.toggleOn) {
            this.toggleOff();
        }
        this.toggleOn = toggleOn;
    }

    private boolean isToggleOn() {
        return toggleOn;
    }

    private void toggle(View view) {
        // Any running slide or fade makes the click a no-op, so rapid clicks cannot start
        // overlapping animations.
        if (!animatorLeft.isRunning() && !animatorRight.isRunning() && !crossFadeRunning) {

            if (!isToggleOn()) {
                this.applyToggle(true);
            } else {
                this.applyToggle(false);
            }

            if (toggleListener != null) {
                toggleListener.onToggle(view, isToggleOn());
            }
        }
    }

    private void crossFadeViews(final View begin, final View end, int duration) {
        // Set synchronously, before either fade begins, so a toggle in the same frame is already
        // blocked.
        crossFadeRunning = true;
        // The incoming view starts fully transparent so it fades in from nothing, even if it was
        // left visible before.
        end.setAlpha(0f);
        end.setVisibility(View.VISIBLE);
        end.animate().alpha(1f)
                .setDuration((long) duration)
                .setListener(null);
        begin.animate().alpha(0f)
                .setDuration((long) duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the outgoing fade's end clears the flag; both fades share the same
                        // duration.
                        begin.setVisibility(View.GONE);
                        crossFadeRunning = false;
                    }
                });
    }

    private void toggleOff() {
        this.animatorLeft.start();
        // Switching off fades the backgrounds in 110 ms, switching on takes 400 ms.
        this.crossFadeViews(background_oval_on, background_oval_off, 110);
    }

    private void toggleOn() {
        this.animatorRight.start();
        this.crossFadeViews(background_oval_off, background_oval_on, 400);
    }

    public void setToggleListener(onToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setToggleClickListener(ToggleClickListener toggleClickListener) {
        this.toggleClickListener = toggleClickListener;
    }

    @Override
    public void onClick(View view) {
        // When this listener is set, the click does not change the state; the owner must call
        // applyToggle to change it.
        if (this.toggleClickListener != null) {
            this.toggleClickListener.onClick(view, isToggleOn());
        } else {
            this.toggle(view);
        }
    }

    public interface onToggleListener {
        void onToggle(View view, Boolean isToggleOn);
    }

    public interface ToggleClickListener {
        void onClick(View view, Boolean isToggleOn);
    }

    /**
     * Restores the saved state without the slide: the circle is placed directly and the
     * backgrounds fade in 1 ms. The key defaults to false.
     */
    public void setState() {
        // The layout editor preview skips the preferences and the fade entirely.
        if (isInEditMode()) {
            return;
        }
        toggleOn = sharedPreferences.getBoolean(prefName, false);
        if (toggleOn) {
            toggleCircle.setX(toggleWidth / 2);
            crossFadeViews(background_oval_off, background_oval_on, 1);
        } else {
            toggleCircle.setX(0f);
            crossFadeViews(background_oval_on, background_oval_off, 1);
        }
    }
}
