package com.zalritro.utilities.customviews;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Paints a scrim drawable over the four inset strips of a view (top, bottom, left, right), in the
 * view's scrolled coordinates. Shared by the two ScrimInsets views.
 */
final class ScrimInsetsPainter {

    private ScrimInsetsPainter() {
    }

    static void paint(Canvas canvas, Drawable scrim, Rect insets, int width, int height, int scrollX, int scrollY, Rect temp) {
        if (scrim == null || insets == null || insets.isEmpty()) {
            return;
        }
        int save = canvas.save();
        canvas.translate(scrollX, scrollY);
        temp.set(0, 0, width, insets.top);
        scrim.setBounds(temp);
        scrim.draw(canvas);
        temp.set(0, height - insets.bottom, width, height);
        scrim.setBounds(temp);
        scrim.draw(canvas);
        temp.set(0, insets.top, insets.left, height - insets.bottom);
        scrim.setBounds(temp);
        scrim.draw(canvas);
        temp.set(width - insets.right, insets.top, width, height - insets.bottom);
        scrim.setBounds(temp);
        scrim.draw(canvas);
        canvas.restoreToCount(save);
    }
}
