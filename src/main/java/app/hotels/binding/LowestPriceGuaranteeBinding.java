/*
 * Binds a small view with a LinearLayout root and one info icon. The root comes from inflate or is
 * handed to bind, which finds the icon by id and throws naming that id if it is missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class LowestPriceGuaranteeBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The only child exposed; this class sets no listener or image on it.
   */
  @NonNull
  public final ImageView lowestPriceInfoIcon;

  private LowestPriceGuaranteeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView lowestPriceInfoIcon) {
    this.rootLayout = rootLayout;
    this.lowestPriceInfoIcon = lowestPriceInfoIcon;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * No parent and no attaching, so the root's layout attributes that need a parent are not
   * applied.
   */
  @NonNull
  public static LowestPriceGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lowest_price_gurantee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two failures are possible: a missing icon throws NullPointerException with its resource name,
   * and a root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static LowestPriceGuaranteeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lowest_price_info;
      ImageView lowestPriceInfoIcon = ViewBindings2.findView(rootView, id);
      if (lowestPriceInfoIcon == null) {
        break missingId;
      }

      return new LowestPriceGuaranteeBinding((LinearLayout) rootView, lowestPriceInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
