/*
 * Binds the fragment__filter_drop_points layout, a LinearLayout root with the same five required
 * ids as the operator filter binding, except that the list of entries is recycler_view_drop.
 * inflate produces the root and optionally adds it to a parent, then hands it to bind. bind
 * resolves each child in turn and returns a binding only when none is missing; otherwise the first
 * missing id is reported by name in a NullPointerException.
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

public final class FragmentFilterDropPointsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSwContainer;

  @NonNull
  public final RecyclerView listSelectedFilter;

  @NonNull
  public final RecyclerView recyclerViewDrop;

  @NonNull
  public final SearchView swOperatorList;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentFilterDropPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSwContainer, @NonNull RecyclerView listSelectedFilter,
      @NonNull RecyclerView recyclerViewDrop, @NonNull SearchView swOperatorList,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardSwContainer = cardSwContainer;
    this.listSelectedFilter = listSelectedFilter;
    this.recyclerViewDrop = recyclerViewDrop;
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
  public static FragmentFilterDropPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDropPointsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__filter_drop_points, parent, false);
    // Adds the root to the parent only on request; a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDropPointsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup overwrites id before it runs, so the break leaves exactly the failing id behind;
    // if only view_flipper is absent, all four earlier lookups succeed and the message names
    // view_flipper.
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

      id = R.id.recycler_view_drop;
      RecyclerView recyclerViewDrop = util.ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewDrop == null) {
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

      // Casts the root last, so a root that is not a LinearLayout throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentFilterDropPointsBinding((LinearLayout) rootView, cardSwContainer,
          listSelectedFilter, recyclerViewDrop, swOperatorList, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
