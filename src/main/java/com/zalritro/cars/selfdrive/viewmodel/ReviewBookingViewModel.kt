/*
 * Backs the self-drive review booking screen. It holds the ReviewBookingData given to initData,
 * formats the plan's amounts into fare-breakup and total rows, and runs the pay-now flow. payNow
 * checks login and uploaded KYC documents, builds a CreateOrderRequest from the data, promo and
 * GST, and sends it asynchronously. On HTTP 200, callPaymentApi saves the fare breakup and booking
 * data to preferences, then hands a Payment to PaymentsController; every other outcome goes
 * through onFailure. initData should run first, because every formatted string reads data and
 * callPaymentApi needs the pay_now_amount that initData sets.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.constants.APIConstants
import com.zalritro.cars.controllers.PaymentsController
import com.zalritro.cars.selfdrive.activity.ReviewBookingActivity
import com.zalritro.cars.selfdrive.model.APIError
import com.zalritro.cars.selfdrive.model.CreateOrderRequest
import com.zalritro.cars.selfdrive.model.CreateOrderResponse
import com.zalritro.cars.selfdrive.model.EcashKey
import com.zalritro.cars.selfdrive.model.InternalGstDetails
import com.zalritro.cars.selfdrive.model.Payment
import com.zalritro.cars.selfdrive.model.Promo
import com.zalritro.cars.selfdrive.model.PromoObject
import com.zalritro.cars.selfdrive.model.TermsAndCondition
import com.zalritro.cars.selfdrive.model.createordercomponents.IdProofDocument
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel.ReviewBookingData
import com.zalritro.cars.utils.CabPreference
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.gautils.CommonGAKeys
import com.zalritro.cars.utils.gautils.SDEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.domains.GSTDetails
import com.zalritro.login.utils.SharedPreferenceForLogin

import java.text.DecimalFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bound to ReviewBookingActivity through the base class; getActivity() can return null, and each
 * call made through it is then skipped.
 */
class ReviewBookingViewModel : BaseSelfDriveActivityViewModel<ReviewBookingActivity>() {

    val total_fare: ObservableField<String> = ObservableField()

    /**
     * payNow refuses to create an order while this is null or empty; a mutable copy of it goes
     * into identity_proof_documents.
     */
    var upload_docs: List<IdProofDocument>? = null
    val is_license_uploaded: ObservableBoolean = ObservableBoolean(true)
    val is_id_proof_uploaded: ObservableBoolean = ObservableBoolean(true)
    /**
     * Set only through setPayNow; callPaymentApi asserts it is non-null.
     */
    var pay_now_amount: Float? = null
    /**
     * When set, its code, category, amount and discountType go into the order request and the
     * Payment. updateSharedPrefs adds a discount row only when isTypeCash is true.
     */
    var promoDetails: PromoDetails? = null

    val payNowText: ObservableField<String> = ObservableField<String>()
    /**
     * Groups thousands with commas and prints no decimals, so 12345.6 becomes "12,346". A null
     * argument makes DecimalFormat.format throw IllegalArgumentException, so every getter that
     * formats an amount needs that amount to be present.
     */
    val formatter: DecimalFormat = DecimalFormat("#,###,###")
    private var data: ReviewBookingData? = null
    private val showEmptyView: ObservableBoolean = ObservableBoolean(false)


    /**
     * Switched on just before the order request; only onFailure switches it off, so after a
     * success it stays on while payment options open.
     */
    val showLoading = ShowLoadingViewModel(ObservableBoolean(false))

    override fun afterRegister() {
    }

    /**
     * Returns both the raw terms URL and a rendered Spanned whose link href is that URL in double
     * quotes. If data or vendor is null, the interpolated text reads "null".
     */
    fun getTermsText(): TermsAndCondition {
        val termsAndConditionUrl: String? = data?.vendor?.terms_url
        val redirectUrl = "\"${data?.vendor?.terms_url}\""
        return TermsAndCondition(
                termsAndConditionUrl,
                Html.fromHtml(
                        "${data?.vendor?.terms_message} By clicking PAY NOW you accept <a href=$redirectUrl>terms and conditions</a> of Revv Cars"
                )
        )
    }

