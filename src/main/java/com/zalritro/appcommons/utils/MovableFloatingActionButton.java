package com.zalritro.appcommons.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag around its parent. A tap still clicks it. While it is
 * dragged the listener is asked to show the drop target (bottom centre of the parent); dropping it
 * there, while the target is shown, reports onDragSuccess.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    public interface OnDragViewShowListener {
        void onDragSuccess();

        void onDragViewVisible(boolean visible, int translationStartPoint);
    }

    private OnDragViewShowListener dragViewShowListener;
    private boolean dragViewVisible;
    private boolean dragging;
    private float downRawX;
    private float downRawY;
    private float offsetX;
    private float offsetY;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragViewShowListener(OnDragViewShowListener listener) {
        this.dragViewShowListener = listener;
    }

    /**
     * Told by the host whether the drop target is on screen.
     */
    public void setDragViewVisible(boolean visible) {
        this.dragViewVisible = visible;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > slop) {
                    dragging = true;
                    if (dragViewShowListener != null) {
                        dragViewShowListener.onDragViewVisible(true, 0);
                    }
                }
                if (dragging && parent != null) {
                    float newX = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + offsetX));
                    float newY = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + offsetY));
                    setX(newX);
                    setY(newY);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    return true;
                }
                dragging = false;
                boolean dropped = dragViewVisible && parent != null && isOverDropTarget(parent);
                if (dragViewShowListener != null) {
                    if (dropped) {
                        dragViewShowListener.onDragSuccess();
                    }
                    dragViewShowListener.onDragViewVisible(false, 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && dragViewShowListener != null) {
                    dragViewShowListener.onDragViewVisible(false, 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The drop target sits at the bottom centre: the button's centre must be in the lowest fifth of
     * the parent and within a button width of its middle.
     */
    private boolean isOverDropTarget(View parent) {
        float centerX = getX() + getWidth() / 2f;
        float centerY = getY() + getHeight() / 2f;
        return centerY >= parent.getHeight() * 0.8f && Math.abs(centerX - parent.getWidth() / 2f) <= getWidth();
    }
}
