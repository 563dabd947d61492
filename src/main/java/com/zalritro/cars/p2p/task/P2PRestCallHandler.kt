/*
 * Starts the REST calls for orders, fares, payments, promo codes and vendor accounts from static
 * entry points. Each method builds a request object from its arguments, wraps the caller's
 * CarsCallbackInterfaceImpl in a new CarsCallbackObject, attaches both to a task and calls
 * execute(). Every call makes its own task, and the handler keeps no state between calls, so
 * results reach the caller only through the callback passed in. Two calls attach no callback at
 * all. Most methods build a RetrofitTask directly, while two let TaskFactory pick the task for the
 * request object.
 */
package com.zalritro.cars.p2p.task

import android.location.Location

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.commontask.CarsCallbackObject
import com.zalritro.cars.home.task.request.OngoingTripRequestObject
import com.zalritro.cars.home.task.request.VehicleClassesRequestObject
import com.zalritro.cars.models.p2p.AuthorizationStatus
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.p2p.requestobject.CreateOrderRequestObject
import com.zalritro.cars.p2p.task.request.SuggestedProductEstimatesRequestObject
import com.zalritro.cars.task.p2prequest.ApplyPromoCodeRequestObject
import com.zalritro.cars.task.p2prequest.AuthorizationStatusRequestObject
import com.zalritro.cars.task.p2prequest.AuthorizeUserRequestObject
import com.zalritro.cars.task.p2prequest.OrderByIdRequestObject
import com.zalritro.cars.task.p2prequest.OrderCancelRequestObject
import com.zalritro.cars.task.p2prequest.OrderStatusRequestObject
import com.zalritro.cars.task.p2prequest.PaymentMethodRequestObject
import com.zalritro.cars.task.p2prequest.UserSignedupTaskRequestObject
import com.zalritro.cars.task.request.ApplyPromoCodeV2RequestObject
import com.zalritro.cars.task.request.ConnectedAccountsRequestObject
import com.zalritro.cars.task.request.DelinkAccountRequestObject
import com.zalritro.cars.task.request.EarnedBookingsRequestObject
import com.zalritro.cars.task.request.FareDetailsRequestObject
import com.zalritro.cars.task.request.InstalledAppPackagesRequestObject
import com.zalritro.cars.task.request.VendorAuthConflictAcknowledgeRequestObject
import com.zalritro.cars.task.request.VendorAuthDeepLinkConflictAcknowledgeRequestObject
import com.zalritro.commonnetworking.implementation.TaskFactory
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask

import org.json.JSONArray
import org.json.JSONObject

import com.uber.sdk.core.auth.AccessToken

