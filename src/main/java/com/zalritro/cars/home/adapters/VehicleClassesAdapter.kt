/*
 * Feeds a ViewPager with one ProductListTabFragment per entry of subCategories. Each page gets its
 * own sub category plus the shared vehicleClassesResponse, and the entry's name is used as the tab
 * title.
 */
package com.zalritro.cars.home.adapters

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalritro.cars.home.fragment.ProductListTabFragment
import com.zalritro.cars.home.models.SubCategory
import com.zalritro.cars.home.task.response.VehicleClassesResponse

class VehicleClassesAdapter(supportFragmentManager: FragmentManager, var subCategories: MutableList<SubCategory>?, var vehicleClassesResponse: VehicleClassesResponse?) : FragmentStatePagerAdapter(supportFragmentManager) {

    // items not found in the current sub categories return POSITION_NONE,
    // which makes the ViewPager recreate their views
    override fun getItemPosition(item: Any): Int {
        // The lookup runs against the response's subCategories, not the adapter's own list; a null
        // response or list yields null and falls through to POSITION_NONE.
        val index = vehicleClassesResponse?.subCategories?.indexOf(item)
        return if (index != null && index != -1) {
            index!!
        } else {
            POSITION_NONE
        }
    }

    override fun getCount(): Int {
        // The page count comes from subCategories alone, and a null list throws here.
        return subCategories!!.size
    }

    override fun getItem(i: Int): Fragment {
        return ProductListTabFragment.getInstance(subCategories?.get(i), vehicleClassesResponse)
    }

    override fun getPageTitle(i: Int): CharSequence {
        return subCategories?.get(i)?.name!!
    }

    /**
     * Returning null means no page state is saved for the pager to restore.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
