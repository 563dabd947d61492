/*
 * Shows a rental booking's details through a data-bound view model. createView binds the layout
 * and builds the view model from the order the base activity holds. onCreate fetches the order by
 * id, stores it on the activity and passes it to the view model. The screen closes when there is
 * no id or the fetch reports an error. updateTitles and getUserAccess are public hooks for the
 * header text and the call-phone permission request. onAccessGranted forwards every request code
 * to the view model.
 */
package com.zalritro.cars.rentals.activity

import android.Manifest
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zalritro.cars.R
import com.zalritro.cars.commons.activity.CabBaseActivity
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.helper.OrderByIdHelper
import com.zalritro.cars.commons.helper.OrderByIdListener
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.databinding.ActivityRentalBookingDetailsBinding
import org.json.JSONObject

class RentalBookingDetailsActivity : CabBaseActivity() {
    /**
     * Both are null until createView runs, so the safe calls elsewhere do nothing before then.
     */
    private var binding: ActivityRentalBookingDetailsBinding? = null
    private var viewModel: RentalBookingDetailsViewModel? = null

    override fun getLayout(): Int  = R.layout.activity_rental_booking_details

    override fun initializeView() {

    }


    override fun createView() {
        super.createView()
        binding = DataBindingUtil.setContentView(this, getLayout())
        // The view model starts with whatever order the base holds at this point; the fetched
        // order arrives later through updateView.
        viewModel = RentalBookingDetailsViewModel(this, order)
        binding?.rentalBookingDetailsViewModel = viewModel
    }

    override fun onAccessGranted(requestCode: Int) {
        super.onAccessGranted(requestCode)
        viewModel?.accessGranted(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When orderId is null, no request is made and the screen closes at once.
        orderId?.let {
            OrderByIdHelper.getOrderById(
                this, CabProduct.RENTAL.name,
                it, true, object : OrderByIdListener {
                    override fun onOrderObtained(order: Order?) {
                        // The base activity's order is updated before the view model, so both
                        // refer to the same fetched order.
                        setOrder(order)
                        viewModel?.updateView(order)
                    }

                    override fun onError(
                        errorCode: Int?,
                        response: JSONObject?,
                        message: String?
                    ) {
                        // The request shows the error's description itself; message is the raw
                        // response body.
                        finish()
                    }
                })
        } ?: finish()
    }


    fun updateTitles(title: String?, subTitle: String?, floatingSubTitle: String?) {
        binding?.toolbarHeaderView?.setTitle(title)
        // The floating header always gets an empty title; only its subtitle differs from the
        // toolbar.
        binding?.floatingHeaderView?.setTitle("")
        binding?.toolbarHeaderView?.setSubTitle(subTitle)
        binding?.floatingHeaderView?.setSubTitle(floatingSubTitle)
    }


    fun getUserAccess(requestCode: Int) {
        checkUserPermissionForAccess(Manifest.permission.CALL_PHONE, requestCode)
    }
}