class P2PRestCallHandler {
    /**
     * Members sit in the companion so callers invoke them on the class name without an instance;
     * no fields are declared, so calls share nothing.
     */
    companion object {
        /**
         * execute() comes only after requestObj and callbackObject are set; this build, attach and
         * execute sequence repeats in every RetrofitTask method below.
         */
        fun applyPromoCodeV2(activity: FragmentActivity, requestBody: JSONObject, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = ApplyPromoCodeV2RequestObject(activity, requestBody, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Takes no activity or akamaiHeader, and both locations may be null. Here the callback is
         * attached before the request object, the reverse of the other methods.
         */
        fun fetchAvailableVehicleClasses(pickup: GTLocation?, dropOff: GTLocation?, carsCallbackObject: CarsCallbackInterfaceImpl) {
            val retrofitTask = RetrofitTask()
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.requestObj = VehicleClassesRequestObject(pickup, dropOff)
            retrofitTask.execute()
        }

        /**
         * Same arguments as applyPromoCodeV2; the two differ only in the request object each
         * builds.
         */
        fun getApplyPromoCodeTask(activity: FragmentActivity, requestBody: JSONObject, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = ApplyPromoCodeRequestObject(activity, requestBody, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        fun getAuthorizationStatus(activity: FragmentActivity, vendorId: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = AuthorizationStatusRequestObject(activity, vendorId, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * shouldAuthorize comes before authorizationStatus here but after it in the
         * AuthorizeUserRequestObject constructor, so take care not to swap them when editing.
         */
        fun getAuthorizeUserTask(activity: FragmentActivity, shouldAuthorize: Boolean?, authorizationStatus: AuthorizationStatus, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = AuthorizeUserRequestObject(activity, authorizationStatus, shouldAuthorize, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        fun getConnectedAccountsTask(activity: FragmentActivity, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = ConnectedAccountsRequestObject(activity, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * activity may be null and is passed unchanged to CreateOrderRequestObject, which posts
         * the serialized order.
         */
        fun getCreateOrderTask(activity: FragmentActivity?, order: OrderRequest, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = CreateOrderRequestObject(activity, order, akamaiHeader)
            // timeout is written through retrofitTask.requestObj, so it must follow the assignment
            // above. Only this method sets a timeout; every other call leaves it untouched.
            retrofitTask.requestObj.timeout = 30000
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        fun getDelinkAccountTask(activity: FragmentActivity, vendorId: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = DelinkAccountRequestObject(activity, vendorId, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        fun getEarnedBookings(activity: FragmentActivity, vendorId: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = EarnedBookingsRequestObject(activity, vendorId, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Uses the same non-null OrderRequest as getCreateOrderTask but builds
         * FareDetailsRequestObject and sets no timeout.
         */
        fun getFareDetails(activity: FragmentActivity?, order: OrderRequest, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = FareDetailsRequestObject(activity, order, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Lets TaskFactory.instance choose the task for OngoingTripRequestObject instead of
         * building a RetrofitTask; no activity or akamaiHeader is involved.
         */
        fun getOngoingTripIfExist(carsCallbackObject: CarsCallbackInterfaceImpl) {
            TaskFactory.instance.getTaskFromType(OngoingTripRequestObject(), CarsCallbackObject(carsCallbackObject)).execute()
        }

        /**
         * OrderByIdRequestObject takes orderId before refresh, the reverse of this method's
         * parameters; orderId may be null.
         */
        fun getOrderByIDTask(activity: FragmentActivity?, refresh: Boolean, orderId: String?, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = OrderByIdRequestObject(activity, orderId, refresh, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Convenience overload: given id "abc" it calls getOrderByIDTask(activity, false, "abc",
         * ...), so refresh is always false here.
         */
        fun getOrderByIDTask(activity: FragmentActivity, id: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            getOrderByIDTask(activity, false, id, carsCallbackObject, akamaiHeader)
        }

        fun getOrderCancelTask(activity: FragmentActivity, id: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = OrderCancelRequestObject(activity, id, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Same shape as the refresh overload of getOrderByIDTask, but id is non-null and the
         * request object is OrderStatusRequestObject.
         */
        fun getOrderStatusTask(activity: FragmentActivity?, refresh: Boolean, id: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = OrderStatusRequestObject(activity, id, refresh, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * custId may be null and is passed through unchanged.
         */
        fun getPaymentMethodsTask(activity: FragmentActivity?, custId: String?, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = PaymentMethodRequestObject(activity, custId, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Both activity and request may be null here, unlike getCreateOrderTask and
         * getFareDetails, which require an OrderRequest.
         */
        fun getSuggestedProductEstimates(activity: FragmentActivity?, request: OrderRequest?, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = SuggestedProductEstimatesRequestObject(activity, request, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * No callbackObject is set, so the caller gets neither a result nor an error from this
         * call.
         */
        fun getUserSignedupTask(activity: FragmentActivity, vendorId: String, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = UserSignedupTaskRequestObject(activity, vendorId, akamaiHeader)
            retrofitTask.execute()
        }

        fun getVendorAuthConflictAcknowledgeTask(activity: FragmentActivity, authorizationStatus: AuthorizationStatus, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = VendorAuthConflictAcknowledgeRequestObject(activity, authorizationStatus, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * accessToken is passed straight to the request object along with
         * vendorId.
         */
        fun getVendorAuthDeepLinkConflictAcknowledgeTask(activity: FragmentActivity, accessToken: AccessToken, vendorId: String, carsCallbackObject: CarsCallbackInterfaceImpl, akamaiHeader: String) {
            // accessToken lives only in the request object; the handler holds no reference to it
            // after this method returns.
            val retrofitTask = RetrofitTask()
            retrofitTask.requestObj = VendorAuthDeepLinkConflictAcknowledgeRequestObject(activity, accessToken, vendorId, akamaiHeader)
            retrofitTask.callbackObject = CarsCallbackObject(carsCallbackObject)
            retrofitTask.execute()
        }

        /**
         * Goes through TaskFactory with only a request object and no callback, so nothing is
         * reported back; location may be null.
         */
        fun postInstalledPackages(jsonArray: JSONArray, location: Location?) {
            TaskFactory.instance.getTaskFromType(InstalledAppPackagesRequestObject(jsonArray, location)).execute()
        }
    }
}
