/*
 * Runs the rental booking review screen: it binds the layout to a RentalReviewBookingViewModel
 * built from the current cab order, and the view model calls back into the public methods here to
 * fill in images, fare breakup and terms. GST entry is delegated to a GstFragmentWrapper, which is
 * shared with the view model and receives the menu, dialog, submit, remove and network callbacks
 * this activity implements. The wrapper changes the toolbar title and the visibility of the
 * clear-all menu item through two lambdas, so both must exist before it acts. Login results from
 * onActivityResult either resume booking via onUserAuthenticated or continue as a guest.
 */
package com.zalritro.cars.rentals.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.activity.result.ActivityResult2
import org.greenrobot.eventbus.EventBus
import app.login.LoginEntryPoint
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.enums.LoginResultCode
import com.zalritro.cars.R
import com.zalritro.cars.cabs.activity.RentalBaseActivity
import com.zalritro.cars.cabs.interfaces.CabPromoListener
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.cabs.views.CabsCleanPassView
import com.zalritro.cars.commons.FareBreakupView
import com.zalritro.cars.commons.models.PromoDetails
import com.zalritro.cars.databinding.ActivityRentalReviewBookingBinding
import com.zalritro.cars.gstwrapper.GstFragmentWrapper
import com.zalritro.cars.rentals.viewmodels.RentalReviewBookingViewModel
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.CabCommonUtils
import com.zalritro.cars.utils.ImageDownloadUtils
import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.domains.GSTDetailResponseContainer
import com.zalritro.login.gst.GstDetailsSubmitListener
import com.zalritro.login.gst.GstRemoveListener
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.fragments.CountryCodePickerFragment

