/*
 * CheckBox subclass whose three constructors only pass through to CheckBox, so it inflates and
 * behaves like a plain CheckBox.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class YatraCheckBox extends CheckBox {

    public YatraCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YatraCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YatraCheckBox(Context context) {
        super(context);
    }

}
