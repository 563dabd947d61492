/*
 * Moves a header and/or footer view off screen as an AbsListView scrolls one way, and back as it
 * scrolls the other way. When scrolling stops it can optionally snap a partly hidden view to fully
 * shown or fully hidden. The nested builder collects the views, distances, mode and callback, and
 * build() hands them to the private constructor through static accessors. onScroll turns each
 * change in scroll position into clamped offsets applied as translationY, and onScrollStateChanged
 * reads the same offsets to choose snap targets and rewrites them.
 */
package com.zalritro.appcommons.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.zalritro.appcommons.utils.QuickReturnUtils;
import com.zalritro.appcommons.utils.QuickReturnViewType;

import java.util.ArrayList;
import java.util.List;

public class QuickReturnListener implements AbsListView.OnScrollListener {
    private final QuickReturnViewType viewType;
    private final View headerView;
    private final View footerView;
    /**
     * Distance the footer slides to hide fully; footerOffset ranges from -footerHeight to 0.
     */
    private final int footerHeight;
    private final boolean animateOnRelease;
    /**
     * Scroll position seen at the previous onScroll; it starts at 0, so the first event's delta is
     * the negative of the current position.
     */
    private int lastScrollY = 0;
    /**
     * Current header translation, kept between headerTravel and 0; 0 means fully shown.
     */
    private int headerOffset = 0;
    /**
     * Stored negated: the footer's translation is -footerOffset, so 0 is shown and -footerHeight
     * is fully hidden.
     */
    private int footerOffset = 0;
    /**
     * Lowest header offset, expected to be zero or negative; it is the clamp bound in onScroll and
     * sets the snap midpoint.
     */
    private int headerTravel;
    private final ScrollActionListener scrollCallback;

    /**
     * AbsListView holds a single OnScrollListener, so this list lets other listeners share the
     * events this one receives.
     */
    private List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();

    private QuickReturnListener(QuickReturnBuilder builder) {
        this.viewType = QuickReturnBuilder.getViewType(builder);
        this.headerView = QuickReturnBuilder.getHeaderView(builder);
        this.headerTravel = QuickReturnBuilder.getHeaderTravel(builder);
        this.footerView = QuickReturnBuilder.getFooterView(builder);
        this.footerHeight = QuickReturnBuilder.getFooterHeight(builder);
        this.animateOnRelease = QuickReturnBuilder.isAnimateOnRelease(builder);
        this.scrollCallback = QuickReturnBuilder.getCallback(builder);
    }

