/*
 * Restyles the group's radio buttons as joined segments, and runs only when inflation finishes and
 * each time a child is added or removed. Each run scans the children twice: first to find the
 * first and last visible radio buttons, then to give each one a two-state background and text
 * colour with corners rounded by its place. The orientation is read at restyle time, so it must be
 * set before children arrive or the corners follow the old orientation.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group drawn as a row of joined segments (for example Mr / Mrs / Ms): each radio button
 * loses its circle and becomes a bordered segment, filled with the theme's accent colour while
 * checked; the outer corners of the first and last segment are rounded.
 */
public class SegmentedGroupCustomView extends RadioGroup {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int tintColor;
    private int checkedTextColor = Color.WHITE;
    private float cornerRadius;
    private int strokeWidth;

    public SegmentedGroupCustomView(Context context) {
        super(context);
        init(context, null);
    }

    public SegmentedGroupCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // RadioGroup is vertical by default, so the group is made horizontal unless the layout
        // sets android:orientation itself.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) {
            // A non-zero resourceId means the attribute points at a colour resource, which is
            // looked up. Otherwise the attribute holds the colour value itself in data.
            tintColor = value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
        } else {
            // A fixed colour is used when the theme defines no accent.
            tintColor = Color.parseColor("#D32F2F");
        }
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // The stroke is at least 1 pixel, so the border never vanishes on low densities. At
        // density 0.75, 1dp is 0.75px, which rounds to 1; at density 3 it is 3px.
        strokeWidth = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onViewAdded has already run for each inflated child, so this final pass sees the
        // complete row.
        updateBackground();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateBackground();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updateBackground();
    }

    /**
     * Restyles every visible radio button as a segment, by its place in the row.
     */
    private void updateBackground() {
        int count = getChildCount();
        // Both stay -1 when no visible radio button exists; then no index matches and no corner is
        // rounded.
        int first = -1;
        int last = -1;
        for (int i = 0; i < count; i++) {
            // INVISIBLE buttons still take space, so they count as segments; only GONE ones are
            // skipped.
            if (getChildAt(i).getVisibility() != GONE && getChildAt(i) instanceof RadioButton) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton) || child.getVisibility() == GONE) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // A single visible button is both first and last, so all four of its corners are
            // rounded.
            float[] radii = segmentRadii(i == first, i == last);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first state that matches, and the empty set matches every
            // state. The checked entry must therefore come first, or the filled segment would
            // never show.
            background.addState(new int[]{android.R.attr.state_checked}, segment(radii, tintColor));
            background.addState(new int[]{}, segment(radii, Color.TRANSPARENT));
            button.setBackground(background);
            button.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                    new int[]{checkedTextColor, tintColor}));
        }
    }

    private GradientDrawable segment(float[] radii, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // Both states draw the same tinted border, so unchecked segments keep their outline.
        drawable.setStroke(strokeWidth, tintColor);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Corner radii (top-left, top-right, bottom-right, bottom-left, each x and y) for a segment;
     * in a vertical group the first segment rounds its top and the last its bottom.
     */
    private float[] segmentRadii(boolean isFirst, boolean isLast) {
        // Horizontal, first but not last: topLeft r, topRight 0, bottomRight 0, bottomLeft r.
        // Vertical, last but not first: topLeft 0, topRight 0, bottomRight r, bottomLeft r. The
        // middle segments are square in both orientations.
        float r = cornerRadius;
        boolean horizontal = getOrientation() == HORIZONTAL;
        float topLeft = isFirst ? r : 0;
        float topRight = horizontal ? (isLast ? r : 0) : (isFirst ? r : 0);
        float bottomRight = isLast ? r : 0;
        float bottomLeft = horizontal ? (isFirst ? r : 0) : (isLast ? r : 0);
        // Each corner appears twice because GradientDrawable takes an x and y radius per corner.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
