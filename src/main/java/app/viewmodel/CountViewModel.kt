/*
 * Holds one nullable integer in a ViewModel, exposed read-only as LiveData; setCount writes it and
 * notifies active observers.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountViewModel : ViewModel() {
    private val count: MutableLiveData<Int?> =
        MutableLiveData<Int?>()

    val countLiveData: LiveData<Int?>
        get() = count

    fun setCount(newCount: Int) {
        count.setValue(newCount)
    }
}
