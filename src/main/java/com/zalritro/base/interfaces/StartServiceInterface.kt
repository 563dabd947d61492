/*
 * Declares one callback that hands a ready-built Notification to its implementer.
 */
package com.zalritro.base.interfaces

import android.app.Notification

interface StartServiceInterface {
    fun startServiceInterface(notification:Notification)
}
