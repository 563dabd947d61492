/*
 * Base dialog that is registered with the default EventBus only between onStart and onStop, so
 * subclasses receive events only while started.
 */
package com.zalritro.cars.commons.dialogs

import androidx.fragment.app.DialogFragment
import com.zalritro.cars.commons.events.CabEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseDialogFragment: DialogFragment() {


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Registered subscribers need at least one @Subscribe method
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cabEvent: CabEvent){}
}
