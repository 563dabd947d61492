/*
 * View-binding holder for the fragment_place_search layout, with no data-binding variables.
 * inflate creates the view tree and hands its root to bind. bind looks up each required child by
 * id and fails with a NullPointerException that names the first id not found. The root itself must
 * be a CoordinatorLayout; it is returned by getRoot and also exposed as the coordinatorLayout
 * field.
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

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentPlaceSearchBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearSearchButton;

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

  @NonNull
  public final ListView suggestedPlacesListView;

  private FragmentPlaceSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearSearchButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llSearch,
      @NonNull EditText locationSearchField, @NonNull LinearLayout noResultsLayout,
      @NonNull ListView placesListView, @NonNull LinearLayout searchLayout,
      @NonNull ListView suggestedPlacesListView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearSearchButton = clearSearchButton;
    this.coordinatorLayout = coordinatorLayout;
    this.llSearch = llSearch;
    this.locationSearchField = locationSearchField;
    this.noResultsLayout = noResultsLayout;
    this.placesListView = placesListView;
    this.searchLayout = searchLayout;
    this.suggestedPlacesListView = suggestedPlacesListView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so root is always the inflated
    // view rather than the parent. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress, so after a break the error message names
    // the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. Reaching the return means
    // every view was found.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException rather than the missing-id error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.locationSearchField;
      EditText locationSearchField = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (locationSearchField == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      LinearLayout noResultsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.placesListView;
      ListView placesListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (placesListView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.suggestedPlacesListView;
      ListView suggestedPlacesListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (suggestedPlacesListView == null) {
        break missingId;
      }

      return new FragmentPlaceSearchBinding((CoordinatorLayout) rootView, backIcon,
          clearSearchButton, coordinatorLayout, llSearch, locationSearchField, noResultsLayout,
          placesListView, searchLayout, suggestedPlacesListView);
    }
    // getResourceName gives the package:type/entry form of the id, for example the full name for
    // ll_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
