/*
 * Lists the user's recent flight searches and lets the host activity re-run one or clear them all.
 * onAttach demands that the activity implement both OnQueryCompleteListener and
 * OnRecentSearchClickListener. onActivityCreated then gets the DAO and adapter, wires the list and
 * clear button found in the activity's views, and starts an async query. Both async tasks report
 * to the activity's query listener, told apart by task code, and showRecentSearches refills the
 * adapter from a list the caller passes in. The database helper is obtained lazily and released in
 * onDestroy.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.asynctasks.TableClearTask;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.RecentSearchAdapter2;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import app.logging.DebugLog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RecentSearchesFragment extends Fragment {
	private final String tag = getClass().getName();
	HashMap<String, Object> analyticsParams = new HashMap<String, Object>();
	private OnQueryCompleteListener queryListener;
	private OnRecentSearchClickListener recentSearchClickListener;
	private ORMDatabaseHelper databaseHelper = null;
	private Dao<FlightRecentSearch, Integer> searchDao = null;
	private RecentSearchAdapter2 recentSearchAdapter;
	private QueryResultTask fetchSearchesTask;
	private TableClearTask clearSearchesTask;

	/**
	 * Lazily fetched so getActivity is non-null by then; each successful get is balanced by the
	 * single release in onDestroy.
	 */
	private ORMDatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(getActivity(),
					ORMDatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.flight_recentsearch_layout, container, false);
	}

	public RecentSearchesFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
				initialiseData();
		setProperties();
				loadRecentSearches();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			queryListener = (OnQueryCompleteListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with a readable message so a host that lacks the interface fails at attach
			// time, not at first use.
			throw new ClassCastException(activity.toString() + " must implement OnQueryCompleteListener");
		}
		try {
			recentSearchClickListener = (OnRecentSearchClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnRecentSearchClickListener");
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels pending tasks with cancel(false), which does not interrupt running work, and
		// drops the references once the view is gone.
		if (clearSearchesTask != null) {
			clearSearchesTask.cancel(false);
			clearSearchesTask = null;
		}
		if (fetchSearchesTask != null) {
			fetchSearchesTask.cancel(false);
			fetchSearchesTask = null;
		}
	}

	public void initialiseData() {
				try {
			// On failure searchDao stays null, and loadRecentSearches then fails inside its own
			// try and loads nothing.
			searchDao = getHelper().getFlightRecentSearchesDao();
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		recentSearchAdapter = new RecentSearchAdapter2(
				getActivity(), android.R.id.text1);
	}

	public void setProperties() {
		// Looked up in the activity's views, not this fragment's, so it needs the activity's
		// content to be created, which onActivityCreated provides.
		ListView recentSearchListView = (ListView) getActivity().findViewById(R.id.recent_flight_search_listview);
		recentSearchListView.setAdapter(recentSearchAdapter);
		recentSearchListView.setOnItemClickListener(recentSearchItemClickListener);
		getActivity().findViewById(R.id.clear_recent_searches_button).setOnClickListener(clearButtonClickListener);
	}

	public void clearRecentSearches() {
		// TASKCODE_TWO lets the shared query listener tell a clear result from a load result.
		clearSearchesTask = new TableClearTask(getActivity()
				.getApplicationContext(), queryListener,
				AsyncTaskCodes.TASKCODE_TWO.ordinal(), false);
		clearSearchesTask.execute(searchDao);
	}


	public void loadRecentSearches() {
		// only searches departing today or later, newest first
		try {
			QueryBuilder<FlightRecentSearch, Integer> queryBuilder = searchDao.queryBuilder();
			Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH is zero-based, hence +1; month 3 and day 5 become "03" and "05",
			// giving a yyyy-MM-dd string that compares correctly as text.
			String stringCurrentMonth = (calendar.get(Calendar.MONTH) + 1) + "";
			if (stringCurrentMonth.length() < 2) {
				stringCurrentMonth = "0" + stringCurrentMonth;
			}

			String stringCurrentDate = (calendar.get(Calendar.DATE)) + "";
			if (stringCurrentDate.length() < 2) {
				stringCurrentDate = "0" + stringCurrentDate;
			}

			String dateForWhereClause = calendar.get(Calendar.YEAR) + "-" + stringCurrentMonth + "-" + stringCurrentDate;

			// At most 15 rows, highest SlNo first.
			queryBuilder.limit((long) 15).orderBy("SlNo", false).where().ge("DepartDate", dateForWhereClause);

			// TASKCODE_ONE marks the load result for the activity's listener.
			fetchSearchesTask = new QueryResultTask(getActivity()
					.getApplicationContext(), queryListener,
					AsyncTaskCodes.TASKCODE_ONE.ordinal(), false);
			fetchSearchesTask.execute(queryBuilder);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	public void showRecentSearches(List<FlightRecentSearch> recentSearches) {
		// Cleared first so a reload never duplicates rows; an empty list leaves the adapter empty.
		recentSearchAdapter.clear();
		if (recentSearches.size() > 0)

			for (FlightRecentSearch s : recentSearches) {
				recentSearchAdapter.add(s);
			}
		recentSearchAdapter.notifyDataSetChanged();
	}

	AdapterView.OnItemClickListener recentSearchItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View clickedView, int position,
								long arg3) {
			FlightRecentSearch fs = (FlightRecentSearch) adapterView.getItemAtPosition(position);
			recentSearchClickListener.onRecentSearchClick(fs);

			// The shared map is cleared so no key from an earlier click carries over into this
			// dispatch.
			analyticsParams.clear();
			analyticsParams.put("prodcut_name", "flights");
			analyticsParams.put("activity_name", "FlightBookingActivity");
			analyticsParams.put("method_name", "Flight call Recent Search click");
			analyticsParams.put("return_date", fs.getReturnDate());
			analyticsParams.put("origin_city", fs.getOriginCityName());
			analyticsParams.put("destination_city", fs.getDestinationCityName());
			analyticsParams.put("depart_date", fs.getDepartDate());
			analyticsParams.put("no_of_adults", fs.getNoAdults());
			analyticsParams.put("no_of_children", fs.getNoChildren());
			analyticsParams.put("no_of_infants", fs.getNoInfants());
			AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
		}
	};

	View.OnClickListener clearButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearRecentSearches();
		}
	};

}
