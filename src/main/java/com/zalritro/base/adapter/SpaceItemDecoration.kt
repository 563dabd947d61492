package com.zalritro.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads the home screen's product tiles over the grid's width: the gap the home fragment worked
 * out goes before every tile and once more after the last, so n tiles have n + 1 equal gaps.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = space
        if (position == state.itemCount - 1) {
            outRect.right = space
        }
    }
}
