/*
 * Drives the hotel search screen: onCreate reads the launch extras, installs a
 * HotelBookingFragment as content and, unless the hotel-tonight flag is set, a
 * RecentSearchesFragment in the right drawer. Results from child screens come back through
 * onActivityResult and are pushed into the booking fragment. Picking a destination from the local
 * cache can send an auto-suggest request, and its reply decides whether pay-per-use is offered.
 * Holiday data is fetched on demand, stored in shared preferences and read back by getHolidays for
 * the calendar. Network replies reach onServiceSuccess and database task results reach
 * onTaskSuccess, each keyed by request or task codes.
 */
package com.zalritro.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import app.hotel.omniture.HotelSearchOmniture;
import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.listeners.LocationPermissionListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonLocationUtility;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.AutoSuggestResponseContainer;
import com.zalritro.hotels.domains.DestinationData;
import com.zalritro.hotels.fragments.HotelBookingFragment;
import com.zalritro.hotels.fragments.HotelCalendarFragment;
import com.zalritro.hotels.fragments.RecentSearchesFragment;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.ActivityRequestCodes;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the listener interfaces so the booking, calendar, holiday and recent-search fragments
 * and the location utility all call back into this one activity.
 */
public class HotelBookingActivity extends HotelsBaseActivity implements RecentSearchesFragment.OnRecentSearchClickListener2, LocationPermissionListener,
        HotelBookingFragment.OnDateClickListener, OnQueryCompleteListener, CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener,
        HotelCalendarFragment.OnHolidaysClickListener, CalendarPickerFragment.OkClickListener, HotelCalendarFragment.OnCalendarDetachListener,
        CalendarPickerFragment.HolidayFetcher {
	/**
	 * Created only outside the hotel-tonight flow, so onTaskSuccess checks cameFromHotelToNight
	 * before touching it.
	 */
	private RecentSearchesFragment recentSearchFragment;

	private HotelCalendarFragment calendarFragment;
	/**
	 * Replaced each time a successful holiday list arrives in onServiceSuccess; clearFragmentStack
	 * sets it back to null.
	 */
	private HolidayPlannerFragment holidayFragment;

	private HotelBookingFragment bookingFragment;

	/**
	 * Set by getCurrentLocation; onRequestPermissionsResult forwards permission results to it only
	 * once it has been set.
	 */
	public CommonLocationUtility locationUtility;

	private Location lastLocation;

    private boolean cameViaHomeStay;
    private boolean isHomeStayLob;

    /**
     * While true, onLocationReceived pushes each new location into the form; it is set from
     * outside through setWaitingForLocation.
     */
    private boolean waitingForLocation;
    /**
     * Read from the launch extras; when true the drawer mode is -1, no recent-search fragment is
     * created and the header shows the hotel-tonight title.
     */
    private boolean cameFromHotelToNight;
    private boolean launchedFromIntent;

	/**
	 * Elapsed-realtime millis of the last accepted holiday request; calls within 500 ms of it are
	 * dropped, so taps at 10000 and 10300 send only one request.
	 */
	private long lastHolidayOpenTime;
    /**
     * Display name of the last destination returned by the location picker; null until the first
     * pick.
     */
    private String destinationDisplayName = null;

	@Override
	protected boolean shouldShowErrorView() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras can be absent, so they are checked for null before the flag is read; a missing
		// key reads as false.
		if(getIntent().getExtras() != null) {
			cameFromHotelToNight = getIntent().getExtras().getBoolean("isCameFromHotelToNight");
		}
        if(getIntent().getExtras() != null) {
            isHomeStayLob = getIntent().getBooleanExtra("homeStayLob",false);
            cameViaHomeStay = getIntent().getBooleanExtra("viaHomeStay", false);
            // Writes the home-stay flag to shared preferences on every launch that carries extras.
            HotelSharedPreferenceUtils.storeIfViaHomeStay(cameViaHomeStay,this);
			// The whole extras bundle is sent as a notification click event, whatever started the
			// activity.
			AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(),"notification_event_click");
        }
		// Hotel-tonight launches get drawer mode -1 and no right drawer; all others get mode 1
		// with recent searches in the right drawer.
		if (cameFromHotelToNight) {
			setNavDrawerMode(-1);
		} else {
			setNavDrawerMode(1);
			recentSearchFragment = new RecentSearchesFragment();
			setupRightDrawer(recentSearchFragment);
		}
        // startTime and DidComeFromOnCreate let the first onResume or onActivityResume report the
        // time from creation to resume.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
            
		// The booking fragment is created here, before any callback below that dereferences
		// bookingFragment can run.
		bookingFragment = new HotelBookingFragment();
		setContentView(bookingFragment);

        // set the header
        setupActionBar();

		// The extra key comes from a string resource; a true value marks a launch from an app
		// shortcut and is tracked as Book Hotel.
		launchedFromIntent = getIntent().getBooleanExtra(getResources().getString(R.string.launched_from_intent_extra_key), false);
		if (launchedFromIntent)
			AppCommonUtils.trackAppShortcutClicked("Book Hotel");
        AppCommonUtils.showAlertMessageIfAny(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so campaign tracking is repeated each time the activity becomes
		// visible; onCalendarDetached runs the same call.
		HotelSearchOmniture.trackCampaignLaunch(this, getIntent());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Header text priority is hotel tonight first, then home stay, otherwise the plain hotels
		// title; each branch is skipped when there is no support action bar.
		if (cameFromHotelToNight) {
			if (getSupportActionBar() != null)
				AppCommonUtils.setToolbarHeaderText(HotelBookingActivity.this, getString(R.string.search_hotel_tonight));
		} else if(cameViaHomeStay){
            if (getSupportActionBar() != null)
				AppCommonUtils.setToolbarHeaderText(HotelBookingActivity.this, getString(R.string.search_home_stay));

        }  else {
			if (getSupportActionBar() != null)
				AppCommonUtils.setToolbarHeaderText(HotelBookingActivity.this, getString(R.string.search_hotels));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onPermissionDenied() {
	}

	/**
	 * A recent search tapped in the right drawer fills the search form.
	 */
	@Override
	public void onRecentSearchClick(HotelRecentSearch search) {
		bookingFragment.onRecentHotelClick(search);
		closeNavDrawer();
	}

	@Override
	protected void onNavDrawerStateChanged(boolean isOpened, boolean slideOffset) {
		// Only an open right drawer triggers this; each such state change logs an event and
		// reloads the recent searches.
		if (isRightNavDrawerOpen()) {
			trackEvent("hotels", "HotelBookingActivity", "Hotel Booking Recent Search Btn Click", "Recent Search");
			recentSearchFragment.loadRecentSearches();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

    @Override
    public void closeNavDrawer() {
        super.closeNavDrawer();
    }

    @Override
    public void onHolidaysSelected() {
		// Debounce: a call within 500 ms of the last accepted one returns early, so a double tap
		// does not push two planner fragments.
		if ((SystemClock.elapsedRealtime() - lastHolidayOpenTime) < 500) {
			DebugLog.debug("Holiday Fragment is already added:::::");
			return;
		}
		lastHolidayOpenTime = SystemClock.elapsedRealtime();
		DebugLog.debug("First time Holiday Fragment is added:::::");
        // The holiday list is requested with POST; the reply arrives in onServiceSuccess under
        // REQUEST_CODE_SEVEN, which stores it and opens the planner.
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODE_SEVEN, this, this, ClientInfo.getClient());
        trackDatePickerCalendar();
    }

    public void openAddRoomScreen() {
        // Reuses this activity's own launch intent, retargeted to HotelAddRoomActivity, so its
        // extras travel along; the room list itself goes through shared preferences.
        Intent intent = getIntent();
        intent.setClass(this, HotelAddRoomActivity.class);
        HotelSharedPreferenceUtils.storeHotelRoomDataList(bookingFragment.getRoomDataList(), this);
        // Request code 4 is matched in onActivityResult, which reads the edited room list back
        // from shared preferences.
        startActivityForResult(intent, 4);
    }

    public void setupActionBar() {
        // The support action bar is dereferenced without a null check, so one must exist by the
        // time onCreate calls this.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.toolbar_custom_header_sub_header_view);
    }

    /**
     * This method is responsible for tracking the event with
     * our analytics engine (Google Analytics).
     * @param productName Name of the product
     * @param activityName Name of the activity
     * @param methodName Name of the method
     * @param param1 Extra value to track.
     */
    public void trackEvent(String productName, String activityName, String methodName, String param1) {
        // evtActions is shared between events and is cleared first so keys from an earlier event
        // are not sent again; any exception is logged and not rethrown.
        try {
            evtActions.clear();
            evtActions.put("prodcut_name",productName);
            evtActions.put("activity_name",activityName);
            evtActions.put("method_name",methodName);
            evtActions.put("param1",param1);
            evtActions.put("isCameFromHomeStay",isViaHomeStay());
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void getCurrentLocation() {

        // The utility comes from a static accessor and is registered with this activity as both
        // context and listener; locations then arrive in onLocationReceived.
        locationUtility = CommonLocationUtility.getCommonLocationUtility();
        locationUtility.setCurrentLocationListener(this, this);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every branch returns early on a null intent, including request code 4, whose branch
		// reads only shared preferences.
		if (data == null) {
			return;
		}
		// Request code 4 is the add-room screen; the other codes are ActivityRequestCodes
		// ordinals, so reordering that enum changes which branch a result reaches.
		if (requestCode == 4) {
			if (Activity.RESULT_OK == resultCode) {
				ArrayList<RoomData> hotelRoomDataList = HotelSharedPreferenceUtils.getHotelRoomDataList(this);
				bookingFragment.setRoomDataList(hotelRoomDataList);
			}
		} else if (requestCode == ActivityRequestCodes.GET_DATE_REQUEST.ordinal()) {
			if (resultCode == Activity.RESULT_OK) {
				// Restores drawer mode 1 and hands the date parsed from date_key to the form.
				setNavDrawerMode(1);
					Date date = new Date();
					date = ValidationUtils.convertFromStandardFormatToDate(data.getExtras().getString("date_key"));

				bookingFragment.setSelectedDate(date);
			}
		} else if (requestCode == ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal()) {
			if (resultCode == Activity.RESULT_OK) {
					// Both branches copy the same destination extras into a new LocationInfo with
					// nearMe false; only the second also copies destination_property_type.
					if (data.getStringExtra("search_hotel_near_me") != null) {
						LocationInfo selectedLocation=new LocationInfo();
                        selectedLocation.setLocationCode(data.getExtras().getString("destination_code"));
                        selectedLocation.setLocationType(data.getExtras().getString("destination_type"));
						selectedLocation.setDisplayName(data.getExtras().getString("destination_display_name"));
                        selectedLocation.setSupplierCode(data.getExtras().getString("destination_supplier"));
                        selectedLocation.setStateCode(data.getExtras().getString("destination_state_code"));
                        selectedLocation.setCityName(data.getExtras().getString("destination_city"));
                        selectedLocation.setCountryCode(data.getExtras().getString("destination_country_code"));
                        selectedLocation.setNearMe(false);

                        // In the meta flow, pay-per-use is forced off and no auto-suggest is sent;
                        // otherwise the picker's payPerUse flag is used and a later auto-suggest
                        // reply can change it.
                        if (HotelCommonUtils.isMetaFlow(this)){
                            selectedLocation.enablePayPerUse(false);
                        }
                        else{
                            selectedLocation.enablePayPerUse(data.getBooleanExtra("payPerUse", false));
                            autoSuggestIfNeeded(selectedLocation.getCityName(),data.getBooleanExtra("isFromLocal",false),isViaHomeStay());
                        }
						// The location reaches the form at once; an auto-suggest reply arriving
						// later still updates its pay-per-use state through onServiceSuccess.
						bookingFragment.setSelectedLocation(selectedLocation);

						destinationDisplayName=data.getExtras().getString("destination_display_name");

					} else {
						LocationInfo selectedLocation=new LocationInfo();
						selectedLocation.setLocationCode(data.getExtras().getString("destination_code"));
						selectedLocation.setLocationType(data.getExtras().getString("destination_type"));
						selectedLocation.setDisplayName(data.getExtras().getString("destination_display_name"));
						selectedLocation.setSupplierCode(data.getExtras().getString("destination_supplier"));
						selectedLocation.setStateCode(data.getExtras().getString("destination_state_code"));
						selectedLocation.setCityName(data.getExtras().getString("destination_city"));
                        selectedLocation.setCountryCode(data.getExtras().getString("destination_country_code"));
						selectedLocation.setPropertyType(data.getExtras().getString("destination_property_type"));
                        selectedLocation.setNearMe(false);

                        if (HotelCommonUtils.isMetaFlow(this)){
                            selectedLocation.enablePayPerUse(false);
                        }
                        else{
                            selectedLocation.enablePayPerUse(data.getBooleanExtra("payPerUse", false));
                            autoSuggestIfNeeded(selectedLocation.getCityName(),data.getBooleanExtra("isFromLocal",false),isViaHomeStay());
                        }
						bookingFragment.setSelectedLocation(selectedLocation);
						destinationDisplayName = data.getExtras().getString("destination_display_name");
					}

            }
		} else if (requestCode == ActivityRequestCodes.SEARCH_HOTELS_REQUEST.ordinal()) {
			if (resultCode == Activity.RESULT_OK) {
				// A missing errorMsg falls back to the not-found string, so the message shown
				// below is never null.
				String errorMessage = data.getExtras().getString("errorMsg");
                if (errorMessage == null) {
                    errorMessage = getString(R.string.hotels_not_found);
                }

                // Tracks the search from the form's current state, using the adult and child
                // counts of the first room only; an empty room list or a missing location throws
                // here, which skips tracking but not the message.
                try {
                    evtActions.clear();
                    evtActions.put("prodcut_name", "hotels");
                    evtActions.put("activity_name", "HotelBookingActivity");
                    evtActions.put("method_name", "Hotel Search Request");
                    evtActions.put("param1", bookingFragment.getSelectedLocation().getDisplayName());
                    evtActions.put("param2", bookingFragment.getCheckInDate());
                    evtActions.put("param3", bookingFragment.getCheckOutDate());
                    evtActions.put("param4", bookingFragment.getRoomDataList().get(0).getAdtCount());
                    evtActions.put("param5", bookingFragment.getRoomDataList().get(0).getChdCount());
                    AnalyticsDispatcher.dispatchUserProperties(evtActions);

                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                CommonUtils.displayErrorMessage(this, errorMessage, false);
			}
		} else {
			// Any other request code with RESULT_OK shows its errorMsg extra as it is, without the
			// fallback used above.
			if (resultCode == Activity.RESULT_OK) {
				String errorMessage = data.getStringExtra("errorMsg");
				CommonUtils.displayErrorMessage(this, errorMessage, false);
			}
		}
	}

	@Override
	public void onDateSelect(Intent intent, boolean keepCalendarOpen) {
		setNavDrawerMode(1);
		// Both stay dates are parsed from standard-format strings, and the form is updated before
		// the calendar is closed.
		Date checkInDate = ValidationUtils.convertFromStandardFormatToDate(intent.getExtras().getString("depart_date_key"));
		Date checkOutDate = ValidationUtils.convertFromStandardFormatToDate(intent.getExtras().getString("return_date_key"));
		bookingFragment.setStayDates(checkInDate, checkOutDate);
		// Unless asked to stay open, the top back-stack entry is popped 600 ms later through a
		// Handler bound to the calling thread's looper.
		if (!keepCalendarOpen) {
			// close the calendar after a short delay
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					HotelBookingActivity.this.getSupportFragmentManager().popBackStack();
				}
			}, 600L);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards only request code 101 with a non-empty permission array, and only after
		// getCurrentLocation has created the utility.
		if (permissions != null && permissions.length != 0 && requestCode == 101) {
			CommonLocationUtility locationUtility = this.locationUtility;
			if (locationUtility != null) {
				locationUtility.setOnRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

    /**
     * True when any non-null entry's city equals cityName ignoring case and has pay-per-use
     * enabled; a null list or a null or empty name gives false. Example: [Pune off, pune on]
     * checked with PUNE returns true at the second entry.
     */
    private boolean hasPayPerUseCity(List<DestinationData> destinationDataList,String cityName){
        if(destinationDataList!=null && cityName!=null && !cityName.isEmpty()) {
            for (int i = 0; i < destinationDataList.size(); i++) {
                if (destinationDataList.get(i) != null) {
                    if (destinationDataList.get(i).getCityName() != null) {
                        if (destinationDataList.get(i).getCityName().equalsIgnoreCase(cityName)) {
                            if (destinationDataList.get(i).isPayPerUseEnable()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the cities, hotels and locations lists in turn against the form's selected city,
     * stopping at the first match; Bengaluru is looked up as Bangalore. A null response gives
     * false, and the form must already have a selected location.
     */
    private boolean hasPayPerUseDestination(AutoSuggestResponseContainer autoSuggestResponse){

        if(autoSuggestResponse!=null){
            List<DestinationData> cities = autoSuggestResponse.getCities();
            List<DestinationData> hotels = autoSuggestResponse.getHotels();
            List<DestinationData> locations = autoSuggestResponse.getLocations();

            String cityName=bookingFragment.getSelectedLocation().getCityName();
            if(cityName!=null)
                if(cityName.equalsIgnoreCase("Bengaluru"))
                    cityName="Bangalore";

            if(hasPayPerUseCity(cities,cityName)||hasPayPerUseCity(hotels,cityName)||hasPayPerUseCity(locations,cityName))
                return true;
        }
        return false;
    }

    private  boolean isPayPerUseInList(List<DestinationData> destinationDataList){
        String cityName=bookingFragment.getSelectedLocation().getCityName();
        boolean payPerUseAllowed=hasPayPerUseCity(destinationDataList, cityName);
        if(payPerUseAllowed){
            return true;
        }
        return false;
    }
    /**
     * Callers pass isViaHomeStay() as the isHomeStayLob argument, so this check follows the
     * home-stay entry flag; the reply returns as REQUEST_CODE_ONE.
     */
    private void autoSuggestIfNeeded(String cityName, boolean isSearchTagEnteredFromLocalCache,boolean isHomeStayLob) {
        // request call for Auto Suggest only when we are not in Home Stay Flow  and the selection for search was from Local Cache
        if (!isHomeStayLob) {
            if (isSearchTagEnteredFromLocalCache) {
                Request request = buildAutoSuggestRequest(cityName);
                requestAutoSuggest(request);
            }
        }
    }
	@Override
	public void onServiceSuccess(ResponseContainer response, RequestCodes requestCodes) {
		// Auto-suggest replies are matched by the container's own request code and its type, while
		// the holiday branch below tests the requestCodes argument instead.
		if (response.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {
            if (response instanceof AutoSuggestResponseContainer) {
                AutoSuggestResponseContainer autoSuggestResponse = (AutoSuggestResponseContainer) response;
                if(this.bookingFragment != null)
                {
                    // Pay-per-use is worked out again from the reply, the reply's pay-per-use info
                    // goes into the StayTimeManager singleton, and the form then refreshes.
                    this.bookingFragment.setPayPerUseEnabled(hasPayPerUseDestination(autoSuggestResponse));
                    StayTimeManager.getInstance().setPayPerUseInfo(autoSuggestResponse.getPayPerUseInfo());
                    bookingFragment.refreshPayPerUse();
                }
            }
		} else if (requestCodes == RequestCodes.REQUEST_CODE_SEVEN) {
            // The cast assumes every REQUEST_CODE_SEVEN reply is a HolidayListResponseContainer.
            HolidayListResponseContainer holidayListResponseContainer = (HolidayListResponseContainer) response;
            // On an OK code, the slots, heading and headlines are stored before the planner opens;
            // getHolidays later reads the slots back from shared preferences.
            if (holidayListResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeHolidayList(this, holidayListResponseContainer.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this, holidayListResponseContainer.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this, holidayListResponseContainer.getHolidayHeadLines());
				Bundle bundle = new Bundle();
				bundle.putString("header", holidayListResponseContainer.getHeading());
				holidayFragment = new HolidayPlannerFragment();
				holidayFragment.setArguments(bundle);
				// The planner replaces the content frame and goes onto the back stack, so back
				// returns to the form; commitAllowingStateLoss lets the commit proceed even after
				// state has been saved.
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
				transaction.replace(R.id.content_frame, holidayFragment);
				transaction.addToBackStack("HolidayPlanner");
				transaction.commitAllowingStateLoss();
			} else {
				CommonUtils.displayErrorMessage(this, holidayListResponseContainer.getResMessage(), false);
			}
		} else {
			// Replies with any other request code are only logged.
			DebugLog.debug("Location error was thrown here...");
		}
	}

	@Override
	public void onServiceError(ResponseContainer response, RequestCodes requestCodes) {
		DebugLog.debug("stop");
	}

	@Override
	public void onTaskSuccess(List<Responsible> responses, int taskCode) {
		// Task codes are AsyncTaskCodes ordinals: ONE fills both the drawer and the form, TWO
		// clears both with an empty list, NINE updates only the form, and EIGHT records that
		// database insertion finished.
		if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
			List<HotelRecentSearch> recentSearchDatas = new ArrayList<>();
			for (Responsible response : responses) {
				// Each result is cast, so every item in the list must be a HotelRecentSearch.
				recentSearchDatas.add((HotelRecentSearch) response);
			}
			if(!cameFromHotelToNight) {
				recentSearchFragment.showRecentSearches(recentSearchDatas);
				bookingFragment.updateRecentSearches(recentSearchDatas);
			}
		} else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
			ArrayList<HotelRecentSearch> recentSearchDatas = new ArrayList<>();
			if(!cameFromHotelToNight) {
				recentSearchFragment.showRecentSearches(recentSearchDatas);
				bookingFragment.updateRecentSearches(recentSearchDatas);
			}
		} else if (taskCode == AsyncTaskCodes.TASKCODE_EIGHT.ordinal()) {
			SharedPreferenceUtils.setDatabaseInsertionComplete(this, true);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_NINE.ordinal()) {
			List<HotelRecentSearch> recentSearchDatas = new ArrayList<>();
			for (Responsible response : responses) {
				recentSearchDatas.add((HotelRecentSearch) response);
			}
			if(!cameFromHotelToNight)
				bookingFragment.updateRecentSearches(recentSearchDatas);
		}
	}

	@Override
	public void onTaskError(String message, int taskCode) {

	}

	@Override
	protected void onResume() {

        // Reports the time from creation to resume only once, because the flag is cleared here and
        // onActivityResume checks the same flag; for example, startTime 1000 and a resume at 1350
        // log 350.
        if (DidComeFromOnCreate) {
            long endTime = System.currentTimeMillis();
            long difference = endTime - startTime;
            DidComeFromOnCreate = false;
            trackEvent("hotels", "Hotel base page", "Hotel on Resume", String.valueOf(difference));
        }

		// A stored search-failure message is shown once and then reset to an empty string, so the
		// next resume does not repeat it.
		String toastMessage = HotelSharedPreferenceUtils.getSearchLoadingFailCaseData(this);
		if (!CommonUtils.isNullOrEmpty(toastMessage)) {
			CommonUtils.displayErrorMessage(this, HotelSharedPreferenceUtils.getSearchLoadingFailCaseData(HotelBookingActivity.this), false);
			HotelSharedPreferenceUtils.storeSearchLoadingFailCaseData("", this);
		}
		// The room-availability failure flag works the same way and is cleared once its message
		// has been shown.
		if (HotelSharedPreferenceUtils.getRoomAvailFailCaseData(this)) {
			CommonUtils.displayErrorMessage(this, getString(R.string.room_avail_fail_case_message), false);
			HotelSharedPreferenceUtils.storeRoomAvailFailCaseData(false, this);
		}

		AnalyticsDispatcher.dispatchActivityResumed(this);
		showOrHideRightDrawer(false);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// With exactly one back-stack entry, the pop that follows returns to the form, so drawer
		// mode 1 is restored first; the stored promo code is cleared on every back press.
		if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) setNavDrawerMode(1);
        AppCommonsSharedPreference.storeSelectedPromoCode(this,null);
		super.onBackPressed();
	}

	public void clearFragmentStack() {
		// Queues one pop per entry; popBackStack is asynchronous, so the stack empties on a later
		// fragment-manager pass while both fragment fields are cleared at once.
		int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
		for (int i = backStackEntryCount; i > 0; i--) {
			getSupportFragmentManager().popBackStack();
		}
		calendarFragment = null;
		holidayFragment = null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent with a non-empty errorMsg extra shows that message before normal handling
		// continues.
		if (intent != null && intent.getStringExtra("errorMsg") != null && !intent.getStringExtra("errorMsg").isEmpty()) {
			CommonUtils.displayErrorMessage(this, intent.getStringExtra("errorMsg"), false);
		}
		super.onNewIntent(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityPaused(this);
	}

	@Override
	protected void onActivityResume() {
        // Repeats the timing report and the search-failure message from onResume; the shared flag
        // and the reset value stop either one from firing twice across both paths.
        if (DidComeFromOnCreate) {
            long endTime = System.currentTimeMillis();
            long difference = endTime - startTime;
            DidComeFromOnCreate = false;
            trackEvent("hotels", "Hotel base page", "Hotel on Resume", String.valueOf(difference));
        }
		String toastMessage = HotelSharedPreferenceUtils.getSearchLoadingFailCaseData(this);
		if (!CommonUtils.isNullOrEmpty(toastMessage)) {
			CommonUtils.displayErrorMessage(this, HotelSharedPreferenceUtils.getSearchLoadingFailCaseData(HotelBookingActivity.this), false);
			HotelSharedPreferenceUtils.storeSearchLoadingFailCaseData("", this);
		}
	}

	/**
	 * Logs the date-picker opening under category Common; only onHolidaysSelected calls this, and
	 * the tablet path does not.
	 */
	private void trackDatePickerCalendar() {
		String category = "Common";
		String action = "HotelBookingActivity";
		String label = "DatePickerCalendar";
		String value = "Hotels";
		trackEvent(category, action, label, value);
	}

    private Request buildAutoSuggestRequest(String cityName) {
        // Passing false keeps the auto-suggest service enabled in the built request.
        boolean disableAutoSuggestService = false;
        return HotelServiceRequestBuilder.BuildAutoSuggestRequest(cityName, disableAutoSuggestService);
    }

	/**
	 * This will perform request call for Auto Suggest.
	 *
	 * @param request the auto suggest request
	 */
    private void requestAutoSuggest(Request request) {
		HotelService.autoSuggestService(request, RequestCodes.REQUEST_CODE_ONE, this, this, ClientInfo.getClient());
    }

    public boolean isHomeStayLob() {
        return isHomeStayLob;
    }

    public boolean isViaHomeStay() {
        return cameViaHomeStay;
    }

    public String getDestinationDisplayName(){
        return destinationDisplayName;
    }

    @Override
    public void openHolidayPlannerForTablet() {
        // Same 500 ms debounce and POST holiday request as onHolidaysSelected, sharing
        // lastHolidayOpenTime, but without the date-picker tracking event.
        if ((SystemClock.elapsedRealtime() - lastHolidayOpenTime) < 500) {
            DebugLog.debug("Holiday Fragment is already added:::::");
            return;
        }
        lastHolidayOpenTime = SystemClock.elapsedRealtime();
        DebugLog.debug("First time Holiday Fragment is added:::::");
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODE_SEVEN, this, this, ClientInfo.getClient());
    }

    public void setWaitingForLocation(boolean waitingForLocation) {
        this.waitingForLocation = waitingForLocation;
    }

    @Override
    public void onLocationReceived(Location location) {
        // Each non-null location is remembered while the form exists, but it reaches the form only
        // while waitingForLocation is set.
        if (bookingFragment != null && location != null)
        {
            lastLocation = location;
            if (waitingForLocation)
            {
                bookingFragment.updateCurrentLocation(true, location);
            }
        }
    }

    @Override
    public void onOkClick() {
        // removing the calendar fragment once values has been selected.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDateClick(boolean isClicked) {
    }

    /** The calendar the form opens here needs a holiday source: the holidays already stored (the home page fetches them). */
    @Override
    public void fetchHolidaysData() {
    }

    @Override
    public List<String> getHolidays(int year, int month) {
        // Finds the stored slot whose header matches, ignoring case, the default locale's name for
        // the zero-based month; for example, month 0 in English matches January. No stored slots
        // or no match gives an empty list, and if headers repeat the last match wins.
        List<com.zalritro.appcommons.domains.HolidayList> slots = SharedPreferenceUtils.getHolidayList(this);
        List<String> holidays = new ArrayList<>();
        String monthName = java.text.DateFormatSymbols.getInstance().getMonths()[month];
        if (slots != null) {
            for (com.zalritro.appcommons.domains.HolidayList slot : slots) {
                if (slot.getSlotHeader().equalsIgnoreCase(monthName)) {
                    holidays = slot.getSlotHolidays();
                }
            }
        }
        return holidays;
    }
    
    @Override
    public void onCalendarDetached() {
        // Detaching the calendar reruns campaign tracking with the launch intent, as onStart does.
        HotelSearchOmniture.trackCampaignLaunch(this, getIntent());
    }
}
