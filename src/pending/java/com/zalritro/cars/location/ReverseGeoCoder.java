/*
 * Turns a latitude and longitude into a readable address line and reports it through a callback.
 * reverseGeoCode asks the platform Geocoder for up to two candidates on a new background thread.
 * It takes state, locality and sub-locality from the first candidate that has each one. It builds
 * the text from the candidate with the most address lines. The text then goes back through a
 * Handler to the thread that built the object. The callback gets a fallback text when geocoding
 * fails or finds nothing, and a prompt when the chosen address is outside India.
 */
package com.zalritro.cars.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.zalritro.cars.R;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.List;
import java.util.Locale;

/*
 * <p>Getting Address line from Latitude & Longitude<p>
 */
public class ReverseGeoCoder {

	/**
	 * These fields are written on the worker thread and read in the posted runnable, so their
	 * values hold only for the most recent call.
	 */
	private List<Address> address;
	private double latitude, longitude;
	private StringBuilder addressStringBuilder;
	private final Context context;
	private String subLocality, locality, state;
	/**
	 * new Handler() binds to the Looper of the thread running the constructor, so the object must
	 * be created on a Looper thread such as the UI thread.
	 */
	final Handler handler = new Handler();
    private final ReverseGeocodeInterface reverseGeocodeInterface;
	
	/**
	 * Both constructors only store their inputs. No geocoding starts until reverseGeoCode is
	 * called.
	 */
	public ReverseGeoCoder(Context pContext, double pLatitude, double pLongitude, ReverseGeocodeInterface reverseGeocodeInterface) {
		this.context = pContext;
		this.latitude = pLatitude;
		this.longitude = pLongitude;
        this.reverseGeocodeInterface = reverseGeocodeInterface;
	}

    public ReverseGeoCoder(Context pContext, LatLng latLng, ReverseGeocodeInterface reverseGeocodeInterface) {
        this.context = pContext;
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        this.reverseGeocodeInterface = reverseGeocodeInterface;
    }

    /**
     * Each call starts its own thread and returns at once. The result comes later, through
     * reverseGeocodeInterface.
     */
    public void reverseGeoCode(){

		// Start lengthy operation in a background thread
        new Thread() {
            public void run() {
                try {
                    // The "unable to identify" text is set first, so the callback still gets a
                    // message when the lookup throws or returns no candidates.
                    addressStringBuilder = new StringBuilder(context.getResources().getString(R.string.Unable_to_identify));
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    // At most two candidates are asked for, so the loop below runs no more than
                    // twice.
                    address = geocoder.getFromLocation(latitude, longitude, 2);

                    if (address != null && address.size() > 0) {
                        subLocality = "";
                        locality = "";
                        state = "";

                        // get line address name- append address name by comma
                        int addrMaxLine = 0, maxAddrIndex = 0;

                        // For state, locality and sublocality, the first non-empty value across
                        // candidates wins. The candidate with the highest address-line index
                        // supplies the text; if every candidate's index is 0, the first is used.
                        for (int i = 0; i < address.size(); i++) {
                            if (state.equals("") && !CommonUtils.isNullOrEmpty(address.get(i).getAdminArea())) {
                                state = address.get(i).getAdminArea();
                            }
                            if (locality.equals("") && !CommonUtils.isNullOrEmpty(address.get(i).getLocality())) {
                                locality = address.get(i).getLocality();
                            }
                            if (subLocality.equals("") && !CommonUtils.isNullOrEmpty(address.get(i).getSubLocality())) {
                                subLocality = address.get(i).getSubLocality();
                            }

                            int maxLine = address.get(i).getMaxAddressLineIndex();
                            // The test is strictly greater, so ties keep the earlier candidate.
                            // With max line indexes [2, 3], candidate 1 is chosen and addrMaxLine
                            // becomes 3. With [0, 0], candidate 0 is chosen.
                            if (maxLine > addrMaxLine) {
                                addrMaxLine = maxLine;
                                maxAddrIndex = i;
                            }
                        }

                        // The country test uses the chosen candidate only, ignoring case.
                        if (!address.get(maxAddrIndex).getCountryName().equalsIgnoreCase("India")) {
                            addressStringBuilder = new StringBuilder("Select location inside India. Please type");
                        } else {
                            addressStringBuilder = new StringBuilder();
                            // Joins lines 0 up to and including addrMaxLine; with a max
                            // index of 3, lines 0, 1, 2 and 3 are used.
                            for (int n = 0; n <= addrMaxLine; n++) {
                                // Address lines that are null or empty are skipped.
                                if (!CommonUtils.isNullOrEmpty(address.get(maxAddrIndex).getAddressLine(n))) {
                                    if (n != 0) {
                                        addressStringBuilder.append(", ");
                                    }
                                    addressStringBuilder.append(address.get(maxAddrIndex).getAddressLine(n));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Update the results in the UI Thread
                    handler.post(new Runnable() {
                        public void run() {
                        if (reverseGeocodeInterface != null) {
                            // The original coordinates are passed back unchanged, so the receiver
                            // can match the address to its request.
                            reverseGeocodeInterface.onLocationReverseGeocoded(latitude, longitude, addressStringBuilder.toString());
                        }
                        }
                    });
                }
            }
        }.start();
	}

    /**
     * Callback for reverseGeoCode. It is called on the handler's thread, never on the worker.
     */
    public interface ReverseGeocodeInterface{
        void onLocationReverseGeocoded(double latitude, double longitude, String address);
    }
}
