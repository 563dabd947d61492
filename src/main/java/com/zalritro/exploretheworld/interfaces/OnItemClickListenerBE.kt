/*
 * Click callback reporting both the position and the possibly null item view.
 */
package com.zalritro.exploretheworld.interfaces

import android.view.View

interface OnItemClickListenerBE {
    fun onClick(position: Int, itemView: View?)
}
