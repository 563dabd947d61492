/*
 * Gives typed references to the views of the care-protection slab panel: a divider, an
 * availability icon, two layouts and a set of header, price and text labels. Either inflate
 * overload inflates the panel layout and passes the root to bind, which resolves every required
 * child in a fixed order. If any child is absent, bind throws a NullPointerException naming that
 * view's resource, and no partial binding is returned. All fields are final and set once, so a
 * binding stays tied to the tree it was made from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class CareProtectionSlabsBinding {
  /**
   * The panel's root. bind casts the supplied view to LinearLayout, so binding any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cpAvailableIcon;

  @NonNull
  public final LinearLayout careSlabsLayout;

  @NonNull
  public final LinearLayout fareSlabHeaderLayout;

  @NonNull
  public final TextView gotItText;

  @NonNull
  public final TextView cancelFareSlabHeader;

  @NonNull
  public final TextView cancelHeader;

  @NonNull
  public final TextView careSlabAddonPrice;

  @NonNull
  public final TextView careSlabHeader;

  @NonNull
  public final TextView careSlabSubheader;

  @NonNull
  public final TextView careSlabText1;

  @NonNull
  public final TextView careSlabText2;

  /**
   * Private, so the only path to an instance is bind, which has checked every argument against the
   * tree.
   */
  private CareProtectionSlabsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView cpAvailableIcon, @NonNull LinearLayout careSlabsLayout,
      @NonNull LinearLayout fareSlabHeaderLayout, @NonNull TextView gotItText,
      @NonNull TextView cancelFareSlabHeader, @NonNull TextView cancelHeader,
      @NonNull TextView careSlabAddonPrice, @NonNull TextView careSlabHeader,
      @NonNull TextView careSlabSubheader, @NonNull TextView careSlabText1,
      @NonNull TextView careSlabText2) {
    this.rootView = rootView;
    this.divider = divider;
    this.cpAvailableIcon = cpAvailableIcon;
    this.careSlabsLayout = careSlabsLayout;
    this.fareSlabHeaderLayout = fareSlabHeaderLayout;
    this.gotItText = gotItText;
    this.cancelFareSlabHeader = cancelFareSlabHeader;
    this.cancelHeader = cancelHeader;
    this.careSlabAddonPrice = careSlabAddonPrice;
    this.careSlabHeader = careSlabHeader;
    this.careSlabSubheader = careSlabSubheader;
    this.careSlabText1 = careSlabText1;
    this.careSlabText2 = careSlabText2;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareProtectionSlabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareProtectionSlabsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always sees the panel's own
    // root. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.yatra_care_protection_slabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareProtectionSlabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one writes id first. On the first miss the break
    // leaves id naming exactly that view, and later views are not searched.
    missingId: {
      id = R.id.divider_slab;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_cp_avalble;
      ImageView cpAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpAvailableIcon == null) {
        break missingId;
      }

      id = R.id.ll_yatra_care_slabs;
      LinearLayout careSlabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (careSlabsLayout == null) {
        break missingId;
      }

      id = R.id.tv_fare_slab_header;
      // The generic lookup casts to the declared type, so the view with this ID must be a
      // LinearLayout in the layout or the assignment throws ClassCastException.
      LinearLayout fareSlabHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareSlabHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotItText = ViewBindings.findChildViewById(rootView, id);
      if (gotItText == null) {
        break missingId;
      }

      id = R.id.tv_yatra_cancel_fare_slab_header;
      TextView cancelFareSlabHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelFareSlabHeader == null) {
        break missingId;
      }

      id = R.id.tv_yatra_cancel_header;
      TextView cancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelHeader == null) {
        break missingId;
      }

      id = R.id.tv_yatra_care_slab_addon_price;
      TextView careSlabAddonPrice = ViewBindings.findChildViewById(rootView, id);
      if (careSlabAddonPrice == null) {
        break missingId;
      }

      id = R.id.tv_yatra_care_slab_header;
      TextView careSlabHeader = ViewBindings.findChildViewById(rootView, id);
      if (careSlabHeader == null) {
        break missingId;
      }

      id = R.id.tv_yatra_care_slab_subheader;
      TextView careSlabSubheader = ViewBindings.findChildViewById(rootView, id);
      if (careSlabSubheader == null) {
        break missingId;
      }

      id = R.id.tv_yatra_care_slab_text1;
      TextView careSlabText1 = ViewBindings.findChildViewById(rootView, id);
      if (careSlabText1 == null) {
        break missingId;
      }

      id = R.id.tv_yatra_care_slab_text2;
      TextView careSlabText2 = ViewBindings.findChildViewById(rootView, id);
      if (careSlabText2 == null) {
        break missingId;
      }

      return new CareProtectionSlabsBinding((LinearLayout) rootView, divider, cpAvailableIcon,
          careSlabsLayout, fareSlabHeaderLayout, gotItText, cancelFareSlabHeader,
          cancelHeader, careSlabAddonPrice, careSlabHeader, careSlabSubheader, careSlabText1,
          careSlabText2);
    }
    // getResourceName yields a package:type/name string, so the exception message shows a readable
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
