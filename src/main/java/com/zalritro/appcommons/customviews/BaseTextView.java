/*
 * Text view whose three constructors each call init, which opens the BaseView styled attributes
 * for the given attrs and style and closes them again.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalritro.appcommons.R;

public class BaseTextView extends TextView {

    private Context context;

    public BaseTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Chaining recycle onto the obtain call hands the TypedArray back in the same step, and no
        // attribute value is read from it.
        getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseView, defStyle, 0).recycle();

    }
}
