/*
 * Binds fifteen child views of the fragment_ar_list_view layout, whose root is a FrameLayout. The
 * children are a recycler view, three relative layouts, three numbered arrow images, three
 * numbered text views, two linear layouts, an image button, a spinner and a title text. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks each child up in a
 * fixed order and builds the binding only when every one is present; otherwise it throws with the
 * first missing ID's name.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ArListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView arListRecyclerView;

  /**
   * bind looks up each numbered image and text separately by its own ID. It does not check which
   * of the three RelativeLayout fields contains it.
   */
  @NonNull
  public final ImageView sortArrowImage2;

  @NonNull
  public final ImageView sortArrowImage3;

  @NonNull
  public final ImageView sortArrowImage4;

  @NonNull
  public final RelativeLayout sortDistanceLayout;

  @NonNull
  public final RelativeLayout sortPriceLayout;

  @NonNull
  public final RelativeLayout sortRatingLayout;

  @NonNull
  public final TextView sortText2;

  @NonNull
  public final TextView sortText3;

  @NonNull
  public final TextView sortText4;

  @NonNull
  public final LinearLayout filterListLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have succeeded.
   */
  private ArListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView arListRecyclerView,
      @NonNull ImageView sortArrowImage2, @NonNull ImageView sortArrowImage3,
      @NonNull ImageView sortArrowImage4, @NonNull RelativeLayout sortDistanceLayout,
      @NonNull RelativeLayout sortPriceLayout, @NonNull RelativeLayout sortRatingLayout,
      @NonNull TextView sortText2, @NonNull TextView sortText3, @NonNull TextView sortText4,
      @NonNull LinearLayout filterListLayout, @NonNull ImageButton backButton,
      @NonNull LinearLayout sortLayout, @NonNull Spinner sortSpinner, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arListRecyclerView = arListRecyclerView;
    this.sortArrowImage2 = sortArrowImage2;
    this.sortArrowImage3 = sortArrowImage3;
    this.sortArrowImage4 = sortArrowImage4;
    this.sortDistanceLayout = sortDistanceLayout;
    this.sortPriceLayout = sortPriceLayout;
    this.sortRatingLayout = sortRatingLayout;
    this.sortText2 = sortText2;
    this.sortText3 = sortText3;
    this.sortText4 = sortText4;
    this.filterListLayout = filterListLayout;
    this.backButton = backButton;
    this.sortLayout = sortLayout;
    this.sortSpinner = sortSpinner;
    this.titleText = titleText;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, returned as plain View.
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the optional attach below adds the root at most once.
    View root = inflater.inflate(R.layout.fragment_ar_list_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Fifteen lookups run in the order written, and id is reassigned before each one. For example,
    // if the first fourteen succeed and tv_title_arlist is absent, id holds R.id.tv_title_arlist
    // when the exception message is built.
    missingId: {
      // When several children are missing, this order decides which ID is reported: only the
      // earliest absent one.
      id = R.id.arListRecyclerView;
      RecyclerView arListRecyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (arListRecyclerView == null) {
        break missingId;
      }

      id = R.id.ar_sort_arrow_iv2;
      ImageView sortArrowImage2 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowImage2 == null) {
        break missingId;
      }

      id = R.id.ar_sort_arrow_iv3;
      ImageView sortArrowImage3 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowImage3 == null) {
        break missingId;
      }

      id = R.id.ar_sort_arrow_iv4;
      ImageView sortArrowImage4 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowImage4 == null) {
        break missingId;
      }

      id = R.id.ar_sort_distance_layout;
      RelativeLayout sortDistanceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortDistanceLayout == null) {
        break missingId;
      }

      id = R.id.ar_sort_price_layout;
      RelativeLayout sortPriceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLayout == null) {
        break missingId;
      }

      id = R.id.ar_sort_rating_layout;
      RelativeLayout sortRatingLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortRatingLayout == null) {
        break missingId;
      }

      id = R.id.ar_sort_tv2;
      TextView sortText2 = ViewBindings2.findChildViewById(rootView, id);
      if (sortText2 == null) {
        break missingId;
      }

      id = R.id.ar_sort_tv3;
      TextView sortText3 = ViewBindings2.findChildViewById(rootView, id);
      if (sortText3 == null) {
        break missingId;
      }

      id = R.id.ar_sort_tv4;
      TextView sortText4 = ViewBindings2.findChildViewById(rootView, id);
      if (sortText4 == null) {
        break missingId;
      }

      id = R.id.arfiltertoplistview;
      LinearLayout filterListLayout = ViewBindings2.findChildViewById(rootView, id);
      if (filterListLayout == null) {
        break missingId;
      }

      id = R.id.btn_arnavigate_backlist;
      ImageButton backButton = ViewBindings2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sort_linearlayout;
      LinearLayout sortLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.spinnerAR;
      Spinner sortSpinner = ViewBindings2.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.tv_title_arlist;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout; child
      // lookups run before it.
      return new ArListBinding((FrameLayout) rootView, arListRecyclerView, sortArrowImage2, sortArrowImage3, sortArrowImage4, sortDistanceLayout, sortPriceLayout, sortRatingLayout, sortText2, sortText3, sortText4, filterListLayout, backButton, sortLayout, sortSpinner, titleText);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
