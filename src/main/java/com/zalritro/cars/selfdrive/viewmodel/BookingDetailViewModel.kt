/*
 * Fetches an order by number and asks BookingDetailActivity to show it. fetchOrder enqueues
 * getOrder with the given number. Only a 200 reply stores the order and calls displayDetails.
 * Other codes are ignored and network failures are only logged, so the screen stays unchanged.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import com.zalritro.cars.selfdrive.activity.BookingDetailActivity
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrder
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrderWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat

class BookingDetailViewModel : BaseSelfDriveActivityViewModel<BookingDetailActivity>() {

    var order: SelfDriveOrder? = null
    var orderNumber: String? = null
    /**
     * Uses the same digit grouping as the confirmation screen, so 9876543 becomes 9,876,543.
     */
    val formatter = DecimalFormat("#,###,###")
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()

    val ecashViewModels: List<ItemEcashViewModel>
        get() = emptyList()

    fun fetchOrder(orderNumber: String?) {
        val repository = getRepository()
        val orderCall = repository?.getOrder(orderNumber)
        orderCall?.enqueue(object : Callback<SelfDriveOrderWrapper> {
            override fun onResponse(
                call: Call<SelfDriveOrderWrapper>?,
                response: Response<SelfDriveOrderWrapper>?
            ) {
                if (null != response && response.code() == 200) {
                    // A null body still reaches success, which then sets order to null before
                    // displayDetails runs.
                    success(response.body())
                }
            }

            override fun onFailure(call: Call<SelfDriveOrderWrapper>?, t: Throwable?) {
                Log.d(TAG, "onFailure()")
            }
        })
    }

    fun success(response: SelfDriveOrderWrapper?) {
        order = response?.order
        getActivity()?.displayDetails()
    }

    override fun afterRegister() {
    }

    val finalFareViewModels: List<ItemFinalFareViewModel>
        get() = emptyList()

    /**
     * Builds one fare-breakup item per payment detail, passing an empty third argument. When the
     * order, payment or details are missing it returns an empty list.
     */
    val fareBreakupViewModels: List<ItemFareBreakupViewModel>
        get() = order?.payment?.details?.asSequence()?.map {
            ItemFareBreakupViewModel(it.display_name, it.display_value, "")
        }?.toList() ?: emptyList()


}