    /**
     * Besides storing data, it sets the pay-now amount and button text to the plan's total_amount.
     */
    fun initData(data: ReviewBookingData?) {
        this.data = data
        setPayNow(data?.plan?.total_amount)
    }

    fun getData(): ReviewBookingData? {
        return data
    }

    /**
     * Unlike initData, it leaves pay_now_amount and payNowText unchanged.
     */
    fun setData(data: ReviewBookingData?) {
        this.data = data
    }

    /**
     * The !! throws NullPointerException when plan or is_fuel_inclusive is null.
     */
    fun getFuelInclusiveText(plan: Plan?): String {
        return if (plan?.is_fuel_inclusive!!) {
            "Yes"
        } else {
            "No"
        }
    }

    /**
     * A null or zero kms_included counts as unlimited; 300 gives "300 km".
     */
    fun getFreeKm(plan: Plan?): String {
        return if (plan?.kms_included == null || plan.kms_included == 0) {
            "Unlimited km"
        } else plan.kms_included.toString() + " km"
    }

    /**
     * Uses the same unlimited test as getFreeKm; with currency "INR" and extra_km_charge 12 it
     * gives "Extra Kms at INR 12/km".
     */
    fun getFreeKMDesc(plan: Plan?): String {
        return if (plan?.kms_included == null || plan.kms_included == 0) {
            "Unlimited km"
        } else "Extra Kms at ${data?.currency} ${formatter.format(plan.extra_km_charge)}/km"
    }

