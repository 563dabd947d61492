/*
 * Binds the traveller-class layout: a ConstraintLayout root holding an ImageView and a class
 * TextView. inflate builds it and bind looks up both children by ID. bind returns a holder or
 * throws, naming the first missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class TravellerClassLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstClass;

  @NonNull
  public final TextView tvTravellerClass;

  private TravellerClassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstClass, @NonNull TextView tvTravellerClass) {
    this.rootView = rootView;
    this.ivFirstClass = ivFirstClass;
    this.tvTravellerClass = tvTravellerClass;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TravellerClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravellerClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.traveller_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravellerClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing ivFirstClass stops binding there and is
    // reported even if tvTravellerClass is also absent.
    missingId: {
      id = R.id.ivFirstClass;
      ImageView ivFirstClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstClass == null) {
        break missingId;
      }

      id = R.id.tvTravellerClass;
      TextView tvTravellerClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTravellerClass == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after both children were found.
      return new TravellerClassLayoutBinding((ConstraintLayout) rootView, ivFirstClass,
          tvTravellerClass);
    }
    // The resource name from getResourceName makes the failing ID readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
