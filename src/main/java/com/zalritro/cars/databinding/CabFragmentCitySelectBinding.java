/*
 * Binds the views of the cab_fragment_city_select layout, whose root is a CoordinatorLayout
 * holding a back icon, a clear button, search containers, a text field, a no-results panel and a
 * ListView of places. The inflate overloads build the view tree and hand it to bind, which fetches
 * each child by id in a fixed order and stops at the first one missing. A successful bind returns
 * a holder whose final fields point into that tree. The root is exposed twice, through getRoot and
 * the coordinatorLayout field.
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
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class CabFragmentCitySelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearSearchButton;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than by an id lookup.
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

  private CabFragmentCitySelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearSearchButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llSearch,
      @NonNull EditText locationSearchField, @NonNull LinearLayout noResultsLayout,
      @NonNull ListView placesListView, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearSearchButton = clearSearchButton;
    this.coordinatorLayout = coordinatorLayout;
    this.llSearch = llSearch;
    this.locationSearchField = locationSearchField;
    this.noResultsLayout = noResultsLayout;
    this.placesListView = placesListView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabFragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabFragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's own root, because
    // an attaching inflate would return the parent instead; addView then does the attach, and a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.cab_fragment_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabFragmentCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the first missing view.
    int id;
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

      // No lookup and no null check: the root is the coordinator itself, and a root of another
      // type fails this cast with ClassCastException before the remaining lookups run.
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

      return new CabFragmentCitySelectBinding((CoordinatorLayout) rootView, backIcon,
          clearSearchButton, coordinatorLayout, llSearch, locationSearchField, noResultsLayout,
          placesListView, searchLayout);
    }
    // Reached only by a break, with id still naming the failed lookup. For example, a layout
    // lacking placesListView yields a message naming that id, and searchLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
