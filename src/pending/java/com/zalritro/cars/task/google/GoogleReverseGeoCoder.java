/*
 * Turns a latitude/longitude pair into a Locality off the UI thread and reports it through
 * GeoCoderInterface. doInBackground first asks the platform Geocoder, and if that gives no address
 * it fetches JSON from the Google geocoding web service instead. Results pass between threads
 * through the fields locality, responseBuffer and failed. onPostExecute reads them on the UI
 * thread to pick one callback: onException when failed, else the Geocoder's Locality, else a
 * Locality parsed from the buffered JSON. Nothing happens until the caller starts the task with
 * execute.
 */
package com.zalritro.cars.task.google;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.models.Locality;
import com.zalritro.cars.utils.Globals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleReverseGeoCoder extends AsyncTask {

    /**
     * Both timeouts are 15 * 1000 = 15000 milliseconds. They apply only to the web-service
     * request, not to the platform Geocoder.
     */
    private int HTTP_SOCKET_TIME_OUT = 15 * 1000, HTTP_CONNECTION_TIME_OUT = HTTP_SOCKET_TIME_OUT;
    private double latitude, longitude;
    private HttpResponse response;
    /**
     * Holds the web-service response body. It stays null on the Geocoder path and when the status
     * is not 200.
     */
    private StringBuffer responseBuffer;
    /**
     * Set only by the Geocoder path in doInBackground; the web-service path builds its own
     * Locality later, in onPostExecute.
     */
    private Locality locality;
    private final GeoCoderInterface geoCoderInterface;
    private final FragmentActivity activity;
    private Handler handler;
    private boolean googleTask;
    /**
     * Set on a non-200 status or any caught exception. onPostExecute checks it first, so it
     * overrides any partial result.
     */
    private boolean failed;

    public GoogleReverseGeoCoder(FragmentActivity activity, double latitude, double longitude, GeoCoderInterface reverseGeocoderBackedInterface) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.geoCoderInterface = reverseGeocoderBackedInterface;
    }


    /**
     * Same as the other constructor, but the coordinates are read from a Location, so a null
     * location throws here.
     */
    public GoogleReverseGeoCoder(BaseActivity activity, Location location, GeoCoderInterface reverseGeocoderBackedInterface) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.activity = activity;
        this.geoCoderInterface = reverseGeocoderBackedInterface;
    }


    @Override
    protected Object doInBackground(Object... params) {
        try {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            // Asks for up to 2 matches but uses only the first; a null or empty list sends control
            // to the web service.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 2);
            if (addresses != null && addresses.size() != 0) {
                Address returned = addresses.get(0);
                // On this path the country is stored on the background thread, whereas the
                // web-service path stores it in onPostExecute.
                Globals.getInstance().setCountry(returned.getCountryName());
                StringBuffer address = new StringBuffer();
                // The bound is inclusive, covering lines 0 to getMaxAddressLineIndex(). Lines are
                // joined with ", ", so two lines give "A, B", and no
                // lines give "".
                for (int i = 0; i <= returned.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        address.append(", ");
                    }
                    address.append(returned.getAddressLine(i));
                }
                locality = new Locality();
                locality.setFormattedAddress(address.toString());
            } else {
                // No platform geocoder result; fall back to the Google geocoding web service
                String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true";
                HttpGet get = new HttpGet(url);
                HttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_CONNECTION_TIME_OUT);
                HttpConnectionParams.setSoTimeout(httpParams, HTTP_SOCKET_TIME_OUT);

                HttpClient client = new DefaultHttpClient(httpParams);
                try {
                    // Runs synchronously on the background thread, bounded by the connection and
                    // socket timeouts set above.
                    response = client.execute(get);

                    StatusLine statusLine = response.getStatusLine();
                    int statusCode = statusLine.getStatusCode();
                    // Any other status is reported through onException in onPostExecute.
                    if (statusCode == HttpStatus.SC_OK) {
                        responseBuffer = new StringBuffer();
                        // Lines are appended without separators, which the JSON parse in
                        // onPostExecute does not need.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                        try {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                responseBuffer.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                    } else {
                        failed = true;
                    }
                } finally {
                    // Being in a finally block, the shutdown releases the client's connections
                    // even when executing the request or reading the body throws.
                    client.getConnectionManager().shutdown();
                }
            }
        } catch (SocketTimeoutException e) {
            // onException runs later in onPostExecute on the UI thread, and the web
            // service is not tried. An exception thrown by the platform Geocoder also ends up in
            // one of these handlers.
            e.printStackTrace();
            failed = true;
        } catch (IOException e) {
            failed = true;
            e.printStackTrace();
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
        }
        // The result travels through the fields, not through this null return value.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        if (failed) {
            geoCoderInterface.onException(latitude, longitude);
            return;
        }
        // If this callback throws, the error is only logged. responseBuffer is null on the
        // Geocoder path, so no other callback follows.
        if (locality != null) {
            try {
                geoCoderInterface.onLocationReverseGeocoded(locality, latitude, longitude);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (responseBuffer != null) {
            try {
                // Parse or callback failures are logged and reported through onException.
                Locality locality = new Locality(new JSONObject(responseBuffer.toString()));
                // The country name from the parsed JSON replaces the global value before the
                // listener is called.
                Globals.getInstance().setCountry(locality.getCountryName());
                geoCoderInterface.onLocationReverseGeocoded(locality, latitude, longitude);

            } catch (JSONException e) {
                e.printStackTrace();
                geoCoderInterface.onException(latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
                geoCoderInterface.onException(latitude, longitude);
            }
        }
    }

    /**
     * onPostExecute calls onLocationReverseGeocoded or onException on the UI thread, passing back
     * the coordinates the task was built with.
     */
    public interface GeoCoderInterface {
        public void onLocationReverseGeocoded(Locality locality, double latitude, double longitude);

        public void onLocationGeocoded(Double latitude, Double longitude, String formattedAddress);

        public void onException(double latitude, double longitude);
    }

    public void setGoogleTask(boolean googleTask) {
    	this.googleTask = googleTask;
	}
    
    public void setHandler(Handler hdlr) {
    	this.handler = hdlr;
	}
    
    public Handler getHandler() {
    	return handler;
	}
    
}
