/*
 * Binds the multiselect_filter_listitem row: a CircularImageView, a TextView and a CheckBox under
 * a LinearLayout root. Either inflate overload hands the inflated root to bind. bind finds the
 * image view, the text view and then the checkbox, and throws naming the first missing ID. No
 * separate lookup is done for filterLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class MultiselectFilterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView airlineIconImageView;

  @NonNull
  public final TextView airlineText;

  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Parameter order differs from field order: filterLayout comes before filterCheckBox. bind
   * passes the same root object as both rootView and filterLayout, so getRoot() and filterLayout
   * are one view.
   */
  private MultiselectFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView airlineIconImageView, @NonNull TextView airlineText,
      @NonNull LinearLayout filterLayout, @NonNull CheckBox filterCheckBox) {
    this.rootView = rootView;
    this.airlineIconImageView = airlineIconImageView;
    this.airlineText = airlineText;
    this.filterCheckBox = filterCheckBox;
    this.filterLayout = filterLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiselectFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiselect_filter_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airline_icon_image_view;
      CircularImageView airlineIconImageView = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineIconImageView == null) {
        break missingId;
      }

      id = R.id.airline_text;
      TextView airlineText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineText == null) {
        break missingId;
      }

      // The root layout doubles as the filter layout
      LinearLayout filterLayout = (LinearLayout) rootView;
      // The root is cast before the checkbox lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the checkbox is also missing.
      id = R.id.ctv_filter_airline;
      CheckBox filterCheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }
      // Because filterLayout is the root, changing its visibility or padding changes the whole
      // row.
      return new MultiselectFilterItemBinding(filterLayout, airlineIconImageView, airlineText, filterLayout, filterCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
