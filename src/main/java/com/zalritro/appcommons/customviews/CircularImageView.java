package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.zalritro.utilities.customviews.BaseCircleImageView;

/**
 * The circular image view of the app layer (airline logos, add-on icons); it draws like the
 * utilities module's BaseCircleImageView.
 */
public class CircularImageView extends BaseCircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
