package app.util.flight;

import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.bus.model.FilterPointsObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import filtermodel.FilterUpdate;
import filtermodel.SearchState;

/**
 * Holds the buses of the current bus search and the filter the user sets on them, shared by the
 * results screen, its pages and the filter screen. Filtering keeps the buses that pass every part
 * of the SearchState; each quick change can be undone step by step.
 */
public class FilterManager {

    private static final FilterManager INSTANCE = new FilterManager();

    private final List<BusDataObject> buses = new ArrayList<>();
    private final List<BusDataObject> filteredBuses = new ArrayList<>();
    private final Deque<SearchState> undoStates = new ArrayDeque<>();
    private FilterPointsObject busData = new FilterPointsObject();
    private SearchState searchState;
    private SearchState originalFilter;
    private FilterUpdate lastUpdate;
    private Date searchDate;
    private boolean filtersEnabled;
    private boolean filterReset;
    private boolean filterChanged;
    private boolean operatorFilterOpened;

    private FilterManager() {
    }

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    /** Drops the buses, the filtered list and the undo steps of the previous search date. */
    public void reset() {
        buses.clear();
        filteredBuses.clear();
        undoStates.clear();
        lastUpdate = null;
        filterReset = false;
        filterChanged = false;
    }

    public void setBuses(List<BusDataObject> buses) {
        this.buses.clear();
        if (buses != null) {
            this.buses.addAll(buses);
        }
    }

    public List<BusDataObject> getBusDataList() {
        return buses;
    }

    /** The boarding points, dropping points and operators of the search, as the server lists them. */
    public void setFilterCodeObject(FilterPointsObject busData) {
        this.busData = busData == null ? new FilterPointsObject() : busData;
    }

    public FilterPointsObject getBusData() {
        return busData;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public SearchState getSearchState() {
        return searchState;
    }

    public void setSearchState(SearchState searchState) {
        this.searchState = searchState;
    }

    /** Keeps the state as it was before a change, for undoLastFilter. */
    public void setBackupSearchState(SearchState backup) {
        if (backup != null) {
            undoStates.push(backup);
        }
    }

    public void setFilterUpdate(FilterUpdate update) {
        this.lastUpdate = update;
    }

    public int getUndoCount() {
        return undoStates.size();
    }

    /** Puts back the state saved before the last change and filters again. */
    public void undoLastFilter() {
        if (undoStates.isEmpty()) {
            return;
        }
        searchState = undoStates.pop();
        lastUpdate = null;
        applyFilters();
    }

    /** Turns every option off (the previous state can be undone) and filters again. */
    public void clearFilters() {
        if (searchState == null) {
            return;
        }
        if (searchState.hasSelection()) {
            undoStates.push(searchState.clone());
        }
        searchState.clearSelections();
        applyFilters();
    }

    /** Counts, for every option, the buses of the search that have it. */
    public void refreshFilterData() {
        if (searchState != null) {
            searchState.countOptions(buses);
        }
    }

    public void applyFilters() {
        updateFilteredBuses();
    }

    /** Fills the filtered list with the buses that pass the filter (all buses while filters are off). */
    public void updateFilteredBuses() {
        filteredBuses.clear();
        for (BusDataObject bus : buses) {
            if (passes(bus)) {
                filteredBuses.add(bus);
            }
        }
    }

    public List<BusDataObject> getFilteredBuses() {
        return filteredBuses;
    }

    /** The number of buses that pass the filter as it stands now. */
    public int getFilteredBusCount() {
        int count = 0;
        for (BusDataObject bus : buses) {
            if (passes(bus)) {
                count++;
            }
        }
        return count;
    }

    private boolean passes(BusDataObject bus) {
        return !filtersEnabled || searchState == null || searchState.matches(bus);
    }

    public void setFiltersEnabled(boolean filtersEnabled) {
        this.filtersEnabled = filtersEnabled;
    }

    /** True when the filter is on and has at least one option selected. */
    public boolean hasActiveFilters() {
        return filtersEnabled && isFilterApplied();
    }

    public boolean isFilterApplied() {
        return searchState != null && searchState.hasSelection();
    }

    public void setFilterActive(boolean active) {
        if (searchState != null) {
            searchState.getFilters().setFilterActive(active);
        }
    }

    /** Puts back a state saved earlier (the filter screen's snapshot when its edits are dropped). */
    public void restoreFilter(SearchState saved) {
        if (saved != null) {
            searchState = saved;
            updateFilteredBuses();
        }
    }

    /** The state as the filter screen found it when it opened. */
    public void setOriginalFilter(SearchState originalFilter) {
        this.originalFilter = originalFilter;
    }

    public void setFilterReset(boolean filterReset) {
        this.filterReset = filterReset;
    }

    public void setFilterChanged(boolean filterChanged) {
        this.filterChanged = filterChanged;
    }

    public void setOperatorFilterOpened(boolean operatorFilterOpened) {
        this.operatorFilterOpened = operatorFilterOpened;
    }

}
