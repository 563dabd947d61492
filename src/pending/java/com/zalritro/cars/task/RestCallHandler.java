/*
 * Static factories that each build a RetrofitTask for one cab API call. Each one wraps a new
 * request object, attaches the NewYatraCallbackObject and sets an activity, then returns the
 * configured task to the caller. All of them except getOrderByIDTaskForCab take the activity from
 * the Globals singleton at build time; that one takes it from the caller.
 */
package com.zalritro.cars.task;

import androidx.fragment.app.FragmentActivity;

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
import com.zalritro.retrofitnetworking.RetrofitTask;

public class RestCallHandler {

    public static RetrofitTask getYatraCategories(NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new YatraCategoriesRequestObject());
        g.setCallback(callback);
        // The activity is read when the task is built, so the task keeps whichever activity
        // Globals holds at this moment, even if a different activity becomes current before the
        // task runs.
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    public static RetrofitTask getMagnumCities(NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new MagnumPlacesRequestObject());
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    public static RetrofitTask getCabsSearchTask(Order orderObject, NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        // The whole Order goes into the search request, whereas the resend and cancel tasks send
        // only its id.
        g.setRequestObject(new CabsSearchRequestObject(orderObject));
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    public static RetrofitTask getRentalPackages(NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new RentalPackagesRequestObject());
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    public static RetrofitTask getCreateOrderTask(Order order, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        g.setRequestObject(new CreateOrderRequestObject(order));
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    /**
     * Unlike the other factories, the activity comes from the caller, so the task can be bound to
     * an activity other than the one Globals holds.
     */
    public static RetrofitTask getOrderByIDTaskForCab(FragmentActivity activity, String orderId, NewYatraCallbackObject callback) {
        RetrofitTask g = new RetrofitTask();
        g.setActivity(activity);
        g.setRequestObject(new OrderByIdForCabsRequestObject(orderId));
        g.setCallback(callback);
        return g;
    }

    public static RetrofitTask getResendNotificationTask(Order order, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        // Only the order id is sent. A null order throws a NullPointerException here, before any
        // task is returned.
        g.setRequestObject(new ResendNotificationRequestObject(order.getId()));
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

    public static RetrofitTask getCancelOrderTask(Order order, NewYatraCallbackObject callback){
        RetrofitTask g = new RetrofitTask();
        // Same id-only shape as the resend task, so the order must be non-null.
        g.setRequestObject(new CancelOrderRequestObject(order.getId()));
        g.setCallback(callback);
        g.setActivity(Globals.getInstance().getActivity());
        return g;
    }

}
