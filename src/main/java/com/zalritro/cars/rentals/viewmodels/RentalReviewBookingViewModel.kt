/*
 * Drives the rental cab review-booking screen from one CabOrder. initialize() copies place, time,
 * trip-type and vehicle data into bindable fields, then builds the terms text, cancellation-policy
 * label, promo fragment and first payment mode, and logs a review-screen analytics event. UI work
 * goes through the weak activityReference, so most calls are skipped when it yields null.
 * onPromoApplied stores the chosen promo, which then drives the pay button, the fare breakup and
 * the booking extras. bookClicked and proceedAsGuest both serialize order, promo and GST data with
 * Gson into the passenger screen's extras, and onOrderCreated later stores the server's order id
 * and either opens payment options or confirms the order.
 */
package com.zalritro.cars.rentals.viewmodels

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.fragments.PromoFragment
import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.commons.models.Vendor
import com.zalritro.cars.commons.viewmodels.base.BaseActivityViewModel
import com.zalritro.cars.controllers.PaymentsController
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.gstwrapper.GstFragmentWrapper
import com.zalritro.cars.handler.VendorAuthHandler
import com.zalritro.cars.passenger.view.PassengerCabsActivity
import com.zalritro.cars.rentals.activity.RentalReviewBookingActivity
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.CancellationPolicy
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.rentals.models.TripType
import com.zalritro.cars.utils.AndroidVersionUtils
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.CabDateUtils
import com.zalritro.cars.utils.CabPreference
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.ResourcesUtils
import com.zalritro.cars.utils.gautils.RentalEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.commonnetworking.string.StringCallback
import com.zalritro.commonnetworking.string.StringRequestTask
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.domains.LoginDetails
import com.zalritro.login.domains.UserDetails
import com.zalritro.login.helpers.LoginNavigator
import com.zalritro.login.utils.SharedPreferenceForLogin

import app.logging.DebugLog
import app.login.LoginEntryPoint

import org.json.JSONObject

/**
 * The order's runtime subclass must match its travelType, because several methods cast cabOrder to
 * OutstationOrder, HourlyOrder or AirportTransferOrder after checking that field.
 */
