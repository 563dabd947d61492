/*
 * Collects one adult traveller's details and the booking user's contact details, validates them,
 * creates a cab order on the server and then hands off to payment or straight to confirmation.
 * onCreate rebuilds the order, GST and promo objects from JSON intent extras, hides several
 * sections of the shared passenger layout, inflates a single passenger row, shows the payable
 * amount and wires the proceed button. The click handler validates through CabsPaxPresenter, saves
 * the user and the passenger list to shared preferences, logs a checkout analytics event and sends
 * the create-order request. The customerInfo getter reads those saved values back, so saving has
 * to happen before the request is built. A vendor authorization error starts vendor authorization
 * and then replays the click, while a successful response flows into onOrderCreated.
 */
package com.zalritro.cars.passenger.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.logging.DebugLog
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.appcommons.activity.YatraToolkitApplication
import com.zalritro.appcommons.passenger.enums.PaxType
import com.zalritro.appcommons.passenger.enums.PaxValidationError
import com.zalritro.appcommons.passenger.enums.PassengerContactError
import com.zalritro.appcommons.passenger.utility.PassengerFormUtils
import com.zalritro.appcommons.passenger.utility.PassengerRowViewHolder
import com.zalritro.appcommons.passenger.utility.PaxTypeViewHolder
import com.zalritro.appcommons.passenger.view.PassengerBaseActivity
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.models.CustomerInfo
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.controllers.PaymentsController
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.handler.VendorAuthHandler
import com.zalritro.cars.passenger.presenter.CabsPaxPresenter
import com.zalritro.cars.rentals.activity.RentalBookingConfirmationActivity
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import com.zalritro.cars.utils.CabPreference
import com.zalritro.cars.utils.Globals
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.domains.GSTDetails
import com.zalritro.login.domains.PaxDetails
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.TextFormatter
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject

class PassengerCabsActivity : PassengerBaseActivity(){

    /**
     * The toolbar home/up icon is treated as a back press and consumed; every other item goes to
     * the base class.
     */
    override fun onOptionsItemSelected(menuIcon: MenuItem): Boolean {
        when (menuIcon.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuIcon)
    }

    /**
     * Parsed from the "gstDetails" extra and passed unchanged into the create-order request; Gson
     * returns null when the extra is absent.
     */
    var gstDetails:GSTDetails? = null
    /**
     * Replaced in onCreate by the subtype matching the travel type, then given the server ids and
     * promo fields in onOrderCreated before payment starts.
     */
    private var cabOrder: CabOrder? = null
    /**
     * When present, the displayed price and the analytics price are reduced by the discount, and
     * its code and type are copied onto the order once it is created.
     */
    private var promoDetails: PromoDetails? = null
    private val TAG = PassengerCabsActivity::class.java.simpleName

    private lateinit var paxPresenter: CabsPaxPresenter
    /**
     * Set only by displayPrice, as the string form of a Double.
     */
    private var totalPrice = ""
    /**
     * Created by showLoader; hideLoader dismisses and clears it, while onException only dismisses
     * it.
     */
    private var progressDialog: ProgressDialog? = null


    /**
     * Reads "id" and "external_id" from the response's "order" object and stores them on cabOrder.
     * It returns without doing anything when the response or its "order" object is null. Missing
     * keys come back as empty strings from optString.
     */
    fun onOrderCreated(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        val jOrder = jsonObject.optJSONObject("order") ?: return
        val rsaId: String = jOrder.optString("id")
        val externalId = jOrder.optString("external_id")
        cabOrder?.id = rsaId
        cabOrder?.externalId = externalId
        // Promo fields are attached only at this point, after the server has created the order, so
        // the payment step receives the order with them set.
        if (promoDetails != null) {
            cabOrder?.promoCode = promoDetails?.code
            cabOrder?.promoType = promoDetails?.discountType
        }



        // On the advance-payment path, payment options get a clone so the payment flow works on
        // its own copy, falling back to the live order if cloning is unsupported. The fare breakup
        // is saved under the server id, and the order is saved, for later screens. Without an
        // advance payment, confirmation runs directly with the server id.
        if (cabOrder?.isAdvancePaymentToBeMade()!!) {
            try {
                PaymentsController.getPaymentOptions(this, cabOrder?.clone() as CabOrder)
            } catch (ex: CloneNotSupportedException) {
                PaymentsController.getPaymentOptions(this, cabOrder)
            }
            CabPreference.saveFareBreakup(rsaId, cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.chargesListToBeDisplayed)
            CabPreference.saveCabOrder(this, cabOrder)
        } else {
            PaymentsController.onOrderConfirmation(this, rsaId)
        }

    }

