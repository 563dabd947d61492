/*
 * Link handling for a TextView that ignores touches in the blank space after the last character.
 * This keeps a link at the very end of the text from firing there, and one lazily created instance
 * is shared by every caller.
 */
package com.zalritro.login.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

// LinkMovementMethod that consumes touches falling beyond the end of the text
public class MyMovementMethod extends LinkMovementMethod
{
    private static MyMovementMethod sInstance;
    public static MovementMethod getInstance()
    {
        if (sInstance == null)
            sInstance = new MyMovementMethod();

        return sInstance;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Moves the touch point from view coordinates into layout coordinates by removing
            // padding and adding the current scroll, so the line and offset lookups match the text
            // as laid out.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // For an x beyond the end of the last line, getOffsetForHorizontal returns the text
            // length. Such down and up events are consumed here and never reach the link-handling
            // superclass.
            if ( off >= widget.getText().length() )
                return true;

        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
