/*
 * Runs a filter screen with three tabs (car type, delivery options, others) that swaps a child
 * page into one container and passes filter state over EventBus. The entry point is a sticky Pair
 * of filter and category names, which it stores and uses to open the car types page. Each page
 * switch replaces the child and then posts a sticky wrapper holding the current filter, plus the
 * categories for the car types page. Clearing posts ClearFilter for the pages to reset their
 * controls, and applying posts a sticky ApplyFilter and then pops the activity back stack.
 */
package com.zalritro.cars.selfdrive.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.zalritro.cars.R
import com.zalritro.cars.databinding.DialogfragmentSelfdriveFilterBinding
import com.zalritro.cars.selfdrive.activity.SelfDriveSearchResultActivity
import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.FilterWrappers.ApplyFilter
import com.zalritro.cars.selfdrive.model.FilterWrappers.ClearFilter
import com.zalritro.cars.selfdrive.model.FilterWrappers.FilterCategoryWrapper
import com.zalritro.cars.selfdrive.model.FilterWrappers.FilterWrapper

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilterFragment : BaseSelfDriveFragment<SelfDriveSearchResultActivity>() {

    /**
     * Set in onCreateView; the tab handlers and inflateFragment use !! on it, so they need the
     * view to exist.
     */
    var binding: DialogfragmentSelfdriveFilterBinding? = null

    var filter: Filter? = null

    var categories: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        containerGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialogfragment_selfdrive_filter,
            containerGroup,
            false
        )
        binding?.fragment = this

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * As a sticky subscriber it also receives the last Pair posted before it registered. It opens
     * the car types page but leaves the tab backgrounds untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(filterAndCategories: Pair<Filter?, List<String>>) {
        filter = filterAndCategories.first
        categories = filterAndCategories.second

        inflateFragment(CarTypesFragment())
    }

    /**
     * Compares the clicked view with each tab's id and gives the clicked tab grey1 and the other
     * two transparent; an id that matches no tab changes nothing.
     */
    fun selectIdAndUnselectRest(view: View) {
        when (view.id) {
            binding?.carType?.id!! -> {
                inflateFragment(CarTypesFragment())
                setBgColor(binding?.carType, R.color.grey1)

                setBgColor(binding?.deliveryOptions, R.color.transparent)

                setBgColor(binding?.others, R.color.transparent)
            }

            binding?.deliveryOptions?.id!! -> {
                inflateFragment(PickupDeliveryFragment())
                setBgColor(binding?.deliveryOptions, R.color.grey1)

                setBgColor(binding?.carType, R.color.transparent)

                setBgColor(binding?.others, R.color.transparent)
            }

            binding?.others?.id!! -> {
                inflateFragment(OthersTypeFragment())
                setBgColor(binding?.others, R.color.grey1)

                setBgColor(binding?.deliveryOptions, R.color.transparent)

                setBgColor(binding?.carType, R.color.transparent)
            }
        }
    }

    /**
     * commit() runs the replace later, so the child may subscribe after the post below; a sticky
     * post still reaches it then.
     */
    fun inflateFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(binding?.containerFragment!!.id, fragment)
            .commit()

        // The car types page also needs the list of categories
        if (fragment is CarTypesFragment) {
            publishOnEventBus(FilterCategoryWrapper(filter, categories))
        } else publishOnEventBus(FilterWrapper(filter))
    }

    /**
     * Applies one resolved colour to the text and, through an SRC_IN filter, to every non-null
     * compound drawable, so each icon takes that colour whatever its own colours were.
     */
    fun setTint(textView: TextView?, colorRes: Int) {
        if (textView != null)
            textView!!.setTextColor(ContextCompat.getColor(actualActivity, colorRes))

        textView?.compoundDrawables?.forEach { drawable ->
            drawable?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(actualActivity, colorRes),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
    }

    fun setBgColor(view: View?, colorRes: Int) {
        if (view != null)
            view.setBackgroundColor(ContextCompat.getColor(actualActivity, colorRes))
    }

    /**
     * Clears the stored filter first, then posts a non-sticky ClearFilter that only subscribers
     * registered at that moment receive.
     */
    fun clearFilter() {
        filter?.clear()
        EventBus.getDefault().post(ClearFilter())
    }

    /**
     * The sticky post lets a subscriber that registers after the pop still receive this
     * ApplyFilter.
     */
    fun filter() {
        EventBus.getDefault().postSticky(ApplyFilter(filter))
        actualActivity.supportFragmentManager.popBackStack()
    }

    fun dismiss() {
        val activity = actualActivity
        activity?.getSupportFragmentManager()?.popBackStack()
    }

    /**
     * EventBus keeps one sticky event per class, so a new wrapper replaces the earlier one of the
     * same type.
     */
    fun publishOnEventBus(data: Any?) {
        EventBus.getDefault().postSticky(data)
    }
}
