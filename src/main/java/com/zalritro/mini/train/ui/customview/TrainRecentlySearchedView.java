/*
 * Lists stations on a card and turns a tap on one into a chosen origin or destination.
 * setDataFromDTO and setSearchedDataFromDTO post the list to a Handler, which rebuilds one row per
 * station. A row's click reads its code and name, saves the pick as a recent search unless this is
 * the recent-search card, sends analytics properties and hands an Intent with CityName and
 * CityCode to the hosting TrainLeavingFromGoinToActivity. The context must be that activity,
 * because rows are inflated and results returned through casts of it.
 */
package com.zalritro.mini.train.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.logging.DebugLog;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.database.CityInfo;
import com.zalritro.mini.appcommon.database.RecentCity;
import com.zalritro.mini.appcommon.database.RecentStationDao;
import com.zalritro.mini.appcommon.model.TrainStationDetail;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.ui.activity.TrainLeavingFromGoinToActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class TrainRecentlySearchedView extends CardView {

	private Context context;
	private LinearLayout cityListContainer;
	private TextView cityCodeText;
	private TextView cityNameText;
	private TextView headerText;
	private View dividerView;
	private  TrainRecentlySearchedView cachedView,pendingView;
	private ArrayList<String> recentCities = new ArrayList<>();
	HashMap<String, Object> analyticsParams = new HashMap<>();
	private boolean recentSearchSaved = false;


	String selectedCityCode, selectedCityName;

	public TrainRecentlySearchedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TrainRecentlySearchedView(Context context) {
		super(context);
		this.context = context;
	}


	/**
	 * Reads every stored name and inserts selectedCity only when it is not already among them.
	 * Once four or more names are stored, removeOldest is called before the insert. For example,
	 * with four names stored, a new pick first drops the oldest, while a repeated pick changes
	 * nothing. Any exception is only logged, and the DAO is released in finally either way.
	 */
	private void saveRecentSearch(String selectedCity) {
		ArrayList<String> recentSearchedCityListFromDb = new ArrayList<>();
		RecentStationDao recentStationDao = new RecentStationDao(context);
		try {
			recentStationDao.open();
			List<RecentCity> list = recentStationDao.queryRecentStations(null, null);
			if (list != null) {
				for (RecentCity recentCity : list) {
					recentSearchedCityListFromDb.add(recentCity.getCityInfo().getName());
				}
			}
			DebugLog.debugTagged("RecentlySearchedView", "recentSearchedCityListFromDbSize: " + recentSearchedCityListFromDb.size());
			if (!(recentSearchedCityListFromDb.contains(selectedCity))) {
				if (recentSearchedCityListFromDb.size() >= 4) {
					DebugLog.debugTagged("GPSActivity", "UpdatedCityName: " + selectedCity);
					recentStationDao.removeOldest();
					DebugLog.debugTagged("RecentlySearchedView", "InsertedCityName: " + selectedCity);
					recentStationDao.insert(new RecentCity(new CityInfo(null, null, selectedCity)));
				} else {
					DebugLog.debugTagged("RecentlySearchedView", "InsertedCityName: " + selectedCity);
					recentStationDao.insert(new RecentCity(new CityInfo(null, null, selectedCity)));
				}
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		} finally {
			recentStationDao.release();
		}
	}

	/**
	 * Capitalises the first letter of each space-separated piece and lowercases the rest, adding a
	 * space after a piece while the result is still shorter than the input. For example, "NEW
	 * DELHI" builds "New", then "New " because 3 is less than 9, then "New Delhi", where the
	 * lengths match and no space is added. Empty pieces from repeated spaces still get their
	 * space, so spacing is kept. Null returns null.
	 */
	public static String toTitleCase(String givenString) {
		if(givenString == null) {
			return null;
		}
		String[] arr = givenString.split(" ");

		StringBuilder sb = new StringBuilder(givenString.length());

		for (String s : arr) {
			if(!s.isEmpty()) {
				sb.append(s.substring(0, 1).toUpperCase());
				sb.append(s.substring(1).toLowerCase());
			}
			if (sb.length() != givenString.length()) { // check if the length is equals to givenString's length, if not add space.
				sb.append(" ");
			}
		}
		DebugLog.debugTagged("RecentlySearchedView","CammelCaseName: " + sb.toString());
		return sb.toString();
	}

	public String getSelectedCity() {
		DebugLog.debugTagged("RecentlySearchedView","SelectedCity: "+selectedCityName);
		return selectedCityName;
	}

	/**
	 * Inflates the card layout into this view itself, so the list container and header exist only
	 * after this runs; setCardHeader and the handler depend on them.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.card_recently_searched, this);
		this.cityListContainer = (LinearLayout) findViewById(R.id.lin_cities_list);
		this.headerText = (TextView) findViewById(R.id.tv_header);

	}
	public void setCardHeader(String headerStr) {
		this.headerText.setVisibility(VISIBLE);
		this.headerText.setText(headerStr);
	}

	/**
	 * Rows are built later by resultHandler, not here. The list must really be an ArrayList,
	 * because the handler casts msg.obj to one.
	 */
	public void setDataFromDTO(List<TrainStationDetail> matchingCities) {
		DebugLog.debugTagged("RecentlySearchedView","MatchingCitySize: "+matchingCities.size());
		Message msg=new Message();
		msg.obj=matchingCities;
		resultHandler.sendMessage(msg);
	}

	/**
	 * Copies the set into an ArrayList, in the set's iteration order, to meet the handler's cast.
	 */
	public void setSearchedDataFromDTO(LinkedHashSet<TrainStationDetail> matchingCities) {
		List<TrainStationDetail> matchingCitiesList = new ArrayList<>();
		matchingCitiesList.addAll(0, matchingCities);
		Message msg = new Message();
		msg.obj = matchingCitiesList;
		resultHandler.sendMessage(msg);
	}

	/**
	 * Bound to the looper of the thread that constructs this view. Each message clears the
	 * container and inflates a fresh row per station, so an empty list leaves the card with no
	 * rows.
	 */
	private Handler resultHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			cityListContainer.removeAllViews();

			List<TrainStationDetail> cityDetails = (ArrayList<TrainStationDetail>) msg.obj;
			for(int i = 0; i<cityDetails.size(); i++) {
				View cityLayout =  ((Activity)context).getLayoutInflater().inflate(R.layout.row_searched_city_train,null,false);
				final LinearLayout linSelector = (LinearLayout) cityLayout.findViewById(R.id.lin_selector);
				cityCodeText = (TextView) cityLayout.findViewById(R.id.station_code);
				cityNameText = (TextView) cityLayout.findViewById(R.id.tv_city);
				cityCodeText.setText(cityDetails.get(i).getStationCode());
				cityNameText.setText(toTitleCase(cityDetails.get(i).getStationName()));
				dividerView = (View) cityLayout.findViewById(R.id.divider);

				cityListContainer.addView(cityLayout);
				// Only the last row hides its divider, so no line is drawn below the final
				// station.
				if( i == (cityDetails.size()-1) ) {
					dividerView.setVisibility(View.GONE);
				}

				linSelector.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// v is the tapped row's selector, so these lookups read that row. The
						// fields cityCodeText and cityNameText instead point at whichever row was
						// built last.
						TextView selectedCode = (TextView) v.findViewById(R.id.station_code);
						TextView selectedCity = (TextView) v.findViewById(R.id.tv_city);
						selectedCityCode = selectedCode.getText().toString();
						selectedCityName = selectedCity.getText().toString();
						DebugLog.debugTagged("RecentlySearchedView", "selectedCityCode: " + selectedCityCode);
						DebugLog.debugTagged("RecentlySearchedView", "selectedCityCode1: " + selectedCode.getText());
						DebugLog.debugTagged("RecentlySearchedView", "selectedCityName: " + selectedCityName);
						DebugLog.debugTagged("RecentlySearchedView", "selectedCityName1: " + selectedCity.getText());
						// The recent search is stored as code, colon, name, with the name already
						// in title case as shown on screen.
						String selectedCityCodeName = selectedCityCode + ":" + selectedCityName;
						Intent data = new Intent();
						data.putExtra("CityName", selectedCityName);
						data.putExtra("CityCode", selectedCityCode);
						// A pick from the popular or matching stations is saved as a recent search; a
						// tap on the recent-search card sets recentSearchSaved, true for every later tap.
						if(headerText!= null && headerText.getText().equals(context.getString(R.string.recent_search))) {
							recentSearchSaved = true;
						} else {
							saveRecentSearch(selectedCityCodeName);
						}
						// Events for city drop down user properties
						try
						{
							// The map is shared by all taps, so it is cleared first to drop keys
							// from the previous pick, such as a method_name this tap does not set.
							analyticsParams.clear();
							analyticsParams.put("prodcut_name", "trains");
							analyticsParams.put("activity_name", "Train LeavingFrom - GoingTo page");
							// method_name is set only for the two requested screens named here;
							// any other screen sends none.
							if(((TrainLeavingFromGoinToActivity)context).getRequestedScreen() == "LeavingFromCity")
							{
								analyticsParams.put("method_name", "Train select origin city");
							}
							else if(((TrainLeavingFromGoinToActivity)context).getRequestedScreen() == "GoingToCity")
							{
								analyticsParams.put("method_name", "Train select destination city");
							}
							// param1 is "Popular Cities" until a tap on the recent-search card
							// sets recentSearchSaved. After that it is "Recently Searched" while
							// the activity's search is empty, and "Start Typing" otherwise.
							if(!recentSearchSaved)
							{
								analyticsParams.put("param1", "Popular Cities");
							}else if (((TrainLeavingFromGoinToActivity)context).isSearchEmpty()) {
								analyticsParams.put("param1", "Recently Searched");
							} else {
								analyticsParams.put("param1", "Start Typing");
							}
							analyticsParams.put("param2", selectedCityName);
							CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
						}
						catch(Exception ex)
						{
							DebugLog.error(ex.getMessage());
						}

						((TrainLeavingFromGoinToActivity)context).handleActivityResult(((TrainLeavingFromGoinToActivity)context).getRequestCode(), data);
					}
				});
			}
			DebugLog.infoTagged("selectedCity", "-" + selectedCityName);
		}
	};
}
