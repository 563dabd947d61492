/*
 * Binds a second amenities row layout that uses the same three ids and view types as
 * RowAmenitiesBinding but a different layout resource. The flow matches: inflate creates the
 * LinearLayout root and calls bind, which requires additionalText, layout_amenities and
 * txt_bed_type to be present beneath it and throws, naming the first one missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class RowAmenitiesNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final LinearLayout layoutAmenities;

  @NonNull
  public final TextView txtBedType;

  private RowAmenitiesNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalText, @NonNull LinearLayout layoutAmenities,
      @NonNull TextView txtBedType) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.layoutAmenities = layoutAmenities;
    this.txtBedType = txtBedType;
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
  public static RowAmenitiesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmenitiesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attaching is deferred to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_amenities_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAmenitiesNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.additionalText;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.layout_amenities;
      LinearLayout layoutAmenities = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmenities == null) {
        break missingId;
      }

      id = R.id.txt_bed_type;
      TextView txtBedType = ViewBindings.findChildViewById(rootView, id);
      if (txtBedType == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root view type throws ClassCastException
      // here, after all three lookups have passed.
      return new RowAmenitiesNewBinding((LinearLayout) rootView, additionalText, layoutAmenities,
          txtBedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
