package com.zalritro.cars.task;

import android.support.v4.app.FragmentActivity;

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
import com.zalritro.retrofitnetworking.c;
import com.zalritro.retrofitnetworking.g;

import java.util.Map;

import org.json.JSONArray;

/**
 * Static factories for cab calls. Each one creates a new g, gives it the activity, then the
 * request object, then the callback, and returns it. None of them does anything more with it.
 */
public class CabRestCallHandler {

    public static g getVehicleClassesTask(FragmentActivity activity, double latitude, double longitude, Place origin, Place destination, String cityCode, boolean createVariant, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new VehicleClassRequestObject(latitude, longitude, origin, destination, cityCode, createVariant));
        g.a(callback);
        return g;
    }

    public static g getAuthorizationStatusTask(FragmentActivity activity, String accessToken, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new AuthorizationStatusRequestObject(accessToken));
        g.a(callback);
        return g;
    }

    public static g getAuthorizeUserTask(FragmentActivity activity, AuthorizationStatus authStatus, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new AuthorizeUserRequestObject(authStatus));
        g.a(callback);
        return g;
    }

    public static g getPaymentMethodsTask(FragmentActivity activity, String cityTag, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new PaymentMethodRequestObject(cityTag));
        g.a(callback);
        return g;
    }

    public static g getCreateOrderTask(FragmentActivity activity, Order orderObject, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new CreateOrderRequestObject(orderObject));
        g.a(callback);
        return g;
    }

    /**
     * Only this overload takes a plain c callback instead of NewYatraCallbackObject, so callers
     * may pass any c. showProgressBar is carried inside the request object and is not handed to g.
     */
    public static g getOrderByIDTask(FragmentActivity activity, boolean showProgressBar, String orderId, c callback) {
        g g = new g();
        g.a(activity);
        g.a(new OrderByIdRequestObject(orderId, showProgressBar));
        g.a(callback);
        return g;
    }

    public static g getOrderByIDTask(FragmentActivity activity, String orderId, c callback) {
        // Shortcut that always sends showProgressBar as false.
        return getOrderByIDTask(activity, false, orderId, callback);
    }

    public static g getOrderStatusTask(FragmentActivity activity, boolean getDetails, boolean showProgressBar, String orderId, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        // Both getDetails and showProgressBar are carried inside the request object.
        g.a(new OrderStatusRequestObject(orderId, getDetails, showProgressBar));
        g.a(callback);
        return g;
    }

    public static g getOrderCancelTask(FragmentActivity activity, String orderId, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new OrderCancelRequestObject(orderId));
        g.a(callback);
        return g;
    }

    public static g getApplyPromoCodeTask(FragmentActivity activity, Map<String, String> params, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new ApplyPromoCodeRequestObject(params));
        g.a(callback);
        return g;
    }

    public static g getApplyPromoCodeTaskV2(FragmentActivity activity, Map<String, String> params, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        // Takes the same inputs as getApplyPromoCodeTask but builds the V2 request object from the
        // request package.
        g.a(new ApplyPromoCodeV2RequestObject(params));
        g.a(callback);
        return g;
    }

    public static g getOngoingTriptask(FragmentActivity activity, NewYatraCallbackObject callback){
        g g = new g();
        g.a(activity);
        g.a(new OngoingTripRequestObject());
        g.a(callback);
        return g;
    }

    public static g getUserSignedupTask(String refrralToken,NewYatraCallbackObject callback){
        // No activity is given to g here, unlike the factories that take one.
        g g = new g();
        g.a(new UserSignedupTaskRequestObject(refrralToken));
        g.a(callback);
        return g;
    }

    public static g getFareDetails(FragmentActivity activity, Order orderObject, NewYatraCallbackObject callback) {
        g g = new g();
        g.a(activity);
        g.a(new FareDetailsRequestObject(orderObject));
        g.a(callback);
        return g;
    }

    public static g getEarnedBookings(FragmentActivity activity, String userId, NewYatraCallbackObject callback) {
        g g = new g();
        g.a(activity);
        g.a(new EarnedBookingsRequestObject(userId));
        g.a(callback);
        return g;
    }

    public static g getInstalledAppPackagesTask(JSONArray packages, NewYatraCallbackObject callback) {
        // Also takes no activity. The JSONArray goes to the request object exactly as passed.
        g g = new g();
        g.a(new InstalledAppPackagesRequestObject(packages));
        g.a(callback);
        return g;
    }
}
