/*
 * Hosts the self-drive booking review screen. It parses the booking passed in the "data" intent
 * extra, hands it to ReviewBookingViewModel, then fills the trip, documents, fare, promo and GST
 * containers with fragments. Sticky EventBus posts carry the booking and fare data to those
 * fragments. Promo callbacks recompute the pay-now amount and refresh the fare breakup, and the
 * payment result for request 1016 leads to the confirmation screen or an error toast. The
 * clear-all menu item is captured when the menu is prepared, and the GST wrapper shows or hides it
 * through a lambda.
 */
package com.zalritro.cars.selfdrive.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.fragments.PromoFragment
import com.zalritro.cars.cabs.interfaces.CabPromoListener
import com.zalritro.cars.cabs.views.CabsCleanPassView
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.databinding.ActivitySelfdriveReviewBookingBinding
import com.zalritro.cars.gstwrapper.GstFragmentWrapper
import com.zalritro.cars.home.activity.CabHomeActivity
import com.zalritro.cars.selfdrive.event.FareBreakUpEvent
import com.zalritro.cars.selfdrive.event.StopProgressEvent
import com.zalritro.cars.selfdrive.event.UpdateFareBreakupEvent
import com.zalritro.cars.selfdrive.event.UploadDocEvent
import com.zalritro.cars.selfdrive.event.UserDocEvent
import com.zalritro.cars.selfdrive.fragment.SelfDriveFareBreakupFragment
import com.zalritro.cars.selfdrive.fragment.TripDetailsFragment
import com.zalritro.cars.selfdrive.fragment.UserDocumentsFragment
import com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel
import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import com.zalritro.login.domains.GSTDetailResponseContainer
import com.zalritro.login.gst.GstDetailsSubmitListener
import com.zalritro.login.gst.GstRemoveListener
import com.zalritro.utilities.fragments.CountryCodePickerFragment
import org.greenrobot.eventbus.EventBus

