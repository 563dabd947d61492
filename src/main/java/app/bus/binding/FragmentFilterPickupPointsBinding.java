/*
 * Binds the fragment_filter_pickup_points layout, a LinearLayout root whose five required children
 * use the same ids as the drop points binding, with recycler_view_pickup in place of
 * recycler_view_drop. Either inflate overload inflates the layout, attaches it to a parent only
 * when asked, and calls bind. bind checks each child in order, and the private constructor runs
 * only once all are found. A missing child stops bind with a NullPointerException naming that id's
 * resource.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.bus.R;

public final class FragmentFilterPickupPointsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSwContainer;

  @NonNull
  public final RecyclerView listSelectedFilter;

  @NonNull
  public final RecyclerView recyclerViewPickup;

  @NonNull
  public final SearchView swOperatorList;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Reachable only from bind, so every field is set from a lookup that returned a view.
   */
  private FragmentFilterPickupPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSwContainer, @NonNull RecyclerView listSelectedFilter,
      @NonNull RecyclerView recyclerViewPickup, @NonNull SearchView swOperatorList,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardSwContainer = cardSwContainer;
    this.listSelectedFilter = listSelectedFilter;
    this.recyclerViewPickup = recyclerViewPickup;
    this.swOperatorList = swOperatorList;
    this.viewFlipper = viewFlipper;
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
  public static FragmentFilterPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_pickup_points, parent, false);
    // The inflater itself never attaches the view; this call does so only when the flag is true,
    // and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPickupPointsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block ends at the first null lookup with id still naming that view; if
    // recycler_view_pickup is missing, the two views before it are found and the message names
    // recycler_view_pickup.
    missingId: {
      id = R.id.card_sw_container;
      CardView cardSwContainer = util.ViewBindings2.findChildViewById(rootView, id);
      if (cardSwContainer == null) {
        break missingId;
      }

      id = R.id.list_selected_filter;
      RecyclerView listSelectedFilter = util.ViewBindings2.findChildViewById(rootView, id);
      if (listSelectedFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view_pickup;
      RecyclerView recyclerViewPickup = util.ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewPickup == null) {
        break missingId;
      }

      id = R.id.sw_operator_list;
      SearchView swOperatorList = util.ViewBindings2.findChildViewById(rootView, id);
      if (swOperatorList == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = util.ViewBindings2.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a non-LinearLayout root fails with
      // ClassCastException even when all children are present.
      return new FragmentFilterPickupPointsBinding((LinearLayout) rootView, cardSwContainer,
          listSelectedFilter, recyclerViewPickup, swOperatorList, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