    /**
     * The shown amount is the advance charge, minus the price discount when a promo exists, with a
     * missing discount counted as 0.0: an advance of 500.0 with a discount of 50.0 gives 450.0. If
     * the advance charge is null, totalPrice becomes "null", parseFloat throws, and the exception
     * is only logged, so the price text stays unchanged.
     */
    private fun displayPrice() {
        try {
            var temp: Double? = null
            if (promoDetails == null) {
                temp = cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.advanceCharge?.value
            } else {
                temp = if (cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.advanceCharge?.value != null) cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.advanceCharge?.value!! - (cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.discount?.value ?: 0.0) else null
            }
            totalPrice = temp.toString()

            val textView = findViewById<View>(R.id.txt_total_price) as TextView
            textView.text = TextFormatter.formatPriceValue(java.lang.Float.parseFloat(totalPrice), context)

        } catch (ex: Exception) {
            DebugLog.infoTagged(TAG, ex.message)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        var extra = intent.extras

        var gson = Gson()
        // The extras are parsed before super.onCreate. This first parse as the generic CabOrder is
        // used only to find the travel type below.
        cabOrder = gson.fromJson<CabOrder>(extra?.getString("cabOrder"), CabOrder::class.java)
        gstDetails = Gson().fromJson<GSTDetails>(extra?.getString("gstDetails"), GSTDetails::class.java)
        promoDetails = Gson().fromJson<PromoDetails>(extra?.getString("promoDetails"), PromoDetails::class.java)


        super.onCreate(savedInstanceState)

        // The same JSON is parsed again into OutstationOrder or HourlyOrder, or into
        // AirportTransferOrder for any other type, so the casts in sendCabsSelectedCheckoutGAData
        // match the real class.
        if (OrderValidationHelper.isTravelTypeOutstation(cabOrder)) {
            cabOrder = Gson().fromJson<OutstationOrder>(extra?.getString("cabOrder"), OutstationOrder::class.java)
        } else if (OrderValidationHelper.isTravelTypeHourly(cabOrder)) {
            cabOrder = Gson().fromJson<HourlyOrder>(extra?.getString("cabOrder"), HourlyOrder::class.java)
        } else {
            cabOrder = Gson().fromJson<AirportTransferOrder>(extra?.getString("cabOrder"), AirportTransferOrder::class.java)
        }

        // These three views from the base layout are hidden here; the !! means onCreate throws if
        // any of the ids is missing from the inflated layout.
        var tvSessionTimeOut:View? = findViewById<View>(R.id.session_timeout_layout)
        tvSessionTimeOut!!.visibility =View.GONE

        var layoutGekGST:View? =  findViewById<View>(R.id.card_view_gst_layout)
        layoutGekGST!!.visibility = View.GONE

        var layoutPassengerMobInfo:View?=  findViewById<View>(R.id.passenger_email_mobile_msg_textview)
        layoutPassengerMobInfo!!.visibility = View.GONE


        // The presenter must exist before the click listener runs, and initializeUIForSinglePax
        // adds the row that the click handler later reads as multiPaxList[0].
        paxPresenter = CabsPaxPresenter(this)
        initializeUIForSinglePax()
        fillPaxArray()
        displayPrice()
        proceedBtnClick()
    }

    override fun onServiceSuccess(responseContainer: ResponseContainer?, requestCode: RequestCodes?) {
    }

    override fun onServiceError(responseContainer: ResponseContainer?, requestCode: RequestCodes?) {
        try {
            val  errorMsg = responseContainer?.getResMessage() ?: this.resources.getString(R.string.err_something_went_wrong)

        } catch (ex: Exception) {

        }

    }

    override fun onGetPaymentInfoServiceSuccessCallback(responseContainer: ResponseContainer) {
    }

    override fun onGetPaymentInfoServiceFailureCallback(responseContainer: ResponseContainer, requestCode: RequestCodes) {
    }

    /**
     * Does nothing when there is no proceed button. Calling it again replaces the listener, which
     * authorizeUserWithVendor relies on before replaying the click.
     */
    private fun proceedBtnClick() {
        if (proceedButton != null) {
            proceedButton.setOnClickListener { view ->
                val email = HashSet<String>()

                val paxList = ArrayList<PaxDetails>()
                var pax: PaxDetails

                var paxError: PaxValidationError
                // Only the first row is read, because this screen inflates exactly one adult row.
                // The email set starts empty on every click.
                pax = PassengerFormUtils.readPassengerDetails(
                        PassengerRowViewHolder(multiPaxList[0].view),
                        multiPaxList[0].paxType)
                paxError = paxPresenter.validatePax(pax, email)
                // The first failing check shows its message and ends the click, so nothing is
                // saved and no request is sent.
                if (paxError !== PaxValidationError.NO_ERROR) {
                    CommonUtils.displayErrorMessage(this,
                            paxPresenter.getErrorMsgForPaxType(this, paxError),
                            false)

                    return@setOnClickListener
                }
                paxList.add(pax)


                // Contact fields are checked only after the passenger has passed validation.
                val isdCode = isdCodeText.getText().toString()
                val mobile = mobileNo.getText().toString()
                val emailid = editEmailId.getText().toString()

                val e = paxPresenter
                        .getBookingUserError(isdCode, emailid, mobile)

                if (e !== PassengerContactError.NO_ERROR) {
                    CommonUtils
                            .displayErrorMessage(this@PassengerCabsActivity,
                                    e.errorMessage, false)

                    return@setOnClickListener
                }


                // The edited contact details are saved before the request because the customerInfo
                // getter reads the user back from preferences.
                currentUser.emailId = emailid
                currentUser.mobileNo = mobile
                currentUser.isdCode = isdCode

                SharedPreferenceForLogin.storeCurrentUser(currentUser, this)


                // The passenger list saved here is where customerInfo takes its name fields from.
                // Guests who already have paxInfo also get it saved as pax info.
                AppCommonsSharedPreference.storePassengerList(paxList,this)
                if (currentUser.paxInfo != null && SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
                    AppCommonsSharedPreference.savePaxInfo(this,paxList)
                }

                sendCabsSelectedCheckoutGAData()
                val customerInfo = this.customerInfo

                val vendorId = cabOrder?.vendorAvailableCategory?.vendor?.id
                // Takes the vendor's first payment mode; a null list or a missing vendor gives
                // null.
                val paymentMode = cabOrder?.vendorAvailableCategory?.vendor?.paymentModes?.get(0)
                RentalRestCallHandler.getCreateOrderTask(
                        this, cabOrder, vendorId, gstDetails, promoDetails, paymentMode,  object : CarsCallbackInterfaceImpl() {

                    // Vendor-authorization errors are handled locally, and every other error goes
                    // to the default handling in CarsCallbackInterfaceImpl.
                    override fun onError(errorResponse: CabsErrorResponse) {
                        // After vendor authorization succeeds, proceedBtnClick sets the
                        // listener again and the button click is repeated to resend the order.
                        if (errorResponse.restCallError.isVendorAuthError) {
                            authorizeUserWithVendor()
                        } else {
                            super.onError(errorResponse)
                        }
                    }

                    override fun onResponse(successResponse: CabsSuccessResponse) {
                        super.onResponse(successResponse)
                        val responseString = successResponse.responseString
                        if (responseString != null) {
                            // The body is parsed as a JSON object; a malformed string makes the
                            // JSONObject constructor throw.
                            val jObj = JSONObject(responseString)
                            onOrderCreated(jObj)
                        }
                    }
                },ClientInfo.getSensorData(),customerInfo)

                SharedPreferenceForLogin.isCurrentUserGuest(this)
                tvSavedTraveller.visibility = View.GONE

            }
        }
    }

    /**
     * Built fresh on every read from the saved user and the saved passenger list. A "+" is
     * stripped from the ISD code, so "+91" becomes "91", while null or empty codes pass through
     * unchanged. The name and title come from the first saved passenger, and stay unset if no list
     * is stored.
     */
    private val customerInfo: CustomerInfo
        get() {
            val user = SharedPreferenceForLogin.getCurrentUser(context)
            val customerInfo = CustomerInfo()
            customerInfo.emailId = user.emailId
            customerInfo.mobileNumber = user.mobileNo
            val isdCode = user.isdCode
            customerInfo.mobileIsdCode = if (!isdCode.isNullOrEmpty()) isdCode.replace(
                "+",
                ""
            ) else isdCode
            val paxDetailsList = AppCommonsSharedPreference.getPassengerList(context)
            if (paxDetailsList != null) {
                customerInfo.firstName = paxDetailsList[0].firstName
                customerInfo.lastName = paxDetailsList[0].lastName
                customerInfo.title = paxDetailsList[0].title
            }


            return customerInfo
        }

    /**
     * Sets up the screen for exactly one adult, with GST not mandatory.
     */
    private fun initializeUIForSinglePax() {
        activityHeader.text = "Traveller Name"
        inflatePassengerDetailsView(
            PaxType.ADULT,
            false
        )
    }

    /**
     * One passenger count, set to 1, matching the single adult row.
     */
    private fun fillPaxArray() {
        pax = IntArray(1)
        pax!![0] = 1
    }

    private fun inflatePassengerDetailsView(paxType: PaxType, isGstMandatory: Boolean) {
        val holder = PaxTypeViewHolder()

        // Builds row number 1 and shows the date-of-birth field for infants or when SHOW_DOB_FIELD
        // is set. The row is recorded in multiPaxList with its type and added to the visible
        // container.
        var paxTypeText = PassengerFormUtils.createPassengerRow(
            this, paxType, 1,
            (paxType == PaxType.INFANT || SHOW_DOB_FIELD), true, "", false, "", false
        )
        holder.view = paxTypeText
        holder.paxType = paxType
        multiPaxList.add(holder)
        passengerList.addView(paxTypeText)
        var rowHolder = PassengerRowViewHolder(paxTypeText)
        // The date-of-birth input cannot be typed into: its cursor is hidden and it has no key
        // listener.
        rowHolder.dobInput.autoCompleteTextView.isCursorVisible = false
        rowHolder.dobInput.autoCompleteTextView.keyListener = null
        // The row header is hidden and the body is shown, so the single form opens already
        // expanded.
        paxTypeText.findViewById<View>(R.id.layoutHeaderInRowPassDetailBody).visibility = View.GONE
        paxTypeText.findViewById<View>(R.id.layoutBodyInRowPassDetailBody).visibility = View.VISIBLE


    }




    /**
     * Applies the ISD code chosen in the country-code dialog to the contact field.
     */
    override fun onClickPositiveButton(isdc:String) {
        setIsdCodeText(isdc)
    }

    override fun onClickNegetiveButton() {
    }

    /**
     * On success, the listener is bound again and the click is performed, so validation, saving,
     * analytics and order creation all run a second time. An interrupted authorization leaves the
     * screen as it is.
     */
    fun authorizeUserWithVendor() {
        val vendorId = cabOrder?.vendorAvailableCategory?.vendor?.id
        VendorAuthHandler(
                this,
                vendorId,
                object : VendorAuthHandler.VendorAuthListener {

                    override fun onVendorAuthSuccess() {
                        proceedBtnClick()
                        proceedButton?.performClick()
                    }

                    override fun onVendorAuthInterrupted() {
                    }
                }).handleVendorAuth()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1013) {
            if (resultCode == 1106 ||
                    resultCode == 1107) {
                // For request 1013 returning 1106 or 1107, an Order holding only the returned id
                // is built. The confirmation screen gets it both as JSON and as the raw id.
                val order = Order()
                val orderId = data?.extras?.getString("orderId")
                order.id = orderId
                val intent = Intent(this, RentalBookingConfirmationActivity::class.java)

                intent.putExtra("order", Gson().toJson(order))
                intent.putExtra("orderId", orderId)
                startActivity(intent)
            }
        }
    }



