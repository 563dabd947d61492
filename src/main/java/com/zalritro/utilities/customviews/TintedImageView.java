package com.zalritro.utilities.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalritro.utilities.R;

/**
 * An image view whose image is tinted with the colour of a colour state list (tintColor) for its
 * current state, so for example a rating star changes colour when the view is selected.
 */
public class TintedImageView extends AppCompatImageView {

    private ColorStateList tintColor;

    public TintedImageView(Context context) {
        super(context);
    }

    public TintedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintedImageView, defStyleAttr, 0);
        try {
            tintColor = a.getColorStateList(R.styleable.TintedImageView_tintColor);
        } finally {
            a.recycle();
        }
        applyTint();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        applyTint();
    }

    private void applyTint() {
        if (tintColor != null) {
            setColorFilter(tintColor.getColorForState(getDrawableState(), tintColor.getDefaultColor()), PorterDuff.Mode.SRC_IN);
        }
    }
}