class RentalReviewBookingViewModel(val cabOrder: CabOrder) :
    BaseActivityViewModel<RentalReviewBookingActivity>() {

    /**
     * Plain display strings, filled only by initialize(); they stay null until it runs.
     */
    var pickupCity: String? = null
    var pickupTime: String? = null
    var pickupAddress: String? = null
    var dropCity: String? = null
    var dropAddress: String? = null
    var dropTime: String? = null
    var tripTypeIcon: Drawable? = null
    var tripTypeDescription: String? = null
    var vendorIcon: ObservableField<Drawable> = ObservableField()
    var vehicleClass: String? = null
    var vehicleDetails: String? = null
    /**
     * Set by updatePaymentModes from the selected payment mode and cleared to null when no mode is
     * selected.
     */
    var paymentModeText: ObservableField<String?>? = ObservableField()
    var paymentModeDescription: ObservableField<String?>? = ObservableField()
    /**
     * Starts true and is set false by updatePaymentModes when the requested position has no
     * payment mode.
     */
    val shouldShowPaymentMode = ObservableBoolean(true)
    val proceedButton: ObservableField<String?> = ObservableField()
    /**
     * Read only as the analytics trip_type value; when it is null the event reports "LOCAL".
     */
    var tripType: String? = null
    var refundText: ObservableField<String?>? = ObservableField()
    /**
     * Filled by updateCancellationPolicyText and read by displayCancellationPolicy, so the policy
     * dialog does nothing before initialize() has run.
     */
    var cancellationPolicy: CancellationPolicy? = null
    val shouldShowRentalPlanType = ObservableBoolean(true)
    /**
     * Kept so the dialog's own Close button can dismiss it and then drop the reference.
     */
    private var refundPolicyDialog: AlertDialog? = null
    /**
     * Null until onPromoApplied; it decides the pay button text and is copied onto the order once
     * the order is created.
     */
    private var promoDetails: PromoDetails? = null
    private var selectedPaymentMode: PaymentMode? = null
    var endPlace: GTLocation? = null
    /**
     * Set from outside; when it is null, Gson serializes the missing GST value as the JSON text
     * "null".
     */
    var gstWrapperFragment: GstFragmentWrapper? = null


    /**
     * Runs the vendor authorization for the selected vendor's id and, on success, re-enters the
     * normal booking path through bookClicked.
     */
    private fun authorizeUserWithVendor() {
        val vendorAuthHandler = VendorAuthHandler(activityReference?.get(),
            cabOrder.vendorAvailableCategory?.vendor?.id,
            object : VendorAuthHandler.VendorAuthListener {
                override fun onVendorAuthSuccess() {
                    bookClicked()
                }

                // An interrupted authorization leaves the screen as it is and starts no booking.
                override fun onVendorAuthInterrupted() {
                }
            })
        vendorAuthHandler.handleVendorAuth()
    }

    /**
     * Maps the fare's pre-applied promo into the PromoDetails shape that PromoFragment takes.
     */
    private fun getPreAppliedPromoMapped() : PromoDetails? {
        val promoMapped = PromoDetails()

        // Returns null, with nothing mapped, if the category, fare details, price or pre-applied
        // promo is missing.
        val preAppliedPromo = cabOrder.vendorAvailableCategory?.fareDetails?.price?.preAppliedPromo ?: return null
        promoMapped.code = preAppliedPromo.promoCode
        promoMapped.category = preAppliedPromo.category
        if (preAppliedPromo.cashDiscount != null) {
            promoMapped.discountType = "CASH"
            promoMapped.discount = preAppliedPromo.cashDiscount.discount
            promoMapped.message = preAppliedPromo.cashDiscount.message
        }
        // This check runs after the cash branch, so a promo with both discounts ends up typed
        // "ECASH" while keeping the cash amount and message; for example, a cash discount of 100
        // plus any eCash discount gives type ECASH and discount 100.
        if (preAppliedPromo.eCashDiscount != null) {
            promoMapped.discountType = "ECASH"
        }
        return promoMapped

    }
    /**
     * Called with the order-creation response and records the server ids on cabOrder before
     * choosing between payment and direct confirmation.
     */
    private fun onOrderCreated(jsonObject: JSONObject?) {
        // Returns early only when the "order" object is absent; a missing "id" comes back from
        // optString as an empty string and processing continues.
        val orderId = jsonObject?.optJSONObject("order")?.optString("id") ?: return
        val externalOrderId = jsonObject.optJSONObject("order")?.optString("external_id")

        cabOrder.id = orderId
        cabOrder.externalId = externalOrderId

        // The promo is copied onto the order before either payment branch, so both the saved order
        // and the confirmation path carry it.
        promoDetails?.let {
            cabOrder.promoCode = it.code
            cabOrder.promoType = it.discountType
        }

        // Orders that need an advance payment go to the payment options screen. All other orders
        // are confirmed at once with just their id.
        if (cabOrder.isAdvancePaymentToBeMade()) {
            val clonedOrder: Order
            // The clone() result goes to the payment options call; if cloning throws
            // CloneNotSupportedException, the original cabOrder is passed instead.
            try {
                clonedOrder = cabOrder.clone()
                PaymentsController.getPaymentOptions(activityReference?.get(), clonedOrder as CabOrder)
            } catch (e: CloneNotSupportedException) {
                PaymentsController.getPaymentOptions(activityReference?.get(), cabOrder)
            }
            // The displayed fare charges and the order are saved under this order id after the
            // payment options are requested.
            val priceCharges = cabOrder.vendorAvailableCategory?.fareDetails?.price?.chargesListToBeDisplayed
            CabPreference.saveFareBreakup(orderId, priceCharges)
            CabPreference.saveCabOrder(activityReference?.get(), cabOrder)
        } else {
            PaymentsController.onOrderConfirmation(activityReference?.get(), orderId)
        }

    }

    /**
     * Sends the pay-now analytics event. The vendor name falls back to "NA", the non-hourly flag
     * is true for every travel type except "hourly", and the one-way flag is true only for an
     * OutstationOrder whose tripType is "one_way".
     */
    private fun sendGAEvent() {
        val vendorDisplayName = this.cabOrder.vendorAvailableCategory?.vendor?.displayName ?: "NA"
        val startPlace = this.cabOrder.startPlace
        val endPlace = this.cabOrder.endPlace
        val tripDetails = RentalEvents.TripDetails(
            LoginUtils.isUserLoggedIn(),
            startPlace?.city,
            endPlace?.city,
            cabOrder.startTimeInMillis,
            cabOrder.endTimeInMillis,
            cabOrder.travelType != "hourly",
            (cabOrder as? OutstationOrder)?.tripType == "one_way"
        )
        // The helper supplies category, action and label through the lambda, and the activity,
        // when present, does the actual sending.
        RentalEvents.getGAValuesForPayNowClick(vendorDisplayName, tripDetails) {category, action, optLabel ->
            activityReference?.get()?.sendGAEvents(category, action, optLabel)
        }


    }

    /**
     * Shows the policy as HTML in a dialog that cannot be cancelled by back or outside taps, so
     * only its Close button dismisses it.
     */
    private fun showCancellationDialog(policy: String?, policyTitle: String?) {
        activityReference?.get()?.let {
            val builder = AlertDialog.Builder(it)
            val view = activityReference?.get()?.layoutInflater?.inflate(R.layout.dialog_refund_policy, null)
            builder.setView(view)
            builder.setCancelable(false)
            builder.setTitle(policyTitle)

            val refundText = view?.findViewById<View>(R.id.refundText) as TextView
            AndroidVersionUtils.parseHtmlText(refundText, policy)
            refundPolicyDialog = builder.create()
            // Close both dismisses the dialog and clears the field, so a later call builds a fresh
            // dialog.
            refundPolicyDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "Close") { _, _ ->
                refundPolicyDialog?.dismiss()
                refundPolicyDialog = null
            }

            refundPolicyDialog?.show()
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, outside this screen.
     */
    private fun showWebPage(url: String?) {
        val uriUrl = Uri.parse(url)
        val launchBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
        activityReference?.get()?.startActivity(launchBrowser)
    }

    /**
     * Shows the URL inside an in-app dialog that holds a WebView and a centered spinner, and stays
     * within this screen.
     */
    private fun showWebViewDialog(url: String) {
        activityReference?.get()?.let {
            val builder = AlertDialog.Builder(it)
            val layout = RelativeLayout(activityReference?.get())
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the layout is full
            // width and as tall as its content.
            layout.layoutParams = RelativeLayout.LayoutParams(
               -1,  -2
            )

            val progressBar = ProgressBar(activityReference?.get())
            // The spinner is 100 by 100 pixels with 20 px side and 50 px vertical margins,
            // centered in the layout.
            val lpLoad = RelativeLayout.LayoutParams((100), (100))
            lpLoad.setMargins(20, 50, 20, 50)
            lpLoad.addRule(RelativeLayout.CENTER_IN_PARENT)
            progressBar.layoutParams = lpLoad

            val webView = WebView(it)
            webView.loadUrl(url)
            webView.webViewClient = object : WebViewClient() {
                // The spinner is hidden when the page finishes loading; the WebView stays in place
                // after that.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressBar.visibility = View.GONE
                }
            }

            layout.addView(progressBar)
            layout.addView(webView)
            builder.setView(layout)
            builder.setNegativeButton("Close"
            ) {
                    dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }

    }

    /**
     * With a selected category the category builds the label from the current promo; without one
     * the button falls back to "Proceed".
     */
    private fun updateButtonText() {
        if (cabOrder.vendorAvailableCategory != null) {
            proceedButton.set(cabOrder.vendorAvailableCategory?.getPayButtonText(promoDetails))
        } else {
            proceedButton.set("Proceed")
        }
    }

    /**
     * The category's own policy wins and the vendor's policy is the fallback; if both are missing
     * the field and the label become null.
     */
    private fun updateCancellationPolicyText() {
        cancellationPolicy = cabOrder.vendorAvailableCategory?.cancellationPolicy
            ?: cabOrder.vendorAvailableCategory?.vendor?.cancellationPolicy
        refundText?.set(cancellationPolicy?.policyName)
    }
    /**
     * Selects the payment mode at this index in the vendor's list; a null position or an index out
     * of range gives null through getOrNull, which hides the section and clears its texts and
     * icon.
     */
    private fun updatePaymentModes(position: Int?) {
        selectedPaymentMode = position?.let {
            cabOrder.vendorAvailableCategory?.vendor?.paymentModes?.getOrNull(it)
        }

        shouldShowPaymentMode.set(selectedPaymentMode != null)
        paymentModeText?.set(selectedPaymentMode?.displayName)
        paymentModeDescription?.set(selectedPaymentMode?.description)
        activityReference?.get()?.updatePaymentIcon(selectedPaymentMode?.imageUrl)
    }

    /**
     * Builds the promo fragment with trip context: outstation and airport orders pass their
     * tripType, hourly orders pass the package id, and any other travel type passes both as null.
     */
    private fun updatePromoFragment() {
        val totalFare = cabOrder.vendorAvailableCategory?.fareDetails?.price?.totalCharge?.value
        var tripType  : String? = null
        var hourlyPackageId : String? = null
        when {
            cabOrder.travelType == RentalTravelType.OUTSTATION -> {
                tripType = (cabOrder as OutstationOrder).tripType
            }
            cabOrder.travelType == RentalTravelType.HOURLY -> {
                hourlyPackageId = (cabOrder as HourlyOrder).hourlyPackage.id
            }
            cabOrder.travelType == RentalTravelType.AIRPORT_TRANSFER -> {
                tripType = (cabOrder as AirportTransferOrder).tripType
            }
        }
        val promoFragment = PromoFragment.getInstance(cabOrder.searchId, cabOrder.vendorAvailableCategory?.vendorId, totalFare, cabOrder.travelType, tripType, hourlyPackageId, getPreAppliedPromoMapped())
        // replace() puts the fragment into the promoFragment container, so a repeat call swaps it
        // out instead of adding a second one.
        activityReference?.get()?.supportFragmentManager?.beginTransaction()?.replace(R.id.promoFragment, promoFragment)?.commit()

    }

    /**
     * Builds the terms sentence with two clickable names: the first name opens the platform terms
     * in the in-app WebView dialog and the vendor name opens the vendor's terms externally.
     */
    private fun updateTermsText(vendor: Vendor?) {
        val vendorName = vendor?.displayName
        val originalString = "Please read the Terms and Conditions of <font color='#0da8ae'>Yatra.com</font> and <font color='#0da8ae'>$vendorName</font>"
        // Html.fromHtml removes the font tags and keeps their colors as spans, so all offsets
        // below count the plain visible text.
        val spannableString = SpannableString(Html.fromHtml(originalString))

        // Span offsets are computed from this plain string.
        val fullTextString = spannableString.toString()
        val textLength = fullTextString.length

        val vendorNameLength = vendorName?.length

        // The text before "Yatra.com" gives the start of the Yatra link; the vendor link spans the tail of the text
        val splitArrayLength = fullTextString.split(Regex("Yatra.com")).dropLastWhile { it.isEmpty() }.toTypedArray()

        val yatraTermsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showWebViewDialog(cabOrder.yatraTermsUrl.toString())
            }
        }

        val vendorTermsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showWebPage(vendor?.termsUrl)
            }
        }

        // The first link starts where the text before the first name ends and covers that name's
        // length. "Please read the Terms and Conditions of " is 40 characters, so a 9-character
        // name spans 40 to 49.
        spannableString.setSpan(yatraTermsClickableSpan, splitArrayLength[0].length + 1 - 1, splitArrayLength[0].length + "Yatra.com".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With no vendor name, no vendor span is set.
        if (vendorNameLength != null) {
            // The start works out to textLength minus vendorNameLength, so the span covers the
            // last characters. A 4-character name at the end of a 58-character text spans 54 to
            // 58.
            spannableString.setSpan(vendorTermsClickableSpan, (textLength - (vendorNameLength - 1)) - 1, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        activityReference?.get()?.updateTermsText(spannableString)

    }

    /**
     * Logs the pay-now event first, whatever the login state. Any user whose stored id is not
     * "guest" goes straight to the passenger screen with the order, promo and GST as JSON extras.
     * A user stored as "guest", including one saved by proceedAsGuest, is sent to the guest login
     * entry point instead.
     */
    fun bookClicked() {
        sendGAEvent()
        if (SharedPreferenceForLogin.getCurrentUser(activityReference?.get()).userId != "guest") {
            val intent = Intent(activityReference?.get(), PassengerCabsActivity::class.java)
            val bundle = Bundle()
            val cabOrderJson = Gson().toJson(cabOrder)
            val promoDetailsJson = Gson().toJson(promoDetails)
            val gstDetailsJson = Gson().toJson(gstWrapperFragment?.getGSTIfApplied())
            bundle.putString("cabOrder", cabOrderJson)
            bundle.putString("promoDetails", promoDetailsJson)
            bundle.putString("gstDetails", gstDetailsJson)
            intent.putExtras(bundle)
            activityReference?.get()?.startActivity(intent)
        } else {
            toggleLoginView(LoginEntryPoint.GUEST_LOGIN)
        }

    }

    /**
     * Picks one source for the policy dialog in this order: fetch the policy URL, else the plain
     * policy text, else the HTML policy text; with none of them nothing is shown.
     */
    fun displayCancellationPolicy() {

        val cancellationPolicyUrl = cancellationPolicy?.policyUrl
        val cancellationPolicyName = cancellationPolicy?.policyName
        if (cancellationPolicyUrl != null) {
            // The fetch runs asynchronously, and the dialog title reads cancellationPolicy again
            // when the response arrives.
            StringRequestTask(cancellationPolicyUrl, object : StringCallback {
                override fun onResponse(response: String?) {
                    val policyBody = response
                    showCancellationDialog(policyBody, cancellationPolicy?.policyName)
                }

                // A failed fetch shows nothing and does not fall back to the stored policy text.
                override fun onException() {
                }

            }).execute()

        } else if (cancellationPolicy?.policyText != null) {
            showCancellationDialog(cancellationPolicy?.policyText, cancellationPolicyName)

        } else if (cancellationPolicy?.policyTextHtml != null) {
            showCancellationDialog(cancellationPolicy?.policyTextHtml, cancellationPolicyName)
        }
    }

    /**
     * Needs to run once the activity is attached, since it pushes images, terms, fare breakup,
     * promo fragment and payment mode to it and ends with the review analytics event.
     */
    fun initialize() {
        pickupCity = cabOrder.startPlace?.city
        pickupAddress = cabOrder.startPlace?.address
        // Start and end times are formatted from epoch milliseconds; a missing time leaves the
        // field null.
        pickupTime = cabOrder.startTimeInMillis?.let { CabDateUtils.getDateTimeString(it.toLong()) }

        if (cabOrder.travelType == RentalTravelType.OUTSTATION) {
            val outStationOrder = cabOrder as OutstationOrder
            dropCity = outStationOrder.endPlace?.city
            dropAddress = outStationOrder.endPlace?.address
            dropTime = cabOrder.endTimeInMillis?.let { CabDateUtils.getDateTimeString(it.toLong()) }
            endPlace = cabOrder.endPlace
            // Round-trip and one-way outstation orders get fixed labels; any other trip type gets
            // a generic outstation label.
            tripTypeDescription = when (outStationOrder.tripType) {
                TripType.ROUND_TRIP -> "Outstation Round Trip"
                TripType.ONE_WAY -> "Outstation One Way"
                else -> "Outsation"
            }
            shouldShowRentalPlanType.set(true)

        } else if (cabOrder.travelType == RentalTravelType.HOURLY) {
            val hourlyOrder = cabOrder as HourlyOrder
            tripTypeDescription = "Hourly (${hourlyOrder.hourlyPackage.displayText})"
            shouldShowRentalPlanType.set(true)

        } else if (cabOrder.travelType == RentalTravelType.AIRPORT_TRANSFER) {
            val airportOrder = cabOrder as AirportTransferOrder

            // When an airport place has no city, its Google API address is shown as the city line
            // and its address as the detail line.
            if(airportOrder.startPlace?.city!=null) {
                pickupAddress = airportOrder.startPlace?.city
                pickupCity = airportOrder.startPlace?.address
            }
            else{
                pickupCity = airportOrder.startPlace?.googleApiAddress
                pickupAddress = airportOrder.startPlace?.address
            }
            if(airportOrder.endPlace?.city!=null){
                dropAddress = airportOrder.endPlace?.city
                dropCity = airportOrder.endPlace?.address
            }
            else{
                dropCity = airportOrder.endPlace?.googleApiAddress
                dropAddress = airportOrder.endPlace?.address
            }
            endPlace = cabOrder.endPlace
            // The plan type is shown for outstation and hourly orders and hidden for airport
            // transfers; other travel types leave it at its initial true.
            shouldShowRentalPlanType.set(false)
        }
        // The one-way icon is the default and only an outstation round trip replaces it.
        tripTypeIcon = ResourcesUtils.getDrawable(R.drawable.cab_oneway_trip_icon)
        if (cabOrder.travelType == RentalTravelType.OUTSTATION) {
            if ((cabOrder as OutstationOrder).tripType == TripType.ROUND_TRIP) {
                tripTypeIcon = ResourcesUtils.getDrawable(R.drawable.cab_round_trip_icon)
            }
        }

        vehicleDetails = cabOrder.vendorAvailableCategory?.vendorCategory?.categoryInfo
        vehicleClass = cabOrder.vendorAvailableCategory?.vendorCategory?.displayName

        activityReference?.get()?.setImages(cabOrder.vendorAvailableCategory)
        updateTermsText(cabOrder.vendorAvailableCategory?.vendor)
        activityReference?.get()?.updateFareBreakup(cabOrder.vendorAvailableCategory)
        updateCancellationPolicyText()
        updatePromoFragment()
        // Position 0 preselects the vendor's first payment mode, or hides the section if the
        // vendor has none.
        updatePaymentModes(0)
        sendCabSelectedReviewGAData()
    }


    /**
     * Stores the promo, refreshes the pay button and redraws the fare breakup. Only a cash promo
     * adds a discount line, and a null or non-cash promo clears any earlier one.
     */
    fun onPromoApplied(selectedPromo: PromoDetails?) {
        promoDetails = selectedPromo
        updateButtonText()
        val price = cabOrder.vendorAvailableCategory?.fareDetails?.price
        if (promoDetails != null && promoDetails?.isTypeCash == true) {
            // For a cash discount of 150 the line has value 150.0 and the text "-" + rupee symbol
            // + "150".
            val discount = Charge(
                "Discount",
                "Discount",
                promoDetails?.discount?.toDouble(),
                "-${CabApplication.getAppContext().resources.getString(R.string.rupee_symbol)}${promoDetails?.discount}"
            )
            price?.discount = discount
            activityReference?.get()?.fareBreakupView?.updateView(price)
        } else {
            price?.discount = null
            activityReference?.get()?.fareBreakupView?.updateView(price)
        }
    }

    /**
     * Shows the selected mode's detailDescription in an OK dialog; with no mode selected the
     * message is null.
     */
    fun paymentDescriptionClicked() {
        val cabAlertDialog = CabAlertDialog(activityReference?.get(), null)
        val dialog = cabAlertDialog.createDialog("Payment Method", selectedPaymentMode?.detailDescription, "OK", null, true)
        dialog.show()
    }


    /**
     * Saves a guest user whose id and first name are both "guest", plus guest auth credentials,
     * then opens the passenger screen with the same three JSON extras as bookClicked but without
     * the pay-now event.
     */
    fun proceedAsGuest(guestEmail: String?, guestMobile: String?, guestISDCode: String?) {
        val guestUser = UserDetails()
        guestUser.userId = "guest"
        guestUser.emailId = guestEmail
        guestUser.firstName = "guest"
        guestUser.mobileNo = guestMobile
        guestUser.isdCode = guestISDCode
        SharedPreferenceForLogin.storeCurrentUser(guestUser,activityReference?.get())
        // The lob is "SME" when the stored login marks an SME user, and empty otherwise.
        val lob = if (SharedPreferenceForLogin.isSmeUser(activityReference?.get())) "SME" else ""
        SharedPreferenceForLogin.storeAuthCredentials(lob, "", "guest", false,activityReference?.get())

        val loginDetails = LoginDetails()
        loginDetails.userDetails = guestUser

        val intent = Intent(activityReference?.get(), PassengerCabsActivity::class.java)
        val bundle = Bundle()
        val cabOrderJson = Gson().toJson(cabOrder)
        val promoDetailsJson = Gson().toJson(promoDetails)
        val gstDetailsJson = Gson().toJson(gstWrapperFragment?.getGSTIfApplied())
        bundle.putString("cabOrder", cabOrderJson)
        bundle.putString("promoDetails", promoDetailsJson)
        bundle.putString("gstDetails", gstDetailsJson)
        intent.putExtras(bundle)
        activityReference?.get()?.startActivity(intent)
    }

    /**
     * Logs the review-screen analytics event. It needs the advance charge: when that is missing,
     * the !! throws, and the catch only logs a debug line, so no event is sent.
     */
    fun sendCabSelectedReviewGAData() {
        try {
            val price = cabOrder.vendorAvailableCategory?.fareDetails?.price
            val advanceFare = price?.advanceCharge?.value
            val value = advanceFare!!.toDouble()

            /**
             * Sending Events
             */
            val eventBundle = Bundle()
            eventBundle.putString(FirebaseAnalytics.Param.VALUE, value.toString())
            eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            eventBundle.putString("channel", "B2C")
            eventBundle.putString("screen_name", "Android|B2C|Cars|cabs|RentalReviewBooking Screen")
            eventBundle.putString("previous_screen_name", "RentalSRPActivity Screen")
            eventBundle.putString("screen_type", "RentalReviewBooking Screen")

            eventBundle.putString("market", "dom")
            eventBundle.putString("lob", "Cars".lowercase())
            eventBundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity))
            // user_type and login_status carry the same value from getGAUserType.
            eventBundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity))
            if (tripType == null) {
                eventBundle.putString("trip_type", "LOCAL")
            } else {
                eventBundle.putString("trip_type", tripType)
            }
            // One product item with index and quantity 1, priced at the advance charge, goes into
            // the event's "items" list.
            val ecommerceProductsBundleList = ArrayList<Bundle>()
            val variantBundle = Bundle()
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cabOrder.vendorAvailableCategory?.yatraCategory?.id)
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cabOrder.vendorAvailableCategory?.yatraCategory?.displayName + "|" + cabOrder.vendorAvailableCategory?.yatraCategory?.description + "|" + cabOrder.vendorAvailableCategory?.yatraCategory?.seats?.max)
            variantBundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Yatra Android App")
            variantBundle.putString(FirebaseAnalytics.Param.COUPON, "NA")
            variantBundle.putString(FirebaseAnalytics.Param.DISCOUNT, "NA")

            variantBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cabOrder.vendorAvailableCategory?.yatraCategory?.displayName)
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, cabOrder.vendorAvailableCategory?.yatraCategory?.description)
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, cabOrder.startPlace?.address + "|" + cabOrder.endPlace?.address)
            variantBundle.putDouble(FirebaseAnalytics.Param.PRICE, value)
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "NA")
            variantBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "search list")
            variantBundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            // Only an outstation order gives this local trip type a value.
            var yatraTripType: String? = null
            if (cabOrder.travelType == RentalTravelType.OUTSTATION) {
                yatraTripType = (cabOrder as OutstationOrder).tripType
            } else if (cabOrder.travelType == RentalTravelType.HOURLY) {
                (cabOrder as HourlyOrder).hourlyPackage.id
            }
            // With no trip type the item is reported as "local" and its variant is reset to just
            // the start address followed by a bar, replacing the start|end value set earlier.
            if (yatraTripType == null) {
                variantBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, cabOrder.startPlace?.address + "|")
                variantBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "local")
            } else {
                variantBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, yatraTripType)
            }
            variantBundle.putLong(FirebaseAnalytics.Param.INDEX, 1)
            variantBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1)
            ecommerceProductsBundleList.add(variantBundle)
            eventBundle.putParcelableArrayList("items", ecommerceProductsBundleList)
            // This uses the activity from Globals and not the weak activityReference; any failure
            // here, including a null tracker, lands in the catch below.
            AnalyticsTracker.getInstance()!!.logCabEvent(Globals.getInstance().activity, "cab_lob_review_show", eventBundle)
        } catch (e: Exception) {
            DebugLog.infoTagged("Firebase ga", e.message ?: "exception during firebase ga")
        }
    }

    /**
     * Opens the login flow for a result under the "Cab Flow" tag, with the entry point chosen by
     * the caller.
     */
    fun toggleLoginView(loginEntryPoint: LoginEntryPoint) {
        LoginNavigator.getInstance("Cab Flow").startLoginForResult(loginEntryPoint,activityReference?.get())
    }
}
