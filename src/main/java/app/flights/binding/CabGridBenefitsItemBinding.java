/*
 * Holds typed references to the views of the cab_grid_benefits_item layout, which has a
 * ConstraintLayout root with an image child and a text child. A caller either inflates the layout,
 * which ends by passing the new root to bind, or calls bind on a view tree it already has. bind
 * looks up each child by id and builds an instance only once every one has been found.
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

import util.ViewBindings2;

public final class CabGridBenefitsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textViewItem;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after both lookups
   * returned non-null.
   */
  private CabGridBenefitsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textViewItem = textViewItem;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabGridBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabGridBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params from parent. Attaching by hand
    // keeps root as the inflated view for bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cab_grid_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabGridBenefitsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings2.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings2.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CabGridBenefitsItemBinding((ConstraintLayout) rootView, imageView3, textViewItem);
    }
    // For example, if imageView3 is found but textViewItem is not, id still holds
    // R.id.textViewItem here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
