/*
 * Shows one row per YatraModule with its title and icon, and reports taps to OnModuleClickListener
 * with the module and its position. A tap stores the position in selectedPosition and redraws
 * every row. Each bind also posts a check, run 10 ms later, against a LOB type saved in shared
 * preferences. When the first three letters of the module name, lowercased, equal that value, the
 * list scrolls to the row, clicks it and clears the value, so this auto-selection fires only once.
 * The delayed check uses the RecyclerView captured in onAttachedToRecyclerView.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.R
import com.zalritro.base.domains.YatraModule
import java.util.Locale

class ServiceModeAdapter(
    private val context: Context,
    private val listener: OnModuleClickListener,
    private val yatraModule: List<YatraModule>
) : RecyclerView.Adapter<ServiceModeAdapter.ServiceModeViewHolder>() {

    /**
     * Set to the tapped position and reset to 0 by clearSelection.
     */
    var selectedPosition = 0
    /**
     * Filled when the adapter is attached, and dereferenced with !! in the delayed auto-select
     * callback.
     */
    private var recyclerView: RecyclerView? = null

    interface OnModuleClickListener {
        fun onModuleSelected(module: YatraModule?, position: Int)
    }

    override fun onBindViewHolder(holder: ServiceModeViewHolder, position: Int) {
        // Stops this holder from being reused for another position, so the delayed callback still
        // clicks the row it was posted for.
        holder.setIsRecyclable(false)

        holder.bind(yatraModule[position], listener, position)
        holder.titleView.text = yatraModule[position].moduleName
        // Ids of zero or less are skipped, leaving whatever icon the layout already shows.
        if (yatraModule[position].moduleImageRes > 0) {
            holder.iconView.setImageResource(yatraModule[position].moduleImageRes)
        }

        // Auto-selects the module whose prefix matches the pending web view LOB type
        Handler().postDelayed({
            val lobType: String
            lobType = SharedPreferenceUtils.getViaWebViewActivityLobType(context)

            val flag = lobType.isEmpty()
            if (!flag) {
                val lobModuleName = yatraModule[position].moduleName
                // Takes the first three characters of the module name, so "Flights" becomes "fli"
                // after lowercasing; a name shorter than three characters throws.
                val modeSubString = lobModuleName.substring(0, 3)
                val modeSmallString = modeSubString.lowercase(Locale.getDefault())

                if (lobType == modeSmallString) {
                    recyclerView!!.smoothScrollToPosition(position)
                    holder.itemView.performClick()
                    // Clearing the stored type stops later binds from matching again and clicking
                    // the row a second time.
                    SharedPreferenceUtils.setViaWebViewActivityLobType("", context)
                }
            }
        }, 10)

        val drawable = holder.iconView.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceModeViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.service_mode_recycler_view_layout, parent, false)
        return ServiceModeViewHolder(view)
    }

    /**
     * Moves the selection back to position 0 and rebinds every row.
     */
    fun clearSelection() {
        selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return yatraModule.size
    }

    inner class ServiceModeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView = view.findViewById(R.id.iv_lob_icon)
        var titleView: TextView = view.findViewById(R.id.tv_lob_title)

        fun bind(module: YatraModule?, listener: OnModuleClickListener?, position: Int) {
            // The position is stored even when the listener is null, but rows are only redrawn
            // when a listener receives the event.
            itemView.setOnClickListener {
                selectedPosition = position
                listener?.let {
                    it.onModuleSelected(module, position)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
