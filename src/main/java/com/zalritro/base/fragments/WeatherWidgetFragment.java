/*
 * Shows the current weather and a five-day forecast from a HomeResponse. onCreateView inflates the
 * layout and bindViews caches every view and hides the main layout; later updateWeather reveals it
 * and fills it. Entry 0 of the forecast list fills the day's temperature, condition, icon and
 * background colour, and entries 1 to 5 fill one day row each through bindForecastDay. The
 * location name comes from reverse geocoding on a separate thread and is posted back to its view.
 * updateWeather relies on onCreateView having run first, and once it has non-null data with a
 * non-null first entry it needs at least six entries.
 */
package com.zalritro.base.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.HomeData;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.WeatherForecast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeatherWidgetFragment extends Fragment {

    private TextView locationName;
    private TextView temperature;
    private TextView weatherType;
    private TextView firstDayName;
    private TextView secondDayName;
    private TextView thirdDayName;
    private TextView fourthDayName;
    private TextView fifthDayName;
    private TextView firstDayTemp;
    private TextView secondDayTemp;
    private TextView thirdDayTemp;
    private TextView fourthDayTemp;
    private TextView fifthDayTemp;
    private ImageView cloudyImage;
    private ImageView firstDayImage;
    private ImageView secondDayImage;
    private ImageView thirdDayImage;
    private ImageView fourthDayImage;
    private ImageView fifthDayImage;
    /**
     * Package-private; it stays hidden until updateWeather receives a usable first forecast entry.
     */
    RelativeLayout weatherMainLayout;
    RelativeLayout weatherLayout;

    /**
     * Expects day number, three-letter month name and year, separated by spaces, and returns the
     * full English weekday name. The parts are rebuilt as "year-month-day" and parsed with pattern
     * yyyy-M-d. Only ParseException is caught and gives "", while a non-numeric day or year, or
     * fewer than three parts, throws out of the method.
     */
    private String formatDayName(String onlyDate) {
        String result = "";

        String[] temp = onlyDate.trim().split(" ");

        try {

            int iDay = Integer.parseInt(temp[0]);
            int month = parseMonth(temp[1]);
            int year = Integer.parseInt(temp[2]);

            String dateInString = String.format(Locale.US, "%d-%d-%d", year, month, iDay);
            Date date = new SimpleDateFormat("yyyy-M-d", Locale.US).parse(dateInString);
            result = new SimpleDateFormat("EEEE", Locale.US).format(date);

        } catch (ParseException ex) {
            DebugLog.error(ex.getMessage());
        }
        return result;
    }

    /**
     * Case-sensitive English abbreviations only; any other text maps to 1, so the date is read as
     * January.
     */
    private int parseMonth(String month) {
        switch (month) {
            case "Jan": {
                return 1;
            }

            case "Feb": {
                return 2;
            }

            case "Mar": {
                return 3;
            }

            case "Apr": {
                return 4;
            }

            case "May": {
                return 5;
            }

            case "Jun": {
                return 6;
            }

            case "Jul": {
                return 7;
            }

            case "Aug": {
                return 8;
            }

            case "Sep": {
                return 9;
            }

            case "Oct": {
                return 10;
            }

            case "Nov": {
                return 11;
            }

            case "Dec": {
                return 12;
            }

        }
        return 1;
    }

    /**
     * Returns the locality of the first match, or "" when there is no match or the lookup throws
     * IOException. Address.getLocality can itself return null, and that null is returned.
     */
    private String reverseGeocode(double latitude, double longitude) {

        String result = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);

                result = address.getLocality();
            }
        } catch (IOException ex) {
        }

        return result;
    }

    /**
     * The weekday name is cut to its first three letters, so a "" from formatDayName makes
     * substring throw StringIndexOutOfBoundsException. Temperatures read high then low, for
     * example "31° 24°".
     */
    private void bindForecastDay(WeatherForecast day, TextView dayName, TextView dayTemp, ImageView dayImage) {
        dayName.setText(formatDayName(day.getDate()).substring(0, 3));
        dayTemp.setText(String.format("%s° %s°", day.getHigh(), day.getLow()));
        setIconImage(dayImage, day.getIcon());
    }

    /**
     * Every view field is set here, so no other method can run before this one.
     */
    private void bindViews(View view) {
        locationName = view.findViewById(R.id.textView_location_name);
        temperature = view.findViewById(R.id.textView_temperature);
        weatherType = view.findViewById(R.id.textView_weather_type);

        firstDayName = view.findViewById(R.id.textView_first_day_name);
        secondDayName = view.findViewById(R.id.textView_second_day_name);
        thirdDayName = view.findViewById(R.id.textView_third_day_name);
        fourthDayName = view.findViewById(R.id.textView_fourth_day_name);
        fifthDayName = view.findViewById(R.id.textView_fifth_day_name);

        firstDayTemp = view.findViewById(R.id.textView_first_day_temp);
        secondDayTemp = view.findViewById(R.id.textView_second_day_temp);
        thirdDayTemp = view.findViewById(R.id.textView_third_day_temp);
        fourthDayTemp = view.findViewById(R.id.textView_fourth_day_temp);
        fifthDayTemp = view.findViewById(R.id.textView_fifth_day_temp);

        cloudyImage = view.findViewById(R.id.img_cloudy);
        firstDayImage = view.findViewById(R.id.img_first_day);
        secondDayImage = view.findViewById(R.id.img_second_day);
        thirdDayImage = view.findViewById(R.id.img_third_day);
        fourthDayImage = view.findViewById(R.id.img_fourth_day);
        fifthDayImage = view.findViewById(R.id.img_fifth_day);

        weatherMainLayout = view.findViewById(R.id.rl_weather_main);
        weatherLayout = view.findViewById(R.id.rl_weather);
        weatherMainLayout.setVisibility(View.GONE);
    }

    /**
     * The layout's background must be a GradientDrawable or the cast throws. An icon code outside
     * the listed ones leaves the colour unchanged.
     */
    private void updateBackgroundColor(String iconId)
    {
        GradientDrawable weatherLayoutDrawable = (GradientDrawable) weatherLayout.getBackground();
        switch (iconId) {
            case "01d" : weatherLayoutDrawable.setColor(Color.parseColor("#35a4de"));break;
            case "01n" : weatherLayoutDrawable.setColor(Color.parseColor("#262730"));break;
            case "02d" : weatherLayoutDrawable.setColor(Color.parseColor("#3697df"));break;
            case "02n" : weatherLayoutDrawable.setColor(Color.parseColor("#262730"));break;
            case "03d" : weatherLayoutDrawable.setColor(Color.parseColor("#85b2c6"));break;
            case "03n" : weatherLayoutDrawable.setColor(Color.parseColor("#536779"));break;
            case "04d" : weatherLayoutDrawable.setColor(Color.parseColor("#85b2c6"));break;
            case "04n" : weatherLayoutDrawable.setColor(Color.parseColor("#536779"));break;
            case "09d" : weatherLayoutDrawable.setColor(Color.parseColor("#85b2c6"));break;
            case "09n" : weatherLayoutDrawable.setColor(Color.parseColor("#536779"));break;
            case "10d" : weatherLayoutDrawable.setColor(Color.parseColor("#558ab1"));break;
            case "10n" : weatherLayoutDrawable.setColor(Color.parseColor("#558ab1"));break;
            case "11d" : weatherLayoutDrawable.setColor(Color.parseColor("#5b6770"));break;
            case "11n" : weatherLayoutDrawable.setColor(Color.parseColor("#5b6770"));break;
            case "13d" : weatherLayoutDrawable.setColor(Color.parseColor("#838fa6"));break;
            case "13n" : weatherLayoutDrawable.setColor(Color.parseColor("#838fa6"));break;
            case "50d" : weatherLayoutDrawable.setColor(Color.parseColor("#838fa6"));break;
            case "50n" : weatherLayoutDrawable.setColor(Color.parseColor("#838fa6"));break;
        }
    }

    /**
     * Takes the same icon codes as updateBackgroundColor. Unknown codes leave the image unchanged,
     * and a null code makes the switch throw NullPointerException.
     */
    private void setIconImage(ImageView imageView, String iconId) {
        switch (iconId) {
            case "01d" : imageView.setImageResource(R.drawable.one_d);break;
            case "01n" : imageView.setImageResource(R.drawable.one_n);break;
            case "02d" : imageView.setImageResource(R.drawable.two_d);break;
            case "02n" : imageView.setImageResource(R.drawable.two_n);break;
            case "03d" : imageView.setImageResource(R.drawable.three_d);break;
            case "03n" : imageView.setImageResource(R.drawable.three_n);break;
            case "04d" : imageView.setImageResource(R.drawable.four_d);break;
            case "04n" : imageView.setImageResource(R.drawable.four_n);break;
            case "09d" : imageView.setImageResource(R.drawable.nine_d);break;
            case "09n" : imageView.setImageResource(R.drawable.nine_n);break;
            case "10d" : imageView.setImageResource(R.drawable.ten_d);break;
            case "10n" : imageView.setImageResource(R.drawable.ten_n);break;
            case "11d" : imageView.setImageResource(R.drawable.eleven_d);break;
            case "11n" : imageView.setImageResource(R.drawable.eleven_n);break;
            case "13d" : imageView.setImageResource(R.drawable.thirteen_d);break;
            case "13n" : imageView.setImageResource(R.drawable.thirteen_n);break;
            case "50d" : imageView.setImageResource(R.drawable.fifty_d);break;
            case "50n" : imageView.setImageResource(R.drawable.fifty_n);break;
        }
    }

    /**
     * A null response, null data, null or empty list, or null first entry returns with nothing
     * changed and the widget still hidden. Otherwise indexes 1 to 5 are read directly, so a list
     * of fewer than six entries throws IndexOutOfBoundsException after the first entry's fields
     * are set.
     */
    public void updateWeather(HomeResponse homeResponse, double latitude, double longitude) {
        if (homeResponse != null) {
            HomeData homeData = homeResponse.getResponse();
            if (homeData != null) {
                List<WeatherForecast> weatherForecasts = homeData.getWeather();
                if (weatherForecasts != null && weatherForecasts.size() > 0) {

                    WeatherForecast presentDay = weatherForecasts.get(0);

                    if (presentDay == null) {
                        return;
                    }

                    // Shown before the fields are filled, so an exception later leaves a partly
                    // filled widget visible.
                    weatherMainLayout.setVisibility(View.VISIBLE);
                    String forWeatherData = String.valueOf(latitude);
                    String forFlightData = String.valueOf(longitude);
                    if (forWeatherData.equals("") || forFlightData.equals("")) {
                    }
                    else {
                        // The look-up waits on the network, so it runs off the main thread and the
                        // name is set back on it.
                        new Thread(() -> {
                            // The locality can be null or "", and either one is set as the name.
                            String locality = reverseGeocode(latitude, longitude);
                            locationName.post(() -> locationName.setText(locality));
                        }).start();
                    }
                    // The average is shown as a bare number, without the degree signs used in the
                    // day rows.
                    temperature.setText(String.valueOf(presentDay.getAverage()));
                    weatherType.setText(presentDay.getCondition());

                    // One icon code picks both the large image and the background colour.
                    setIconImage(cloudyImage, presentDay.getIcon());
                    updateBackgroundColor(presentDay.getIcon());
                    bindForecastDay(weatherForecasts.get(1), firstDayName, firstDayTemp, firstDayImage);
                    bindForecastDay(weatherForecasts.get(2), secondDayName, secondDayTemp, secondDayImage);
                    bindForecastDay(weatherForecasts.get(3), thirdDayName, thirdDayTemp, thirdDayImage);
                    bindForecastDay(weatherForecasts.get(4), fourthDayName, fourthDayTemp, fourthDayImage);
                    bindForecastDay(weatherForecasts.get(5), fifthDayName, fifthDayTemp, fifthDayImage);

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes no arguments; the widget gets its data only through updateWeather.
     */
    public static WeatherWidgetFragment newInstance() {
        return new WeatherWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weather_widget, container, false);
        bindViews(v);
        return v;

    }
}
