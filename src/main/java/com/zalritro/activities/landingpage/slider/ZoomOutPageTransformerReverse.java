package com.zalritro.activities.landingpage.slider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Zoom-out paging: the page in the middle is shown at full size, its neighbours shrink (to 85% at
 * one page away) and fade (to half opacity), and each shrunk page is pulled towards the middle so
 * that the neighbours peek in at the sides. Used with the pager's reverse drawing order, so the
 * page in focus is drawn over its neighbours.
 */
public class ZoomOutPageTransformerReverse implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1 || position > 1) {
            // Off screen on either side.
            page.setAlpha(0f);
            return;
        }
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
        float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
