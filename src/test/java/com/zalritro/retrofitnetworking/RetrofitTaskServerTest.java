package com.zalritro.retrofitnetworking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalritro.cars.cabs.models.Price;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The cab calls on Retrofit 1 (CabRestCallHandler's tasks) run through RetrofitTask: an answer
 * reaches onResponse with its JSON body, a refusal reaches onError with the server's code and
 * message, no answer reaches onException. The request object stands for the cab request objects
 * (task/p2prequest/CreateOrderRequestObject...), which are not in the build until the common layer
 * is: a Retrofit 1 interface on the cab host, JSON body.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitTaskServerTest {

    /**
     * These are asynchronous Retrofit 1 calls: each returns void and takes a Callback last, with
     * the JSON body passed as a TypedInput.
     */
    interface CabApi {
        @POST("/cabs/v1.2/search")
        void search(@Body TypedInput body, Callback<Response> callback);

        @POST("/cabs/v1/orders")
        void createOrder(@Body TypedInput body, Callback<Response> callback);
    }

    private StandInServer server;
    /**
     * Written in the callback and read by the lambda that run polls; AtomicReference keeps those
     * writes visible whatever thread the callback runs on, and outcome doubles as the done flag.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private final AtomicReference<JSONObject> answer = new AtomicReference<>();
    private final AtomicReference<RequestError> error = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void searchAnswersPricedFaresAndABookingOfAnUnknownFareIsRefusedWithTheServersReason() throws Exception {
        JSONObject start = new JSONObject().put("latitude", 28.63).put("longitude", 77.21);
        JSONObject end = new JSONObject().put("latitude", 27.16).put("longitude", 78.04);
        // start_time is now plus 86,400,000 ms, or 24 hours, so the search asks for a future
        // departure.
        JSONObject query = new JSONObject().put("travel_type", "outstation").put("trip_type", "one_way")
                .put("start", start).put("end", end).put("start_time", System.currentTimeMillis() + 86_400_000L);
        run(server.url(), true, new JSONObject().put("query", query));
        assertEquals("response", outcome.get());
        assertTrue(answer.get().getJSONArray("vendor_available_categories").length() > 0);
        // the fare as the price details read it: an outstation fare is paid partly in advance,
        // and the breakdown lists the charges, then the total and the advance
        Price price = new Gson().fromJson(answer.get().getJSONArray("vendor_available_categories").getJSONObject(0)
                .getJSONObject("fare_details").getJSONObject("price").toString(), Price.class);
        assertTrue(price.isAdvTypeMatching("Partial Advance"));
        // The names come from getChargesListToBeDisplayed, which adds total and advance, while the
        // sum runs over getCharges; the total must equal that sum within 0.001.
        List<String> shown = new ArrayList<>();
        double sum = 0;
        for (Charge charge : price.getChargesListToBeDisplayed()) {
            shown.add(charge.getName());
        }
        for (Charge charge : price.getCharges()) {
            sum += charge.getValue();
        }
        assertEquals(Arrays.asList("base_fare", "driver_allowance", "gst", "total", "advance"), shown);
        assertEquals(sum, price.getTotalCharge().getValue(), 0.001);

        // Reset so the wait in run ends on this second call's outcome rather than on the first
        // call's "response".
        outcome.set(null);
        run(server.url(), false, new JSONObject().put("search_id", "S0").put("fare_id", "S0-none"));
        assertEquals("error", outcome.get());
        // The status and code are read from the RequestError the refusal produced; the message
        // only has to be present.
        assertEquals(410, error.get().getStatus());
        assertEquals("vendor_fare_not_available", error.get().getCode());
        assertNotNull(error.get().getMessage());
    }

    @Test
    public void noAnswerIsAnException() throws Exception {
        // A server started and then closed leaves a URL with nothing listening, so the call gets
        // no answer and must end in onException, not onError.
        StandInServer gone = StandInServer.start();
        String closed = gone.url();
        gone.close();
        run(closed, false, new JSONObject().put("search_id", "S1"));
        assertEquals("exception", outcome.get());
    }

    private void run(String host, boolean search, JSONObject body) {
        // Each call builds its own task, and execute builds a RestAdapter on the given host, so
        // the closed URL in the second test is the one actually called.
        RetrofitTask task = new RetrofitTask();
        task.setRequestObject(new RequestObject() {
            @Override
            public void execute(Callback callback) {
                CabApi api = new RestAdapter.Builder().setEndpoint(host).build().create(CabApi.class);
                if (search) {
                    api.search(getTypedInputFromJson(body), callback);
                } else {
                    api.createOrder(getTypedInputFromJson(body), callback);
                }
            }
        });
        task.setCallback(new CallbackObject() {
            @Override
            public void onResponse(Object responseObject, Object requestObject, JSONObject responseDataObject) {
                answer.set(responseDataObject);
                outcome.set("response");
            }

            @Override
            public void onError(RequestError requestError, boolean showError) {
                error.set(requestError);
                outcome.set("error");
            }

            @Override
            public void onException() {
                outcome.set("exception");
            }
        });
        task.execute();
        // Waits up to 10,000 ms for any of the three callbacks; if none fires, the test fails here
        // rather than on a null outcome later.
        assertTrue(MainLooper.runUntil(() -> outcome.get() != null, 10000));
    }
}
