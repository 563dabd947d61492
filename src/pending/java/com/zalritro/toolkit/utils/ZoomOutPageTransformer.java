package com.zalritro.toolkit.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * position is the offset in page widths: 0 is centred, -1 one page to the left, 1 one page to
     * the right.
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pages further than one width away are only hidden; their scale and translation keep
        // their last values.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: position 0.1 gives scale max(0.85, 0.9) = 0.9; from |position| 0.15 onward
            // the scale stays at 0.85.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;  //SUPPRESS CHECKSTYLE
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;   //SUPPRESS CHECKSTYLE
            // Shifts the shrunk page back toward the centre so the gap left by scaling stays
            // small.
            if (position < 0) { //SUPPRESS CHECKSTYLE
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else { //SUPPRESS CHECKSTYLE
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            // Alpha then maps scale 0.85..1 onto 0.5..1, e.g. scale 0.9 gives 0.5 + 0.05/0.15 ×
            // 0.5 ≈ 0.67.
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
