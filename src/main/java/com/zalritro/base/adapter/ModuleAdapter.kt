/*
 * Shows the home modules as a RecyclerView of icon-and-title cells built from a fixed list of
 * YatraModule items, and reports taps to a listener set through setListener. Each view holder
 * registers itself as its row's click handler once. It then looks up the tapped item by its
 * current adapter position.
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
import com.zalritro.base.domains.YatraModule

class ModuleAdapter(
    private val context: Context,
    private val items: List<YatraModule>
) : RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder>() {

    interface OnModuleClickListener {
        fun onModuleClick(item: YatraModule)
    }

    /**
     * This stays null until setListener is called, and the safe call drops any tap made before
     * then.
     */
    private var listener: OnModuleClickListener? = null

    inner class ModuleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.iv_lob_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_lob_title)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // NO_POSITION appears when the row is being removed or the data changed before layout
            // ran, and indexing items with it would throw.
            if (position != RecyclerView.NO_POSITION) {
                val clickedItem = items[position]
                listener?.onModuleClick(clickedItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.service_mode_recycler_view_layout, parent, false)
        return ModuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val item = items[position]
        val itemTitle = items[position].moduleName
        val totalItems = itemCount
        // This is the spoken label for accessibility: the third of five items, titled Hotels,
        // reads "Hotels button 3 out of 5".
        holder.itemView.contentDescription = "$itemTitle button ${position + 1} out of $totalItems"
        holder.imageView.setImageResource(item.moduleImageRes)
        holder.titleView.text = item.moduleName
    }

    override fun getItemCount(): Int = items.size

    fun setListener(listener: OnModuleClickListener) {
        this.listener = listener
    }
}
