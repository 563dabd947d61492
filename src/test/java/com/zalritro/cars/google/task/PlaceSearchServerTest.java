package com.zalritro.cars.google.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.google.response.GoogleAutocompleteResponse;
import com.zalritro.commonnetworking.string.StringCallback;
import com.zalritro.commonnetworking.string.StringRequestTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.MainLooper;
import standin.StandInServer;

/**
 * Pick-up and drop place search: the place tasks fetch Google's web APIs with StringRequestTask
 * (GoogleReverseGeoCoderNew, GoogleGeoCoder) and read the answer with the app's parsers; here the
 * stand-in server answers from its data file of places. The URL is built as the tasks build it on
 * GoogleConstants.getMapsApiUrl(), which is not in the build until the common layer is
 * (CabCommonUtils, CabPreference).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchServerTest {

    /**
     * Reassigned for every test by startServer and released by stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void typedTextListsTheMatchingPlacesAndUnknownTextNone() throws Exception {
        GoogleAutocompleteResponse suggestions = new GoogleAutocompleteResponse();
        JSONObject answer = fetch("maps/api/place/autocomplete/json?key=k&input=airport");
        // A query that matches places is reported successful; the unmatched query below is not.
        assertTrue(suggestions.isSuccessful(answer));
        suggestions.parseAutoCompleteData(answer);
        assertEquals(Arrays.asList(
                "Indira Gandhi International Airport, New Delhi, Delhi, India",
                "Kempegowda International Airport, Bengaluru, Karnataka, India"), suggestions.getAddressList());
        // Position 1 is the second suggestion in the list order asserted above, the Bengaluru
        // airport.
        assertEquals("pl-blr-airport", suggestions.getPlaceAtPosition(1).getPlaceId());

        JSONObject none = fetch("maps/api/place/autocomplete/json?key=k&input=atlantis");
        assertFalse(suggestions.isSuccessful(none));
        // The same response object parses the empty answer, and its address list is empty
        // afterwards, so the earlier two suggestions are not kept.
        suggestions.parseAutoCompleteData(none);
        assertTrue(suggestions.getAddressList().isEmpty());
    }

    @Test
    public void chosenSuggestionIsGeocodedToItsCoordinatesAndCity() throws Exception {
        GTLocation place = new GoogleGeoCodeResponse(
                fetch("maps/api/place/details/json?placeid=pl-agra-tajganj&key=k")).getPlaceDetails();
        // Coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(27.1651, place.getLatitude(), 1e-6);
        assertEquals(78.0421, place.getLongitude(), 1e-6);
        assertEquals("Agra", place.getCity());
        assertEquals("Uttar Pradesh", place.getState());
        assertEquals("India", place.getCountry());
    }

    @Test
    public void currentPositionIsReverseGeocodedToTheNearestPlaceOrToNothingOutsideTheCities() throws Exception {
        GTLocation near = new GoogleReverseGeoCodeResponse(12.97, 77.60)
                .getPlaceDetails(fetch("maps/api/geocode/json?latlng=12.97,77.60&sensor=true&key=k"));
        assertEquals("MG Road, Bengaluru, Karnataka, India", near.getAddress());
        assertEquals("pl-blr-mg-road", near.getPlaceId());
        assertEquals("Bengaluru", near.getCity());
        assertEquals("Karnataka", near.getState());

        // A point outside the served cities still yields a location object, with a null address
        // and city, rather than a null result.
        GTLocation sea = new GoogleReverseGeoCodeResponse(10.0, 70.0)
                .getPlaceDetails(fetch("maps/api/geocode/json?latlng=10.0,70.0&sensor=true&key=k"));
        assertNull(sea.getAddress());
        assertNull(sea.getCity());
    }

    @Test
    public void reverseGeocodedPlaceKeepsTheLookedUpCoordinates() throws Exception {
        GTLocation near = new GoogleReverseGeoCodeResponse(12.97, 77.60)
                .getPlaceDetails(fetch("maps/api/geocode/json?latlng=12.97,77.60&sensor=true&key=k"));
        // The casts make assertEquals compare the values exactly, with no tolerance, so the
        // looked-up coordinates must come back unchanged.
        assertEquals((Double) 12.97, near.getLatitude());
        assertEquals((Double) 77.60, near.getLongitude());
    }

    private JSONObject fetch(String pathAndQuery) throws Exception {
        // The holder lets the callback, which runs later, hand the body to the test; null means no
        // answer yet.
        AtomicReference<String> body = new AtomicReference<>();
        new StringRequestTask(server.url() + "/" + pathAndQuery, new StringCallback() {
            @Override
            public void onResponse(String response) {
                body.set(response);
            }

            @Override
            public void onException() {
                // A failed request stores an empty JSON object, so the wait ends at once and the
                // test fails on its checks instead of timing out.
                body.set("{}");
            }
        }).execute();
        // Fails if neither callback has stored a body within 10,000 ms.
        assertTrue(MainLooper.runUntil(() -> body.get() != null, 10000));
        return new JSONObject(body.get());
    }
}
