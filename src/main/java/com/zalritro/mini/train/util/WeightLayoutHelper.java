/*
 * Reads and writes the weight and width in a view's LinearLayout.LayoutParams; the type of those
 * params is checked once, in the constructor.
 */
package com.zalritro.mini.train.util;

import android.view.View;
import android.widget.LinearLayout;

public class WeightLayoutHelper {

    private View view;

    /**
     * A view whose params are not LinearLayout params is rejected, and so is one with null params,
     * because instanceof is false for null. Later casts hold only while the params are not
     * replaced with another type.
     */
    public WeightLayoutHelper(View view) {
        if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view should have LinearLayout as parent");
        }
        this.view = view;
    }

    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        // Setting the params back, rather than only changing the field, makes the view request a
        // new layout.
        view.setLayoutParams(params);
    }

    public void setWidth(float width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The width is cut to whole pixels. Special values such as MATCH_PARENT, which is -1, pass
        // through unchanged.
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    public float getWidth() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).width;
    }

}
