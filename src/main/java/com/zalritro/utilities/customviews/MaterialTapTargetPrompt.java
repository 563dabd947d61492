/*
 * Shows a full-screen hint over an activity. Builder collects colour, texts, icon, target point
 * and listener; its show builds a PromptView, adds it to the window's decor view and animates a
 * reveal fraction from 0 to 1. PromptView lays out its texts once when built, then scales its
 * circles and fades everything by that fraction on each draw. The first touch-down reports to the
 * listener and runs dismiss, which animates the fraction back to 0, removes the view and calls
 * onHidePromptComplete; the dismissing flag makes later touches and dismiss calls do nothing.
 */
package com.zalritro.utilities.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

/**
 * A first-use hint drawn over the whole screen: a coloured circle grows around a target point,
 * with the icon in a light focal circle on the target and a primary and secondary text beside it.
 * Any touch hides it; the listener learns whether the touch was on the target.
 */
public class MaterialTapTargetPrompt {

    public interface OnHidePromptListener {
        void onHidePrompt(MotionEvent event, boolean tappedTarget);

        void onHidePromptComplete();
    }

    /**
     * Length of both the reveal and the hide animation.
     */
    private static final long ANIMATION_MS = 225;

    private final Activity activity;
    private final PromptView view;
    private final Interpolator interpolator;
    private final OnHidePromptListener listener;
    /**
     * Set when dismiss starts and never cleared, so a prompt is hidden only once.
     */
    private boolean dismissing;

    private MaterialTapTargetPrompt(Builder builder) {
        this.activity = builder.activity;
        this.interpolator = builder.interpolator != null ? builder.interpolator : new AccelerateDecelerateInterpolator();
        this.listener = builder.hideListener;
        this.view = new PromptView(activity, builder);
    }

    private void show() {
        // The decor view covers the whole window, so the prompt lies over all of the activity's
        // own views.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animate(0f, 1f, null);
    }

    /**
     * Shrinks the prompt away and removes it, then reports onHidePromptComplete.
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        animate(1f, 0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // removeView runs only while the view still has a parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                if (listener != null) {
                    listener.onHidePromptComplete();
                }
            }
        });
    }

    private void animate(float from, float to, AnimatorListenerAdapter end) {
        // Each frame hands the animated value, running from from to to, to the view as its reveal
        // fraction; the end listener runs after the last frame.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setRevealFraction((Float) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(end);
        }
        animator.start();
    }

    private void onTouched(MotionEvent event) {
        if (dismissing) {
            return;
        }
        // The event's coordinates are the PromptView's own; the view fills the decor view from its
        // top-left, so they compare with a target given in window pixels.
        boolean tappedTarget = view.isOnTarget(event.getX(), event.getY());
        if (listener != null) {
            listener.onHidePrompt(event, tappedTarget);
        }
        // The listener hears of the touch before the hide animation starts.
        dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private int backgroundColour = Color.parseColor("#F44336");
        private String primaryText;
        private String secondaryText;
        private Interpolator interpolator;
        /**
         * 0 means no resource: the texts may then be as wide as the screen less padding on both
         * sides.
         */
        private int maxTextWidthRes;
        /**
         * 0 means no icon is drawn.
         */
        private int iconRes;
        private float targetX;
        private float targetY;
        private OnHidePromptListener hideListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundColour(int colour) {
            this.backgroundColour = colour;
            return this;
        }

        public Builder setPrimaryText(String text) {
            this.primaryText = text;
            return this;
        }

        public Builder setSecondaryText(String text) {
            this.secondaryText = text;
            return this;
        }

        public Builder setAnimationInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * A dimension resource giving the widest the texts may be.
         */
        public Builder setMaxTextWidth(int dimenRes) {
            this.maxTextWidthRes = dimenRes;
            return this;
        }

        public Builder setIcon(int drawableRes) {
            this.iconRes = drawableRes;
            return this;
        }

        /**
         * The target point in window pixels.
         */
        public Builder setTarget(float x, float y) {
            this.targetX = x;
            this.targetY = y;
            return this;
        }

        public Builder setOnHidePromptListener(OnHidePromptListener listener) {
            this.hideListener = listener;
            return this;
        }

