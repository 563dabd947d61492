/*
 * Binds the seat map screen, a CoordinatorLayout root containing scroll views, wing images, a leg
 * tab strip, progress, error-retry and no-data views, a pro-tip card and a nested layout bound
 * through MaskedImageBinding. inflate builds the tree and calls bind, which resolves each child in
 * a fixed order and binds the mini_layout subtree into its own binding object. SeatmapBinding is
 * constructed only when everything is found, and the root is stored twice, as rootView and as
 * coordinatorLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;
import com.zalritro.flights.listeners.SeatScrollViewListener;

import util.ViewBindings2;

public final class SeatmapBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final CardView proTipCard;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout errorRetryLayout;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a MaskedImageBinding rather than a raw view, so callers reach the mini_layout children
   * through that binding's fields.
   */
  @NonNull
  public final MaskedImageBinding miniLayout;

  @NonNull
  public final LinearLayout pricePointsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout seatMainLayout;

  @NonNull
  public final TabLayout legTabs;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView errorRetryText;

  @NonNull
  public final TextView proTipText;

  /**
   * Typed as SeatScrollViewListener and cast from the view at verticalscroll, so that id must name
   * a view of this type in the layout.
   */
  @NonNull
  public final SeatScrollViewListener seatScrollListener;

  @NonNull
  public final ImageView leftWingImage;

  @NonNull
  public final ImageView rightWingImage;

  /**
   * Only bind calls this; many parameters share the LinearLayout, TextView or ImageView types, so
   * their order must match the call in bind exactly.
   */
  private SeatmapBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSpace,
      @NonNull CardView proTipCard, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull LinearLayout errorRetryLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaskedImageBinding miniLayout, @NonNull LinearLayout pricePointsLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout seatMainLayout,
      @NonNull TabLayout legTabs, @NonNull TextView noDataText, @NonNull TextView errorRetryText,
      @NonNull TextView proTipText, @NonNull SeatScrollViewListener seatScrollListener,
      @NonNull ImageView leftWingImage, @NonNull ImageView rightWingImage) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.proTipCard = proTipCard;
    this.horizontalScroll = horizontalScroll;
    this.errorRetryLayout = errorRetryLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.miniLayout = miniLayout;
    this.pricePointsLayout = pricePointsLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.parentLayout = parentLayout;
    this.seatMainLayout = seatMainLayout;
    this.legTabs = legTabs;
    this.noDataText = noDataText;
    this.errorRetryText = errorRetryText;
    this.proTipText = proTipText;
    this.seatScrollListener = seatScrollListener;
    this.leftWingImage = leftWingImage;
    this.rightWingImage = rightWingImage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatmapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only informs layout params, and when attachToParent is true the
    // root is added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.seatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatmapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view for the
    // message, and later ids are not searched.
    missingId: {
      id = R.id.bottom_space;
      LinearLayout bottomSpace = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_view_pro_tip;
      CardView proTipCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (proTipCard == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.ll_error_retry_view;
      LinearLayout errorRetryLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (errorRetryLayout == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a missing bottom_space, card_view_pro_tip, hsv or
      // ll_error_retry_view is reported before a wrong root type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mini_layout;
      // Kept as a plain View because it is handed to MaskedImageBinding.bind rather than cast.
      View miniLayout = ViewBindings2.findChildViewById(rootView, id);
      if (miniLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups; no catch surrounds it, so any exception from the nested
      // bind leaves this method before pricepoints and later ids are searched.
      MaskedImageBinding binding_miniLayout = MaskedImageBinding.bind(miniLayout);

      id = R.id.pricepoints;
      LinearLayout pricePointsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (pricePointsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rel_parent;
      RelativeLayout parentLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.seatmainlayout;
      LinearLayout seatMainLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (seatMainLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_ssr_legs;
      TabLayout legTabs = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (legTabs == null) {
        break missingId;
      }

      id = R.id.text_nodata;
      TextView noDataText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_error_retry;
      TextView errorRetryText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (errorRetryText == null) {
        break missingId;
      }

      id = R.id.tv_pro_tip;
      TextView proTipText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (proTipText == null) {
        break missingId;
      }

      id = R.id.verticalscroll;
      // A view of another type at verticalscroll throws ClassCastException here instead of being
      // reported as a missing id.
      SeatScrollViewListener seatScrollListener = (SeatScrollViewListener) ViewBindings2.findChildViewById(rootView, id);
      if (seatScrollListener == null) {
        break missingId;
      }

      id = R.id.wingsleftimage;
      ImageView leftWingImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (leftWingImage == null) {
        break missingId;
      }

      id = R.id.wingsrightimage;
      ImageView rightWingImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (rightWingImage == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside coordinatorLayout, so both fields refer
      // to the same CoordinatorLayout.
      return new SeatmapBinding((CoordinatorLayout) rootView, bottomSpace, proTipCard,
          horizontalScroll, errorRetryLayout, coordinatorLayout, binding_miniLayout, pricePointsLayout,
          progressBar, progressLayout, parentLayout, seatMainLayout, legTabs, noDataText,
          errorRetryText, proTipText, seatScrollListener, leftWingImage, rightWingImage);
    }
    // Reached only by a break; getResourceName turns the stored id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
