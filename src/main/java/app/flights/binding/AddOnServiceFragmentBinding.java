/*
 * Binds the views of the add-on service fragment layout to typed fields. Callers either inflate
 * the layout through inflate, which then calls bind, or call bind on a view tree they already
 * have. bind looks up each of the five required children by id, builds the instance only when
 * every one is found, and otherwise throws naming the missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;
import util.ViewBindings2;

public final class AddOnServiceFragmentBinding {
  /**
   * Top view of the inflated layout; it is private, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewProTip;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleViewSsr;

  @NonNull
  public final TabLayout tabLayoutSsrLegs;

  @NonNull
  public final TextView tvProTip;

  private AddOnServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewProTip, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recycleViewSsr, @NonNull TabLayout tabLayoutSsrLegs,
      @NonNull TextView tvProTip) {
    this.rootView = rootView;
    this.cardViewProTip = cardViewProTip;
    this.nestedScrollView = nestedScrollView;
    this.recycleViewSsr = recycleViewSsr;
    this.tabLayoutSsrLegs = tabLayoutSsrLegs;
    this.tvProTip = tvProTip;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, widened to View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent, while the attach step is left to the check below. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_on_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnServiceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found. When several views are missing, the order decides which one is reported.
      id = R.id.card_view_pro_tip;
      CardView cardViewProTip = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardViewProTip == null) {
        break missingId;
      }

      id = R.id.nested_scroll_View;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycle_view_ssr;
      RecyclerView recycleViewSsr = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recycleViewSsr == null) {
        break missingId;
      }

      id = R.id.tab_layout_ssr_legs;
      TabLayout tabLayoutSsrLegs = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tabLayoutSsrLegs == null) {
        break missingId;
      }

      id = R.id.tv_pro_tip;
      TextView tvProTip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvProTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new AddOnServiceFragmentBinding((LinearLayout) rootView, cardViewProTip,
          nestedScrollView, recycleViewSsr, tabLayoutSsrLegs, tvProTip);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