        /**
         * Builds the prompt and puts it on screen; null when the activity is finishing.
         */
        public MaterialTapTargetPrompt show() {
            // A finishing activity gets no prompt, so callers must allow for a null result.
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            MaterialTapTargetPrompt prompt = new MaterialTapTargetPrompt(this);
            prompt.show();
            return prompt;
        }
    }

    @SuppressLint("ViewConstructor")
    private class PromptView extends View {
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint focalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Drawable icon;
        private final float targetX;
        private final float targetY;
        private final float focalRadius;
        private final float textPadding;
        private final StaticLayout primaryLayout;
        private final StaticLayout secondaryLayout;
        private float backgroundRadius;
        private float textLeft;
        private float textTop;
        private float reveal;

        PromptView(Context context, Builder builder) {
            super(context);
            targetX = builder.targetX;
            targetY = builder.targetY;
            // The focal circle's radius, also the size of the tappable target area.
            focalRadius = dp(44);
            textPadding = dp(20);
            backgroundPaint.setColor(builder.backgroundColour);
            focalPaint.setColor(Color.WHITE);
            Drawable iconDrawable = builder.iconRes != 0 ? ContextCompat.getDrawable(context, builder.iconRes) : null;
            if (iconDrawable != null) {
                // The icon is drawn in the prompt colour on the light focal circle.
                iconDrawable = iconDrawable.mutate();
                iconDrawable.setColorFilter(builder.backgroundColour, PorterDuff.Mode.SRC_IN);
            }
            icon = iconDrawable;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int maxWidth = (int) (screenWidth - 2 * textPadding);
            if (builder.maxTextWidthRes != 0) {
                maxWidth = Math.min(maxWidth, context.getResources().getDimensionPixelSize(builder.maxTextWidthRes));
            }
            primaryLayout = makeLayout(builder.primaryText, 20, true, maxWidth);
            secondaryLayout = makeLayout(builder.secondaryText, 16, false, maxWidth);
            // The layout uses display metrics, not the view's measured size, so positions assume
            // the prompt fills the screen.
            layoutTexts(screenWidth);
            setClickable(true);
        }

        private StaticLayout makeLayout(String text, int sp, boolean bold, int width) {
            if (text == null || text.isEmpty()) {
                return null;
            }
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
            if (bold) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Wraps the text into lines no wider than width; the null returned for missing text is
            // skipped by layoutTexts and onDraw.
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        }

        /**
         * Texts go below the target when it sits in the upper half of the screen, else above it,
         * and the background circle grows to cover them.
         */
        private void layoutTexts(int screenWidth) {
            float textHeight = (primaryLayout != null ? primaryLayout.getHeight() : 0)
                    + (secondaryLayout != null ? secondaryLayout.getHeight() : 0);
            float textWidth = Math.max(primaryLayout != null ? layoutWidth(primaryLayout) : 0,
                    secondaryLayout != null ? layoutWidth(secondaryLayout) : 0);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // The text block goes on the side of the target with more room.
            boolean below = targetY < screenHeight / 2f;
            // Below, the block starts one focal radius plus padding under the target; above, it
            // ends that far over it. E.g. targetY 1500, radius 132, padding 60 and text height 200
            // give textTop 1108.
            textTop = below ? targetY + focalRadius + textPadding : targetY - focalRadius - textPadding - textHeight;
            // The block is centred on the target, then held at least textPadding from both screen
            // edges. E.g. screen 1080, padding 60, text width 400, targetX 100: 100 - 200 = -100,
            // so textLeft becomes 60.
            textLeft = Math.max(textPadding, Math.min(targetX - textWidth / 2f, screenWidth - textPadding - textWidth));
            // Horizontal and vertical distance from the target to the text block's farthest
            // corner.
            float farX = Math.max(Math.abs(textLeft - targetX), Math.abs(textLeft + textWidth - targetX));
            float farY = Math.max(Math.abs(textTop - targetY), Math.abs(textTop + textHeight - targetY));
            // The circle reaches that corner plus padding, but is at least twice the focal radius.
            // E.g. farX 300, farY 400 gives 500 + 60 = 560.
            backgroundRadius = Math.max((float) Math.hypot(farX, farY) + textPadding, focalRadius * 2);
        }

        private float layoutWidth(StaticLayout layout) {
            float width = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                // The widest line drawn, which can be narrower than the layout's wrap width.
                width = Math.max(width, layout.getLineWidth(i));
            }
            return width;
        }

        void setRevealFraction(float fraction) {
            reveal = fraction;
            invalidate();
        }

        boolean isOnTarget(float x, float y) {
            // The full focal radius counts, whatever the reveal fraction.
            return Math.hypot(x - targetX, y - targetY) <= focalRadius;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The background peaks at 96% opacity; at reveal 0.5 its alpha is 122.
            backgroundPaint.setAlpha((int) (255 * 0.96f * reveal));
            canvas.drawCircle(targetX, targetY, backgroundRadius * reveal, backgroundPaint);
            focalPaint.setAlpha((int) (255 * reveal));
            canvas.drawCircle(targetX, targetY, focalRadius * reveal, focalPaint);
            if (icon != null) {
                // The icon is drawn square and centred on the target, no wider than the focal
                // circle; it fades with the reveal but does not grow.
                int half = (int) (Math.min(icon.getIntrinsicWidth(), focalRadius * 2) / 2);
                icon.setBounds((int) targetX - half, (int) targetY - half, (int) targetX + half, (int) targetY + half);
                icon.setAlpha((int) (255 * reveal));
                icon.draw(canvas);
            }
            int save = canvas.save();
            // Texts are drawn from the block's top-left, the secondary one just under the primary.
            canvas.translate(textLeft, textTop);
            if (primaryLayout != null) {
                primaryLayout.getPaint().setAlpha((int) (255 * reveal));
                primaryLayout.draw(canvas);
                canvas.translate(0, primaryLayout.getHeight());
            }
            if (secondaryLayout != null) {
                // The secondary text peaks at alpha 230, a little dimmer than the primary.
                secondaryLayout.getPaint().setAlpha((int) (230 * reveal));
                secondaryLayout.draw(canvas);
            }
            canvas.restoreToCount(save);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the touch-down reacts; returning true for every event keeps the whole gesture
            // from the views beneath.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onTouched(event);
            }
            return true;
        }

        private float dp(float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