    override fun getContext(): Context {
        return this
    }

    /**
     * Dismisses the dialog but keeps the reference, unlike hideLoader.
     */
    override fun onException(exceptionResponse: ExceptionResponse) {
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Dismissal errors are logged and swallowed, and the reference is cleared so a later call does
     * nothing.
     */
    fun hideLoader() {
        if (progressDialog != null) {
            try {
              progressDialog?.dismiss()
                progressDialog = null
            } catch (ex: Exception) {
                DebugLog.infoTagged(TAG, ex.message)
            }

        }
    }


    /**
     * Builds one analytics item for the chosen category and logs it as "cab_lob_checkout". With a
     * promo, the price is the advance charge minus the promo's integer discount, so 500.0 and 50
     * give 450.0. The coupon is "NA" when there is no promo or it has no code.
     */
    fun sendCabsSelectedCheckoutGAData() {
        val items = ArrayList<Bundle>()
        var price = cabOrder?.vendorAvailableCategory?.fareDetails?.getPrice()?.advanceCharge?.value
        var value:String?=""
        var coupon: String? = null
        var discount: Int = 0
        var tripType:String?=null
        if (promoDetails != null) {
            coupon = promoDetails?.code ?: "NA"
            discount = promoDetails?.discount ?: 0
            if (price != null) {
                price = price - discount
            }

        } else {
            coupon = "NA"
        }

        val item = Bundle()
        value = cabOrder?.vendorAvailableCategory?.yatraCategory?.id
        item.putString("item_id", value)
        // The name joins display name, description and maximum seats with "|"; any missing part
        // appears as the text "null".
        val name = (cabOrder?.vendorAvailableCategory?.yatraCategory?.displayName
                + "|"
                + cabOrder?.vendorAvailableCategory?.yatraCategory?.description
                + "|"
                + cabOrder?.vendorAvailableCategory?.yatraCategory?.seats?.getMax())
        item.putString("item_name", name)
        item.putString("affiliation", "Sample Travel Android App")
        item.putString("coupon", coupon)
        item.putString("discount", "" + discount)
        value = cabOrder?.vendorAvailableCategory?.yatraCategory?.displayName
        item.putString("item_category", value)
        item.putString("item_brand", cabOrder?.vendorAvailableCategory?.yatraCategory?.description)
        value = (cabOrder?.startPlace?.address
                + "|"
                + cabOrder?.endPlace?.address)
        item.putString("item_variant", value)
        if (price != null) {
            item.putDouble("price", price!!)
        }
        item.putString("item_list_name", "search list")
        item.putString("item_list_id", "NA")
        item.putString("currency", "INR")
        item.putLong("index", 1)
        item.putLong("quantity", 1)
        var travelType = cabOrder?.travelType
    // tripType is assigned only for outstation orders, so every other order type reports "LOCAL".
    if(travelType == RentalTravelType.OUTSTATION){
       tripType =(cabOrder as OutstationOrder).tripType
    }else if(travelType ==RentalTravelType.HOURLY){
        (cabOrder as HourlyOrder).getHourlyPackage().getId()
    }
        if (tripType == null) {
            item.putString("dimension3", "LOCAL")
            // For "LOCAL", item_variant is overwritten with only the start address followed by
            // "|".
            value = (cabOrder?.startPlace?.address + "|")
            item.putString("item_variant", value)
        } else {
            item.putString("dimension3", tripType)
        }


        item.putString("item_category2", tripType)
        items.add(item)
        val params = Bundle()
        // Reports the discounted price; with no advance charge this becomes the string "null".
        params.putString("value", price.toString())
        params.putString("currency", "INR")
        params.putString("channel", "B2C")
        params.putString("screen_name", "Android|B2C|Cars|cabs|PassengerCabsActivity Screen")
        params.putString("previous_screen_name", "Cabs Review Booking Screen")
        params.putString("screen_type", "PassengerCabsActivity Screen")
        params.putString("lob", "Cars".lowercase(Locale.ROOT))
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().getActivity()))
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().getActivity()))
        params.putString("market", "dom")
        params.putString("trip_type", tripType)
        params.putString("clientId", CommonUtils.getGAClientID())
        params.putParcelableArrayList("items", items)
        val tracker = AnalyticsTracker.getInstance()
        // Requires an AnalyticsTracker instance; the event is logged against the activity held by
        // Globals, not this one.
        tracker!!.logCabEvent(
                Globals.getInstance().getActivity(),
                "cab_lob_checkout",
                params
        )
    }


    /**
     * Creates a new, non-cancelable dialog on each call and overwrites any earlier reference, so
     * each call should be paired with hideLoader.
     */
    fun showLoader() {
        progressDialog = ProgressDialog(context)
        AppCommonUtils.colorProgressBarInProgressDialog(context, progressDialog, R.color.app_widget_accent)
        progressDialog?.setMessage("Loading")
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }
}
