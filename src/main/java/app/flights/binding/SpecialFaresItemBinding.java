/*
 * Gives typed references to a special-fares item: a constraint-layout root holding a fare-info
 * view and a special-fares label. Both inflate overloads feed bind, which looks up the two
 * children and throws naming whichever one is missing first.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class SpecialFaresItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a TextView, so the layout must declare this ID as a TextView or binding throws
   * ClassCastException.
   */
  @NonNull
  public final TextView fareInfoIcon;

  @NonNull
  public final TextView specialFares;

  private SpecialFaresItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fareInfoIcon, @NonNull TextView specialFares) {
    this.rootView = rootView;
    this.fareInfoIcon = fareInfoIcon;
    this.specialFares = specialFares;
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
  public static SpecialFaresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialFaresItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards if asked, so bind receives the item root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.special_fares_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialFaresItemBinding bind(@NonNull View rootView) {
    int id;
    // If the info view is missing, id still holds its ID and the second lookup never runs. If only
    // the label is missing, id holds the label's ID.
    missingId: {
      id = R.id.ivFareInfo;
      TextView fareInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvSpecialFares;
      TextView specialFares = ViewBindings.findChildViewById(rootView, id);
      if (specialFares == null) {
        break missingId;
      }

      return new SpecialFaresItemBinding((ConstraintLayout) rootView, fareInfoIcon, specialFares);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
