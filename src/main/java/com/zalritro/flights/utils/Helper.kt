/*
 * Builds lists of random opaque colors and schedules delayed smooth scrolls of a RecyclerView on
 * the main thread. Helper is a singleton, so handler and currentPosition are shared by every
 * caller. Callers set currentPosition themselves, and each scheduled runnable reads it only when
 * it runs.
 */
package com.zalritro.flights.utils

import android.graphics.Color
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import app.logging.DebugLog

import java.security.SecureRandom

object Helper {
    /**
     * One SecureRandom instance is shared by all calls.
     */
    private val random = SecureRandom()

    /**
     * Each color has alpha 255 and random red, green and blue values from 0 to 255; a size of 0 or
     * less gives an empty list.
     */
    fun getListRandomColor(size: Int): ArrayList<Int> {
        val tempList = ArrayList<Int>()
        for (i in 0 until size) {
            tempList.add(
                Color.argb(
                    255,
                    random.nextInt(256),
                    random.nextInt(256),
                    random.nextInt(256)
                )
            )
        }
        return tempList
    }



    var handler: Handler? = null
    var currentPosition: Int = 0

    /**
     * The handler is created once on the main looper and reused, and each call posts another
     * runnable without removing earlier ones.
     */
    fun useSomeDelay(delay: Long, recyclerView: RecyclerView?, size: Int) {
        if (handler == null)
            handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(runner(recyclerView, size), delay)
    }

    // Scrolls to the current position while it is still inside the list
    private fun runner(recyclerView: RecyclerView?, size: Int): Runnable {
        return Runnable {
            try {
                // For example, with size 5 a currentPosition of 4 scrolls, but 5 does nothing.
                if (handler != null && size > currentPosition && recyclerView != null) {
                    recyclerView.smoothScrollToPosition(currentPosition)
                }
            } catch (ex: Exception) {
                // Any exception from the scroll is logged and swallowed, so the posted task never
                // crashes the main thread.
                DebugLog.debug("Helper error")
            }
        }
    }
}
