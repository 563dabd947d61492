/*
 * An EditText that handles keys before the input method sees them: the back key makes the field
 * non-focusable and then lets the event continue, while the menu key is consumed here.
 */
package com.zalritro.mini.train.pnr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class ExtendedEditText extends EditText {
    private Context context;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Returning false below still passes the back key on, so the keyboard closes as usual;
            // the field stays unfocusable until something makes it focusable again.
            setFocusable(false);

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true; // do nothing when a menu key is pressed and released.
        }

        return false;
    }

}
