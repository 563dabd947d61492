/*
 * Binds the international time range filter list item: a LinearLayout root, two Guidelines, two
 * header text views and four numbered slots. Each slot has an hour text, an item layout, a logo
 * image and a name text. inflate builds the view tree and passes it to bind, which looks up all
 * twenty children by id. bind creates the holder only if every one is found, and otherwise throws
 * a NullPointerException naming the first missing id. All fields are final, so a new tree needs a
 * new bind call.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class TimerangeFilterListitemInternationalBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * guidelineMid and midGuideline are distinct Guideline views with separate ids. Both are
   * required, although this class only stores them.
   */
  @NonNull
  public final Guideline guidelineMid;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView parentTextView;

  /**
   * The hour, item layout, logo and name fields form four slots. The number at the end of a field
   * matches the number at the end of its id, so hourTextView2, itemLayout2, logoImageView2 and
   * nameTextView2 all come from ids ending in 2.
   */
  @NonNull
  public final TextView hourTextView1;

  @NonNull
  public final TextView hourTextView2;

  @NonNull
  public final TextView hourTextView3;

  @NonNull
  public final TextView hourTextView4;

  /**
   * The item layouts are LinearLayouts, and a different view class under these ids fails the typed
   * lookup in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final ImageView logoImageView1;

  @NonNull
  public final ImageView logoImageView2;

  @NonNull
  public final ImageView logoImageView3;

  @NonNull
  public final ImageView logoImageView4;

  @NonNull
  public final TextView nameTextView1;

  @NonNull
  public final TextView nameTextView2;

  @NonNull
  public final TextView nameTextView3;

  @NonNull
  public final TextView nameTextView4;

  /**
   * Only bind calls this. Ten parameters are TextViews and four each are LinearLayouts and
   * ImageViews, so a swapped pair of the same type would compile but bind the wrong slot.
   */
  private TimerangeFilterListitemInternationalBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineMid, @NonNull Guideline midGuideline,
      @NonNull TextView headerTextView, @NonNull TextView parentTextView,
      @NonNull TextView hourTextView1, @NonNull TextView hourTextView2,
      @NonNull TextView hourTextView3, @NonNull TextView hourTextView4,
      @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
      @NonNull LinearLayout itemLayout3, @NonNull LinearLayout itemLayout4,
      @NonNull ImageView logoImageView1, @NonNull ImageView logoImageView2,
      @NonNull ImageView logoImageView3, @NonNull ImageView logoImageView4,
      @NonNull TextView nameTextView1, @NonNull TextView nameTextView2,
      @NonNull TextView nameTextView3, @NonNull TextView nameTextView4) {
    this.rootView = rootView;
    this.guidelineMid = guidelineMid;
    this.midGuideline = midGuideline;
    this.headerTextView = headerTextView;
    this.parentTextView = parentTextView;
    this.hourTextView1 = hourTextView1;
    this.hourTextView2 = hourTextView2;
    this.hourTextView3 = hourTextView3;
    this.hourTextView4 = hourTextView4;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.logoImageView1 = logoImageView1;
    this.logoImageView2 = logoImageView2;
    this.logoImageView3 = logoImageView3;
    this.logoImageView4 = logoImageView4;
    this.nameTextView1 = nameTextView1;
    this.nameTextView2 = nameTextView2;
    this.nameTextView3 = nameTextView3;
    this.nameTextView4 = nameTextView4;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, returned as a plain View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerangeFilterListitemInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerangeFilterListitemInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; parent only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timerange_filter_listitem_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains all twenty ids, not
   * only on one created by inflate.
   */
  @NonNull
  public static TimerangeFilterListitemInternationalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The Guidelines are checked before any text view, so a layout lacking a guideline reports
      // that id even if other views are also absent.
      id = R.id.guidelineMid;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.time_range_filter_header_tv_international;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.timerangefilter_parent_textview;
      TextView parentTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentTextView == null) {
        break missingId;
      }

      // Lookups are grouped by kind, not by slot: all four hours, then the four layouts, then the
      // logos, then the names. For example, with hourTextView3 and itemLayout1 both missing, the
      // message names timerangefilteritem_hour_textview3.
      id = R.id.timerangefilteritem_hour_textview1;
      TextView hourTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview2;
      TextView hourTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview3;
      TextView hourTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview4;
      TextView hourTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView4 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout1;
      LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout2;
      LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout3;
      LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout4;
      LinearLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview1;
      ImageView logoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview2;
      ImageView logoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview3;
      ImageView logoImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview4;
      ImageView logoImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView4 == null) {
        break missingId;
      }

      // The name text views are the last group checked, so a missing name is reported only when
      // every earlier view was found.
      id = R.id.timerangefilteritem_name_textview1;
      TextView nameTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview2;
      TextView nameTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview3;
      TextView nameTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview4;
      TextView nameTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView4 == null) {
        break missingId;
      }

      // The root cast runs after all twenty lookups, so a root that is not a LinearLayout is
      // caught only when every child exists.
      return new TimerangeFilterListitemInternationalBinding((LinearLayout) rootView, guidelineMid,
          midGuideline, headerTextView, parentTextView, hourTextView1, hourTextView2, hourTextView3,
          hourTextView4, itemLayout1, itemLayout2, itemLayout3, itemLayout4, logoImageView1,
          logoImageView2, logoImageView3, logoImageView4, nameTextView1, nameTextView2,
          nameTextView3, nameTextView4);
    }
    // id holds the value set just before the failing lookup, and this resolves it to a full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