class ReviewBookingActivity : BaseSelfDriveActivity(), CabPromoListener, GstDetailsSubmitListener, GstRemoveListener,
                              CountryCodePickerFragment.CountryPickerListener, CallbackObject {

    /**
     * Captured in onPrepareOptionsMenu and null before that, so the GST wrapper's visibility
     * lambda and onBackPressed do nothing until the menu exists.
     */
    private var menuItem: MenuItem? = null
    var cabsCleanPassView: CabsCleanPassView? = null
    var binding: ActivitySelfdriveReviewBookingBinding? = null

    val viewModel = ReviewBookingViewModel()

    /**
     * Assigned in onCreate; any GST or country-picker callback that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gstWrapperFragment : GstFragmentWrapper

    private fun initCarDetails() {
        val pickCarDetailsFragment = TripDetailsFragment()
        supportFragmentManager.beginTransaction().replace(com.zalritro.cars.R.id.trip_details, pickCarDetailsFragment).commit()
        // Sticky, so a subscriber that registers after the asynchronous fragment commit still
        // receives the latest booking data.
        EventBus.getDefault().postSticky(viewModel.getData())
    }

    private fun initDocuments() {
        val documentsFragment = UserDocumentsFragment()
        supportFragmentManager.beginTransaction().replace(com.zalritro.cars.R.id.document_details, documentsFragment).commit()
    }

    /**
     * Also called from removePromo. Each call replaces the fare fragment and posts a new sticky
     * FareBreakUpEvent, which supersedes the earlier sticky event of the same class.
     */
    private fun initFareBreakupDetails() {
        val fareBreakupViewModels = viewModel.getFareBreakupViewModels()
        val finalFareViewModels = viewModel.getFinalFareViewModels()
        val ecashViewModels = viewModel.getEcashViewModels()
        val fareBreakupFragment = SelfDriveFareBreakupFragment()
        supportFragmentManager.beginTransaction().replace(com.zalritro.cars.R.id.fare_details, fareBreakupFragment).commit()
        val termsText = viewModel.getTermsText()
        EventBus.getDefault().postSticky(FareBreakUpEvent(fareBreakupViewModels, finalFareViewModels, ecashViewModels, termsText))
    }

    private fun initPromoCode() {
        val rbData = viewModel.getData()
        val total_amount = rbData?.plan?.total_amount
        val searchId = rbData?.search_id
        val vendor_id = rbData?.vendor_id
        // If any link in the rbData chain is null, null amounts or ids are passed to the promo
        // fragment.
        val promoCodeFragment = PromoFragment.getInstance(searchId, vendor_id, total_amount?.toDouble(), CabProduct.getTravelTypeSelfDrive(), null, null, null)
        supportFragmentManager.beginTransaction().replace(com.zalritro.cars.R.id.promo_details, promoCodeFragment).commit()
    }

    private fun initToolbar() {
        supportActionBar?.setTitle("Review Booking")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun paymentSucces(data: Intent?) {
        Toast.makeText(this, "Payment success", Toast.LENGTH_LONG).show()
        val bookingConfirmationActivityIntent = Intent(this, BookingConfirmationActivity::class.java)
        bookingConfirmationActivityIntent.putExtra("bookingId", data?.getStringExtra("bookingId"))
        startActivity(bookingConfirmationActivityIntent)
        // Finishing keeps Back on the confirmation screen from returning to this review screen.
        finish()
    }

    /**
     * Resets pay-now to the undiscounted plan total and rebuilds the whole fare breakup, rather
     * than posting an incremental update.
     */
    private fun removePromo() {
        viewModel.setPayNow(viewModel.getData()?.plan?.total_amount)
        initFareBreakupDetails()
    }

    /**
     * Uses Gson to deserialize the JSON string in the "data" extra into ReviewBookingData.
     */
    private fun getDataFromIntent(): SelfDriveSearchResultViewModel.ReviewBookingData {
        val dataAsString = intent.getStringExtra("data")
        val gson = Gson()
        return gson.fromJson(dataAsString, SelfDriveSearchResultViewModel.ReviewBookingData::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1016: payment request; 1106 means success, 1108 means failure
        if (requestCode == 1016) {
            // Any other result code, such as a cancelled payment, is ignored.
            when (resultCode) {
                1108 -> {
                    paymentFail(data?.getStringExtra("errorMessage").toString())
                }
                1106 -> {
                    paymentSucces(data)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Hides clear-all and resets the title before default back handling, so a GST sub-screen's
        // state does not remain in the toolbar.
        menuItem?.isVisible = false
        setToolbarTitle("Review Details")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be initialised before the init helpers run, because each of them
        // reads viewModel.getData().
        val reviewBookingData = getDataFromIntent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfdrive_review_booking)
        binding?.setViewModel(viewModel)
        viewModel.registerActivityWithViewModel(this)

        viewModel.initData(reviewBookingData)

        initCarDetails()
        initDocuments()
        initFareBreakupDetails()
        initPromoCode()
        initToolbar()
        // The first lambda lets the wrapper retitle the action bar. The second toggles clear-all,
        // and it has no effect while menuItem is still null.
        gstWrapperFragment = GstFragmentWrapper({ title -> supportActionBar?.setTitle(title) }, { isVisible -> menuItem?.isVisible = isVisible })
        // The !! throws if binding is null.
        supportFragmentManager?.beginTransaction()?.replace(binding?.gstWrapper?.id!!, gstWrapperFragment)?.commit()

        // The clean-pass view is built in code and added to the cabs_clean_pass_rl container.
        cabsCleanPassView = CabsCleanPassView(this)
        findViewById<RelativeLayout>(R.id.cabs_clean_pass_rl).addView(cabsCleanPassView)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gst_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * UploadDocEvent opens the upload screen, UserDocEvent stores the document on the view model,
     * and StopProgressEvent stops the progress indicator. Any other object is ignored.
     */
    override fun onMessageReceived(`object`: Any?) {
        if (`object` is UploadDocEvent) {
            startAttachDoc()
        } else if (`object` is UserDocEvent) {
            viewModel.upload_docs = `object`.doc
        } else if (`object` is StopProgressEvent) {
            viewModel.stopShowProgress()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.menu_clear_all) {
            // Clear-all is handled entirely by the GST wrapper.
            gstWrapperFragment.clearAllUIData()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs on every menu preparation, so the item is hidden again each time until the GST
        // wrapper makes it visible.
        menuItem = menu.findItem(com.zalritro.cars.R.id.menu_clear_all)
        menuItem?.isVisible = false
        menuItem?.isEnabled = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null promo means removal and restores the full fare. Otherwise, a missing discount counts
     * as 0. For example, a total of 1000 with a discount of 150 gives a pay-now of 850.
     */
    override fun onPromoApplied(promoDetails: PromoDetails?) {
        viewModel.promoDetails = promoDetails
        if (promoDetails == null) {
            removePromo()
        } else {
            val discount = promoDetails.discount?.toFloat() ?: 0F
            val finalAmt = viewModel.getData()?.plan?.total_amount?.minus(discount)
            var updateFareBreakupEvent : UpdateFareBreakupEvent? = null
            // Only cash-type promos change pay-now and post a non-sticky UpdateFareBreakupEvent.
            // The event is posted only when both promo lists are non-null. Non-cash promos are
            // just stored in promoDetails.
            if (promoDetails.isTypeCash!!) {
                viewModel.setPayNow(finalAmt)
                val fareBreakUpViewModelsPromo = viewModel.getFareBreakUpViewModelsPromo(discount)
                val finalFareViewModels = fareBreakUpViewModelsPromo?.let { viewModel.getFinalFareViewModelsPromo(discount) }
                if (fareBreakUpViewModelsPromo != null && finalFareViewModels != null)
                    updateFareBreakupEvent = UpdateFareBreakupEvent(fareBreakUpViewModelsPromo, finalFareViewModels)
                updateFareBreakupEvent?.let { EventBus.getDefault().post(it) }
            }
        }
    }

    override fun onResponse(successResponse: SuccessResponse?) {
        // Passes the GST detail response to the wrapper fragment.
        val responseContainer = successResponse?.pojObject as GSTDetailResponseContainer
        gstWrapperFragment.onSuccess(responseContainer)
    }

    override fun onUserAuthenticated() {
        super.onUserAuthenticated()
        // Payment starts only after the base class reports that the user is authenticated.
        viewModel.payNow()
    }

    fun startAttachDoc() {
        val intent = Intent(this, UploadDLActivity::class.java)
        startActivity(intent)
    }

    private fun paymentFail(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun apiFail(errorMessage: String?) {
        showDialog(errorMessage)
    }

    private fun showDialog(message: String?) {
        val intent = Intent(this, CabHomeActivity::class.java)
        // Because of CLEAR_TOP, OK returns to an existing CabHomeActivity in the task and removes
        // every activity above it. The dialog cannot be cancelled, so OK is the only way out.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        AlertDialog.Builder(this)
            .setTitle("Unable to make booking")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialogInterface, i ->
                dialogInterface.dismiss()
                startActivity(intent)
                finish()
            }
            .show()
    }

    override fun onClickNegetiveButton() {}
    override fun onClickPositiveButton(countryName: String?) {
        // Forwards the picked country to the GST wrapper.
        gstWrapperFragment!!.onClickPositiveButton(countryName)
    }

    /**
     * Network errors and exceptions get no handling here.
     */
    override fun onError(taskResponse: TaskResponse) {}
    override fun onException(exceptionResponse: ExceptionResponse) {}
    override fun onGSTDetailsSubmitClick() {
        gstWrapperFragment!!.onGSTDetailsSubmitClick()
    }

    override fun onGSTRemoveClick() {
        gstWrapperFragment!!.onGSTRemoveClick()
    }

    override fun setToolbarTitle(title: String){
        supportActionBar?.setTitle(title)
    }
}
