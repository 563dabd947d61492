/*
 * A list scroll listener that does two jobs on the same callbacks. It slides a header and/or
 * footer out of view as content scrolls down and back as it scrolls up, and it asks the subclass
 * for the next page when the user nears the end of the list. The quick-return part turns each
 * change in scroll offset into clamped running totals that become view translations; when the list
 * comes to rest it can snap a half-hidden view fully in or out. The paging part tracks the item
 * count after the last load and a loading flag, and acts only after the user has touch-scrolled at
 * least once. Subclasses implement onLoadMore, and its return value becomes the new loading flag.
 */
package com.zalritro.hotels.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.QuickReturnUtils;
import com.zalritro.appcommons.utils.QuickReturnViewType;

import app.logging.DebugLog;

 public abstract class PaginatedScroll implements AbsListView.OnScrollListener {

  /**
   * Scroll offset seen on the previous onScroll call; each delta is measured against it.
   */
  private int mPrevScrollY = 0;
  /**
   * Running offsets kept between the minimum translation and 0. The header total is applied
   * directly as its translation, while the footer total is negated.
   */
  private int mHeaderDiffTotal = 0, mFooterDiffTotal = 0;
  private final QuickReturnViewType mQuickReturnViewType;
  private final View mHeader;
  /**
   * Expected to be zero or negative, because the header total is clamped with max against it and
   * with min against 0.
   */
  private final int mMinHeaderTranslation;
  private final View mFooter;
  /**
   * Positive distance the footer may slide down; the footer total ranges from its negation up to
   * 0.
   */
  private final int mMinFooterTranslation;
  /**
   * When true, a scroll that comes to rest snaps a partly hidden header or footer fully in or out.
   */
  private final boolean mIsSnappable;

  // The minimum amount of items to have below your current scroll position
  // before loading more.
  private static final int VISIBLE_THRESHOLD = 15;

  // The current offset index of data you have loaded
 private int currentPage = 0;

  // The total number of items in the dataset after the last load
  private int previousTotalItemCount = 0;

  // True if we are still waiting for the last set of data to load.
  private boolean loading = true;

  // Sets the starting page index
  private static final int STARTING_PAGE_INDEX = 0;
  /**
   * Set on the first touch scroll and never cleared, so paging stays idle through scroll events
   * fired before the user drags.
   */
  private boolean userScrolled = false;

  public PaginatedScroll(final QuickReturnViewType quickReturnViewType, final View header,
      final int minHeaderTranslation, final View footer, final int minFooterTranslation,
      final boolean isSnappable) {
    mQuickReturnViewType = quickReturnViewType;
    mHeader = header;
    mMinHeaderTranslation = minHeaderTranslation;
    mFooter = footer;
    mMinFooterTranslation = minFooterTranslation;
    mIsSnappable = isSnappable;
  }

  /**
   * Runs the quick-return step first, then the paging step. mPrevScrollY must be updated on every
   * call, or the next delta would span several events.
   */
  @Override  public void onScroll(AbsListView scrollView, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    int scrollY = QuickReturnUtils.getScrollY(scrollView);
    // Positive when scrolling back up, negative when content moves up. With mMinHeaderTranslation
    // -120, scrolling down 50 takes the header total from 0 to -50, another 100 clamps it at -120,
    // and scrolling up 30 then gives -90.
    int deltaY = mPrevScrollY - scrollY;

    if (deltaY != 0) {
      switch (mQuickReturnViewType) {
        case FOOTER:
          // While hiding, only the lower bound can be reached, because the total starts at or
          // below 0 and deltaY is negative. While revealing, the min against 0 stops it
          // overshooting.
          if (deltaY < 0) {
            mFooterDiffTotal =
                Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation);
          } else {
            mFooterDiffTotal =
                Math.min(Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation), 0);
          }
          mFooter.setTranslationY(-mFooterDiffTotal);
          break;
        case HEADER:
          if (deltaY < 0) {
            mHeaderDiffTotal =
                Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation);
          } else {
            mHeaderDiffTotal =
                Math.min(Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation), 0);
          }
          mHeader.setTranslationY(mHeaderDiffTotal);
          break;
        case BOTH:
          if (deltaY < 0) {
            mHeaderDiffTotal =
                Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation);
            mFooterDiffTotal =
                Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation);
          } else {
            mHeaderDiffTotal =
                Math.min(Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation), 0);
            mFooterDiffTotal =
                Math.min(Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation), 0);
          }
          mHeader.setTranslationY(mHeaderDiffTotal);
          mFooter.setTranslationY(-mFooterDiffTotal);
          break;
        // The header starts hiding only once scrolled past its own range, and the footer only past
        // its slide distance, so neither moves while the list top is still beneath them. Revealing
        // is unconditional.
        case TWITTER:
          if (deltaY < 0) {
            if (scrollY > -mMinHeaderTranslation) {
              mHeaderDiffTotal =
                  Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation);
            }
            if (scrollY > mMinFooterTranslation) {
              mFooterDiffTotal =
                  Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation);
            }
          } else {
            mHeaderDiffTotal =
                Math.min(Math.max(mHeaderDiffTotal + deltaY, mMinHeaderTranslation), 0);
            mFooterDiffTotal =
                Math.min(Math.max(mFooterDiffTotal + deltaY, -mMinFooterTranslation), 0);
          }
          mHeader.setTranslationY(mHeaderDiffTotal);
          mFooter.setTranslationY(-mFooterDiffTotal);
          break;
      }
    }
    mPrevScrollY = scrollY;

    // A smaller count means the dataset was replaced, so paging restarts. An emptied list also
    // re-enters loading, so the next growth counts as a finished load.
    if (totalItemCount < previousTotalItemCount) {
      this.currentPage = STARTING_PAGE_INDEX;
      this.previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        this.loading = true;
      }
    }
      // If it’s still loading, we check to see if the dataset count has
      // changed, if so we conclude it has finished loading and update the current page
      // number and total item count.

    try {
      if (loading && userScrolled) {
        if (totalItemCount > previousTotalItemCount) {
          // Only a count increase whose last item is a search result counts as a completed load,
          // so a trailing row of another type keeps the listener waiting.
          if (scrollView.getItemAtPosition(totalItemCount - 1) instanceof HotelSearchResultsData) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
          }
        }
      }

      if (!loading && userScrolled) {
        // Triggers when the last visible item is within 15 of the end: 30 first, 8 visible and 50
        // total gives 53 ≥ 50, which calls onLoadMore(currentPage + 1, 50). If onLoadMore returns
        // false, the next onScroll can request again.
        if ((firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD) >= totalItemCount
            && scrollView.getItemAtPosition(totalItemCount - 1)instanceof HotelSearchResultsData) {
          loading = onLoadMore(currentPage + 1, totalItemCount);
        }
      }
    } catch (Exception e){
        // Exceptions from the item lookups are logged and swallowed, so scrolling carries on after
        // a failed check.
        DebugLog.error(e.getMessage());
      }



  }

  @Override
  public void onScrollStateChanged(final AbsListView scrollView, final int scrollState) {
    // Only a touch-driven scroll sets the flag that enables paging.
    if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
      userScrolled = true;
 }
    // State 0 is SCROLL_STATE_IDLE, so snapping happens once the list stops.
    if (scrollState == 0) {
      if (mIsSnappable) {
        // Snapping splits at half the range. With a header range of 120 the threshold is 60, so a
        // header hidden 40 pixels animates back to 0 and one hidden 80 animates to -120.
        final int headerSnapThreshold = -mMinHeaderTranslation / 2;
        final int footerSnapThreshold = mMinFooterTranslation / 2;
        switch (mQuickReturnViewType) {
          case FOOTER:
            // The footer mirrors the header, but its totals are negative while its translations
            // are positive, hence the negations.
            if (-mFooterDiffTotal > 0
                && -mFooterDiffTotal < footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              // The total is set to the target at once rather than after the 100 ms animation, so
              // the next scroll continues from the snapped position.
              mFooterDiffTotal = 0;
            } else if (-mFooterDiffTotal < mMinFooterTranslation
                && -mFooterDiffTotal >= footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(),
                  mMinFooterTranslation);
              animator.setDuration(100);
              animator.start();
              mFooterDiffTotal = -mMinFooterTranslation;
            }
            break;
          case HEADER:
            if (-mHeaderDiffTotal > 0
                && -mHeaderDiffTotal < headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = 0;
            } else if (-mHeaderDiffTotal < -mMinHeaderTranslation
                && -mHeaderDiffTotal >= headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(),
                  mMinHeaderTranslation);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = mMinHeaderTranslation;
            }
            break;
          case BOTH:
            if (-mHeaderDiffTotal > 0
                && -mHeaderDiffTotal < headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = 0;
            } else if (-mHeaderDiffTotal < -mMinHeaderTranslation
                && -mHeaderDiffTotal >= headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(),
                  mMinHeaderTranslation);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = mMinHeaderTranslation;
            }
            if (-mFooterDiffTotal > 0
                && -mFooterDiffTotal < footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              mFooterDiffTotal = 0;
            } else if (-mFooterDiffTotal < mMinFooterTranslation
                && -mFooterDiffTotal >= footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(),
                  mMinFooterTranslation);
              animator.setDuration(100);
              animator.start();
              mFooterDiffTotal = -mMinFooterTranslation;
            }
            break;
          case TWITTER:
            if (-mHeaderDiffTotal > 0
                && -mHeaderDiffTotal < headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = 0;
            } else if (-mHeaderDiffTotal < -mMinHeaderTranslation
                && -mHeaderDiffTotal >= headerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader,
                  "translationY", mHeader.getTranslationY(),
                  mMinHeaderTranslation);
              animator.setDuration(100);
              animator.start();
              mHeaderDiffTotal = mMinHeaderTranslation;
            }
            if (-mFooterDiffTotal > 0
                && -mFooterDiffTotal < footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(), 0);
              animator.setDuration(100);
              animator.start();
              mFooterDiffTotal = 0;
            } else if (-mFooterDiffTotal < mMinFooterTranslation
                && -mFooterDiffTotal >= footerSnapThreshold) {
              final ObjectAnimator animator = ObjectAnimator.ofFloat(mFooter,
                  "translationY", mFooter.getTranslationY(),
                  mMinFooterTranslation);
              animator.setDuration(100);
              animator.start();
              mFooterDiffTotal = -mMinFooterTranslation;
            }
            break;
        }

      }
    }

  }


  // Defines the process for actually loading more data based on page

   public abstract boolean onLoadMore(int page, int totalItemsCount);
}
