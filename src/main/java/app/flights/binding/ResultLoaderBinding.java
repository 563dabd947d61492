/*
 * Binds the results-loading screen: a tip pager with its circle indicator, two tip texts, a seek
 * bar used for progress, and the preloader and progress containers, all under a RelativeLayout
 * root. inflate builds the tree and bind resolves each child by id in declaration order, returning
 * the binding only when every child is present. Any absent child stops the lookups and throws a
 * NullPointerException whose message names that id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.appcommons.utils.CirclePageIndicator;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ResultLoaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final LinearLayout preloaderLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * A SeekBar rather than a plain ProgressBar, so by default it accepts touch dragging unless a
   * caller disables it.
   */
  @NonNull
  public final SeekBar resultsProgressBar;

  @NonNull
  public final ViewPager tipViewPager;

  @NonNull
  public final TextView tipMessageText;

  @NonNull
  public final TextView tipText;

  /**
   * Private so instances exist only through bind, where each argument has already passed a null
   * check.
   */
  private ResultLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator pageIndicator, @NonNull LinearLayout preloaderLayout,
      @NonNull LinearLayout progressLayout, @NonNull SeekBar resultsProgressBar,
      @NonNull ViewPager tipViewPager, @NonNull TextView tipMessageText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.preloaderLayout = preloaderLayout;
    this.progressLayout = progressLayout;
    this.resultsProgressBar = resultsProgressBar;
    this.tipViewPager = tipViewPager;
    this.tipMessageText = tipMessageText;
    this.tipText = tipText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultLoaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The id is named indicator while the field is pageIndicator, so search the layout by the id
      // name.
      id = R.id.indicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings2.findView(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.preloader_layout;
      LinearLayout preloaderLayout = (LinearLayout) ViewBindings2.findView(rootView, id);
      if (preloaderLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings2.findView(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.results_progressbar;
      // The cast requires a SeekBar or subclass under results_progressbar; a plain ProgressBar
      // there throws ClassCastException rather than the missing-view exception.
      SeekBar resultsProgressBar = (SeekBar) ViewBindings2.findView(rootView, id);
      if (resultsProgressBar == null) {
        break missingId;
      }

      id = R.id.tip_holder_view_pager;
      ViewPager tipViewPager = (ViewPager) ViewBindings2.findView(rootView, id);
      if (tipViewPager == null) {
        break missingId;
      }

      id = R.id.tip_message_textView;
      TextView tipMessageText = (TextView) ViewBindings2.findView(rootView, id);
      if (tipMessageText == null) {
        break missingId;
      }

      id = R.id.tip_textView;
      TextView tipText = (TextView) ViewBindings2.findView(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails here
      // even when all children were found.
      return new ResultLoaderBinding((RelativeLayout) rootView, pageIndicator, preloaderLayout,
          progressLayout, resultsProgressBar, tipViewPager, tipMessageText, tipText);
    }
    // If several children are absent, only the first in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
