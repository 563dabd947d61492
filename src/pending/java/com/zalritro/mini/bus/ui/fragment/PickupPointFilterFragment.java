package com.zalritro.mini.bus.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;
import com.zalritro.mini.bus.ui.adapter.PickUpFilterAdapter;
import com.zalritro.mini.bus.ui.adapter.SelectedFilterChipAdapter;

import filtermodel.CountFilterOption;
import app.util.flight.FilterManager;
import app.logging.DebugLog;
import chipfilter.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class PickupPointFilterFragment extends Fragment {



  /**
   * Child indexes of the view flipper, so they must match the order of its children in the layout.
   */
  public static final int VIEW_LIST = 0;
  public static final int VIEW_EMPTY = 1;
  public ArrayList<CountFilterOption> pickupPoints;
  RecyclerView pickupPointRecycler, selectedFilterList;
  public PickUpFilterAdapter pickupPointAdapter;
  SelectedFilterChipAdapter selectedPickupPointAdapter;
  LinearLayoutManager layoutManager;
  SearchView searchView;
  ArrayList<FilterItem> selectedPickupPoints;
  HashMap<String, Object> analyticsParams = new HashMap<>();

  /**
   * Call only after setupSelectedList has run; otherwise the chip list is null. With no chips
   * left, the first entry is unchecked, since "all selected" no longer holds.
   */
  public void updateEmptyState() {
    if (selectedPickupPoints.size() < 1) {
      selectedFilterList.setVisibility(View.GONE);
      pickupPoints.get(0).setSelected(false);
      pickupPointAdapter.notifyDataSetChanged();
    } else {
      selectedFilterList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The chip adapter exists only when the list had real entries, so the chip list is cleared only
   * then.
   */
  public void resetSelection() {
    if (pickupPointAdapter != null) pickupPointAdapter.notifyDataSetChanged();
    if (selectedPickupPointAdapter != null) {
      selectedPickupPoints.clear();
      selectedPickupPointAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Rebuilds the chips from the checked flags. It does nothing in the empty state, where the chip
   * list was never created.
   */
  public void collectSelectedPickupPoints() {
    if (selectedPickupPoints != null && selectedPickupPoints != null) {
      selectedPickupPoints.clear();
      // Index 0 is the aggregate entry, so real pickup points start at 1. The stored index maps a
      // chip back to its list row.
      for (int i = 1; i < pickupPoints.size(); i++) {
        if (pickupPoints.get(i).isSelected() && pickupPoints.get(i).getCount() > 0) {
          selectedPickupPoints.add(new FilterItem(pickupPoints.get(i).getName(), i));
          // Each selected point sends its own event through one shared map, cleared first so
          // earlier params do not leak. A failing send is only logged and does not stop the loop.
          try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus Filter page");
            analyticsParams.put("method_name", "bus filter pickup point check");
            analyticsParams.put("param1", pickupPoints.get(i).getName());
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
          } catch (Exception e) {
            DebugLog.error(e.getMessage());
          }
        }
      }
      selectedPickupPointAdapter.notifyDataSetChanged();
      if (selectedPickupPoints.size() < 1) {
        selectedFilterList.setVisibility(View.GONE);
      } else {
        selectedFilterList.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Also marks the filter as active as a side effect. The adapter shares this list reference, so
   * edits to the flags show up in both.
   */
  public void loadPickupPoints() {
    FilterManager.getInstance().setFilterActive(true);
    pickupPoints = FilterManager.getInstance().getSearchState().getBoardingPoints().getItems();
  }

  /**
   * Runs only when there is at least one real entry. It needs selectedFilterList and
   * pickupPointAdapter set first.
   */
  public void setupSelectedList() {
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    selectedPickupPoints = new ArrayList<>();
    for (int i = 1; i < pickupPoints.size(); i++) {
      if (pickupPoints.get(i).isSelected() && pickupPoints.get(i).getCount() > 0)
        selectedPickupPoints.add(new FilterItem(pickupPoints.get(i).getName(), i));
    }
    if (selectedPickupPoints.size() < 1) selectedFilterList.setVisibility(View.GONE);
    else selectedFilterList.setVisibility(View.VISIBLE);
    selectedPickupPointAdapter = new SelectedFilterChipAdapter(selectedPickupPoints, this);
    selectedFilterList.setLayoutManager(layoutManager);
    selectedFilterList.setAdapter(selectedPickupPointAdapter);
    int activePickupPoints = 0;
    // Points with a count of 0 are left out of both counts. Example: [all, A(5), B(0), C(1)] gives
    // 2 active; selecting A and C checks the first entry, but C alone does not.
    for (int i = 1; i < pickupPoints.size(); i++) if (pickupPoints.get(i).getCount() > 0) activePickupPoints += 1;
    // The first entry is checked only when every available pickup point is selected
    if (activePickupPoints == selectedPickupPoints.size()) pickupPoints.get(0).setSelected(true);
    else pickupPoints.get(0).setSelected(false);
    pickupPointAdapter.notifyDataSetChanged();
  }

  /**
   * Requires the host activity to be FilterScreenActivity, or the cast throws.
   */
  public void applyFilter() {
    FilterManager.getInstance().applyFilters();
    ((FilterScreenActivity) getActivity()).showBusCount(FilterManager.getInstance().getFilteredBusCount());
    ((FilterScreenActivity) getActivity()).updateFilterIndicators();
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView =
            inflater.inflate(R.layout.fragment_filter_pickup_points, container, false);
    pickupPointRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_pickup);
    selectedFilterList = (RecyclerView) rootView.findViewById(R.id.list_selected_filter);
    searchView = (SearchView) rootView.findViewById(R.id.sw_operator_list);
    // Must run before the adapter is built, since the adapter takes this list.
    loadPickupPoints();
    pickupPointAdapter = new PickUpFilterAdapter(pickupPoints, this);
    pickupPointRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    pickupPointRecycler.setAdapter(pickupPointAdapter);
    searchView.setIconifiedByDefault(false);
    searchView.setSubmitButtonEnabled(false);
    searchView.setQueryHint(getString(R.string.hint_search));
    SearchView.SearchAutoComplete editText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
    editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label_header_opac));
    View searchViewPlate = searchView.findViewById(R.id.search_plate);
    searchViewPlate.setBackgroundColor(Color.TRANSPARENT);
    View.OnFocusChangeListener focusChange =
            new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean queryTextFocused) {
              }
            };
    searchView.setOnQueryTextFocusChangeListener(focusChange);
    SearchView.OnQueryTextListener queryListener =
            new SearchView.OnQueryTextListener() {
              @Override
              public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return true;
              }

              @Override
              public boolean onQueryTextChange(String searchText) {
                // An empty query filters with "" to restore the full list. Other queries are
                // trimmed, but analytics gets the raw text.
                if (TextUtils.isEmpty(searchText)) {
                  pickupPointAdapter.getFilter().filter("");
                } else {
                  pickupPointAdapter.getFilter().filter(searchText.trim());
                  try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter pickup point name");
                    analyticsParams.put("param1", searchText);
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                  } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                  }
                }
                // Returning true marks the change as handled.
                return true;
              }
            };

    searchView.setOnQueryTextListener(queryListener);
    // Size 1 or less means only the aggregate entry or nothing, so the empty page is shown and
    // setupSelectedList is skipped.
    if (pickupPoints.size() <= 1) {
      pickupPointRecycler.setVisibility(View.GONE);
      rootView.findViewById(R.id.card_sw_container).setVisibility(View.GONE);
      ((ViewFlipper) rootView.findViewById(R.id.view_flipper)).setDisplayedChild(VIEW_EMPTY);
    } else {
      pickupPointRecycler.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.card_sw_container).setVisibility(View.VISIBLE);
      ((ViewFlipper) rootView.findViewById(R.id.view_flipper)).setDisplayedChild(VIEW_LIST);
      setupSelectedList();
    }
    return rootView;
  }

  /**
   * Valid only after onCreateView has set searchView.
   */
  public void disableSearchFocus() {
    searchView.setFocusable(false);
  }

  @Override
  @NotNull
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }
}
