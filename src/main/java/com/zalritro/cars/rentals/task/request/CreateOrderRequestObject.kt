/*
 * Builds the POST that creates a cab order. The getters give the shared request machinery its
 * endpoint, method and error handling, and requestBody assembles the JSON payload from the order,
 * the vendor id and the optional customer, payment, promo and GST objects. Errors are shown as a
 * dialog and do not close the activity.
 */
package com.zalritro.cars.rentals.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.models.CustomerInfo
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType
import com.zalritro.commonnetworking.commons.enums.RequestType
import com.zalritro.login.domains.GSTDetails

import org.json.JSONObject

class CreateOrderRequestObject(activity: FragmentActivity?,val cabOrder: CabOrder?, private val gstDetails: GSTDetails?,
                               val promoDetails: PromoDetails?, val vendorId: String?,
                               private val paymentMethod: PaymentMode?,akamaiHeader:String,val customerInfo : CustomerInfo?): CommonRequestObject(activity,akamaiHeader) {

    override val requestType: RequestType
        get() {
        return RequestType.POST
    }

    override val endUrl: String
        get() {
        return "/cabs/v1/orders"
    }

    override fun showErrorAs(): ErrorDisplayType? {
        return ErrorDisplayType.DIALOG
    }


    /**
     * The body is rebuilt from the current constructor values on each read. With org.json, putting
     * a null value removes the key, so when cabOrder or one of its fields is null the matching
     * top-level key, such as "search_id" or "fare_id", is simply absent rather than sent as null.
     */
    override val requestBody: Any
        get() {

        val requestBody = JSONObject()

        requestBody.put("travel_type", cabOrder?.travelType)
        requestBody.put("search_id", cabOrder?.searchId)
        requestBody.put("fare_id", cabOrder?.vendorAvailableCategory?.fareId)
        requestBody.put("vendor_id", vendorId)
        requestBody.put("drop_time", cabOrder?.endTimeInMillis)

        // Each nested block is added only when its source object is non-null; otherwise its key,
        // here "customer", does not appear in the body at all.
        customerInfo?.let {
            val customer = JSONObject()
            customer.put("email_id", it.emailId)
            customer.put("mobile_number", it.mobileNumber)
            customer.put("mobile_isd_code", it.mobileIsdCode)
            customer.put("first_name", it.firstName)
            customer.put("last_name", it.lastName)
            customer.put("title", it.title)
            requestBody.put("customer", customer)
        }

        // Inside this block the local JSONObject shadows the constructor property of the same
        // name, and `it` is the property's value.
        paymentMethod?.let {
            val paymentMethod = JSONObject()
            paymentMethod.put("image_url", it.imageUrl)
            paymentMethod.put("detail_description", it.detailDescription)
            paymentMethod.put("display_name", it.displayName)
            paymentMethod.put("id", it.id)
            paymentMethod.put("description", it.description)
            paymentMethod.put("type", it.type)

            requestBody.put("payment_method", paymentMethod)
        }

        // Key names do not always match field names: the promo's discount is sent under "amount".
        promoDetails?.let {
            val promoDetails = JSONObject()
            promoDetails.put("code", it.code)
            promoDetails.put("category", it.category)
            promoDetails.put("amount", it.discount)
            promoDetails.put("discount_type", it.discountType)
            requestBody.put("promo_details", promoDetails)

        }

        // Of the GST address fields only gstCompanyAddress1 is read, and it is sent as "address".
        gstDetails?.let {

            val jsonObject = JSONObject()
            jsonObject.put("number", it.gstNumber)
            jsonObject.put("name", it.gstCompanyName)
            jsonObject.put("address", it.gstCompanyAddress1)
            jsonObject.put("state_code", it.gstStateCode)
            jsonObject.put("isd_code", it.gstMobileIsd)
            jsonObject.put("city", it.gstCity)
            jsonObject.put("pin_code", it.gstPinCode);
            jsonObject.put("phone", it.gstMobileNo)
            jsonObject.put("email", it.gstEmailId)
            requestBody.put("gst_details", jsonObject)
        }

        return requestBody
    }

    override val isCloseActivityOnError: Boolean
        get() {
        return false
    }

    override val isShowDefaultErrorMessage: Boolean?
        get() {
        return true
    }

}
