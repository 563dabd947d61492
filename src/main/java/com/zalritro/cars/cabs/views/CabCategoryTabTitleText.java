/*
 * A TextView used for tab titles. Every constructor gives it the same look: 14sp, centred, white
 * text. Only the constructor that takes a String also sets the text; inflated instances get their
 * text from attributes or from updatText.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zalritro.cars.R;

public class CabCategoryTabTitleText extends TextView {

    /**
     * All constructors share this, so views built in code and views inflated from XML look the
     * same.
     */
    private void initialize() {
        setTextSize(14f);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.white));
    }

    public void updatText(String text) {
        setText(text);
    }

    public CabCategoryTabTitleText(Context context, String text) {
        super(context);
        initialize();
        updatText(text);
    }

    public CabCategoryTabTitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CabCategoryTabTitleText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public CabCategoryTabTitleText(Context context, AttributeSet attrs, int defStyle, int arg2) {
        super(context, attrs, defStyle, arg2);
        initialize();
    }

}
