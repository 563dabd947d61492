/*
 * A bare self-drive activity that logs once on creation, ignores every message and does nothing on
 * click.
 */
package com.zalritro.cars.selfdrive.activity

import android.os.Bundle
import android.util.Log

class TestActivityK: BaseSelfDriveActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "BINDING CREATED")
    }

    override fun onMessageReceived(`object`: Any?) {

    }

    fun onClick() {
    }
}
