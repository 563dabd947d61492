/*
 * Gives typed access to the item_layout_offers views: a ConstraintLayout root holding an inner
 * ConstraintLayout, a RecyclerView and two TextViews. inflate creates the tree detached, adds it
 * to a parent only on request, then binds its root. bind fills each field from a child lookup by
 * id, in a fixed order. It throws NullPointerException naming the first id not found, so a
 * returned binding never holds a null view.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ItemLayoutOffersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id materialCardView3. The lookup in bind uses that id, not one
   * matching this field's name.
   */
  @NonNull
  public final ConstraintLayout materialCardLayout;

  @NonNull
  public final RecyclerView rvOffersList1;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView viewAllText;

  /**
   * Private, so bind, after all four lookups succeed, is the only caller.
   */
  private ItemLayoutOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout materialCardLayout, @NonNull RecyclerView rvOffersList1,
      @NonNull TextView viewAll, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.materialCardLayout = materialCardLayout;
    this.rvOffersList1 = rvOffersList1;
    this.viewAll = viewAll;
    this.viewAllText = viewAllText;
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
  public static ItemLayoutOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back. Attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The view found under materialCardView3 must be a ConstraintLayout to match the field it is
      // stored in.
      id = R.id.materialCardView3;
      ConstraintLayout materialCardLayout = ViewBindings2.findChildViewById(rootView, id);
      if (materialCardLayout == null) {
        break missingId;
      }

      id = R.id.rv_offers_list1;
      RecyclerView rvOffersList1 = ViewBindings2.findChildViewById(rootView, id);
      if (rvOffersList1 == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings2.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_all_text;
      TextView viewAllText = ViewBindings2.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new ItemLayoutOffersBinding((ConstraintLayout) rootView, materialCardLayout,
          rvOffersList1, viewAll, viewAllText);
    }
    // The name comes from the id of the lookup that broke out. If rv_offers_list1 is missing, for
    // example, view_all and view_all_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
