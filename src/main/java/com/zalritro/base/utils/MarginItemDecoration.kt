package com.zalritro.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The margin between the cards of the home screen's horizontal lists (banners, trending hotels,
 * recent hotels, cabs): 8dp between two cards, none before the first or after the last.
 */
class MarginItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = (MARGIN_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val MARGIN_DP = 8
    }
}
