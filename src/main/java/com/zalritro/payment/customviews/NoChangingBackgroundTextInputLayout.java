/*
 * TextInputLayout that keeps its edit text's background colour filter unchanged when drawable
 * state or the error changes: each override saves the current filter, lets the parent class run,
 * then puts the saved filter back.
 */
package com.zalritro.payment.customviews;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.payment.R;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout{
    public NoChangingBackgroundTextInputLayout(Context context) {
        super(context);
    }

    private ColorFilter getBackgroundDefaultColorFilter(){
        if(getEditText() != null && getEditText().getBackground() != null){
            return DrawableCompat.getColorFilter(getEditText().getBackground());
        }
        return null;
    }

    private void updateBackgroundColorFilter(ColorFilter colorFilter){
        if(getEditText() != null && getEditText().getBackground() != null){
            getEditText().getBackground().setColorFilter(colorFilter);
        }
    }

    /**
     * Runs on each drawable state change, such as focus or press; the saved filter is reapplied
     * after the parent's handling.
     */
    @Override
    protected void drawableStateChanged() {
        ColorFilter backgroundDefaultColorFilter = getBackgroundDefaultColorFilter();
        super.drawableStateChanged();
        updateBackgroundColorFilter(backgroundDefaultColorFilter);
    }

    @Override
    public void setError(CharSequence error) {
        ColorFilter backgroundDefaultColorFilter = getBackgroundDefaultColorFilter();
        super.setError(error);
        updateBackgroundColorFilter(backgroundDefaultColorFilter);
        // A non-null error also switches the error text to ErrorTextStyle; clearing with null
        // leaves the appearance as it was.
        if(error != null){
            setErrorTextAppearance(R.style.ErrorTextStyle);
        }
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
