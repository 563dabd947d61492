/*
 * EditText that reads the fontface attribute of the TypefacedText styleable when built from layout
 * attributes outside the layout editor, and then recycles the TypedArray.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalritro.mini.appcommon.R;

public class YEditText extends EditText {

	public YEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TypefacedText, 0, 0);
			styledAttrs.getString(R.styleable.TypefacedText_fontface);
			styledAttrs.recycle();
		}
	}
}
