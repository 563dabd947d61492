/*
 * Shows one row per Emission entry with its icon, title and subtitle, and the row count equals the
 * size of the list fixed at construction.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import com.zalritro.appcommons.customviews.CircularImageView
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.flights.R
import com.zalritro.flights.models.Emission

class EmissionAdapter(private val emissions: List<Emission>) : RecyclerView.Adapter<EmissionAdapter.EmissionViewHolder>() {

    /**
     * Any exception thrown during bind is caught and only its message is logged, so a failed row
     * keeps whatever a recycled view showed before while the rest of the list still binds.
     */
    override fun onBindViewHolder(holder: EmissionViewHolder, position: Int) {
        try {
            holder.bind()
        }
        catch (e:Exception){
            DebugLog.debug(e.message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmissionViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.fly_sustain_item_view, parent, false)
        return EmissionViewHolder(root)
    }

    override fun getItemCount(): Int {
       return emissions.size
    }

    inner class EmissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView:CircularImageView=itemView.findViewById(R.id.imageItem)
        private val titleView:TextView = itemView.findViewById(R.id.textTitleItem)
        private val subtitleView:TextView=itemView.findViewById(R.id.textDescriptionItem)

        /**
         * Reads the Emission at bindingAdapterPosition and hands the icon to PicassoUtils with
         * this row's context and target image view.
         */
        fun bind() {
            if(emissions.isNotEmpty()) {
            val emission=emissions[bindingAdapterPosition]
                PicassoUtils.newInstance()
                    .loadImage(itemView.context, emission.icon, iconView)

                titleView.text=emission.title
                subtitleView.text=emission.subTitle
            }
        }
    }
}
