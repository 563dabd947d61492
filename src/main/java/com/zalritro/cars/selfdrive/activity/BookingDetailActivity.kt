/*
 * Shows the details of one self-drive booking. onCreate binds the layout to a
 * BookingDetailViewModel, wires the header option buttons, reads the booking id from the intent
 * and asks the view model to fetch the order. Once the order is loaded, displayDetails formats its
 * times, shows the app bar and hands trip and fare data to two fragments through sticky EventBus
 * posts. The header buttons resend the invoice, place a support call after the CALL_PHONE
 * permission is granted, or cancel the order. A successful cancel ends the activity with result
 * code 1012.
 */
package com.zalritro.cars.selfdrive.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import appconfig.ClientInfo
import com.google.android.material.appbar.AppBarLayout
import com.zalritro.cars.R
import com.zalritro.cars.commons.helper.OrderCancelHelper
import com.zalritro.cars.commons.helper.OrderCancelListener
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.databinding.ActivitySelfdriveBookingDetailBinding
import com.zalritro.cars.rentals.activity.RentalBookingConfirmationActivity
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import com.zalritro.cars.selfdrive.event.FareBreakUpEvent
import com.zalritro.cars.selfdrive.fragment.SelfDriveFareBreakupFragment
import com.zalritro.cars.selfdrive.fragment.TripDetailsFragment
import com.zalritro.cars.selfdrive.viewmodel.BookingDetailViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemEcashViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat

class BookingDetailActivity() : BaseSelfDriveActivity(), View.OnClickListener, OrderCancelListener {
    var binding: ActivitySelfdriveBookingDetailBinding? = null
    private var headerOptionView: LinearLayout? = null
    private var option1: View? = null
    private var option2: View? = null
    private var option3: View? = null
    private var option4: View? = null
    val viewModel: BookingDetailViewModel = BookingDetailViewModel()
    private var fragment: RentalBookingConfirmationActivity? = null
    var pnr: String? = null
    private var appBarLayout: AppBarLayout? = null

    /**
     * Set just before the permission request, so onAccessGranted dials only when the Call button
     * started it. It is cleared after dialing so that a later grant for 1010 does not call again.
     */
    private var callYatra: Boolean = false

    /**
     * The pattern has no year and uses a 12-hour clock, so a 14:30 start on 5 March becomes "05
     * Mar 02:30 PM" under an English default locale.
     */
    val formatter = SimpleDateFormat("dd MMM hh:mm a")

    /**
     * This does not dial directly: it records that a call is wanted and requests CALL_PHONE, and
     * the dialing happens in onAccessGranted.
     */
    private fun callYatra() {
        callYatra = true;
        // 1010 is the request code for the call permission, handled in onAccessGranted
        checkUserPermissionForAccess(Manifest.permission.CALL_PHONE, 1010);

    }

