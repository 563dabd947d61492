/*
 * Binds a list of AirportLocation rows, each showing airport code, city, airport name, country,
 * country flag, an optional distance line and an optional section header above the row. Callers
 * register headers by list position through addHeader into headerMap, and getView reads that map
 * on every bind to decide whether the row shows a header. clear empties both the items and the
 * headers, while clearHeaders drops only the headers. Inflated rows carry a LocationViewHolder as
 * their tag, so recycled rows skip the view lookups.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AirportLocationAdapter extends ArrayAdapter<AirportLocation> {
    private Context context;
    /**
     * Maps an absolute list position to the header text shown above that row; keys are positions
     * rather than items, so they must be registered again whenever the item order or count
     * changes.
     */
    private HashMap<Integer, String> headerMap;
    private Resources resources;
    private String packageName;

    public AirportLocationAdapter(Context context, int resourceId, List<AirportLocation> items) {
        super(context, resourceId, items);
        this.context = context;
        resources = context.getResources();
        packageName = context.getPackageName();
        headerMap = new HashMap<Integer, String>();
    }

    /**
     * Caches the row's child views once per inflation; getView reads it back from the row's tag
     * when a row is reused.
     */
    private static class LocationViewHolder {
        public TextView codeText;
        public TextView cityText;
        public TextView nameText;
        public TextView headerText;
        public TextView countryText;
        public TextView distanceText;
        public LinearLayout headerLayout;
        public RelativeLayout headerContainer;
        public ImageView flagImage;
    }

    /**
     * Headers are dropped along with the items because their keys are positions, and stale keys
     * would put old headers over rows of a new list.
     */
    public void clear() {
        headerMap.clear();
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationViewHolder viewHolder;

        // Only a freshly inflated row does the findViewById lookups and stores the holder as its
        // tag; a reused row must already carry that tag, or the cast in the else branch fails.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.location_listitem_headerlayout, null);

            viewHolder = new LocationViewHolder();
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.location_code_textview);
            viewHolder.cityText = (TextView) convertView.findViewById(R.id.location_city_textview);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.location_name_textview);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.location_header_linearlayout);
            viewHolder.headerContainer = (RelativeLayout) convertView.findViewById(R.id.rl_header_item);
            viewHolder.headerText = (TextView) convertView.findViewById(R.id.location_header_textview);
            viewHolder.flagImage = (ImageView) convertView.findViewById(R.id.img_country);
            viewHolder.countryText = (TextView) convertView.findViewById(R.id.location_name);
            viewHolder.distanceText = (TextView) convertView.findViewById(R.id.distance_from_location_name_text_view);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LocationViewHolder) convertView.getTag();
        }


        // Header text is set only for a position registered through addHeader. Whenever at least
        // one header is registered, the header layout is shown for a registered position and GONE
        // otherwise. With no headers, the loop body
        // never runs and the layout keeps its current visibility.
        Set keySet = headerMap.keySet();
        for (Object key : keySet) {
            if (position == (Integer) key) {
                viewHolder.headerLayout.setVisibility(View.VISIBLE);
                viewHolder.headerLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                viewHolder.headerText.setText(headerMap.get((Integer) key));
                break;
            } else {
                viewHolder.headerLayout.setVisibility(View.GONE);
            }
        }
        // One-based index for the spoken description, so position 2 in a list of 10 items reads
        // "... button 3 out of 10".
        int positionIndex = position + 1;
        AirportLocation airportLocation = getItem(position);

        // The code is followed by " - " so that, for example, code "DEL" shows as "DEL - " just
        // before the city text.
        viewHolder.codeText.setText(airportLocation.getLocationCode() + " - ");
        viewHolder.cityText.setText(airportLocation.getCityName());
        viewHolder.cityText.setSelected(true);
        viewHolder.nameText.setText(airportLocation.getLocationName());
        viewHolder.countryText.setText(airportLocation.getCountryName());
        // The whole row is announced as one description built from code, city, country and airport
        // name, plus the row's place in the adapter's current count.
        viewHolder.headerContainer.setContentDescription(airportLocation.getLocationCode() + " " + airportLocation.getCityName() +
                " " + airportLocation.getCountryName() + " " + airportLocation.getLocationName() + " button " + positionIndex + " out of " + this.getCount());
        AppCommonUtils.setupAccessibility(viewHolder.headerContainer, "to select");
        // The country code must be non-null, since it is upper-cased first; this makes "in" and
        // "IN" look up the same flag.
        FlightCommonUtils.getCountryFlagDrawable(airportLocation.getCountryCode().toUpperCase(), context, viewHolder.flagImage);

        viewHolder.nameText.setSelected(true);
        // When there is no distance the text is cleared, so a recycled row never keeps the
        // previous row's distance; a distance of 12 with search city "Pune" shows "12km from
        // Pune".
        if (airportLocation.getDistance() != null) {
            viewHolder.distanceText.setText(airportLocation.getDistance() + "km from " + airportLocation.getSearchCityName());
        } else {
            viewHolder.distanceText.setText("");
        }

        return convertView;
    }

    /**
     * A second call with the same position replaces that position's header text; the position must
     * match the index getView later receives.
     */
    public void addHeader(Integer position, String name) {
        headerMap.put(position, name);
    }

    /**
     * Removes every header mapping but leaves the items in place, so the next binds show no new
     * header text.
     */
    public void clearHeaders() {
        headerMap.clear();
    }
}
