/*
 * Wraps an inflated filter row whose root is a RelativeLayout, exposing its checkbox, logo image
 * and name text as final fields. Both inflate methods end in bind, which finds each child by id,
 * casts it and passes it to the private constructor. A null lookup ends in a NullPointerException
 * naming the id that failed.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * View binding for the {@code multiselect_domestic_filter_listitem} layout.
 */
public final class MultiselectDomesticFilterItemBinding {
  /**
   * The view given to bind; bind casts it to RelativeLayout only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.filteritem_checkbox and cast to CheckBox, so another view type at that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final ImageView filterLogoImageView;

  @NonNull
  public final TextView filterNameTextView;

  private MultiselectDomesticFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox filterCheckBox, @NonNull ImageView filterLogoImageView,
      @NonNull TextView filterNameTextView) {
    this.rootView = rootView;
    this.filterCheckBox = filterCheckBox;
    this.filterLogoImageView = filterLogoImageView;
    this.filterNameTextView = filterNameTextView;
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
  public static MultiselectDomesticFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no parent-derived layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectDomesticFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with false so parent only shapes the layout params. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multiselect_domestic_filter_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectDomesticFilterItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The checkbox is looked up first, so if it and other views are missing, its id is the one
      // reported.
      id = R.id.filteritem_checkbox;
      CheckBox filterCheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = R.id.filteritem_logo_imageview;
      ImageView filterLogoImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterLogoImageView == null) {
        break missingId;
      }

      id = R.id.filteritem_name_textview;
      TextView filterNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      // A root of a type other than RelativeLayout passes every lookup and then fails here with
      // ClassCastException.
      return new MultiselectDomesticFilterItemBinding((RelativeLayout) rootView, filterCheckBox,
          filterLogoImageView, filterNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
