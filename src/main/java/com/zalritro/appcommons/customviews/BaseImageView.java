/*
 * Image view whose three constructors all go through init, which opens the BaseView styleable for
 * the given attrs and style and releases it without reading any value.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalritro.appcommons.R;

public class BaseImageView extends ImageView {

    public BaseImageView(Context context) {
        super(context);
        init(null, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The one-argument constructor passes null attrs, so only the theme and defStyle could
        // supply values; recycle returns the TypedArray to its shared pool.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseView, defStyle, 0);
        a.recycle();
    }
}
