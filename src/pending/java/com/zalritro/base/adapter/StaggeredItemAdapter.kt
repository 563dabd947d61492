/*
 * Fills a RecyclerView with image-and-text cells, one per TextImageItem. It inflates
 * item_staggered_view with the context passed in and binds each item's drawable and text by
 * position.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R
import com.zalritro.base.fragments.TextImageItem

class StaggeredItemAdapter(
    private val context: Context,
    private val items: List<TextImageItem>
) : RecyclerView.Adapter<StaggeredItemAdapter.StaggeredItemViewHolder>() {

    /**
     * Both views are looked up once when the holder is made, so binding only sets values and
     * doesn't search the row again.
     */
    inner class StaggeredItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val textView: TextView = itemView.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_staggered_view, parent, false)
        return StaggeredItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: StaggeredItemViewHolder, position: Int) {
        val item = items[position]
        // imageResIdValue must be a valid drawable resource id, or setImageResource fails while
        // binding.
        holder.imageView.setImageResource(item.imageResIdValue)
        holder.textView.text = item.textValue
    }

    override fun getItemCount(): Int = items.size
}
