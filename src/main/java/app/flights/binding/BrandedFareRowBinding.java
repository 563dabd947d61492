/*
 * Binds the row layout R.layout.row_branded_fare_things: inflate creates the tree, and bind finds
 * an ImageView and a TextView under the root and wraps them with the LinearLayout root; it throws
 * NullPointerException naming the first id it could not find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class BrandedFareRowBinding {
  @NonNull
  private final LinearLayout brandedRowRoot;

  @NonNull
  public final ImageView brandedImage;

  @NonNull
  public final TextView brandedText;

  private BrandedFareRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandedImage,
      @NonNull TextView brandedText) {
    this.brandedRowRoot = rootView;
    this.brandedImage = brandedImage;
    this.brandedText = brandedText;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return brandedRowRoot;
  }

  @NonNull
  public static BrandedFareRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedFareRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_branded_fare_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedFareRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_branded first, then tv_branded; a break leaves id on the one that failed, and
    // that id is reported below.
    missingId: {
      id = R.id.iv_branded;
      ImageView brandedImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (brandedImage == null) {
        break missingId;
      }

      id = R.id.tv_branded;
      TextView brandedText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (brandedText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new BrandedFareRowBinding((LinearLayout) rootView, brandedImage, brandedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
