/*
 * Runs place autocomplete in one of two setups. One is an AutoCompleteTextView with its own
 * filtering adapter. The other is an EditText whose text watcher filters a separate ListView
 * adapter. In both, the Filter's worker thread calls autocomplete(), which fetches the
 * autocomplete endpoint, parses the reply into the shared GoogleResponseHandler and returns the
 * address strings shown as rows. A click looks up the place by row position in that same handler.
 * It reports the place name with zero coordinates, or, when geocoding is on, gets the place
 * details by id and reports the parsed coordinates. handle() must run before any typing or click,
 * since it creates the handler and wires the adapters and listeners.
 */
package com.zalritro.cars.location.google;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.location.google.response.GoogleResponseHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.retrofitnetworking.RetrofitTask;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAutoCompleteHandler implements AdapterView.OnItemClickListener {
	
	private AutoCompleteTextView autoCompleteTextView;
	private EditText locationSearchField;
	private GooglePlacesAutocompleteAdapter googlePlacesAutocompleteAdapter;
	private MyCustomAdapter myCustomAdapter;
	private AutoCompleteListener autoCompleteListener;
	private FragmentActivity activityContext;
	private ListView placesListView;
	private double latitude, longitude;
	/**
	 * This starts empty and is passed to MyCustomAdapter, which uses it as both its items and its
	 * first filteredItems.
	 */
	private List<String> items = new ArrayList<>();
	/**
	 * Per instance; handle() creates it, and item clicks read this instance's most recent
	 * results.
	 */
	private GoogleResponseHandler googleResponseHandler;
	/**
	 * Defaults to false, so clicks report coordinates of 0.0 until setGeocodingEnabled(true) is
	 * called.
	 */
	private boolean geocodingEnabled;
	/**
	 * Filtering needs more than this many characters. The check is in MyTextWatcher and covers
	 * only the EditText setup.
	 */
	private int MINIMUM_QUERY_LIMIT=2;

	/**
	 * This constructor stores the coordinates, which bias requests toward that location.
	 */
	public GoogleAutoCompleteHandler(FragmentActivity pActivityContext, AutoCompleteTextView pAutoCompleteTextView,
                                     double pLatitude, double pLongitude, AutoCompleteListener pAutoCompleteListener) {
		
		this.autoCompleteTextView = pAutoCompleteTextView;
		this.latitude = pLatitude;
		this.longitude = pLongitude;
		this.activityContext = pActivityContext;
		this.autoCompleteListener = pAutoCompleteListener;
	}
	
	/**
	 * List setup. placesListView must be non-null, because handle() sets its adapter without a
	 * check.
	 */
	public GoogleAutoCompleteHandler(FragmentActivity pActivityContext, EditText pLocationSearchField,
                                     double pLatitude, double pLongitude, ListView placesListView, AutoCompleteListener pAutoCompleteListener) {
		
		this.locationSearchField = pLocationSearchField;
		this.activityContext = pActivityContext;
		this.latitude = pLatitude;
		this.longitude = pLongitude;
		this.placesListView=placesListView;
		this.autoCompleteListener = pAutoCompleteListener;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View v, int position, long id) {

        // The click position is passed straight to the response handler. This relies on the shown
        // rows being in the order of that handler's latest parse, which is what autocomplete()
        // returns.
        GooglePlace place = googleResponseHandler.getPlaceAtPosition(position);
        if(googleResponseHandler != null){
            if (isGeocodingEnabled()) {
                geocode(place);
            } else {
                if (autoCompleteListener != null) {
                    // Without geocoding, only the name is reported, with 0.0 for both coordinates.
                    autoCompleteListener.onAutoComplete(place.getPlaceName(), 0.0D, 0.0D);
                }
            }
        }
	}
	
	/**
	 * Each call replaces the response handler. If both views were set, the AutoCompleteTextView
	 * wins, but each constructor sets only one.
	 */
	public void handle(){
		
		googleResponseHandler = new GoogleResponseHandler();
		if (autoCompleteTextView != null) {
			googlePlacesAutocompleteAdapter = new GooglePlacesAutocompleteAdapter(activityContext);
			autoCompleteTextView.setAdapter(googlePlacesAutocompleteAdapter);
			autoCompleteTextView.setOnItemClickListener(this);
		} else if (locationSearchField != null) {
			myCustomAdapter=new MyCustomAdapter(activityContext, items);
			placesListView.setAdapter(myCustomAdapter);
			placesListView.setOnItemClickListener(this);

			//adding text watcher to location search bar
			locationSearchField.addTextChangedListener(new MyTextWatcher(myCustomAdapter));
        }
	}
	
	/**
	 * In the EditText setup, clearing the text also fires MyTextWatcher. The empty text is under
	 * the limit, so onMinimumQueryNotMatched is called.
	 */
	public void clearSearch(){
		if (autoCompleteTextView != null) {
			autoCompleteTextView.setText("");
		}
		if (locationSearchField != null) {
			locationSearchField.setText("");
        }
		if(googlePlacesAutocompleteAdapter != null) {
			googlePlacesAutocompleteAdapter.clearSearch();
        }
		if(myCustomAdapter != null) {
			myCustomAdapter.clearSearch();
        }
    }

	public void setGeocodingEnabled(boolean geocodingEnabled) {
		this.geocodingEnabled = geocodingEnabled;
	}
	
	public boolean isGeocodingEnabled() {
		return geocodingEnabled;
	}
	
	/**
	 * Dropdown adapter for the AutoCompleteTextView. Its rows come from resultList, which each
	 * filter pass replaces.
	 */
	class GooglePlacesAutocompleteAdapter extends BaseAdapter implements
            Filterable {

        private ArrayList<String> resultList = new ArrayList<String>();
		private final LayoutInflater layoutInflater;
		
		public GooglePlacesAutocompleteAdapter(Context pContext) {
			layoutInflater = LayoutInflater.from(pContext);
		}

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int index) {
            return resultList.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = layoutInflater.inflate(R.layout.google_places_recycler_view, null);
            TextView tvLocalityName = (TextView) row.findViewById(R.id.tv_locality);
            TextView tvAddressLine = (TextView) row.findViewById(R.id.tv_address_line);
            // Each result string is split at ", ". For example, "Indiranagar, Bengaluru,
            // Karnataka" shows "Indiranagar" as the locality and "Bengaluru, Karnataka" as the
            // address line.
            String placeName = resultList.get(position);
            tvLocalityName.setText(getLocality(placeName));
            tvAddressLine.setText(getAddress(placeName));
            return row;
        }

		@Override
		public Filter getFilter() {

			Filter filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults filterResults = new FilterResults();
					// A null constraint leaves count at 0, so the listener is told the result is
					// empty.
					if(constraint != null) {
						ArrayList<String> list = new ArrayList<String>(autocomplete(constraint.toString()));
						// Assign the data to the FilterResults
						filterResults.values = list;
						filterResults.count = list.size();

					}
					// These listener calls run on the Filter's worker thread, not the UI thread.
					// autoCompleteListener must be non-null here.
					if(filterResults.count == 0){
						autoCompleteListener.onResultEmpty();
					}else {
						autoCompleteListener.onResultNonEmpty();
					}
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence constraint,
						FilterResults results) {
					// When values are null, the previous rows are kept. A count of 0 invalidates
					// the list, so the dropdown closes.
					if (results != null && results.values != null) {
						resultList = (ArrayList<String>) results.values;
					}
					if (results != null && results.count > 0) {
						notifyDataSetChanged();
					} else {
						notifyDataSetInvalidated();
					}
				}
			};
			return filter;
		}
		
		public void clearSearch() {
			resultList.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns every segment after the first, joined again with ", ". A name with no ", " gives an
	 * empty string.
	 */
	private String getAddress(String placeName) {
		
		String[] result = placeName.split(", ");
		StringBuilder stringBuilder = new StringBuilder();
		
		for (int i = 1; i < result.length; i++) {
			stringBuilder.append(result[i]);
			if (i < result.length - 1) {
				stringBuilder.append(", ");
			}
		}	
		return stringBuilder.toString();
	}
	
	/**
	 * Returns the text before the first ", ", or the whole string when there is none.
	 */
	private String getLocality(String placeName) {
		
		String[] result = placeName.split(", ");
		String locality = "";
		if (result.length > 0) {
			locality = result[0];
		}		
		return locality;
	}
	
	/**
	 * Adapter for the EditText setup. Its rows are filteredItems, and ItemFilter fills it with
	 * autocomplete results.
	 */
	public class MyCustomAdapter extends BaseAdapter implements Filterable {

        private Context context;
        private List<String>items, filteredItems;
        private ItemFilter mFilter = new ItemFilter();

        public MyCustomAdapter(Context context, List<String>items) {
            this.context = context;
            this.items = items;
            this.filteredItems = items;
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int i) {
            return filteredItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.google_places_recycler_view, parent, false);
                holder = new ViewHolder();
                holder.tv_locality= (TextView) convertView.findViewById(R.id.tv_locality);
                holder.tv_address_line=(TextView) convertView.findViewById(R.id.tv_address_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String placeName = filteredItems.get(position);
            // holder is always set by this point, either newly created or read from the recycled
            // view's tag.
            if ((!placeName.isEmpty()) || (holder != null)) {
                holder.tv_locality.setText(getLocality(placeName));
                holder.tv_address_line.setText(getAddress(placeName));
            }
            return convertView;
        }

        public class ViewHolder {
            TextView tv_locality, tv_address_line;
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        public void clearSearch() {
            // Before the first result is published, filteredItems is the same list as items, so
            // this clears both.
            filteredItems.clear();
            notifyDataSetChanged();
        }

        /**
         * performFiltering runs on a worker thread and builds a new list there; publishResults
         * assigns it to filteredItems on the UI thread before refreshing.
         */
        private class ItemFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    ArrayList<String> list = new ArrayList<String>(autocomplete(constraint.toString()));
                    // Assign the data to the FilterResults
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                if (filterResults.count == 0) {
                    autoCompleteListener.onResultEmpty();
                } else {
                    autoCompleteListener.onResultNonEmpty();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The whole list reference is replaced, not changed in place. After the first
                // result, the handler's items list is no longer shown.
                filteredItems = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }
        }
    }

	public interface AutoCompleteListener {

		void onAutoComplete(String place, Double latitude, Double longitude);
		
		void onResultEmpty();
		
		void onResultNonEmpty();
		
		void onMinimumQueryNotMatched();
	}
	
	/**
	 * Blocking HTTP call that must not run on the UI thread. Network and JSON failures are logged
	 * and give an empty list; otherwise the response handler's address list is returned.
	 */
	public ArrayList autocomplete(String input) {
		HttpURLConnection conn = null;
		StringBuilder jsonResults = new StringBuilder();
		try {
			// The URL carries this handler's coordinates, so results are biased toward them unless
			// either one is 0.
			URL url = new URL(GoogleConstants.getAutocompleteAPI(input, latitude, longitude));
			conn = (HttpURLConnection)url.openConnection();
			// The reader has no explicit charset, so the response is decoded with the platform
			// default.
			InputStreamReader in= new InputStreamReader(conn.getInputStream());
			
			// Load the results into a StringBuilder
			int read;
			char[] buff = new char[1024];
			// The body is read in chunks of up to 1024 characters until end of stream, which read
			// signals with -1.
			while((read = in.read(buff)) != -1) {
				jsonResults.append(buff, 0, read);
			}
			Log.v("PlaceSearchResult", jsonResults.toString());
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return new ArrayList<String>();
		} catch (IOException e) {
			e.printStackTrace();
			return new ArrayList<String>();
		} finally {
			// Being in finally, the connection is released after both success and failure. The
			// failure paths have already returned an empty list.
			if (conn != null) {
				conn.disconnect();
			}
		}
		try {
            // Invalid JSON throws here; it is logged and an empty list is returned.
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            // The parsed places stay in googleResponseHandler, which onItemClick reads later by
            // position.
            googleResponseHandler.parseAutoCompleteData(jsonObj);
        } catch (JSONException e){
            e.printStackTrace();
            return new ArrayList<String>();
        }

		// The list comes from the shared response handler rather than a fresh copy. The filters
		// then copy it into new ArrayLists.
		return googleResponseHandler.getAddressList();
	}
	
	/**
	 * Watches the EditText and starts filtering only when the text is long enough.
	 */
	public class MyTextWatcher implements TextWatcher {

        private MyCustomAdapter lAdapter;

        public MyTextWatcher(MyCustomAdapter pAdapter) {
            this.lAdapter = pAdapter;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // The length must be strictly greater than 2. "ab" calls onMinimumQueryNotMatched,
            // while "abc" starts a filter pass.
            if (arg0.toString().length() > MINIMUM_QUERY_LIMIT) {
                // The query is lowercased before it reaches the autocomplete request.
                lAdapter.getFilter().filter(arg0.toString().toLowerCase());
            } else {
                autoCompleteListener.onMinimumQueryNotMatched();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
    }

    /**
     * Gets details for the clicked place by id, then stores and reports its coordinates. The
     * callback runs when the RetrofitTask delivers the response.
     */
    private void geocode(final GooglePlace place){
		NewYatraCallbackObject callbackObject = new NewYatraCallbackObject(){
			@Override
			public void onResponse(Object successResponse, Object errorResponse, JSONObject jsonObject) {
				super.onResponse(successResponse, errorResponse, jsonObject);
				try {
					if (googlePlacesAutocompleteAdapter != null) {
						// The dropdown is emptied before parsing, so it is cleared even when
						// parsing then fails.
						googlePlacesAutocompleteAdapter.clearSearch();
					}
					// A separate GoogleResponseHandler is used here, so the autocomplete results
					// in the shared handler stay unchanged. Index 0 holds latitude and index 1
					// holds longitude.
					Double latitudeLongitude[] = new GoogleResponseHandler().parseGeocodeData(jsonObject);
					place.setLatitude(latitudeLongitude[0]);
					place.setLongitude(latitudeLongitude[1]);
					if (autoCompleteListener != null) {
						autoCompleteListener.onAutoComplete(place.getPlaceName(), latitudeLongitude[0], latitudeLongitude[1]);
					}
				} catch (JSONException e) {
					// On a parse failure, the error is only logged and the listener is not called.
					e.printStackTrace();
				}
            }
		};
		// The request is keyed by place id, not by name. The task is built first and then run.
		RetrofitTask geocodeTask = GoogleRestCallHandler.getGeocodeTask(activityContext, place.getId(), callbackObject);
		geocodeTask.execute();
	}
}
