/*
 * Holds typed references to the views of the activity_magnum_search_place layout: a search field
 * with back and clear icons, a results list, an empty-results panel and an included toolbar.
 * inflate creates the view tree and hands it to bind. bind looks up every required child by id and
 * builds the holder only if all of them are present. The first missing id stops the lookup and is
 * reported by its resource name in a NullPointerException.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ActivityMagnumSearchPlaceBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearSearchButton;

  /**
   * Same object as rootView: the layout's root is itself the coordinator layout, so no child
   * lookup is made for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText locationSearchField;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final ListView placesListView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Binding of the included toolbar layout, created from the child view found by
   * R.id.toolbarlayout.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityMagnumSearchPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearSearchButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llSearch,
      @NonNull EditText locationSearchField, @NonNull LinearLayout noResultsLayout,
      @NonNull ListView placesListView, @NonNull LinearLayout searchLayout,
      @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearSearchButton = clearSearchButton;
    this.coordinatorLayout = coordinatorLayout;
    this.llSearch = llSearch;
    this.locationSearchField = locationSearchField;
    this.noResultsLayout = noResultsLayout;
    this.placesListView = placesListView;
    this.searchLayout = searchLayout;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagnumSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagnumSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the parent's layout
    // params still apply. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_magnum_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagnumSearchPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.locationSearchField;
      EditText locationSearchField = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchField == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.placesListView;
      ListView placesListView = ViewBindings.findChildViewById(rootView, id);
      if (placesListView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar view is bound through its own bind method, which checks that layout's children
      // in turn.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      return new ActivityMagnumSearchPlaceBinding((CoordinatorLayout) rootView, backIcon,
          clearSearchButton, coordinatorLayout, llSearch, locationSearchField, noResultsLayout,
          placesListView, searchLayout, binding_toolbarlayout);
    }
    // Example: if placesListView is absent, the earlier lookups succeed, id holds
    // R.id.placesListView, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
