/*
 * Shows one provider's plans as cards and tracks which plan is selected. A click reports the plan
 * to the listener, highlights that card and tells the shared notifier, whose observers call
 * onNotified to clear their own highlight. Several adapters sharing one notifier can thus keep a
 * single selection across their lists, each identified by observer_id.
 */
package com.zalritro.cars.selfdrive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalritro.cars.R
import com.zalritro.cars.databinding.ItemMorecarsSelfdriveBinding
import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.selfdrive.viewmodel.MoreCarsItemViewModel

class MoreCarsAdapter(
    val items: List<MoreCarsItemViewModel>,
    val listener: OnItemClickedListener,
    var selected_plan_id: String?,
    val notifier: SearchResultAdapter.Notifier
) : RecyclerView.Adapter<MoreCarsAdapter.ViewHolder>(), SearchResultAdapter.Observer {

    /**
     * Read from the first item, so the list must not be empty or construction throws.
     */
    val observer_id: String? = items.get(0).provider
    fun resetSelectedplan() {
        // Unless some plan_id equals "-1", no row matches after this, so every card is redrawn
        // grey.
        selected_plan_id = "-1"
        notifyDataSetChanged()
    }

    override val name: String?
        get() = observer_id

    override fun onNotified() {
        resetSelectedplan()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MoreCarsAdapter.ViewHolder {

        var binding = DataBindingUtil.inflate<ItemMorecarsSelfdriveBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_morecars_selfdrive,
            parent, false
        )
        var view: View? = binding.root
        return ViewHolder(view!!, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        // The position is captured at bind time, which holds because notifyDataSetChanged rebinds
        // every row after each click.
        holder.binding.root?.setOnClickListener {
            listener.onClick(items[position].plan_id)
            selected_plan_id = items[position].plan_id
            notifyDataSetChanged()
            // let the other observers clear their selection
            notifier.notifie(observer_id)
        }

        if (items[position].plan_id == selected_plan_id) {
            holder.binding.background?.setBackgroundResource(R.color.teal1)
        } else {
            holder.binding.background?.setBackgroundResource(R.color.grey1)
        }
        // Fits three cards across the screen, for example a display 1080 wide where 20dp is 60px
        // gives 1080 / 3 - 60 = 300px.
        holder.binding.background?.layoutParams?.width =
            DeviceSettingsHelper.getDisplayDimens().x / 3 - DeviceSettingsHelper.convertDpToPixel(
                20
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(
        itemView: View,
        val binding: ItemMorecarsSelfdriveBinding
    ) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickedListener {
        fun onClick(plan_id: String?)
    }
}
