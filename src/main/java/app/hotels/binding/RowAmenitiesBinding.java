/*
 * Binds the amenities row layout, a LinearLayout root containing two TextViews and a nested
 * LinearLayout, all required. inflate produces the root and passes it to bind, which finds the
 * three children by id and either returns a fully populated instance or throws, naming the first
 * absent id.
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

public final class RowAmenitiesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final LinearLayout layoutAmenities;

  @NonNull
  public final TextView txtBedType;

  /**
   * Only bind calls this, after each view has been found.
   */
  private RowAmenitiesBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalText,
      @NonNull LinearLayout layoutAmenities, @NonNull TextView txtBedType) {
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
  public static RowAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a row built before it has a container; layout_ attributes on the root are ignored
    // because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the returned view is this row's root, the view
    // bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.row_amenities_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAmenitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with additionalText and txt_bed_type both absent, the
      // message names additionalText.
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

      return new RowAmenitiesBinding((LinearLayout) rootView, additionalText, layoutAmenities,
          txtBedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
