/*
 * Shows a list of filter choices and reports the user's picks back through a SearchResultCallback.
 * setFilterData and setFilterCallback must be called before the view is built, and
 * prepareOptionsMenu before the fragment resumes. This is because onCreateView, onResume and
 * onDestroyView use filterItems, optionsMenu and filterCallback without null checks. The adapter
 * calls onItemStateChanged on each toggle, which updates filteredItems and the caller's selection
 * map. Apply sends the selection with isApplied true and pops this fragment; onDestroyView then
 * reports the final applied state.
 */
package com.zalritro.voucher.ecash.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.VoucherFilterAdapter;
import com.zalritro.voucher.ecash.utils.Logger;

import giftvoucher.model.CopyableState;
import app.search.callbacks.SearchResultCallback;
import app.search.callbacks.StateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FilterDialogFragment extends Fragment implements StateCallback {

    private final String logTag = "FilterDialogFragment";
    private final boolean logEnabled = true;
    private Button applyButton;
    private RecyclerView recyclerView;
    private VoucherFilterAdapter adapter;
    private List<CopyableState> filterItems;
    private List<CopyableState> filteredItems;
    private Map<String, Boolean> selectedFilters;
    private Menu optionsMenu;
    private boolean filterApplied;
    private SearchResultCallback filterCallback;

    /**
     * Menu item 1 is disabled and Apply hidden even when selectedFilters is null. The map is the
     * caller's own, so clearing it also empties the host's selections.
     */
    public void prepareOptionsMenuAfterReset(MenuItem item, Menu menu) {
        Logger.d(logTag, "prepareOptionMenuAfterReset() called", logEnabled);
        menu.getItem(1).setEnabled(false);
        applyButton.setVisibility(View.GONE);
        if (selectedFilters != null) {
            selectedFilters.clear();
            resetFilters();
            filterApplied = false;
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Unchecks the original items in place, then rebuilds filteredItems as a new copy so later
     * toggles replace entries in the copy rather than in filterItems.
     */
    private void resetFilters() {
        filterApplied = false;
        for (CopyableState stateItem : filterItems) {
            stateItem.setEnabled(false);
        }
        filteredItems = new ArrayList<>(filterItems);
    }

    public void prepareOptionsMenu(MenuItem item, Menu menu) {
        Logger.d(logTag, "prepareOptionsMenu() called", logEnabled);
        optionsMenu = menu;
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(true);
        if (filterApplied) {
            menu.getItem(1).setEnabled(true);
        } else {
            menu.getItem(1).setEnabled(false);
        }
    }

    /**
     * filteredItems is a separate list over the same item objects. selectedFilters is kept by
     * reference and changed by toggles and reset.
     */
    public void setFilterData(List<CopyableState> filterData, boolean filterApplied, Map<String, Boolean> selectedFilters) {
        this.filterItems = filterData;
        this.filteredItems = new ArrayList<>(filterItems);
        this.filterApplied = filterApplied;
        this.selectedFilters = selectedFilters;
    }

    @Override
    public void onItemStateChanged(boolean state, int position) {
        // The item is cloned so the toggle lands only in filteredItems. filterItems, which the
        // adapter shows and onDestroyView sends back when nothing is applied, keeps its old state.
        CopyableState item = filteredItems.get(position).clone();
        item.setEnabled(state);
        filteredItems.set(position, item);
        if (state) {
            // Selections are keyed by subtitle, and unchecking removes the key instead of storing
            // false, so the map's size counts checked items.
            selectedFilters.put(filteredItems.get(position).getSubtitle(), state);
        } else {
            selectedFilters.remove(filteredItems.get(position).getSubtitle());
        }
        // This reduces to filterApplied or a non-empty selection. Once a filter was applied, Apply
        // stays available even with everything unchecked, so an empty selection can be applied to
        // clear it.
        if ((!filterApplied && selectedFilters.size() > 0) || filterApplied) {
            applyButton.setVisibility(View.VISIBLE);
            optionsMenu.getItem(1).setEnabled(true);
        } else {
            optionsMenu.getItem(1).setEnabled(false);
            applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Logger.d(logTag, "onCreateView() called", logEnabled);
        View view = inflater.inflate(R.layout.voucher_filter, viewGroup, false);
        // The adapter is only created here; onViewCreated attaches it once the RecyclerView has
        // been looked up.
        adapter = new VoucherFilterAdapter(getActivity(), filterItems, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d(logTag, "onDestroyView() called:"+filterApplied, logEnabled);
        // Restores the list's title and menu, with item 0's icon showing whether a filter is
        // applied. When none is, the unchanged filterItems are sent back with isApplied false so
        // the host shows the full list.
        getActivity().setTitle("My Shopping Coupons");
        optionsMenu.getItem(0).setVisible(true);
        optionsMenu.getItem(1).setVisible(false);
        if (filterApplied) {
            optionsMenu.getItem(0).setIcon(R.drawable.filter_active_icon);
        } else {
            optionsMenu.getItem(0).setIcon(R.drawable.icn_filter);
        }
        filterCallback.onSelectionChanged(filterApplied);
        if (!filterApplied)
            filterCallback.onFiltersChanged(selectedFilters, filterItems, false);
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Filter");
        optionsMenu.getItem(1).setVisible(true);
        optionsMenu.getItem(0).setVisible(false);
        if (filterApplied) {
            applyButton.setVisibility(View.VISIBLE);
        } else {
            applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        applyButton = (Button) view.findViewById(R.id.btn_filter_apply);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_voucher);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before filterApplied is updated. filterApplied becomes true
                // only if a selection remains, and onBackPressed pops this fragment so
                // onDestroyView reports that value.
                filterCallback.onFiltersChanged(selectedFilters, filteredItems, true);
                if (selectedFilters.size() > 0) {
                    filterApplied = true;
                } else {
                    filterApplied = false;
                }
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public void setFilterCallback(SearchResultCallback filterCallback) {
        this.filterCallback = filterCallback;
    }
}