class RentalReviewBookingActivity : RentalBaseActivity(), CabPromoListener,
    GstDetailsSubmitListener, GstRemoveListener, CountryCodePickerFragment.CountryPickerListener,
    CallbackObject {
    private var viewModel: RentalReviewBookingViewModel? = null

    /**
     * Assigned only in updateGstState; the menu, GST and response callbacks below read it
     * directly, so any of them running before that throws UninitializedPropertyAccessException.
     */
    private lateinit var gstWrapperFragment: GstFragmentWrapper

    private var activityRentalReviewBookingBinding: ActivityRentalReviewBookingBinding? = null
    var fareBreakupView: FareBreakupView? = null
    var cabsCleanPassView: CabsCleanPassView? = null
    /**
     * The clear-all item, captured in onPrepareOptionsMenu; it stays null until the menu is
     * prepared, so writes to it use safe calls.
     */
    private var menuItem: MenuItem? = null

    override fun getLayout(): Int {
        return R.layout.activity_rental_review_booking
    }

    override fun createView() {
        super.createView()
        activityRentalReviewBookingBinding =
            DataBindingUtil.setContentView<ActivityRentalReviewBookingBinding?>(
                this,
                getLayout()
            )
        // The view model must be registered and initialized before it is set on the binding, so
        // the layout binds to a ready instance.
        viewModel = RentalReviewBookingViewModel(getCabOrder())
        viewModel!!.registerWithActivity(this)
        viewModel?.initialize()
        activityRentalReviewBookingBinding?.setRentalReviewBookingViewModel(viewModel)
        val cabsCleanPassContainerView: View = findViewById(R.id.cabs_clean_pass_rl)
        // The cast throws if the container is not a RelativeLayout; afterwards the same reference
        // is smart-cast, so addView can be called on it.
        cabsCleanPassContainerView as RelativeLayout
        cabsCleanPassView = CabsCleanPassView(this)
        cabsCleanPassContainerView.addView(cabsCleanPassView)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        updateGstState()
    }

    /**
     * Needs the binding from createView: if the binding or its gstWrapper view is null, the !!
     * throws.
     */
    private fun updateGstState() {
        gstWrapperFragment = GstFragmentWrapper(
            { title -> toolBarText!!.text = title },
            { visible -> menuItem?.isVisible = visible }
        )
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(activityRentalReviewBookingBinding?.gstWrapper?.id!!, gstWrapperFragment)
        ft.commit()

        // Handing the same instance to the view model lets it and this activity drive one GST
        // form.
        viewModel?.gstWrapperFragment = gstWrapperFragment
    }

    override fun getScreenName(): String {
        // Screen name is the order's display travel type, a space, then
        // "RentalReviewBookingActivity".
        return getCabOrder().getDisplayTravelType() + " " + RentalReviewBookingActivity::class.java.simpleName
    }

    override fun onBackPressed() {
        // The GST wrapper may have shown clear-all and retitled the toolbar, so both are reset
        // before leaving.
        menuItem?.isVisible = false
        setToolbarTitle("Review Details")
        super.onBackPressed()
    }

    fun setImages(vendorAvailableCategory: VendorAvailableCategory?) {
        val brandLogo: String? = vendorAvailableCategory?.getVendor()?.logoUrl
        ImageDownloadUtils.loadImage(brandLogo, activityRentalReviewBookingBinding?.vendorIcon)
    }

    fun updatePaymentIcon(paymentIcon: String?) {
        ImageDownloadUtils.loadImage(paymentIcon, activityRentalReviewBookingBinding?.paymentIcon)
    }

    fun updateFareBreakup(vendorAvailableCategory: VendorAvailableCategory?) {
        val main = findViewById<View>(android.R.id.content)
        // The fare breakup view is attached to the window's content root rather than to a view
        // inside the binding.
        fareBreakupView = FareBreakupView(this, main, vendorAvailableCategory)
    }

    fun updateTermsText(termsText: SpannableString?) {
        val term_text = activityRentalReviewBookingBinding?.termsText
        // The link movement method is what makes clickable spans in the terms text respond to
        // taps.
        term_text?.setText(termsText)
        term_text?.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("Review Details")
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuItem = menu.findItem(R.id.menu_clear_all)
        // Hidden on every menu preparation; only the GST wrapper's visibility callback shows it
        // again.
        menuItem?.setVisible(false)
        menuItem?.setEnabled(true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.menu_gst_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts like the back button, so it gets the same title and menu reset.
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.menu_clear_all -> {
                gstWrapperFragment.clearAllUIData()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onClickPositiveButton(displayName: String?) {
        gstWrapperFragment.onClickPositiveButton(displayName)
    }

    override fun onClickNegetiveButton() {
    }

    /**
     * Expects the payload to be a GSTDetailResponseContainer; a null response or any other type
     * makes the cast throw before the wrapper is reached.
     */
    override fun onResponse(successResponse: SuccessResponse?) {
        val pojoObject: Any? = successResponse?.pojObject
        val gstDetailResponseContainer: GSTDetailResponseContainer =
            pojoObject as GSTDetailResponseContainer
        gstWrapperFragment.onSuccess(gstDetailResponseContainer)
    }

    override fun onError(taskResponse: TaskResponse) {
    }

    override fun onException(exceptionResponse: ExceptionResponse) {
    }

    override fun onPromoApplied(promoDetails: PromoDetails?) {
        viewModel?.onPromoApplied(promoDetails)
        // The analytics event is sent only when the promo carries a code; the view model is told
        // about the promo either way.
        if (promoDetails?.code != null) {
            sendFirebasePromoGAEvents(
                promoDetails.code!!,
                "Promo Button",
                "apply_promo_click"
            )
        }
    }

    override fun onGSTDetailsSubmitClick() {
        gstWrapperFragment.onGSTDetailsSubmitClick()
    }

    override fun onGSTRemoveClick() {
        gstWrapperFragment.onGSTRemoveClick()
    }

    /**
     * Login completing is what resumes the booking that was waiting on authentication.
     */
    override fun onUserAuthenticated() {
        super.onUserAuthenticated()
        viewModel?.bookClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the guest and settings login request codes are handled; other results go just to
        // the superclass.
        if (requestCode == LoginEntryPoint.GUEST_LOGIN.id || requestCode == LoginEntryPoint.SETTINGS_LOGIN.id) {
            if (resultCode == LoginResultCode.GUEST_MEMBER_LOGIN.id) {
                // A member login counts as authenticated only when an SSO token was actually
                // stored; otherwise the base class is told the login failed.
                if (!CabCommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(CabApplication.getAppContext()))) {
                    EventBus.getDefault().post(ActivityResult2(requestCode, resultCode, data))
                    onUserAuthenticated()
                } else {
                    onUserAuthenticated(false)
                }
                // Recorded for both outcomes of a member login.
                AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this, true)
            } else if (resultCode == LoginResultCode.GUEST_MOBILE_LOGIN.id) {
                // The guest mobile path requires result data; a null Intent makes the !! throw.
                // The "email" extra is passed on as the name.
                val name = data!!.getStringExtra("email")
                val countryCode = data.getStringExtra("isdcode")
                val mobileNumber = data.getStringExtra("mobile")
                viewModel?.proceedAsGuest(name, mobileNumber, countryCode)
            }
        }
    }

    /**
     * Example: onPromoApplied calls this with ("Promo Button", "apply_promo_click"), so the event
     * is named "apply_promo_click", cta_type is "Promo Button", and both click_text and code_name
     * hold the promo code.
     */
    private fun sendFirebasePromoGAEvents(promoCode: String, clickText: String, ctaType: String) {
        val bundle = Bundle()
        bundle.putString("channel", "B2C")
        bundle.putString(
            "screen_name",
            "Android|B2C|Cars|cabs|RentalReviewBooking Screen"
        )
        bundle.putString(
            "previous_screen_name",
            "SelfDriveSRP Screen"
        )
        bundle.putString(
            "screen_type",
            "RentalReviewBooking Screen"
        )
        bundle.putString(
            "login_status",
            SharedPreferenceForLogin.getGAUserType(this)
        )
        bundle.putString(
            "user_type",
            SharedPreferenceForLogin.getGAUserType(this)
        )
        bundle.putString("market", "dom")
        bundle.putString("lob", "cars")
        bundle.putString("click_text", promoCode)
        bundle.putString("cta_type", clickText)
        bundle.putString("code_name", promoCode)
        val firebaseAnalytics = AnalyticsTracker.getInstance()
        firebaseAnalytics!!.logCustomEvent(this, ctaType, bundle)
    }
}
