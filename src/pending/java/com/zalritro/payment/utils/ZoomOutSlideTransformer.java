/*
 * A page transformer that shrinks each page toward 0.8 of its size as it moves off center, slides
 * it inward and fades it slightly. Scale, translation and alpha all derive from one scaleFactor
 * computed from position.
 */
package com.zalritro.payment.utils;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.9f;

    @Override
    protected void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {

            final float height = view.getHeight();
            // Position 0 gives 1 and 0.1 gives 0.9; at 0.2 or beyond, in either direction, it
            // holds at 0.8.
            final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            final float vertMargin = height * (1 - scaleFactor) / 2;
            final float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;


            view.setPivotY(0.5f * height);

            // With width 1000, height 800 and scale 0.8, horzMargin is 100 and vertMargin is 80,
            // so a left page moves 60 right and a right page moves 60 left.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            // Alpha maps scale 0.8 to 1 linearly onto 0.9 to 1, so a scale of 0.9 gives 0.95.
            view.setScaleY(scaleFactor);
            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        }
    }
}
