/*
 * Turns what the user types into an EditText into delayed server lookups and hands the results
 * back through two callbacks. Each text change cancels the pending lookup job and starts a new one
 * that waits 400 ms on the main dispatcher. Below the minimum length, it instead reports that the
 * query is too short. Depending on fromAirportEnabled, a run calls either the city autocomplete
 * request or the airport request. The response handler stores the list in newResults and passes it
 * to myTextWaterInterFace. It then sends a status and a "minimum query entered" flag to
 * autoCompleteListener.
 */
package com.zalritro.cars.commons.adapters

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zalritro.cars.airporttransfer.model.GetAirportResponse
import com.zalritro.cars.commons.activity.MyTextWaterInterFace
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.GoogleAutocompleteStatus
import com.zalritro.cars.google.response.AutoCompleteListener
import com.zalritro.cars.rentals.models.AutoCompleteCityResponse
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.coroutines.CoroutineContext

class MyTextWatcher(val editText: EditText, private val myTextWaterInterFace: MyTextWaterInterFace, val autoCompleteListener: AutoCompleteListener, val fromAirportEnabled: Boolean) : TextWatcher, CoroutineScope {

    /**
     * Coroutines launched from this scope run on the main thread, so the delay before a lookup
     * does not block it and the response work starts on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
     /**
      * Holds the single pending lookup; afterTextChanged cancels it before scheduling another, so
      * at most one delayed lookup from this path is waiting at a time.
      */
     var queryTextChangedJob: Job? = null
    private var newResults: ArrayList<*>? = null
    private val handler: Handler = Handler()
    /**
     * Trimmed text from the latest change; callAutoCompleteApi compares against it to tell whether
     * a response still matches the field.
     */
    private var searchTextValue: String = ""

    // Runs f after delayMs, ignoring further calls while a previous run is still pending
    fun <T> debounce(delayMs:Long = 400L, coroutineContext: CoroutineContext, f: (T) -> Unit): (T) -> Unit {
        // Captured by the returned lambda, so each call to debounce gets its own independent
        // pending-job slot.
        var debounceJob: Job? = null
        return { param: T ->
            if (debounceJob == null || debounceJob?.isCompleted == true) {
                debounceJob = CoroutineScope(coroutineContext).launch {
                    delay(delayMs)
                    f(param)
                }
            }
        }
    }

    /**
     * The wrapped block reads searchTextValue when the delay ends, not when the function is
     * called, so it always queries the latest text.
     */
    val handleClickEventsDebounced: Unit.()->Unit = debounce(
        coroutineContext = coroutineContext
    ) {
        callAutoCompleteApi(searchTextValue)
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(query: Editable) {
        // Cancelling first means only the last change inside any 400 ms window reaches the server:
        // typing "del" then "delh" quickly sends only "delh".
        queryTextChangedJob?.cancel()
        searchTextValue = editText.text.toString().trim()

        if (!fromAirportEnabled) {
            // City search needs at least three trimmed characters, so "ab " (two after trim)
            // reports a short query and schedules nothing.
            if (searchTextValue.length >= 3) {
                queryTextChangedJob = launch(Dispatchers.Main) {
                    delay(400L)
                    callAutoCompleteApi(searchTextValue)
                }
            } else {
                autoCompleteListener.minimumQueryEntered(false)
            }
        } else {
            // Airport search has no length minimum, so clearing the field still schedules a lookup
            // with an empty string.
            queryTextChangedJob = launch(Dispatchers.Main) {
                delay(400L)
                callAirportApi(searchTextValue)
            }
        }

    }

    private fun callAutoCompleteApi(searchTextValue: String) {
        RentalRestCallHandler.autoCompleteCity(searchTextValue, object : CarsCallbackInterfaceImpl() {
            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                val pojObject = successResponse.pojObject
                // Drops stale replies: if the request was for "del" but the field now holds
                // "delh", the parameter and the field differ and the result is ignored.
                if (pojObject != null && searchTextValue == this@MyTextWatcher.searchTextValue) {
                    newResults = (pojObject as AutoCompleteCityResponse).cities
                    myTextWaterInterFace?.sendList(newResults)
                    // If cities is null, newResults?.size is null and the comparison is false, so
                    // OK is reported rather than ZERO_RESULTS.
                    if (newResults?.size == 0) {
                        autoCompleteListener.onResult(GoogleAutocompleteStatus.ZERO_RESULTS)
                    } else {
                        autoCompleteListener.onResult(GoogleAutocompleteStatus.OK)
                    }
                    autoCompleteListener.minimumQueryEntered(true)
                }
            }
        })
    }

    fun callAirportApi(searchTextValue: String) {
        RentalRestCallHandler.getAirPorts(searchTextValue, object : CarsCallbackInterfaceImpl() {
            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                val pojObject = successResponse.pojObject
                // Unlike the city path, any non-null payload is applied whatever the field holds
                // when the reply arrives.
                if (pojObject != null) {
                    newResults = (pojObject as GetAirportResponse).getAirports()
                    myTextWaterInterFace?.sendList(newResults)
                    if (newResults?.size == 0) {
                        autoCompleteListener.onResult(GoogleAutocompleteStatus.ZERO_RESULTS)
                    } else {
                        autoCompleteListener.onResult(GoogleAutocompleteStatus.OK)
                    }
                    autoCompleteListener.minimumQueryEntered(true)
                }
            }
        })
    }

}
