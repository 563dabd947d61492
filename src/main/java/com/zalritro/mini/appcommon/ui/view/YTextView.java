/*
 * TextView that reads the fontface attribute of the TypefacedText styleable when inflated outside
 * the layout editor, and then recycles the TypedArray. The Context-only constructor skips this
 * step.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalritro.mini.appcommon.R;

public class YTextView extends TextView {

    public YTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
		if (!isInEditMode()) {
			final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TypefacedText, 0, 0);
			styledAttrs.getString(R.styleable.TypefacedText_fontface);
			styledAttrs.recycle();
		}
    }

    public YTextView(Context context) {
        super(context);
    }
}
