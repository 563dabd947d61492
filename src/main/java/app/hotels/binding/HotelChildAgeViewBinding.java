/*
 * Inflates the child age row layout and holds typed references to its LinearLayout root, a label
 * TextView and a Spinner. Both inflate overloads end in bind, which requires both children to
 * exist. If either is missing, bind throws NullPointerException naming the first missing id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelChildAgeViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childAgePickerLabel;

  @NonNull
  public final Spinner childAgeSelectionSpinner;

  private HotelChildAgeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childAgePickerLabel, @NonNull Spinner childAgeSelectionSpinner) {
    this.rootView = rootView;
    this.childAgePickerLabel = childAgePickerLabel;
    this.childAgeSelectionSpinner = childAgeSelectionSpinner;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HotelChildAgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelChildAgeViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // root is inflated unattached, so parent only provides layout params; it is added to parent
    // afterwards, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.hotel_child_age_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelChildAgeViewBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the spinner, so when both are absent the error names
    // child_age_picker_label.
    missingId: {
      id = R.id.child_age_picker_label;
      TextView childAgePickerLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (childAgePickerLabel == null) {
        break missingId;
      }

      id = R.id.child_age_selection_spinner;
      // The cast assumes the view with this id is a Spinner; a different widget type would throw
      // ClassCastException rather than the missing-view error.
      Spinner childAgeSelectionSpinner = (Spinner) ViewBindings2.findChildViewById(rootView, id);
      if (childAgeSelectionSpinner == null) {
        break missingId;
      }

      return new HotelChildAgeViewBinding((LinearLayout) rootView, childAgePickerLabel,
          childAgeSelectionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
