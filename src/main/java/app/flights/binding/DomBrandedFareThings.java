/*
 * Binds the two children iv_branded and tv_branded of the LinearLayout-rooted layout
 * R.layout.dom_row_branded_fare_things to typed fields. Both inflate overloads inflate the layout
 * and hand the result to bind. bind checks the image first and then the text, and throws
 * NullPointerException with the resource name of whichever is absent first.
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

public final class DomBrandedFareThings {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBranded;

  @NonNull
  public final TextView tvBranded;

  private DomBrandedFareThings(@NonNull LinearLayout rootView, @NonNull ImageView ivBranded,
      @NonNull TextView tvBranded) {
    this.rootView = rootView;
    this.ivBranded = ivBranded;
    this.tvBranded = tvBranded;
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
  public static DomBrandedFareThings inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomBrandedFareThings inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here means the parent only lends layout params; the view is attached by addView just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dom_row_branded_fare_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomBrandedFareThings bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return and falls through to the exception, so an
    // instance is built only when both lookups succeeded.
    missingId: {
      id = R.id.iv_branded;
      ImageView ivBranded = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBranded == null) {
        break missingId;
      }

      id = R.id.tv_branded;
      TextView tvBranded = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBranded == null) {
        break missingId;
      }

      return new DomBrandedFareThings((LinearLayout) rootView, ivBranded, tvBranded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
