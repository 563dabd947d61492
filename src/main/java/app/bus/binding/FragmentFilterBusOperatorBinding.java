/*
 * Binds the fragment_filter_bus_operetor layout: a LinearLayout root with five required child
 * views, namely a card, two RecyclerViews, an androidx SearchView and a ViewFlipper. inflate
 * inflates without attaching, adds the root to the parent only when the flag is set, and passes it
 * to bind. bind fetches the children in declaration order and builds the binding only when all are
 * present. The first missing one stops the search, and its resource name goes into a
 * NullPointerException.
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

public final class FragmentFilterBusOperatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSwContainer;

  @NonNull
  public final RecyclerView listSelectedFilter;

  @NonNull
  public final RecyclerView recyclerViewOperators;

  @NonNull
  public final SearchView swOperatorList;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private FragmentFilterBusOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSwContainer, @NonNull RecyclerView listSelectedFilter,
      @NonNull RecyclerView recyclerViewOperators, @NonNull SearchView swOperatorList,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardSwContainer = cardSwContainer;
    this.listSelectedFilter = listSelectedFilter;
    this.recyclerViewOperators = recyclerViewOperators;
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
  public static FragmentFilterBusOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBusOperatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_bus_operetor, parent, false);
    // Attaching is done here rather than by the inflater; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBusOperatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves the block with id still set to the missing view; for example, if
    // sw_operator_list is absent, card_sw_container and both lists are found first and the message
    // names sw_operator_list.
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

      id = R.id.recycler_view_operators;
      RecyclerView recyclerViewOperators = util.ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewOperators == null) {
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

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child was found.
      return new FragmentFilterBusOperatorBinding((LinearLayout) rootView, cardSwContainer,
          listSelectedFilter, recyclerViewOperators, swOperatorList, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