    /**
     * Accepts the distance in either sign and stores it negative, so 120 and -120 both give -120.
     */
    public void setHeaderTravel(int headerTravel) {
        if (headerTravel > 0) {
            this.headerTravel = -headerTravel;
        } else {
            this.headerTravel = headerTravel;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        for (AbsListView.OnScrollListener listener : scrollListeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // deltaY is negative when the position from QuickReturnUtils grows and positive when it
        // shrinks; a zero delta leaves the views untouched.
        int scrollY = QuickReturnUtils.getScrollY(view);
        int deltaY = lastScrollY - scrollY;
        if (deltaY != 0) {
            // Views are used without null checks, so each mode needs its matching header and/or
            // footer view set in the builder.
            switch (viewType) {
                case HEADER:
                    // A negative delta needs only the lower clamp, because offsets never exceed 0.
                    // With headerTravel -120 and offset 0, delta -50 gives -50, and a further -150
                    // clamps at -120.
                    if (deltaY < 0) {
                        headerOffset = Math.max(headerOffset + deltaY, headerTravel);
                    } else {
                        // Coming back, a delta of 20 from -120 gives min(max(-100, -120), 0) =
                        // -100; the outer min stops the header moving past its resting place.
                        headerOffset = Math.min(Math.max(headerOffset + deltaY, headerTravel), 0);
                    }
                    headerView.setTranslationY(headerOffset);
                    break;
                case FOOTER:
                    if (deltaY < 0) {
                        footerOffset = Math.max(footerOffset + deltaY, -footerHeight);
                    } else {
                        footerOffset = Math.min(Math.max(footerOffset + deltaY, -footerHeight), 0);
                    }
                    // The footer moves by the negated offset, from 0 to footerHeight, in the
                    // opposite direction to the header.
                    footerView.setTranslationY(-footerOffset);
                    break;
                case BOTH:
                    if (deltaY < 0) {
                        headerOffset = Math.max(headerOffset + deltaY, headerTravel);
                        footerOffset = Math.max(footerOffset + deltaY, -footerHeight);
                    } else {
                        headerOffset = Math.min(Math.max(headerOffset + deltaY, headerTravel), 0);
                        footerOffset = Math.min(Math.max(footerOffset + deltaY, -footerHeight), 0);
                    }
                    headerView.setTranslationY(headerOffset);
                    footerView.setTranslationY(-footerOffset);
                    break;
                // Unlike BOTH, hiding waits until the scroll position passes each view's own size:
                // with headerTravel -120 and scrollY 100, the header stays put. Showing again
                // works as in BOTH.
                case TWITTER:
                    if (deltaY < 0) {
                        if (scrollY > -headerTravel) {
                            headerOffset = Math.max(headerOffset + deltaY, headerTravel);
                        }
                        if (scrollY > footerHeight) {
                            footerOffset = Math.max(footerOffset + deltaY, -footerHeight);
                        }
                    } else {
                        headerOffset = Math.min(Math.max(headerOffset + deltaY, headerTravel), 0);
                        footerOffset = Math.min(Math.max(footerOffset + deltaY, -footerHeight), 0);
                    }
                    headerView.setTranslationY(headerOffset);
                    footerView.setTranslationY(-footerOffset);
                    break;
                default:
                    break;
            }
        }
        // Updated on every event, including zero deltas, so the next delta is measured from this
        // position.
        lastScrollY = scrollY;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        for (AbsListView.OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }

        // The callback fires when the list enters the touch-scroll or fling state, not when it
        // goes idle.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            if (scrollCallback != null) {
                scrollCallback.onScrollActive();
            }
        }

        // On idle with snapping enabled, a partly hidden view is animated to whichever end is
        // nearer, judged against half its distance.
        if ((scrollState == SCROLL_STATE_IDLE) && animateOnRelease) {
            // Integer halves: headerTravel -120 gives 60, and footerHeight 45 gives 22.
            int minHeaderTranslation = -headerTravel / 2;
            int minFooterTranslation = footerHeight / 2;
            switch (viewType) {
                case HEADER:
                    // A header hidden by 1 to 59 of 120 snaps back to 0, and one hidden by 60 to
                    // 119 snaps to -120; a fully shown or fully hidden header is left alone.
                    if (-headerOffset > 0 && -headerOffset < minHeaderTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), 0);
                        anim.setDuration(100).start();
                        // The offset takes the target at once, before the 100 ms animation ends,
                        // so the next onScroll continues from the snapped value.
                        headerOffset = 0;
                    } else if (-headerOffset < -headerTravel && -headerOffset >= minHeaderTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), headerTravel);
                        anim.setDuration(100).start();
                        headerOffset = headerTravel;
                    }
                    break;
                case FOOTER:
                    // The footer mirrors this: less than half hidden returns to translation 0,
                    // otherwise it moves to footerHeight and footerOffset becomes -footerHeight.
                    if (-footerOffset > 0 && -footerOffset < minFooterTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), 0);
                        anim.setDuration(100).start();
                        footerOffset = 0;
                    } else if (-footerOffset < footerHeight && -footerOffset >= minFooterTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), footerHeight);
                        anim.setDuration(100).start();
                        footerOffset = -footerHeight;
                    }
                    break;
                case BOTH:
                    // Header and footer snap independently, using the same rules as the
                    // single-view cases.
                    if (-headerOffset > 0 && -headerOffset < minHeaderTranslation) {
                        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), 0);
                        headerAnim.setDuration(100).start();
                        headerOffset = 0;
                    } else if (-headerOffset < -headerTravel && -headerOffset >= minHeaderTranslation) {
                        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), headerTravel);
                        headerAnim.setDuration(100).start();
                        headerOffset = headerTravel;
                    }
                    if (-footerOffset > 0 && -footerOffset < minFooterTranslation) {
                        ObjectAnimator footerAnim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), 0);
                        footerAnim.setDuration(100).start();
                        footerOffset = 0;
                    } else if (-footerOffset < footerHeight && -footerOffset >= minFooterTranslation) {
                        ObjectAnimator footerAnim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), footerHeight);
                        footerAnim.setDuration(100).start();
                        footerOffset = -footerHeight;
                    }
                    break;
                case TWITTER:
                    // Snapping ignores the TWITTER scroll thresholds and behaves like BOTH.
                    if (-headerOffset > 0 && -headerOffset < minHeaderTranslation) {
                        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), 0);
                        headerAnim.setDuration(100).start();
                        headerOffset = 0;
                    } else if (-headerOffset < -headerTravel && -headerOffset >= minHeaderTranslation) {
                        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), headerTravel);
                        headerAnim.setDuration(100).start();
                        headerOffset = headerTravel;
                    }
                    if (-footerOffset > 0 && -footerOffset < minFooterTranslation) {
                        ObjectAnimator footerAnim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), 0);
                        footerAnim.setDuration(100).start();
                        footerOffset = 0;
                    } else if (-footerOffset < footerHeight && -footerOffset >= minFooterTranslation) {
                        ObjectAnimator footerAnim = ObjectAnimator.ofFloat(footerView, "translationY", footerView.getTranslationY(), footerHeight);
                        footerAnim.setDuration(100).start();
                        footerOffset = -footerHeight;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Notified each time scrolling becomes active through a touch drag or a fling.
     */
    public interface ScrollActionListener {
        void onScrollActive();
    }

    /**
     * Collects settings for QuickReturnListener; unset fields stay null, 0 or false, which leaves
     * snapping off and both distances at zero.
     */
    public static class QuickReturnBuilder {

        private final QuickReturnViewType viewType;
        private View headerView = null;
        private int headerTravel = 0;
        private View footerView = null;
        private int footerHeight = 0;
        private boolean animateOnRelease = false;
        private ScrollActionListener callback;

        public QuickReturnBuilder(QuickReturnViewType viewType) {
            this.viewType = viewType;
        }

        /**
         * Package-level accessors through which the listener's private constructor reads the
         * builder.
         */
        static View getFooterView(QuickReturnBuilder builder) {
            return builder.footerView;
        }

        static View getHeaderView(QuickReturnBuilder builder) {
            return builder.headerView;
        }

        static boolean isAnimateOnRelease(QuickReturnBuilder builder) {
            return builder.animateOnRelease;
        }

        static int getFooterHeight(QuickReturnBuilder builder) {
            return builder.footerHeight;
        }

        static int getHeaderTravel(QuickReturnBuilder builder) {
            return builder.headerTravel;
        }

        static QuickReturnViewType getViewType(QuickReturnBuilder builder) {
            return builder.viewType;
        }

        static ScrollActionListener getCallback(QuickReturnBuilder builder) {
            return builder.callback;
        }

        /**
         * Each call creates a new listener from the builder's current values; later setter calls
         * do not reach listeners already built.
         */
        public QuickReturnListener build() {
            return new QuickReturnListener(this);
        }

        public QuickReturnBuilder setFooterView(View footerView) {
            this.footerView = footerView;
            return this;
        }

        public QuickReturnBuilder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        public QuickReturnBuilder setAnimateOnRelease(boolean animateOnRelease) {
            this.animateOnRelease = animateOnRelease;
            return this;
        }

        public QuickReturnBuilder setFooterHeight(int footerHeight) {
            this.footerHeight = footerHeight;
            return this;
        }

        /**
         * Stored as given, with no sign change unlike the listener's setHeaderTravel; onScroll
         * treats it as the lowest offset, so pass zero or a negative value.
         */
        public QuickReturnBuilder setHeaderTravel(int headerTravel) {
            this.headerTravel = headerTravel;
            return this;
        }

        public QuickReturnBuilder setCallback(ScrollActionListener callback) {
            this.callback = callback;
            return this;
        }
    }

    /**
     * Added listeners get each scroll event before the quick-return logic runs; a listener added
     * twice is called twice.
     */
    public void addScrollListener(AbsListView.OnScrollListener scrollListener) {
        scrollListeners.add(scrollListener);
    }
}
