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
import com.zalritro.mini.bus.ui.adapter.DropOffFilterAdapter;
import com.zalritro.mini.bus.ui.adapter.ReturnChipFilterAdapter;

import filtermodel.DropOffPoint;
import app.util.flight.FilterManager;
import app.logging.DebugLog;
import chipfilter.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class DropPointFilterFragment extends Fragment {



  /**
   * Child indexes of the view flipper, so they must match the order of its children in the layout.
   */
  public static final int VIEW_LIST = 0;
  public static final int VIEW_EMPTY = 1;
  public ArrayList<DropOffPoint> dropPoints;
  private RecyclerView dropPointRecycler;
  private RecyclerView selectedFilterList;
  public DropOffFilterAdapter dropPointAdapter;
  private ReturnChipFilterAdapter selectedDropPointAdapter;
  private RecyclerView.LayoutManager layoutManager;
  private LinearLayoutManager selectedLayoutManager;
  private SearchView searchView;
  private ArrayList<FilterItem> selectedDropPoints;
  private HashMap<String, Object> analyticsParams = new HashMap<>();

  /**
   * Call only after setupSelectedList has run; otherwise the chip list is null. With no chips
   * left, the first entry is unchecked, since "all selected" no longer holds.
   */
  public void updateEmptyState() {
    if (selectedDropPoints.size() < 1) {
      selectedFilterList.setVisibility(View.GONE);
      dropPoints.get(0).setSelected(false);
      dropPointAdapter.notifyDataSetChanged();
    } else {
      selectedFilterList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The chip adapter exists only when the list had real entries, so the chip list is cleared only
   * then.
   */
  public void resetSelection() {
    if (dropPointAdapter != null) dropPointAdapter.notifyDataSetChanged();
    if (selectedDropPointAdapter != null) {
      selectedDropPoints.clear();
      selectedDropPointAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Rebuilds the chips from the checked flags. It does nothing in the empty state, where the chip
   * list was never created.
   */
  public void collectSelectedDropPoints() {
    if (selectedDropPoints != null && selectedDropPoints != null) {
      selectedDropPoints.clear();
      // Index 0 is the aggregate entry, so real drop points start at 1. The stored index maps a
      // chip back to its list row.
      for (int i = 1; i < dropPoints.size(); i++) {
        if (dropPoints.get(i).isSelected() && dropPoints.get(i).getCount() > 0) {
          selectedDropPoints.add(new FilterItem(dropPoints.get(i).getName(), i));
          // Each selected point sends its own event through one shared map, cleared first so
          // earlier params do not leak. A failing send is only logged and does not stop the loop.
          try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus Filter page");
            analyticsParams.put("method_name", "bus filter dropOff point check");
            analyticsParams.put("param1", dropPoints.get(i).getName());
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
          } catch (Exception e) {
            DebugLog.error(e.getMessage());
          }
        }
      }
      selectedDropPointAdapter.notifyDataSetChanged();
      if (selectedDropPoints.size() < 1) {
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
  public void loadDropPoints() {
    FilterManager.getInstance().setFilterActive(true);
    dropPoints = FilterManager.getInstance().getSearchState().getDroppingPoints().getItems();
  }

  /**
   * Runs only when there is at least one real entry. It needs selectedFilterList and
   * dropPointAdapter set first.
   */
  public void setupSelectedList() {
    selectedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    selectedDropPoints = new ArrayList<>();
    for (int i = 1; i < dropPoints.size(); i++) {
      if (dropPoints.get(i).isSelected() && dropPoints.get(i).getCount() > 0)
        selectedDropPoints.add(new FilterItem(dropPoints.get(i).getName(), i));
    }
    if (selectedDropPoints.size() < 1) selectedFilterList.setVisibility(View.GONE);
    else selectedFilterList.setVisibility(View.VISIBLE);
    selectedDropPointAdapter = new ReturnChipFilterAdapter(selectedDropPoints, this);
    selectedFilterList.setLayoutManager(selectedLayoutManager);
    selectedFilterList.setAdapter(selectedDropPointAdapter);
    int activeDropPoints = 0;
    // Points with a count of 0 are left out of both counts. Example: [all, A(3), B(0), C(2)] gives
    // 2 active; selecting A and C checks the first entry, but A alone does not.
    for (int i = 1; i < dropPoints.size(); i++) if (dropPoints.get(i).getCount() > 0) activeDropPoints += 1;
    // The first entry is checked only when every available drop point is selected
    if (activeDropPoints == selectedDropPoints.size()) dropPoints.get(0).setSelected(true);
    else dropPoints.get(0).setSelected(false);
    dropPointAdapter.notifyDataSetChanged();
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
    View rootView = inflater.inflate(R.layout.fragment__filter_drop_points, container, false);
    dropPointRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_drop);
    selectedFilterList = (RecyclerView) rootView.findViewById(R.id.list_selected_filter);
    searchView = (SearchView) rootView.findViewById(R.id.sw_operator_list);
    // Must run before the adapter is built, since the adapter takes this list.
    loadDropPoints();
    dropPointAdapter = new DropOffFilterAdapter(dropPoints, this);
    layoutManager = new LinearLayoutManager(getActivity());
    dropPointRecycler.setLayoutManager(layoutManager);
    dropPointRecycler.setAdapter(dropPointAdapter);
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
                  dropPointAdapter.getFilter().filter("");
                } else {
                  dropPointAdapter.getFilter().filter(searchText.trim());
                  try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter dropoff point name");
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
    if (dropPoints.size() <= 1) {
      dropPointRecycler.setVisibility(View.GONE);
      rootView.findViewById(R.id.card_sw_container).setVisibility(View.GONE);
      ((ViewFlipper) rootView.findViewById(R.id.view_flipper)).setDisplayedChild(VIEW_EMPTY);
    } else {
      dropPointRecycler.setVisibility(View.VISIBLE);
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
