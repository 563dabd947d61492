/*
 * Gathers the rentals network calls in a companion object, one entry point per call. Each builds a
 * fresh RetrofitTask, hands it the matching request object built from the arguments, wraps the
 * caller's CarsCallbackInterfaceImpl in a CarsCallbackObject and then calls execute. No state is
 * kept between calls, so every invocation issues its own task, and results reach the caller only
 * through the supplied callback. Where a request object takes an activity and akamaiHeader, they
 * are passed on unchanged.
 */
package com.zalritro.cars.rentals.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.airporttransfer.request.GetAirportRequestObject
import com.zalritro.cars.airporttransfer.request.SearchAirportTransferRequestObject
import com.zalritro.cars.cabs.task.request.AvailablePromoRequestObject
import com.zalritro.cars.cabs.task.request.RentalPackagesRequestObject
import com.zalritro.cars.cabs.task.request.ValidatePromoRequestObject
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.models.CustomerInfo
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.commons.task.request.SuggestedLocationsRequestObject
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.commontask.CarsCallbackObject
import com.zalritro.cars.home.task.request.AccessTokenUpdateRequestObject
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.RentalSearchRequestNew
import com.zalritro.cars.task.request.OrderByIdForCabsRequestObject
import com.zalritro.cars.task.request.OutageRequestObject
import com.zalritro.cars.task.request.ResendNotificationRequestObject
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask
import com.zalritro.login.domains.GSTDetails

import com.uber.sdk.core.auth.AccessToken