    /**
     * ACTION_CALL dials at once without the dialer's confirmation step, which is why the
     * CALL_PHONE grant must come first.
     */
    override fun makePhoneCall(mobileNumber: String) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber));
        startActivity(intent);
    }

    /**
     * The activity is passed as the listener, so the outcome comes back through
     * onOrderCancelSuccess or onOrderCancelFailure. If the order has not loaded yet, the id passed
     * is null.
     */
    private fun cancelOrder() {
        OrderCancelHelper(viewModel.order?.id, this, this).cancelOrder();
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding?.toolbarlayout)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    /**
     * Must run after setContentView, since it looks views up by id. The app bar stays hidden until
     * displayDetails shows it.
     */
    private fun initView() {
        val cover_image = findViewById<View>(R.id.mb_header_cover_view) as ImageView
        cover_image.setImageResource(R.drawable.selfdrive_banner)

        appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        appBarLayout?.visibility = View.GONE
        headerOptionView = findViewById<View>(R.id.header_options_view) as LinearLayout
        option1 = headerOptionView?.findViewById(R.id.option1_frame);
        option1?.setOnClickListener(this)
        option2 = headerOptionView?.findViewById(R.id.option2_frame)
        option2?.setOnClickListener(this)
        option3 = headerOptionView?.findViewById(R.id.option3_frame)
        option3?.setOnClickListener(this)
        val optionFourFrame = (headerOptionView?.findViewById<View>(R.id.option4_frame) as RelativeLayout)
        // Only three header options are shown, matching the indexes 1 to 3 that initDetails fills.
        optionFourFrame.visibility = View.GONE

    }


    /**
     * Each option frame maps to one action: frame 1 resends the notification, frame 2 calls
     * support and frame 3 cancels.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.option1_frame) {
            resendNotificationCall();
        } else if (v.id == R.id.option2_frame) {
            callYatra();
        } else if (v.id == R.id.option3_frame) {
            cancelOrder();
        }
    }


    override fun onAccessGranted(requestCode: Int) {
        super.onAccessGranted(requestCode)
        // Both the request code and the flag must match, because other permission grants also
        // reach this callback.
        if (requestCode == 1010) {
            if (callYatra) {
                makePhoneCall("18000000000");
                callYatra = false;
            }
        }
    }

    override fun onAccessDenied(requestCode: Int) {

    }

    /**
     * This runs twice: once from onCreate before pnr is read, so the subtitle starts out null, and
     * again from displayDetails, when the subtitle shows the reference number.
     */
    private fun initDetails() {
        setOptionData(1);
        setOptionData(2);
        setOptionData(3);
        binding?.toolbarHeaderView?.setTitle("");
        binding?.floatingHeaderView?.setTitle("Reference Number");
        binding?.toolbarHeaderView?.setSubTitle("");
        binding?.floatingHeaderView?.setSubTitle(pnr);
    }


    private fun initTripDetails() {
        val startView = TripDetailsFragment()
        val args = Bundle()
        // The trip fragment is told not to show its map on this screen.
        args.putBoolean("shouldShowMap", false)
        startView.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.trip_details, startView).commit()

        // The review data is built only from the loaded order, with the fields this screen lacks
        // passed as null.
        val data = SelfDriveSearchResultViewModel.ReviewBookingData(viewModel.order?.vendor,null,viewModel.order?.vehicle,
            viewModel.order?.vehicle?.picture_url, viewModel.order?.location,null,viewModel.order?.start_time,viewModel.order?.end_time,
            viewModel.order?.id,viewModel.order?.vendor_order_id,null);
        // The trip fragment is fed through the event bus rather than its arguments. The post is
        // sticky: it comes before the committed fragment registers.
        EventBus.getDefault().postSticky(data);
    }

    override fun onMessageReceived(event: Any?) {

    }

    /**
     * This follows the same pattern as initTripDetails: the fragment is replaced, then its data is
     * posted sticky. The three lists come from the view model and the last event field is null.
     */
    private fun initFareBreakUp(){

        val itemViewModel: List<ItemFareBreakupViewModel> = viewModel.fareBreakupViewModels
        val finalFare: List<ItemFinalFareViewModel> = viewModel.finalFareViewModels
        val ecashView: List<ItemEcashViewModel> = viewModel.ecashViewModels

        val fareBreakupFragment = SelfDriveFareBreakupFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fare_details, fareBreakupFragment).commit()
        EventBus.getDefault().postSticky(FareBreakUpEvent(itemViewModel,finalFare,ecashView,null))

    }




    private fun resendNotificationCall() {
        // Resends the booking's notifications for the current pnr along with the client sensor
        // data. Only the success path is overridden here, and failures are left to the base
        // callback.
        RentalRestCallHandler.resendNotification(this, pnr, object: CarsCallbackInterfaceImpl(){

            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // This success text reuses showErrorMessage, which simply shows any message as a
                // long toast.
                showErrorMessage("SMS and Email sent to registered mobile and Email id.");
            }

        },ClientInfo.getSensorData());

    }

    /**
     * Every option frame holds views with the same ids, so the index picks the frame and the
     * shared id picks the icon within it. An index outside 1 to 4 returns null.
     */
    private fun getIconViewOfOptionIndex(index: Int): ImageView? {
        var iconView: ImageView? = null;
        when (index) {
            1 -> iconView = option1?.findViewById<View>(R.id.header_option_image) as ImageView
            2 -> iconView = option2?.findViewById<View>(R.id.header_option_image) as ImageView
            3 -> iconView = option3?.findViewById<View>(R.id.header_option_image) as ImageView
            4 -> iconView = option4?.findViewById<View>(R.id.header_option_image) as ImageView
        }
        return iconView
    }

    private fun getTitleViewOfOptionIndex(index: Int): TextView? {
        var titleView: TextView? = null
        when (index) {
            1 -> titleView = option1?.findViewById<View>(R.id.header_option_text) as TextView
            2 -> titleView = option2?.findViewById<View>(R.id.header_option_text) as TextView
            3 -> titleView = option3?.findViewById<View>(R.id.header_option_text) as TextView
            4 -> titleView = option4?.findViewById<View>(R.id.header_option_text) as TextView
        }
        return titleView
    }

    /**
     * Indexes other than 1, 2 and 3 get a null title.
     */
    private fun getTitleForOption(index: Int): String? {
        var title: String? = null
        if (index == 1)
            title = "Email Invoice"
        else if (index == 2)
            title = "Call"
        else if (index == 3)
            title = "Cancel"
        return title
    }

    /**
     * Indexes other than 1, 2 and 3 get 0, which is not a valid drawable id.
     */
    private fun getIconResIdForOption(index: Int): Int {
        var iconResId = 0
        if (index == 1) {
            iconResId = R.drawable.ic_email_white_24dp
        } else if (index == 2) {
            iconResId = R.drawable.ic_call_white_24dp
        } else if (index == 3) {
            iconResId = R.drawable.ic_highlight_off_white_24dp
        }
        return iconResId
    }

    /**
     * This joins the lookup helpers: the index selects both the content and the frame it goes
     * into. When a view is null, the safe calls skip writing to it.
     */
    private fun setOptionData(index: Int) {
        val optionTitle = getTitleForOption(index)
        val optionIconResId = getIconResIdForOption(index)
        val titleView = getTitleViewOfOptionIndex(index)
        val iconView = getIconViewOfOptionIndex(index)
        titleView?.text = optionTitle
        iconView?.setImageResource(optionIconResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfdrive_booking_detail)
        binding?.setViewModel(viewModel)
        viewModel.registerActivityWithViewModel(this)
        setUpToolbar()
        initView()
        initDetails()

        // The id is read after initDetails has already run, and it is passed on even if the extra
        // is absent.
        pnr = getIntent().getStringExtra("bookingId")

        viewModel.fetchOrder(pnr);
    }

    /**
     * Every message shown through this method, success text included, appears as a long toast.
     */
    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(this@BookingDetailActivity, errorMessage, Toast.LENGTH_LONG).show()
    }


    /**
     * A successful cancel closes this screen and reports the cancellation to the caller.
     */
    override fun onOrderCancelSuccess(response: String?) {
        onTripCancelled()
    }

    /**
     * This needs viewModel.order to be set, since every step reads from it. It shows the app bar,
     * fills the bound start and end times, loads both fragments and refreshes the header with the
     * pnr.
     */
    fun displayDetails() {
        appBarLayout?.visibility = View.VISIBLE;
        viewModel.startTime.set(formatter.format(viewModel.order?.start_time));
        viewModel.endTime.set(formatter.format(viewModel.order?.end_time));
        initTripDetails();
        initFareBreakUp();
        initDetails();

    }


    override fun onOrderCancelFailure() {

    }

    private fun onTripCancelled() {

        // 1012 tells the caller that the trip was cancelled
        setResult(1012);
        // setResult has to come before finish so that the caller receives code 1012.
        finish();


    }

}
