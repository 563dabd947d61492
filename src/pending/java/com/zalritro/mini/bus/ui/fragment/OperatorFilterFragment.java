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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;
import com.zalritro.mini.bus.ui.adapter.ChipFilterAdapter;
import com.zalritro.mini.bus.ui.adapter.FilterOperatorAdapter;

import chipfilter.FilterItem;
import filtermodel.BusOperator;
import app.logging.DebugLog;
import app.util.flight.FilterManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Operator filter page. Operators come from FilterManager. Index 0 is the row that selects all
 * operators, and real operators start at index 1.
 */
public class OperatorFilterFragment extends Fragment {

    public static final int VIEW_TYPE_HEADER = 0 ;
    public static final int VIEW_TYPE_ITEM = 1 ;

   public ArrayList<BusOperator> operators ;
    private ArrayList<FilterItem> selectedFilters ;

    private RecyclerView operatorList;
    private RecyclerView selectedFilterList;

    private RecyclerView.LayoutManager layoutManager;
    private LinearLayoutManager horizontalLayoutManager;
    private SearchView searchView;
    private ChipFilterAdapter selectedFilterAdapter;
   public FilterOperatorAdapter operatorAdapter;
    HashMap<String, Object> params = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_filter_bus_operetor, container, false);

        operatorList = (RecyclerView) layoutView.findViewById(R.id.recycler_view_operators);
        selectedFilterList = (RecyclerView) layoutView.findViewById(R.id.list_selected_filter);

        searchView = (SearchView) layoutView.findViewById(R.id.sw_operator_list);

        // Operators must be loaded before the adapter is built. Loading also marks the operator
        // filter as opened in FilterManager.
        loadOperators();

       operatorAdapter = new FilterOperatorAdapter(operators, this);
        layoutManager = new LinearLayoutManager(getActivity());
        operatorList.setLayoutManager(layoutManager);
        operatorList.setAdapter(operatorAdapter);

        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint(getString(R.string.hint_search));
        SearchView.SearchAutoComplete searchAutoCompleteEditText = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        searchAutoCompleteEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label_header_opac));

        View underline = searchView.findViewById(R.id.search_plate);
        underline.setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        searchView.clearFocus() ;
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        // An empty query resets the list to show every operator. A non-empty query
                        // is filtered trimmed and sent to analytics untrimmed.
                        if (TextUtils.isEmpty(query)) {
                            operatorAdapter.getFilter().filter("");
                        } else {
                            operatorAdapter.getFilter().filter(query.trim());
                            try {
                                params.clear();

                                params.put("prodcut_name","Bus");
                                params.put("activity_name","Bus Filter page");
                                params.put("method_name","bus filter bus operator search");
                                params.put("param1",query);

                                // An analytics failure is logged and does not interrupt the
                                // search.
                                CommonSdkDispatcher.dispatchUserProperties(params);
                            } catch (Exception e2) {
                                DebugLog.error(e2.getMessage());
                            }
                        }
                        return true;
                    }
                });

        // With at most one entry there is nothing to choose, so the list and search are hidden and
        // the flipper shows child 1. setupOperatorList then never runs, which leaves
        // selectedFilters and selectedFilterAdapter null.
        if (operators.size() <= 1) {
            operatorList.setVisibility(View.GONE);
            layoutView.findViewById(R.id.card_sw_container).setVisibility(View.GONE);
            ViewFlipper viewFlipper = ((ViewFlipper) layoutView.findViewById(R.id.view_flipper));
            viewFlipper.setDisplayedChild(1);
        }
        else{
            operatorList.setVisibility(View.VISIBLE) ;
            layoutView.findViewById(R.id.card_sw_container).setVisibility(View.VISIBLE);
            ViewFlipper viewFlipper = ((ViewFlipper) layoutView.findViewById(R.id.view_flipper));
            viewFlipper.setDisplayedChild(0);
            setupOperatorList() ;
        }
        return layoutView;
    }


    /**
     * This method needs setupOperatorList to have run and at least one operator present. With no
     * chips left, the all-operators row is unchecked.
     */
    public void updateSelectedVisibility(){
        if (selectedFilters.size() < 1) {
            selectedFilterList.setVisibility(View.GONE);
            operators.get(0).setSelected(false);
            operatorAdapter.notifyDataSetChanged();
        }
        else{
            selectedFilterList.setVisibility(View.VISIBLE);
        }
    }

    public void loadOperators()
    {
        FilterManager.getInstance().setOperatorFilterOpened(true);
        operators = FilterManager.getInstance().getSearchState().getOperators().getItems();
    }

    /**
     * Clears the chips without rebuilding them from the operators' checked state.
     */
    public void refreshAdapters()
    {
        if (operatorAdapter != null)
            operatorAdapter.notifyDataSetChanged();

        if(selectedFilterAdapter != null){
            selectedFilters.clear() ;
            selectedFilterAdapter.notifyDataSetChanged();
        }
    }

    public void syncSelectedFilters()
    {
        if (selectedFilters != null && selectedFilters != null) {
            selectedFilters.clear() ;

            // Starts at index 1 to skip the all-operators row. Only checked operators with a count
            // above 0 become chips. Each chip keeps the operator's index so it maps back to its
            // row.
            for (int i = 1; i < operators.size(); i++) {
                if (operators.get(i).isSelected() && operators.get(i).getCount() > 0) {
                    selectedFilters.add(new FilterItem(operators.get(i).getName(), i));

                    try {
                        params.clear();
                        params.put("prodcut_name","Bus");
                        params.put("activity_name","Bus Filter page");
                        params.put("method_name","bus filter bus operator select");
                        params.put("param1",operators.get(i).getName());
                        // One event is sent per selected operator on every sync, so repeated syncs
                        // resend them.
                        CommonSdkDispatcher.dispatchUserProperties(params);
                    } catch (Exception e2) {
                        DebugLog.error(e2.getMessage());
                    }
                }
            }
            selectedFilterAdapter.notifyDataSetChanged();

            if (selectedFilters.size() < 1) {
                selectedFilterList.setVisibility(View.GONE);
            } else {
                selectedFilterList.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setupOperatorList() {
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        selectedFilters = new ArrayList<FilterItem>();

        for (int i = 1; i < operators.size(); i++) {
            if (operators.get(i).isSelected() == true && operators.get(i).getCount()>0) {
                selectedFilters.add(new FilterItem(operators.get(i).getName(), i));
            }
        }

        if (selectedFilters.size() < 1) {
            selectedFilterList.setVisibility(View.GONE);
        } else {
            selectedFilterList.setVisibility(View.VISIBLE);
        }
        selectedFilterAdapter = new ChipFilterAdapter(selectedFilters, this);
        selectedFilterList.setLayoutManager(horizontalLayoutManager);
        selectedFilterList.setAdapter(selectedFilterAdapter);

        // check the first item when every operator with results is selected
        int count = 0 ;
        // The all-operators row is checked only when every operator with results is selected. For
        // example, 4 of 4 checked marks it and 3 of 4 clears it. With no operator having results,
        // 0 equals 0 and the row is checked.
        for (int i = 1; i < operators.size(); i++) {
            if (operators.get(i).getCount()>0) {
                count++ ;
            }
        }
        if(count == selectedFilters.size())
            operators.get(0).setSelected(true);
        else
            operators.get(0).setSelected(false);

        operatorAdapter.notifyDataSetChanged();
    }

    public void disableSearchFocus() {
            // Focus is never restored anywhere else in this fragment.
            searchView.setFocusable(false);
    }

    /**
     * The host must be FilterScreenActivity, or the casts throw. The filter result is handed over
     * and the tab indicators are refreshed.
     */
    public void applyFilter()
    {
        FilterManager.getInstance().applyFilters();
        ((FilterScreenActivity)getActivity()).showBusCount(FilterManager.getInstance().getFilteredBusCount());
        ((FilterScreenActivity)getActivity()).updateFilterIndicators();
    }
}
