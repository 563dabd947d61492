/*
 * Keeps one FrameLayout instance, built on the application context, holding an ImageView whose
 * drawable is an animatable ripple. show makes the layout visible and starts the animation. On API
 * 23 and above it also registers a callback that restarts the animation whenever it ends, so the
 * ripple loops. hide makes the layout invisible and stops the animation. getResources returns
 * localised resources for the view's context.
 */
package com.teldalor.android.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.util.DisplayUtils;

public class FingerRippleAVDLayout extends FrameLayout {
    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static FingerRippleAVDLayout instance = null;
    private ImageView rippleView;
    private Animatable rippleAnimation;

    public static FingerRippleAVDLayout getInstance() {
        if (instance == null)
            synchronized (FingerRippleAVDLayout.class) {
                instance = new FingerRippleAVDLayout(AppContainer.getAppContext());
            }
        return instance;
    }

    public FingerRippleAVDLayout(Context context) {
        super(context);
        initViews();
    }

    public FingerRippleAVDLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FingerRippleAVDLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // Inflates with AppContainer's inflation context. The context given to the constructor is
        // passed only to the superclass.
        View view = LayoutInflater.from(AppContainer.getInflationContext()).inflate(R.layout.jiny_finger_ripple_avd_layout, null);
        rippleView = view.findViewById(R.id.jiny_avd_ripple_view);
        // The drawable must implement Animatable or the cast throws. A null drawable leaves
        // rippleAnimation null, which the later calls check for.
        rippleAnimation = ((Animatable) rippleView.getDrawable());
        addView(view);
    }

    public void show() {
        // Everything here runs only when the layout is not already visible, so repeated show calls
        // neither restart the animation nor register another callback.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);

            if (rippleAnimation != null) rippleAnimation.start();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // restart the ripple each time it ends so it keeps looping
                ((Animatable2) rippleView.getDrawable()).clearAnimationCallbacks();
                ((Animatable2) rippleView.getDrawable()).registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);

                        if (rippleAnimation != null) rippleAnimation.start();
                    }

                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
            }
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
        }
        // Stops the animation even when the layout is already invisible.
        if (rippleAnimation != null) rippleAnimation.stop();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup made through this view returns whatever
        // DisplayUtils.getLocalizedResources gives for its context.
        return DisplayUtils.getLocalizedResources(getContext());
    }
}
