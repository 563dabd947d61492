/*
 * Loads one order by its confirmation number and hands it to BookingConfirmationActivity for
 * display. initData stores the number in a bindable field and starts fetchOrder, which sets
 * showLoading around an asynchronous getOrder call. A 200 reply stores the order and calls
 * displayDetails; anything else ends in a long toast. The fare list properties are rebuilt from
 * the stored order on every read.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.zalritro.cars.selfdrive.activity.BookingConfirmationActivity
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrder
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrderWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat

class BookingConfirmationViewModel : BaseSelfDriveActivityViewModel<BookingConfirmationActivity>() {

    var order: SelfDriveOrder? = null
    val bookingConfirmationNo = ObservableField<String>()
    val showLoading = ObservableBoolean(false)
    /**
     * Groups digits by thousands and shows no decimals, so 1234567.8 formats as 1,234,568.
     */
    val formatter = DecimalFormat("#,###,###")

    val ecashViewModels: List<ItemEcashViewModel>
        get() = emptyList()

    fun initData(id: String) {
        bookingConfirmationNo.set(id)
        fetchOrder()
    }

    fun fetchOrder() {
        showLoading.set(true)
        val repository = getRepository()
        val orderCall = repository?.getOrder(bookingConfirmationNo.get())
        orderCall?.enqueue(object : Callback<SelfDriveOrderWrapper> {
            override fun onResponse(
                call: Call<SelfDriveOrderWrapper>?,
                response: Response<SelfDriveOrderWrapper>?
            ) {
                showLoading.set(false)
                if (null != response && response.code() == 200) {
                    success(response.body())
                } else {
                    // Non-200 replies go through this callback's own onFailure, so the fixed
                    // message reaches the toast. A 200 with an empty body still goes to success
                    // and leaves order null.
                    onFailure(call, Error("There was an error displaying the data"))
                }
            }

            override fun onFailure(call: Call<SelfDriveOrderWrapper>?, t: Throwable?) {
                Log.d(TAG, "onFailure()")
                showLoading.set(false)
                failure(t?.message)
            }
        })
    }

    fun success(response: SelfDriveOrderWrapper?) {
        order = response?.order
        getActivity()?.displayDetails()
    }

    fun failure(error: String?) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show()
    }

    override fun afterRegister() {
    }

    val finalFareViewModels: List<ItemFinalFareViewModel>
        get() = emptyList()

    /**
     * Yields an empty list when the order, its payment or the details are absent.
     */
    val fareBreakupViewModels: List<ItemFareBreakupViewModel>
        get() = order?.payment?.details?.asSequence()?.map {
            ItemFareBreakupViewModel(it.display_name, it.display_value, "")
        }?.toList() ?: emptyList()
}
