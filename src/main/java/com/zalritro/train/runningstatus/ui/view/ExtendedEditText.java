/*
 * An EditText that inspects keys before the input method sees them: Back makes the field
 * unfocusable yet still lets the event continue, while Menu is consumed here.
 */
package com.zalritro.train.runningstatus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class ExtendedEditText extends EditText {
    /**
     * Set only by the two constructors that take attributes; the context-only constructor leaves
     * it null.
     */
    private Context context;

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
