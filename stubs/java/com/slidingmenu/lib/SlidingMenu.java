// Stand-in for the SlidingMenu library's view (com.slidingmenu.lib.SlidingMenu), a library that
// no package registry serves. A plain side menu on a FrameLayout: the content fills the view,
// the menu panel (80% of the width) slides over it from the left or right edge, and
// listeners hear when it has opened or closed. Touching the content while the menu shows
// closes the menu.
package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Opens and closes the menu only through showMenu, showContent or toggle, each as a 250 ms slide;
 * the SlidingMenu library also lets the user drag the menu open or shut with a swipe, but no drag
 * gesture moves it in this stub.
 */
public class SlidingMenu extends FrameLayout {

    /** Told once the menu is fully shown. */
    public interface OnOpenedListener {
        void onOpened();
    }

    /** Told once the menu is fully hidden again. */
    public interface OnClosedListener {
        void onClosed();
    }

    private static final long SLIDE_MS = 250;

    private View content;
    private View menu;
    private MenuSide side = MenuSide.LEFT;
    /** Width of the menu panel as a fraction of this view's width. */
    private static final float MENU_WIDTH_FRACTION = 0.8f;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity()));
        view.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        requestLayout();
    }

    public void setMode(MenuSide side) {
        this.side = side;
        if (menu != null) {
            ((LayoutParams) menu.getLayoutParams()).gravity = gravity();
            menu.requestLayout();
        }
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        if (menu == null || menuShowing) {
            return;
        }
        menuShowing = true;
        menu.setVisibility(VISIBLE);
        menu.animate().cancel();
        menu.setTranslationX(hiddenOffset());
        menu.animate().translationX(0f).setDuration(SLIDE_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (menuShowing && onOpenedListener != null) {
                    onOpenedListener.onOpened();
                }
            }
        }).start();
    }

    public void showContent() {
        if (menu == null || !menuShowing) {
            return;
        }
        menuShowing = false;
        menu.animate().cancel();
        menu.animate().translationX(hiddenOffset()).setDuration(SLIDE_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!menuShowing) {
                    menu.setVisibility(INVISIBLE);
                    if (onClosedListener != null) {
                        onClosedListener.onClosed();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (menu != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The menu panel's width is fixed here at 80% of this view's width, while the library
            // sizes the menu from a behind offset or behind width that the app sets.
            menu.getLayoutParams().width = Math.round(width * MENU_WIDTH_FRACTION);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (menuShowing && menu != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            boolean onMenu = x >= menu.getLeft() + menu.getTranslationX() && x < menu.getRight() + menu.getTranslationX();
            if (!onMenu) {
                showContent();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private int gravity() {
        return (side == MenuSide.RIGHT ? Gravity.END : Gravity.START) | Gravity.TOP;
    }

    private float hiddenOffset() {
        int width = menu.getWidth() > 0 ? menu.getWidth() : Math.round(getWidth() * MENU_WIDTH_FRACTION);
        return side == MenuSide.RIGHT ? width : -width;
    }
}
