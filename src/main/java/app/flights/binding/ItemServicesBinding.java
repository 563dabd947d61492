/*
 * Holds references to a benefits item made of an icon, an inner LinearLayout and an auto-resizing
 * text view. inflate builds R.layout.international_item_services and passes its root to bind. bind
 * finds the three children by id in order and either builds the holder or throws naming the first
 * missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ItemServicesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitsIcon;

  /**
   * Found by id like the other children, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AutoResizeTextView serviceBenefitsText;

  private ItemServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView benefitsIcon,
      @NonNull LinearLayout layoutRoot, @NonNull AutoResizeTextView serviceBenefitsText) {
    this.rootView = rootView;
    this.benefitsIcon = benefitsIcon;
    this.layoutRoot = layoutRoot;
    this.serviceBenefitsText = serviceBenefitsText;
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
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, so that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.international_item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id; the icon is checked
    // first, so it wins when several are absent.
    missingId: {
      id = R.id.iv_benefits;
      ImageView benefitsIcon = ViewBindings2.findChildViewById(rootView, id);
      if (benefitsIcon == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout layoutRoot = ViewBindings2.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_service_benefits;
      AutoResizeTextView serviceBenefitsText = ViewBindings2.findChildViewById(rootView, id);
      if (serviceBenefitsText == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the bound root to be a LinearLayout.
      return new ItemServicesBinding((LinearLayout) rootView, benefitsIcon, layoutRoot,
          serviceBenefitsText);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
