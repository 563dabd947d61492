/*
 * EditText that reacts to the Back and Menu keys before the input method sees them.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class ExtendedEditText extends EditText {

    private Context context;

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExtendedEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setFocusable(false);
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }
}
