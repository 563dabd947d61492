/*
 * Keeps one FrameLayout instance, built on the application context, holding two CustomPointerView
 * rings inflated from a layout. configureAnimation colours both rings from LanguageSettings, makes
 * them loop and delays the second one by half a cycle, so the rings pulse alternately. show starts
 * or resumes the rings and makes them visible; pauseAndHide pauses them and hides them again. Call
 * configureAnimation before show so the loop is set before the animators start.
 */
package com.teldalor.android.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.settings.LanguageSettings;

public class CustomAnimationView extends FrameLayout {
    @SuppressLint("StaticFieldLeak")
    private static volatile CustomAnimationView instance = null;
    private CustomPointerView firstPointer, secondPointer;

    /**
     * Builds the instance on the first call with AppContainer.getAppContext(); every later call
     * returns that same instance.
     */
    public static synchronized CustomAnimationView getInstance() {
        if (instance == null)
            synchronized (CustomAnimationView.class) {
                instance = new CustomAnimationView(AppContainer.getAppContext());
            }
        return instance;
    }

    public CustomAnimationView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // Inflates with AppContainer's inflation context. The layout must contain custom_view1 and
        // custom_view2, or the pointer fields are null and later calls throw.
        View view = LayoutInflater.from(context).cloneInContext(AppContainer.getInflationContext()).inflate(R.layout.jiny_layout_pointer, null);
        firstPointer = view.findViewById(R.id.custom_view1);
        secondPointer = view.findViewById(R.id.custom_view2);
        addView(view);
    }

    public void pauseAndHide() {
        // Pauses only when at least one ring is running, then hides both in every case.
        if (firstPointer.isRunning() || secondPointer.isRunning()) {
            firstPointer.pause();
            secondPointer.pause();
        }
        setPointersVisible(true);
    }

    public void configureAnimation() {
        LanguageSettings languageSettings = AppContainer.getLanguageSettings();
        // The settings must not be null. A colour of 0 counts as unset: if either colour is 0,
        // nothing is configured, so there is no colour, loop or delay.
        int firstPointerColor = languageSettings.getFirstPointerColor();
        int secondPointerColor = languageSettings.getSecondPointerColor();
        if (firstPointerColor != 0 && secondPointerColor != 0) {
            firstPointer.setCircleColor(firstPointerColor);
            secondPointer.setCircleColor(secondPointerColor);

            firstPointer.setUpLoop();
            secondPointer.setUpLoop();

            // 550 ms is half of the 1100 ms loop set in setUpLoop, so the second ring begins
            // halfway through the first ring's cycle.
            secondPointer.setAnimationDelay(550L);
            setPointersVisible(true);
        }

    }

    public void show() {
        // Passing false makes both rings visible.
        setPointersVisible(false);
        // Starts both unless both are already started.
        if (!firstPointer.isStarted() || !secondPointer.isStarted()) {
            firstPointer.start();
            secondPointer.start();
        }
        // Only the first ring is checked, on the basis that pauseAndHide pauses both together.
        if (firstPointer.isPaused()) {
            firstPointer.resume();
            secondPointer.resume();
        }
    }

    // true hides both pointers, false shows them
    public void setPointersVisible(boolean visible) {
        if (visible) {
            firstPointer.setVisibility(INVISIBLE);
            secondPointer.setVisibility(INVISIBLE);
        } else {
            firstPointer.setVisibility(VISIBLE);
            secondPointer.setVisibility(VISIBLE);
        }
    }

    /**
     * Checks the container's own visibility, not the rings', so pauseAndHide does not change the
     * result.
     */
    public boolean isPointerVisible() {
        return getVisibility() == VISIBLE;
    }
}
