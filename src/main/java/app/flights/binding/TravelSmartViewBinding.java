/*
 * Wraps a LinearLayout root and two required TextViews, tvTnc and tvTravelSmartTextLabel. The view
 * is either inflated from the layout resource named in inflate or taken as an existing view by
 * bind. bind looks up tv_tnc and then tv_travel_smart_text_label, and builds the binding only when
 * both are found. Otherwise it throws an exception naming the first missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class TravelSmartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTravelSmartTextLabel;

  private TravelSmartViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTnc,
      @NonNull TextView tvTravelSmartTextLabel) {
    this.rootView = rootView;
    this.tvTnc = tvTnc;
    this.tvTravelSmartTextLabel = tvTravelSmartTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSmartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelSmartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. When attachToParent is true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.yatra_cancellation_travel_smart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSmartViewBinding bind(@NonNull View rootView) {
    int id;
    // If tv_tnc is missing, id still holds R.id.tv_tnc at the break, so the second view is never
    // checked and only the first is reported.
    missingId: {
      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_travel_smart_text_label;
      TextView tvTravelSmartTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelSmartTextLabel == null) {
        break missingId;
      }

      return new TravelSmartViewBinding((LinearLayout) rootView, tvTnc, tvTravelSmartTextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
