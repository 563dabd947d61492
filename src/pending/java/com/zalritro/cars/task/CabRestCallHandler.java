/*
 * Builds RetrofitTask objects for the cab screens, one static factory per call, so every call
 * returns a new task that shares no state with earlier ones. In each factory, the caller's
 * arguments become the constructor arguments of one request object from the p2prequest or request
 * package, and the callback is attached beside it. Every factory here except two takes the
 * activity from its caller, never from Globals, and sets activity, request object and callback in
 * that fixed order. Whatever happens to the task after it is returned is up to the caller.
 */
package com.zalritro.cars.task;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.p2prequest.ApplyPromoCodeRequestObject;
import com.zalritro.cars.task.p2prequest.AuthorizationStatusRequestObject;
import com.zalritro.cars.task.p2prequest.AuthorizeUserRequestObject;
import com.zalritro.cars.task.p2prequest.CreateOrderRequestObject;
import com.zalritro.cars.task.p2prequest.OngoingTripRequestObject;
import com.zalritro.cars.task.p2prequest.OrderByIdRequestObject;
import com.zalritro.cars.task.p2prequest.OrderCancelRequestObject;
import com.zalritro.cars.task.p2prequest.OrderStatusRequestObject;
import com.zalritro.cars.task.p2prequest.PaymentMethodRequestObject;
import com.zalritro.cars.task.p2prequest.UserSignedupTaskRequestObject;
import com.zalritro.cars.task.p2prequest.VehicleClassRequestObject;
import com.zalritro.cars.task.request.ApplyPromoCodeV2RequestObject;
import com.zalritro.cars.task.request.EarnedBookingsRequestObject;
import com.zalritro.cars.task.request.FareDetailsRequestObject;
import com.zalritro.cars.task.request.InstalledAppPackagesRequestObject;
import com.zalritro.retrofitnetworking.CallbackObject;
import com.zalritro.retrofitnetworking.RetrofitTask;

import java.util.Map;

import org.json.JSONArray;

/**
 * Static factories for cab calls. Each one creates a new g, gives it the activity, then the
 * request object, then the callback, and returns it. None of them does anything more with it.
 */
public class CabRestCallHandler {

