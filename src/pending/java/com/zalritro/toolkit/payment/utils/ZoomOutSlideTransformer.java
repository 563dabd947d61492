/*
 * Scales each visible page down toward 80% as it moves away from the centre, slides it back toward
 * the centre to close the gap this leaves, and fades it slightly.
 */
package com.zalritro.toolkit.payment.utils;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.8F;

    private static final float MIN_ALPHA = 0.9F;
    @Override
    protected void onTransform(View view, float position) {
        // Pages wholly off screen return early and keep the transform they last had.
        if (position < -1.0F || position > 1.0F) {
            return;
        }
        float height = view.getHeight();
        // For example, position 0.1 gives scale 0.9 and alpha 0.95, and from 0.2 outward the scale
        // stays at 0.8.
        float scaleFactor = Math.max(0.8F, 1.0F - Math.abs(position));
        float scaleFactorOffset = height * (1.0F - scaleFactor) / 2.0F;
        float pagerWidth = (float) view.getWidth();
        float pagerWidthOffset = pagerWidth * (1.0F - scaleFactor) / 2.0F;
        view.setPivotY(0.5F * height);
        if (position < 0.0F) {
            view.setTranslationX(pagerWidthOffset - scaleFactorOffset / 2.0F);
        } else {
            view.setTranslationX(-pagerWidthOffset + scaleFactorOffset / 2.0F);
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        // fade linearly from MIN_ALPHA at MIN_SCALE up to full opacity at full scale
        view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                (1.0F - MIN_SCALE) * (1.0F - MIN_ALPHA));
    }
}