    /**
     * Builds the five plan rows. Currency and amount are joined with no space, so a 5000 deposit
     * in "INR" reads "INR5,000".
     */
    fun getFareBreakupViewModels(): List<ItemFareBreakupViewModel> {
        val v2 = ItemFareBreakupViewModel(
                "Refundable Security Deposit",
                "${data?.currency}${formatter.format(
                        data?.plan?.security_deposit
                )}",
                ""
        )

        // add view model for KMs to the list
        val v3 = ItemFareBreakupViewModel(
                "Free kms",
                getFreeKm(data?.plan),
                getFreeKMDesc(data?.plan)
        )
        val v4 = ItemFareBreakupViewModel(
                "Base Fare",
                "${data?.currency}${formatter.format(data?.plan?.booking_amount)}",
                "Inclusive of insurance & taxes"
        )
        val v5 = ItemFareBreakupViewModel(
                "Doorstep Delivery & Pickup",
                "${data?.currency}${formatter.format(data?.plan?.doorstep_delivery_amount)}",
                ""
        )
        // add view model for fuel charge status to the list
        val v6 = ItemFareBreakupViewModel(
                "Fuel Included",
                getFuelInclusiveText(data?.plan),
                ""
        )

        // The display order differs from the build order: free km, base fare, fuel, doorstep, then
        // deposit.
        val list = ArrayList<ItemFareBreakupViewModel>()
        list.add(v3)
        list.add(v4)
        list.add(v6)
        list.add(v5)
        list.add(v2)
        return list
    }

    /**
     * Appends a Discount row after the five plan rows; a disAmount of 500 in "INR" reads
     * "-INR500".
     */
    fun getFareBreakUpViewModelsPromo(disAmount: Float): List<ItemFareBreakupViewModel> {
        val v7 = ItemFareBreakupViewModel(
                "Discount",
                "-${data?.currency}${formatter.format(disAmount)}",
                ""
        )
        val list = ArrayList<ItemFareBreakupViewModel>()
        list.addAll(getFareBreakupViewModels())
        list.add(v7)
        return list
    }

    /**
     * A single Total Amount row showing the plan total without any discount.
     */
    fun getFinalFareViewModels(): List<ItemFinalFareViewModel> {
        val v7 = ItemFinalFareViewModel(
                "Total Amount",
                "${data?.currency}${formatter.format(data?.plan?.total_amount)}")
        val list = ArrayList<ItemFinalFareViewModel>()
        list.add(v7)
        return list
    }

    /**
     * Shows the discounted total; a total_amount of 4200 and a disAmount of 500 give "INR3,700".
     */
    fun getFinalFareViewModelsPromo(disAmount: Float): List<ItemFinalFareViewModel> {
        val v8 = ItemFinalFareViewModel(
                "Total Amount",
                "${data?.currency}${formatter.format(data?.plan?.total_amount?.minus(disAmount))}"
        )
        val list = ArrayList<ItemFinalFareViewModel>()
        list.add(v8)
        return list
    }

    /**
     * Throws when the plan, its ecash map or the EARN entry is missing.
     */
    fun getEcashViewModels(): List<ItemEcashViewModel> {
        return listOf(
                ItemEcashViewModel(
                        "You Earn",
                        data?.plan?.ecash?.get(EcashKey.EARN.key)?.display_value!!
                )
        )
    }

    /**
     * Has three outcomes: start login, show the KYC prompt, or create an order and continue to
     * payment.
     */
    fun payNow() {

        if (!APIConstants.isUserLoggedIn) {
            // Only the login flow starts here; no order is attempted.
            getActivity()?.initiateLogin()
        } else {

            // Logs a failed pay-now event before the toast so that the blocked attempt is still
            // recorded.
            if (upload_docs.isNullOrEmpty()) {
                sendPayNowGAEvents(false)
                Toast.makeText(getActivity(), "Please update KYC details", Toast.LENGTH_LONG).show()
            } else {
                // With no promoDetails this is null, so the request carries null promo_details.
                val promoObject = promoDetails?.let { promo ->
                    PromoObject(
                            Promo(
                                    promo.code,
                                    promo.category,
                                    promo.amount?.toFloat(),
                                    promo.discountType)
                    )
                }
                // The GST details come from the activity's GST fragment only when it reports an
                // applied GST; otherwise they are null.
                val createOrderRequest = CreateOrderRequest(
                        search_id = data?.search_id,
                        travel_type = "self_drive",
                        vendor_id = data?.vendor_id,
                        vehicle_id = data?.vehicle?.id,
                        vendor_vehicle_id = data?.vendor_vehicle_id,
                        vendor_plan_id = data?.plan?.id,
                        identity_proof_documents = upload_docs?.toMutableList(),
                        pickup_site_id = null,
                        promo_details = promoObject?.promo_details,
                        gst_details = getInternalGstDetails(getActivity()?.gstWrapperFragment?.getGSTIfApplied())
                )
                showProgress()


                // Retrofit on Android delivers these callbacks on the main thread, so the toasts
                // and binding updates below run there.
                getRepository().createOrderRequest(createOrderRequest)
                        .enqueue(object : Callback<CreateOrderResponse> {
                            override fun onResponse(
                                    call: Call<CreateOrderResponse>,
                                    response: Response<CreateOrderResponse>
                            ) {
                                // Only exactly 200 counts as success; any other code, 201
                                // included, takes the error path.
                                if (response.code() == 200) {
                                    sendPayNowGAEvents(true)
                                    Log.d(TAG, "response = ${Gson().toJson(response.body())}")
                                    sendCabSelectedReviewGAData()
                                    // The analytics events are sent before the payment hand-off,
                                    // so they are recorded even if callPaymentApi throws.
                                    callPaymentApi(response.body())
                                } else {
                                    Log.d(TAG, "response = ${response.code()}${response.message()}")
                                    // Turns the error body into an APIError and uses its message.
                                    // A null body makes Gson return null, so reading .message
                                    // throws; the catch then substitutes the generic message.
                                    try {
                                        // Calling this callback's own onFailure keeps one error
                                        // path for HTTP errors and network failures.
                                        onFailure(
                                                call,
                                                Throwable(
                                                        Gson().fromJson(
                                                                response.errorBody()?.string(),
                                                                APIError::class.java
                                                        ).message
                                                )
                                        )
                                    } catch (e: Exception) {
                                        Log.d(TAG, "${e.message}")
                                        onFailure(
                                                call,
                                                Throwable("There was an error creating your order. Please try again later")
                                        )
                                    }
                                }
                            }

                            // Shows the message, hides the loader and logs both a failed pay-now
                            // event and an error event with a null code.
                            override fun onFailure(call: Call<CreateOrderResponse>, t: Throwable) {
                                if (t.message != null) Log.d(TAG, t.message.toString())
                                getActivity()?.apiFail(t.message)
                                stopShowProgress()
                                sendPayNowGAEvents(false)
                                sendErrorGAEvents(null, t.message)
                            }
                        })

            }

        }


    }

    /**
     * The third field is always null here; the login state comes from LoginUtils, not
     * APIConstants.
     */
    private fun getTripDetailsForGA(): SDEvents.TripDetails {
        return SDEvents.TripDetails(
            LoginUtils.isUserLoggedIn(),
            data?.location?.city,
            null,
            data?.startTime,
            data?.endTime
        )

    }
    /**
     * SDEvents works out the screen, action and label, and the lambda forwards them to the
     * activity; a missing vendor name becomes an empty string.
     */
    private fun sendPayNowGAEvents(isPaymentSuccess: Boolean) =
        SDEvents.getGAValuesForReview(
            data?.vendor?.display_name ?:"",
            isPaymentSuccess,
            getTripDetailsForGA(),
        ) { screenName, action, label ->
            sendGAEvents(
                screenName,
                action,
                label
            )
        }

    /**
     * The only call in this class passes a null errorCode.
     */
    private fun sendErrorGAEvents(errorCode:Int?, message:String?) =
        SDEvents.getGAValuesForError(
            CommonGAKeys.Error(errorCode,message),
            getTripDetailsForGA(),
        ) { screenName, action, label ->
            sendGAEvents(
                screenName,
                action,
                label
            )
        }
        

    internal fun sendGAEvents(screenName: String, action: String, label: String) {
        getActivity()?.sendGAEvents(screenName, action, label)
    }

    /**
     * Copies the login GSTDetails field by field; a null input gives null.
     */
    private fun getInternalGstDetails(gstDetails: GSTDetails?): InternalGstDetails? {
        return gstDetails?.let {
            InternalGstDetails(
                it.gstNumber,
                it.gstCompanyName,
                it.gstCompanyAddress1,
                it.gstStateCode,
                it.gstMobileIsd,
                it.gstCity,
                it.gstPinCode,
                it.gstMobileNo,
                it.gstEmailId
            )
        }
    }

    /**
     * Asserts that pay_now_amount, the order and the REDEEM ecash value are all non-null, so a
     * missing one throws before anything is saved. The fare breakup is stored under the new order
     * id before the payment options open.
     */
    fun callPaymentApi(response: CreateOrderResponse?) {
        val payment = Payment(
            CabProduct.SELF_DRIVE.values[1] as String,
            pay_now_amount!!,
            response?.order!!,
            data?.plan?.ecash?.get(EcashKey.REDEEM.key)?.value?.toFloat()!!,
            promoDetails?.code,
            promoDetails?.discountType
        )

        updateSharedPrefs(payment.order.id)
        CabPreference.saveReviewBookingData(getActivity(), data)
        PaymentsController.getPaymentOptions(getActivity(), payment)
    }

    /**
     * Wraps one label and value pair into the Charge type used for the stored fare breakup.
     */
    fun getChargeObject(displayName: String, displayValue: String) = Charge().apply {
        this.displayName = displayName
        this.displayValue = displayValue
    }


    /**
     * The stored list is the breakup rows followed by the total row. No promo gives 6 charges; a
     * cash promo gives 7, with the discount row and a discounted total. A non-cash promo is stored
     * the same as no promo.
     */
    fun updateSharedPrefs(bookingId: String) {
        val fareList = if (promoDetails != null) {
            if (promoDetails?.isTypeCash!!) {
                getFareBreakUpViewModelsPromo(promoDetails?.amount?.toFloat()!!)
            } else {
                getFareBreakupViewModels()
            }
        } else {
            getFareBreakupViewModels()
        }.map {
            // Every breakup row sets both label and value, so these !! checks hold for the rows
            // built above.
            getChargeObject(it.label!!, it.value!!)
        }.toMutableList()
        fareList.addAll(
            if (promoDetails != null) {
                if (promoDetails?.isTypeCash!!) {
                    getFinalFareViewModelsPromo(promoDetails?.amount?.toFloat()!!)
                } else {
                    getFinalFareViewModels()
                }
            } else {
                getFinalFareViewModels()
            }.map {
                getChargeObject(it.label, it.value)
            }
        )


        // Copied into an ArrayList because saveFareBreakup takes that type.
        CabPreference.saveFareBreakup(bookingId, ArrayList(fareList))
    }

    fun applyPromo() {

    }

    fun getShowEmptyView(): ObservableBoolean {
        return showEmptyView
    }

    fun showProgress() {
        showLoading.shouldShowLoading.set(true)
    }

    fun stopShowProgress() {
        showLoading.shouldShowLoading.set(false)
    }

    /**
     * With currency "INR" and 4200f, the text reads "Pay Now (INR4,200)"; a null amount makes the
     * formatter throw.
     */
    fun setPayNow(pay_now_amount: Float?) {
        this.pay_now_amount = pay_now_amount
        payNowText.set("Pay Now (${data?.currency}${formatter.format(pay_now_amount)})")
    }

    /**
     * Builds an ecommerce-style analytics bundle with one item describing the selected vehicle and
     * plan. It runs only after a successful order creation.
     */
    fun sendCabSelectedReviewGAData() {
        val bOptions = Bundle()
        // String concatenation turns a missing total into the text "null".
        bOptions.putString("value", "" + data?.plan?.total_amount)
        bOptions.putString("currency", "INR")
        bOptions.putString("channel", "B2C")
        bOptions.putString("screen_name", "Android|B2C|Cars|cabs|SelfDriveReviewBooking Screen")
        bOptions.putString("previous_screen_name", "SelfDriveSRP Screen")
        bOptions.putString("screen_type", "RentalReviewBooking Screen")
        bOptions.putString("market", "dom")
        // Gives "cars"; Locale.ROOT keeps the result the same on every device locale.
        bOptions.putString("lob", "Cars".lowercase(Locale.ROOT))
        bOptions.putString("user_type", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity))
        bOptions.putString("login_status", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity))
        bOptions.putString("trip_type", "Self Drive")

        val gaProdDetails = ArrayList<Bundle>()
        val bProduct = Bundle()
        bProduct.putString(
            "item_id",
            data?.vendor_vehicle_id
        )

        // type of vehicle
        bProduct.putString(
            "item_name",
            (data?.vehicle?.model + "|" + data?.vehicle?.make + "|" + data?.vehicle?.seat_capacity)
        )
        bProduct.putString("affiliation", "Tripnest Android App")
        bProduct.putString("coupon", "NA")
        bProduct.putString("discount", "NA")
        bProduct.putString(
            "item_category",
            data?.vehicle?.category
        )
        // car type
        bProduct.putString("item_brand", data?.vehicle?.make)
        // Location
        bProduct.putString(
            "item_variant",
            data?.location?.city
        )
        // Unlike value above, price asserts that the total is present and throws otherwise.
        bProduct.putDouble(
            "price",
            data?.plan?.total_amount?.toDouble()!!
        )
        bProduct.putString(
            "item_list_name",
            "search list"
        )
        bProduct.putString("item_list_id", "NA")
        bProduct.putString("currency", "INR")
        bProduct.putString(
            "item_category2",
            "Self Drive"
        )

        // The item list always holds this one product, so index and quantity are both fixed at 1.
        bProduct.putLong("index", 1)
        bProduct.putLong("quantity", 1)

        gaProdDetails.add(bProduct)

        bOptions.putParcelableArrayList("items", gaProdDetails)

        // The !! asserts that the tracker singleton exists.
        AnalyticsTracker.getInstance()!!.logCabEvent(
            Globals.getInstance().activity,
            "cab_lob_review_show",
            bOptions
        )
    }

}
