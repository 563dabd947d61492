/*
 * Binds the UPI option item layout to a holder of an icon card, an icon, a title and the item's
 * own root layout. bind looks up three children by id, stopping at the first one absent and
 * throwing with its resource name. It reuses the root as the item layout rather than searching for
 * it.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class FlightOverviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView iconCardView;

  @NonNull
  public final ImageView upiIcon;

  @NonNull
  public final RelativeLayout upiItemLayout;

  @NonNull
  public final TextView upiTitle;

  private FlightOverviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView iconCardView,
      @NonNull ImageView upiIcon, @NonNull RelativeLayout upiItemLayout,
      @NonNull TextView upiTitle) {
    this.rootView = rootView;
    this.iconCardView = iconCardView;
    this.upiIcon = upiIcon;
    this.upiItemLayout = upiItemLayout;
    this.upiTitle = upiTitle;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightOverviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the following step calls addView on parent itself when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.upi_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightOverviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    missingId: {
      id = R.id.icon_card_view;
      CardView iconCardView = ViewBindings2.findOptionalView(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.upi_icon;
      ImageView upiIcon = ViewBindings2.findOptionalView(rootView, id);
      if (upiIcon == null) {
        break missingId;
      }

      // No lookup here: the item layout is the root itself, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than a missing-id error, and id still holds upi_icon
      // until the next step sets it.
      RelativeLayout upiItemLayout = (RelativeLayout) rootView;

      id = R.id.upi_title;
      TextView upiTitle = ViewBindings2.findOptionalView(rootView, id);
      if (upiTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as upiItemLayout, so
      // getRoot and upiItemLayout refer to one view.
      return new FlightOverviewBinding((RelativeLayout) rootView, iconCardView, upiIcon,
          upiItemLayout, upiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