    /**
     * All six inputs go unchanged, and in the same order, into VehicleClassRequestObject. The
     * coordinates travel alongside the origin and destination places, and nothing here checks that
     * they agree.
     */
    public static RetrofitTask getVehicleClassesTask(FragmentActivity activity, double latitude, double longitude, Place origin, Place destination, String cityCode, boolean createVariant, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new VehicleClassRequestObject(latitude, longitude, origin, destination, cityCode, createVariant));
        g.setCallback(callback);
        // Each call returns its own instance, so two calls with equal arguments still give two
        // separate tasks.
        return g;
    }

    /**
     * The access token is passed straight through, and no null or empty check is made here.
     */
    public static RetrofitTask getAuthorizationStatusTask(FragmentActivity activity, String accessToken, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new AuthorizationStatusRequestObject(accessToken));
        g.setCallback(callback);
        return g;
    }

    /**
     * The whole AuthorizationStatus object is handed to the request object, not one field taken
     * from it.
     */
    public static RetrofitTask getAuthorizeUserTask(FragmentActivity activity, AuthorizationStatus authStatus, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new AuthorizeUserRequestObject(authStatus));
        g.setCallback(callback);
        return g;
    }

    /**
     * cityTag is the only input that shapes the request.
     */
    public static RetrofitTask getPaymentMethodsTask(FragmentActivity activity, String cityTag, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new PaymentMethodRequestObject(cityTag));
        g.setCallback(callback);
        return g;
    }

    /**
     * RestCallHandler has a factory with this same name, but it builds the request package's
     * CreateOrderRequestObject and reads the activity from Globals. This one uses the p2prequest
     * class and the caller's activity.
     */
    public static RetrofitTask getCreateOrderTask(FragmentActivity activity, Order orderObject, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new CreateOrderRequestObject(orderObject));
        g.setCallback(callback);
        return g;
    }

    /**
     * Only this overload takes a plain c callback instead of NewYatraCallbackObject, so callers
     * may pass any c. showProgressBar is carried inside the request object and is not handed to g.
     */
    public static RetrofitTask getOrderByIDTask(FragmentActivity activity, boolean showProgressBar, String orderId, CallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        // The constructor takes orderId first and showProgressBar second, the reverse of the order
        // in this method's parameters.
        g.setRequestObject(new OrderByIdRequestObject(orderId, showProgressBar));
        g.setCallback(callback);
        return g;
    }

    /**
     * This overload keeps the broader CallbackObject type, so callers that are not
     * NewYatraCallbackObject can use it too.
     */
    public static RetrofitTask getOrderByIDTask(FragmentActivity activity, String orderId, CallbackObject callback) {
        // Shortcut that always sends showProgressBar as false.
        return getOrderByIDTask(activity, false, orderId, callback);
    }

    /**
     * orderId moves to the first position in the request constructor, ahead of the two flags. Keep
     * that mapping in mind when adding parameters.
     */
    public static RetrofitTask getOrderStatusTask(FragmentActivity activity, boolean getDetails, boolean showProgressBar, String orderId, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        // Both getDetails and showProgressBar are carried inside the request object.
        g.setRequestObject(new OrderStatusRequestObject(orderId, getDetails, showProgressBar));
        g.setCallback(callback);
        return g;
    }

    /**
     * Takes the bare order id string. RestCallHandler's cancel factory instead reads the id from
     * an Order and uses a different request class.
     */
    public static RetrofitTask getOrderCancelTask(FragmentActivity activity, String orderId, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new OrderCancelRequestObject(orderId));
        g.setCallback(callback);
        return g;
    }

    /**
     * The caller's map reference is handed over as it stands, without being copied here. Whatever
     * keys it holds are what the request object receives.
     */
    public static RetrofitTask getApplyPromoCodeTask(FragmentActivity activity, Map<String, String> params, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new ApplyPromoCodeRequestObject(params));
        g.setCallback(callback);
        return g;
    }

    public static RetrofitTask getApplyPromoCodeTaskV2(FragmentActivity activity, Map<String, String> params, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        // Takes the same inputs as getApplyPromoCodeTask but builds the V2 request object from the
        // request package.
        g.setRequestObject(new ApplyPromoCodeV2RequestObject(params));
        g.setCallback(callback);
        return g;
    }

    /**
     * Needs no input beyond the activity and callback, so everything the request carries comes
     * from OngoingTripRequestObject itself.
     */
    public static RetrofitTask getOngoingTriptask(FragmentActivity activity, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new OngoingTripRequestObject());
        g.setCallback(callback);
        return g;
    }

    /**
     * refrralToken goes through unchanged as the only request input.
     */
    public static RetrofitTask getUserSignedupTask(String refrralToken,NewYatraCallbackObject callback){
        // No activity is given to g here, unlike the factories that take one.
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new UserSignedupTaskRequestObject(refrralToken));
        g.setCallback(callback);
        return g;
    }

    /**
     * Takes the same Order type as getCreateOrderTask but wraps it in the request package's
     * FareDetailsRequestObject.
     */
    public static RetrofitTask getFareDetails(FragmentActivity activity, Order orderObject, NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new FareDetailsRequestObject(orderObject));
        g.setCallback(callback);
        return g;
    }

    /**
     * userId is passed as given, and no null or empty check is made before the request object is
     * built.
     */
    public static RetrofitTask getEarnedBookings(FragmentActivity activity, String userId, NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new EarnedBookingsRequestObject(userId));
        g.setCallback(callback);
        return g;
    }

    public static RetrofitTask getInstalledAppPackagesTask(JSONArray packages, NewYatraCallbackObject callback) {
        // Also takes no activity. The JSONArray goes to the request object exactly as passed.
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new InstalledAppPackagesRequestObject(packages));
        g.setCallback(callback);
        return g;
    }
}
