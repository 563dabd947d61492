/*
 * Gives typed access to two TextViews, tv_slab_charge and tv_slab_range, inside a
 * LinearLayout-rooted layout. The inflate overloads create that layout and delegate to bind. bind
 * looks up the charge view and then the range view, and throws NullPointerException with the
 * resource name of the first one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class YatraCareProtectionSlab {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSlabCharge;

  @NonNull
  public final TextView tvSlabRange;

  private YatraCareProtectionSlab(@NonNull LinearLayout rootView, @NonNull TextView tvSlabCharge,
      @NonNull TextView tvSlabRange) {
    this.rootView = rootView;
    this.tvSlabCharge = tvSlabCharge;
    this.tvSlabRange = tvSlabRange;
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
  public static YatraCareProtectionSlab inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YatraCareProtectionSlab inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yatra_care_protection_slab_item, parent, false);
    // The view is added only when attachToParent is true, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YatraCareProtectionSlab bind(@NonNull View rootView) {
    // Set to tv_slab_range only after tv_slab_charge was found, so the thrown name tells which of
    // the two lookups failed.
    int id;
    missingId: {
      id = R.id.tv_slab_charge;
      TextView tvSlabCharge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSlabCharge == null) {
        break missingId;
      }

      id = R.id.tv_slab_range;
      TextView tvSlabRange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSlabRange == null) {
        break missingId;
      }

      return new YatraCareProtectionSlab((LinearLayout) rootView, tvSlabCharge, tvSlabRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
