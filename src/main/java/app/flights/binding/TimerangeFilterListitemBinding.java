/*
 * Binds one list item of the time range filter. The item has a LinearLayout root holding a parent
 * title text, two ConstraintLayout guidelines and four numbered slots, each made of a container
 * layout, a logo image, an hour text and a name text. inflate creates the item and passes it to
 * bind, the only place views are looked up. bind takes the ids in a fixed order and either builds
 * the binding with all nineteen children or throws for the first id that is absent. The digit
 * ending each field name matches the digit ending its id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * This class provides access to the views in the layout file.
 */
public final class TimerangeFilterListitemBinding {
  /**
   * The root must be a LinearLayout; bind casts the given view to that type only after all
   * nineteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * guidelineMid and midGuideline are two distinct Guideline fields with near-identical names,
   * bound to separate ids. Both share one type, so swapping them compiles without complaint.
   */
  @NonNull
  public final Guideline guidelineMid;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView timeRangeParentText;

  /**
   * hourText1 to hourText4 pair with the layout, logo and name fields that carry the same digit;
   * each such quartet forms one slot.
   */
  @NonNull
  public final TextView hourText1;

  @NonNull
  public final TextView hourText2;

  @NonNull
  public final TextView hourText3;

  @NonNull
  public final TextView hourText4;

  /**
   * Container for each numbered slot. It is typed LinearLayout, so the layout must use that class
   * under each of these ids or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ImageView logoImage1;

  @NonNull
  public final ImageView logoImage2;

  @NonNull
  public final ImageView logoImage3;

  @NonNull
  public final ImageView logoImage4;

  @NonNull
  public final TextView nameText1;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final TextView nameText3;

  @NonNull
  public final TextView nameText4;

  /**
   * Takes the root plus nineteen children, and many of them share a type in long runs. The
   * argument order must therefore match the new expression in bind exactly.
   */
  private TimerangeFilterListitemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineMid, @NonNull Guideline midGuideline,
      @NonNull TextView timeRangeParentText, @NonNull TextView hourText1,
      @NonNull TextView hourText2, @NonNull TextView hourText3, @NonNull TextView hourText4,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull ImageView logoImage1, @NonNull ImageView logoImage2,
      @NonNull ImageView logoImage3, @NonNull ImageView logoImage4, @NonNull TextView nameText1,
      @NonNull TextView nameText2, @NonNull TextView nameText3, @NonNull TextView nameText4) {
    this.rootView = rootView;
    this.guidelineMid = guidelineMid;
    this.midGuideline = midGuideline;
    this.timeRangeParentText = timeRangeParentText;
    this.hourText1 = hourText1;
    this.hourText2 = hourText2;
    this.hourText3 = hourText3;
    this.hourText4 = hourText4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.logoImage1 = logoImage1;
    this.logoImage2 = logoImage2;
    this.logoImage3 = logoImage3;
    this.logoImage4 = logoImage4;
    this.nameText1 = nameText1;
    this.nameText2 = nameText2;
    this.nameText3 = nameText3;
    this.nameText4 = nameText4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static TimerangeFilterListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerangeFilterListitemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached so that root is the item itself. parent, when given, supplies
    // layout params, and if attachToParent is true it receives the item as its last child.
    View root = inflater.inflate(R.layout.timerange_filter_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerangeFilterListitemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block with id unchanged; only passing every check reaches the
    // return.
    missingId: {
      // Order of checks: both guidelines, the parent text, then all four hour texts, all four
      // layouts, all four logos and all four names. Example: if only
      // timerangefilteritem_logo_imageview3 is absent, thirteen lookups succeed and the fourteenth
      // breaks with id set to that logo id. A slot with all its views absent reports its hour text
      // first, not its layout.
      id = R.id.guidelineMid;
      Guideline guidelineMid = ViewBindings2.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings2.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.timerangefilter_parent_textview;
      TextView timeRangeParentText = ViewBindings2.findChildViewById(rootView, id);
      if (timeRangeParentText == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview1;
      TextView hourText1 = ViewBindings2.findChildViewById(rootView, id);
      if (hourText1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview2;
      TextView hourText2 = ViewBindings2.findChildViewById(rootView, id);
      if (hourText2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview3;
      TextView hourText3 = ViewBindings2.findChildViewById(rootView, id);
      if (hourText3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_hour_textview4;
      TextView hourText4 = ViewBindings2.findChildViewById(rootView, id);
      if (hourText4 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout1;
      LinearLayout layout1 = ViewBindings2.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout2;
      LinearLayout layout2 = ViewBindings2.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout3;
      LinearLayout layout3 = ViewBindings2.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_layout4;
      LinearLayout layout4 = ViewBindings2.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview1;
      ImageView logoImage1 = ViewBindings2.findChildViewById(rootView, id);
      if (logoImage1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview2;
      ImageView logoImage2 = ViewBindings2.findChildViewById(rootView, id);
      if (logoImage2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview3;
      ImageView logoImage3 = ViewBindings2.findChildViewById(rootView, id);
      if (logoImage3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_logo_imageview4;
      ImageView logoImage4 = ViewBindings2.findChildViewById(rootView, id);
      if (logoImage4 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview1;
      TextView nameText1 = ViewBindings2.findChildViewById(rootView, id);
      if (nameText1 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview2;
      TextView nameText2 = ViewBindings2.findChildViewById(rootView, id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview3;
      TextView nameText3 = ViewBindings2.findChildViewById(rootView, id);
      if (nameText3 == null) {
        break missingId;
      }

      id = R.id.timerangefilteritem_name_textview4;
      TextView nameText4 = ViewBindings2.findChildViewById(rootView, id);
      if (nameText4 == null) {
        break missingId;
      }

      // This is the single exit on success, yet the cast of rootView can still throw
      // ClassCastException here even though every child was found.
      return new TimerangeFilterListitemBinding((LinearLayout) rootView, guidelineMid, midGuideline,
          timeRangeParentText, hourText1, hourText2, hourText3, hourText4, layout1, layout2, layout3,
          layout4, logoImage1, logoImage2, logoImage3, logoImage4, nameText1, nameText2, nameText3,
          nameText4);
    }
    // Reached only after a break; the message carries the resource name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