class RentalRestCallHandler {
    companion object {
        /**
         * Starts an airport lookup for the given input text via GetAirportRequestObject. Nothing
         * is returned; the outcome goes to the callback.
         */
        fun getAirPorts(input:String, carsCallbackObject : CarsCallbackInterfaceImpl){
            val retrofetTaskGetAirport  = RetrofitTask()
            retrofetTaskGetAirport.setRequestObj(GetAirportRequestObject(input))
            retrofetTaskGetAirport.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofetTaskGetAirport.execute()

        }
        /**
         * Sends the typed text to CititesRequestObject, which places it in the "q" query
         * parameter.
         */
        fun autoCompleteCity(
            input:String,
            carsCallbackObject : CarsCallbackInterfaceImpl){
            val retrofitTaskAutoCompleteCity  = RetrofitTask()
            retrofitTaskAutoCompleteCity.setRequestObj(CititesRequestObject(input))
            retrofitTaskAutoCompleteCity.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskAutoCompleteCity.execute()

        }
        /**
         * Reports an outage of the given type through OutageRequestObject.
         */
        fun reportOutage(type : String, carsCallbackObject : CarsCallbackInterfaceImpl){
            val retrofitTaskReportOutage  = RetrofitTask()
            retrofitTaskReportOutage.setRequestObj(OutageRequestObject(type))
            retrofitTaskReportOutage.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskReportOutage.execute()

        }
        /**
         * Takes no input beyond the callback, since RentalPackagesRequestObject is built with no
         * arguments.
         */
        fun getRentalPackages(carsCallbackObject : CarsCallbackInterfaceImpl) {
            val retrofitGetRentalPackagesTask  = RetrofitTask()
            retrofitGetRentalPackagesTask.setRequestObj(RentalPackagesRequestObject())
            retrofitGetRentalPackagesTask.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitGetRentalPackagesTask.execute()

        }

        /**
         * Fetches an order by id. orderId and processPayment may be null and are forwarded as they
         * are to OrderByIdForCabsRequestObject.
         */
        fun getRentalOrderById(activity: FragmentActivity?, orderId: String?,processPayment: Boolean?,
                               carsCallbackObject : CarsCallbackInterfaceImpl,akamaiHeader: String) {
            val retrofitTaskOrderForCabs = RetrofitTask()
            retrofitTaskOrderForCabs.setRequestObj(OrderByIdForCabsRequestObject(activity, orderId,
                processPayment,akamaiHeader))
            retrofitTaskOrderForCabs.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskOrderForCabs.execute()

        }

        /**
         * The coordinates and the pick or drop type are nullable and are passed to
         * SuggestedLocationsRequestObject without checks.
         */
        fun getSuggestedLocations(lat: Double?, longi: Double?, type: PickDropType?,
                                  carsCallbackObject : CarsCallbackInterfaceImpl) {
            val retrofitTaskForGetSuggestedLocations = RetrofitTask()
            retrofitTaskForGetSuggestedLocations.setRequestObj(SuggestedLocationsRequestObject(lat, longi,
                type))
            retrofitTaskForGetSuggestedLocations.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskForGetSuggestedLocations.execute()

        }

        /**
         * amount, pickupCity and dropCity may be null, while vendorId, searchId and travelType
         * must be non-null strings. All go to AvailablePromoRequestObject in the order received.
         */
        fun getAvailablePromosTask(
            amount: Double?, vendorId: String, searchId: String,
            travelType: String, pickupCity: String?, dropCity: String?,
                                   carsCallbackObject : CarsCallbackInterfaceImpl) {
            val retrofitTaskForAvailablePromos = RetrofitTask()
            retrofitTaskForAvailablePromos.setRequestObj(AvailablePromoRequestObject(amount, vendorId,
                searchId, travelType,
                pickupCity, dropCity))
            retrofitTaskForAvailablePromos.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskForAvailablePromos.execute()

        }

        /**
         * The argument order differs from the constructor's: vendorId comes third here but is
         * passed fifth to CreateOrderRequestObject, after gstDetails and promoDetails. Keep that
         * mapping when changing either signature. The parameter named CustomerInfo holds the
         * value, not the type, and becomes the order's "customer" block.
         */
        fun getCreateOrderTask(activity: FragmentActivity?, rentalOrder: CabOrder?, vendorId: String?,
                               gstDetails: GSTDetails?, promoDetails: PromoDetails?,
                                selectedPaymentMode: PaymentMode?,
                                   carsCallbackObject : CarsCallbackInterfaceImpl,
                               akamaiHeader: String,CustomerInfo : CustomerInfo?) {
            val retrofitTaskForCreateRentalOrder  = RetrofitTask()
            retrofitTaskForCreateRentalOrder.setRequestObj(CreateOrderRequestObject(activity, rentalOrder,
                gstDetails, promoDetails, vendorId,
                selectedPaymentMode,akamaiHeader,CustomerInfo))
            retrofitTaskForCreateRentalOrder.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskForCreateRentalOrder.execute()

        }


        /**
         * activity and rentalSearchRequest are declared nullable but are dereferenced with !!. A
         * null for either throws NullPointerException at the constructor call, after the
         * RetrofitTask is created and before execute runs.
         */
        fun searchAirportTransferCabs(activity: FragmentActivity?,
                                      rentalSearchRequest: RentalSearchRequestNew?,
                                      carsCallbackObject : CarsCallbackInterfaceImpl,
                                      akamaiHeader: String){
            val retrofitTaskSearch  = RetrofitTask()
            retrofitTaskSearch.setRequestObj(SearchAirportTransferRequestObject(activity!!, rentalSearchRequest!!,akamaiHeader))
            retrofitTaskSearch.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskSearch.execute()
        }

        /**
         * Follows the same flow and the same !! requirement as the airport search, but uses
         * SearchRequestObject, which POSTs the search model as JSON.
         */
        fun searchRentalCabs(activity: FragmentActivity?,
                             rentalSearchRequest: RentalSearchRequestNew?,
                             carsCallbackObject : CarsCallbackInterfaceImpl,
                             akamaiHeader: String){
            val retrofitTaskSearch  = RetrofitTask()
            retrofitTaskSearch.setRequestObj(SearchRequestObject(activity!!,
                rentalSearchRequest!!,akamaiHeader))
            retrofitTaskSearch.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskSearch.execute()
        }

        /**
         * Unlike most calls here, activity, accessToken and vendorId are non-null. metaDataRequest
         * is nullable and is passed fourth, after vendorId, to AccessTokenUpdateRequestObject.
         */
        fun updateAccessToken(activity: FragmentActivity, metaDataRequest: Boolean?,
                              accessToken: AccessToken,vendorId: String,
                              carsCallbackObject : CarsCallbackInterfaceImpl,
                              akamaiHeader: String){
            val retrofitAccessTokenUpdate  = RetrofitTask()
            retrofitAccessTokenUpdate.setRequestObj(AccessTokenUpdateRequestObject(activity, accessToken,
                vendorId,metaDataRequest,akamaiHeader))
            retrofitAccessTokenUpdate.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitAccessTokenUpdate.execute()
        }

        /**
         * Forwards promoCode together with the same search context used by getAvailablePromosTask,
         * plus the activity and akamaiHeader.
         */
        fun validatePromo(activity: FragmentActivity, amount: Double?, vendorId: String,
                          searchId: String, promoCode: String, travelType: String,
                          pickupCity: String?,  dropCity: String?,
                                   carsCallbackObject : CarsCallbackInterfaceImpl,
                                   akamaiHeader: String){
            val retrofitTaskValidatePromo  = RetrofitTask()
            retrofitTaskValidatePromo.setRequestObj(ValidatePromoRequestObject(activity, amount, vendorId,
                searchId, promoCode, travelType,
                pickupCity, dropCity,akamaiHeader))
            retrofitTaskValidatePromo.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitTaskValidatePromo.execute()

        }


        /**
         * Asks for an order's notification to be sent again. orderId may be null and is forwarded
         * unchanged.
         */
        fun resendNotification(fragmentActivity: FragmentActivity, orderId: String?,
                               carsCallbackObject : CarsCallbackInterfaceImpl,akamaiHeader: String){
            val retrofitResendNotification  = RetrofitTask()
            retrofitResendNotification.setRequestObj(ResendNotificationRequestObject(fragmentActivity, orderId,akamaiHeader))
            retrofitResendNotification.setCallbackObject(CarsCallbackObject(carsCallbackObject))
            retrofitResendNotification.execute()
        }

    }
}
