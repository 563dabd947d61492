package com.zalritro.cars.task;

import android.support.v4.app.FragmentActivity;

import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.task.request.CabsSearchRequestObject;
import com.zalritro.cars.task.request.CancelOrderRequestObject;
import com.zalritro.cars.task.request.CreateOrderRequestObject;
import com.zalritro.cars.task.request.MagnumPlacesRequestObject;
import com.zalritro.cars.task.request.OrderByIdForCabsRequestObject;
import com.zalritro.cars.task.request.RentalPackagesRequestObject;
import com.zalritro.cars.task.request.ResendNotificationRequestObject;
import com.zalritro.cars.task.request.YatraCategoriesRequestObject;
import com.zalritro.cars.utils.Globals;
import com.zalritro.retrofitnetworking.g;

/**
 * Unlike CabRestCallHandler, most factories here give g the activity last. They take it from
 * Globals at build time, so Globals must already hold an activity when they are called.
 */
public class RestCallHandler {

    public static g getYatraCategories(NewYatraCallbackObject callback) {
        g g = new g();
        g.a(new YatraCategoriesRequestObject());
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    public static g getMagnumCities(NewYatraCallbackObject callback) {
        g g = new g();
        g.a(new MagnumPlacesRequestObject());
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    public static g getCabsSearchTask(Order orderObject, NewYatraCallbackObject callback) {
        g g = new g();
        g.a(new CabsSearchRequestObject(orderObject));
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    public static g getRentalPackages(NewYatraCallbackObject callback) {
        g g = new g();
        g.a(new RentalPackagesRequestObject());
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    public static g getCreateOrderTask(Order order, NewYatraCallbackObject callback){
        g g = new g();
        g.a(new CreateOrderRequestObject(order));
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    /**
     * This is the only factory here that takes the activity from the caller, and it passes it
     * first.
     */
    public static g getOrderByIDTaskForCab(FragmentActivity activity, String orderId, NewYatraCallbackObject callback) {
        g g = new g();
        g.a(activity);
        g.a(new OrderByIdForCabsRequestObject(orderId));
        g.a(callback);
        return g;
    }

    /**
     * order must be non-null, since its id is read at once. Only the id goes into the request. The
     * same holds for getCancelOrderTask.
     */
    public static g getResendNotificationTask(Order order, NewYatraCallbackObject callback){
        g g = new g();
        g.a(new ResendNotificationRequestObject(order.getId()));
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

    public static g getCancelOrderTask(Order order, NewYatraCallbackObject callback){
        g g = new g();
        g.a(new CancelOrderRequestObject(order.getId()));
        g.a(callback);
        g.a(Globals.getInstance().getActivity());
        return g;
    }

}
