/*
 * Lists up to 15 saved hotel searches whose check-in is today or later, and lets the user reopen
 * or clear them. On activity creation the DAO and adapter are built, the list view and clear
 * button are wired, and a background query is started. Query results and clear completion go to
 * the host's OnQueryCompleteListener, which feeds rows back through showRecentSearches. A tapped
 * row is logged to analytics and then handed to the host's OnRecentSearchClickListener2. The
 * ORMLite helper is taken lazily and released in onDestroy, and pending tasks are cancelled in
 * onDestroyView.
 */
package com.zalritro.hotels.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.asynctasks.TableClearTask;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.adapters.RecentSearchAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

/**
 * A simple {@link Fragment} subclass.
 */
public class RecentSearchesFragment extends Fragment {
    private ORMDatabaseHelper dbHelper = null;
    private Dao<HotelRecentSearch, Integer> recentSearchDao = null;
    private OnQueryCompleteListener queryListener;
    private OnRecentSearchClickListener2 clickListener;

    private RecentSearchAdapter adapter;
    // Remember our tasks so we can cancel them if the view gets destroyed
    private TableClearTask saveTask;
    private QueryResultTask searchTask;

    public RecentSearchesFragment() {
        // Required empty public constructor
    }

    /**
     * Lazily acquires the shared ORMLite helper; each acquisition here is paired with the
     * releaseHelper call in onDestroy.
     */
    private ORMDatabaseHelper getHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(getActivity(), ORMDatabaseHelper.class);
        }
        return dbHelper;
    }

    View.OnClickListener clearClickListener = new View.OnClickListener() {

        public void onClick(View v) {

            clearRecentSearches();

        }
    };


    /**
     * Method to clear Recent Searches
     */
    public void clearRecentSearches() {


        // TASKCODE_TWO lets the shared queryListener tell this clear apart from the load, which
        // uses TASKCODE_ONE.
        saveTask = new TableClearTask(getActivity().getApplicationContext(), queryListener, AsyncTaskCodes.TASKCODE_TWO
                .ordinal(), false);
        saveTask.execute(recentSearchDao);
        FragmentActivity act = getActivity();

        if (act instanceof HotelBookingActivity) {
            ((HotelBookingActivity) act).closeNavDrawer();
        }
    }

    /**
     * Method to Load Recent Searches
     */
    public void loadRecentSearches() {


        // The result arrives asynchronously at queryListener, tagged TASKCODE_ONE; nothing is
        // shown until the host passes the rows to showRecentSearches.
        searchTask = new QueryResultTask(
                getActivity().getApplicationContext(),
                queryListener,
                AsyncTaskCodes.TASKCODE_ONE.ordinal(),
                false);
        try {



            // recentSearchDao is null if initialiseData failed to get it; the resulting exception
            // is caught below and only logged, leaving the list empty.
            QueryBuilder<HotelRecentSearch, Integer> query = recentSearchDao.queryBuilder();
            String midNightDateString = CommonUtils.getMidNightDateStr(new Date(Calendar.getInstance().getTimeInMillis()));
            // Rows come newest SlNo first, at most 15 of them, with CheckInDate compared against
            // today's midnight string: a search whose check-in was yesterday is dropped, while one
            // for today is kept.
            query.limit(15L).orderBy("SlNo", false).where().ge("CheckInDate", midNightDateString);


            DebugLog.debug("****hotel recent search  " + query.prepareStatementString());


            searchTask.execute(query);

        } catch (Exception e) {
            DebugLog.infoTagged("HotelRecentSearchesException", e + " ");
        }
    }

    /**
     * Replaces the adapter contents and then notifies once, so an empty list leaves an empty view;
     * list must not be null.
     */
    public void showRecentSearches(List<HotelRecentSearch> list) {
        adapter.clear();
        for (HotelRecentSearch search : list) {
            adapter.add(search);
        }
        adapter.notifyDataSetChanged();
    }


    public void initialiseData() {
        try {
            recentSearchDao = getHelper().getHotelRecentSearchDao();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // The adapter is created even if the DAO lookup failed, so setProperties always has an
        // adapter to attach.
        adapter = new RecentSearchAdapter(getActivity(), android.R.id.text1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the adapter must exist before setProperties attaches it, and the DAO
        // before loadRecentSearches queries it.
        initialiseData();
        setProperties();

        loadRecentSearches();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The query listener is optional, so a failed cast is only logged and leaves it null. The
        // click listener is required and is rethrown with a clearer message.
        super.onAttach(context);
        try {
            queryListener = (OnQueryCompleteListener) context;
        } catch (ClassCastException e) {
            DebugLog.infoTagged("ClassCastException", e + " ");
        }
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            clickListener = (OnRecentSearchClickListener2) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnRecentSearchClickListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            // Clearing the field means a later getHelper acquires the helper again rather than
            // reusing a released one.
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both tasks are asked to stop without interrupting a running thread; the fields are
        // cleared so a finished view keeps no reference to them.
        if (saveTask != null) {
            saveTask.cancel(false);
            saveTask = null;
        }

        if (searchTask != null) {
            searchTask.cancel(false);
            searchTask = null;
        }
    }

    public void setProperties() {


        // The views are looked up through the activity rather than getView(), so they are found
        // only once they are part of the activity's view hierarchy.
        ListView listView = (ListView) getActivity().findViewById(R.id.recent_hotel_search_listview);


        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        View clearButton = getActivity().findViewById(R.id.clear_recent_searches_button);

        clearButton.setOnClickListener(clearClickListener);


    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapter, View arg1, int position, long id) {

            HotelRecentSearch search = (HotelRecentSearch) adapter.getItemAtPosition(position);


            try {
                // The single map is reused across clicks, so clearing it first keeps values from
                // an earlier click from being sent again.
                analyticsParams.clear();

                analyticsParams.put("prodcut_name", "hotels");
                analyticsParams.put("activity_name", "HotelBookingActivity");
                analyticsParams.put("method_name", "Hotel Recent Search click");

                analyticsParams.put("param1", search.getDestinationDisplayName());
                analyticsParams.put("param2", search.getCheckinDate());
                analyticsParams.put("param3", search.getCheckoutDate());
                analyticsParams.put("param4", search.getNoRooms());
                // param5 is the number of entries in the guest count list, not a sum of guests.
                analyticsParams.put("param5", search.getGuestCountList().size());

                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                // Analytics failures are swallowed here so the click is always passed on to the
                // host below.
                DebugLog.error(e.getMessage());
            }
            clickListener.onRecentSearchClick(search);

        }
    };

    private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_recentsearch_layout, container, false);
    }

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface OnRecentSearchClickListener2 {
        void onRecentSearchClick(HotelRecentSearch search);
    }

}
