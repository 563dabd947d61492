/*
 * Shows vehicle sub categories as tabs over a non-swipeable view pager and remembers one chosen
 * product per sub category. Vehicle class data comes in through a VehicleClassesObtainedEvent or
 * onDataRefreshed(response), and both paths run updateAdapter. updateAdapter fixes up the stored
 * selections, fills or updates the pager adapter and may jump to a tab. It then shows or hides the
 * view, keeps the response for later lookups and clears the view model's refreshing flag. When the
 * user changes tabs or picks a product, the view model's button text is updated from the selection
 * for that tab's sub category.
 */
package com.zalritro.cars.home.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.zalritro.cars.R
import app.logging.DebugLog
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.databinding.FragmentProductListBinding
import com.zalritro.cars.home.adapters.VehicleClassesAdapter
import com.zalritro.cars.home.interfaces.OnProductSelectedListener
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.SubCategory
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.cars.home.viewmodels.ProductListViewModel
import com.zalritro.cars.interfaces.FragmentStartStopListener
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.p2p.pollers.VehicleClassesObtainedEvent
import com.zalritro.cars.utils.ResourcesUtils
import com.zalritro.cars.widgets.viewpager.WrapNonSwipableViewPager
import org.greenrobot.eventbus.EventBus

import java.util.Timer

class ProductListFragment : BaseFragment(), OnProductSelectedListener,
    OnFragmentChangeListener {

    private lateinit var tabLayout: TabLayout
    private var currentFragment: ProductListTabFragment? = null
    private var vehicleClassesResponse: VehicleClassesResponse? = null
    /**
     * The two-argument onProductSelected removes the earlier match before adding, so changes made
     * through it leave one entry per subCategoryId.
     */
    var selectedProductsList: ArrayList<Product>? = ArrayList()
    private var productListViewModel: ProductListViewModel? = null
    private var fragmentChangeListener: OnFragmentChangeListener? = null

    private var vehicleClassTimer: Timer? = null

    var isShowProgressDialog: Boolean ?= null

    var viewPager: WrapNonSwipableViewPager? = null

    var listener: FragmentStartStopListener? = null

    override fun getLayout(): Int {
        return R.layout.fragment_product_list
    }

    override fun initializeView(view: View?) {
        viewPager = view?.findViewById<View>(R.id.pager) as WrapNonSwipableViewPager
        tabLayout = view.findViewById<View>(R.id.tabLayout) as TabLayout
        // The tabs are linked before any adapter exists; their titles come from the adapter that
        // updateAdapter sets later.
        tabLayout.setupWithViewPager(viewPager)
        // The first color is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(
            ResourcesUtils.getColor(R.color.text_intermediate),
            ResourcesUtils.getColor(R.color.text_dark)
        )
    }

    override fun onDetach()
    {
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails if there is no parent fragment or the parent does not implement the
        // listener; the exception is swallowed, the listener stays null and onResume then
        // registers nothing.
        try {
            if (context is Activity) {
                fragmentChangeListener = parentFragment as OnFragmentChangeListener
            }
        } catch (e: Exception) {
        }

    }

    override fun onCabEvent(event: CabEvent?) {
        super.onCabEvent(event)
        if (event is VehicleClassesObtainedEvent) {
            val response = event.vehicleClassesResponse
            response?.let {
                updateAdapter(response)
            }
        }
    }

    private fun updateAdapter(response: VehicleClassesResponse?) {
        // For each sub category, the earlier choice is kept if the response still offers a product
        // with its id; otherwise the first product of that sub category takes its place. Example:
        // the stored pick is id 7 in sub category 3, and the response offers ids 9 and 12 there,
        // so 9 replaces 7.
        response?.subCategories?.let { list ->
            for (subCategory in list ) {
                try {
                    val product = selectedProductsList?.firstOrNull {
                        it.subCategoryId == subCategory.id
                    }
                    // When nothing was picked for this sub category, product is null, so unless a
                    // response product has a null id the match fails and the first product gets
                    // selected.
                    val selectedProduct = response?.products?.firstOrNull {
                        it.id == product?.id
                    }

                    val productFromCurrentList = response?.products?.firstOrNull {
                        it.subCategoryId == subCategory.id
                    }
                    // Fall back to the sub category's first product when the earlier selection is no longer offered
                    if (selectedProduct == null) {
                        onProductSelected(productFromCurrentList, false)
                    }
                    else {
                        // Passing true leaves the stored selection untouched, so a pick that is
                        // still offered survives the refresh.
                        onProductSelected(productFromCurrentList, true)
                    }
                } catch (e: Exception) {
                    DebugLog.error(e.message)
                }
            }
        }

        // The adapter is given this same sorted list, so a position in it is also a tab index.
        val sortedList = response?.subCategories?.sortedBy {
            it.order
        }?.toMutableList()

        // The first response creates the adapter; later responses update the existing one in place
        // and notify it, so the pager and its child fragments are kept.
        if (viewPager?.adapter == null) {
            viewPager?.adapter = VehicleClassesAdapter(childFragmentManager, sortedList, response)
        } else {
            (viewPager?.adapter as VehicleClassesAdapter).vehicleClassesResponse = response
            (viewPager?.adapter as VehicleClassesAdapter).subCategories = sortedList
            viewPager?.adapter?.notifyDataSetChanged()
        }

        // Open the required tab position whenever pickup location is changed.
        if (isPickupLocationChanged) {
            isPickupLocationChanged = false
            // Opens the first tab in sort order that has at least one product. The return leaves
            // the scan only, so the page limit, visibility, stored response and refresh flag
            // below still run.
            run loop@{
            sortedList?.forEach {
                // indexOf gives the position in the sorted list, which is the tab position.
                val index = sortedList.indexOf(it)
                val isHasProduct =
                    response?.products?.filter { product -> product.subCategoryId == it.id }?.isNotEmpty()
                if (isHasProduct!!) {
                    viewPager?.currentItem = index
                    return@loop
                }

            }
            }
        }

        // This keeps every page alive besides the current one; for example, 4 sub categories give
        // a limit of 3. ViewPager raises values below 1 to 1, so one or zero sub categories still
        // keep one neighbour.
        viewPager?.offscreenPageLimit = response?.subCategories?.size!! - 1
        if (response?.subCategories?.isEmpty()!!) {
            // With no sub categories at all, the whole fragment view is hidden.
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
        }

        // Stored so that getSelectedProductWithCurrentSubCategory can attach the full SubCategory
        // to a product later.
        this.vehicleClassesResponse = response
        onDataRefreshed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentProductListBinding>(inflater, getLayout(), container, false)
        productListViewModel = ProductListViewModel()
        productListViewModel!!.registerFragment(this)
        binding.productListViewModel=(productListViewModel)
        return binding.root
    }

    private fun endPoller() {
        vehicleClassTimer?.cancel()
    }

    /**
     * Child tabs report themselves here. Anything other than a ProductListTabFragment makes the
     * cast throw.
     */
    override fun setCurrentFragment(currentFragment: BaseFragment?) {
        val fragment = currentFragment as ProductListTabFragment
        this.currentFragment = fragment
        productListViewModel?.checkIfProductsAvailable(fragment)
        updateButtonTextOnTabChange(fragment)
    }

    override fun isBackAllowed(): Boolean {
        return true
    }

    /**
     * A user pick replaces the stored product for its sub category and refreshes the button text.
     */
    override fun onProductSelected(product: Product) {
        onProductSelected(product,false)
        updateButtonText(product)
    }

    /**
     * With isDoNotAdd set to true, the method only does the lookup and changes nothing.
     */
    private fun onProductSelected(product: Product?,isDoNotAdd:Boolean) {
        try {
            val obj = selectedProductsList?.firstOrNull {
                it.subCategoryId == product?.subCategoryId
            }
            if (!isDoNotAdd) {
                obj?.let { selectedProductsList?.remove(obj) }
                product?.let {
                    selectedProductsList?.add(product)
                    updateButtonText(product)
                }
            }
        } catch (ex: java.util.NoSuchElementException) {
            selectedProductsList?.add(product!!)
            updateButtonText(product!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume tells the parent, if it was found in onAttach, that this fragment is the
        // current one.
        fragmentChangeListener?.setCurrentFragment(this)
    }

    fun goToReviewBooking(selectedProduct:Product) {
        // This is posted on the default EventBus; whatever subscribes there handles the review
        // step.
        EventBus.getDefault().post(ReviewDetailsEvent(selectedProduct))
    }

    private fun updateButtonTextOnTabChange(fragment: ProductListTabFragment) {
        val obj = selectedProductsList?.firstOrNull {
            it.subCategoryId == fragment.subCategory?.id
        }
        // A tab with no stored selection leaves the button text as it was.
        obj?.let {
            updateButtonText(obj)
        }
    }

    fun getSelectedProductWithCurrentSubCategory(): Product? {
        var selectedProduct = selectedProductsList?.firstOrNull {
            it.subCategoryId == currentFragment?.subCategory?.id
        }
        selectedProduct?.let {
            // This sets the subCategory field on the stored product itself, taken from the last
            // response. It stays null if that response lacks the id.
            it.subCategory = this.vehicleClassesResponse?.subCategories?.firstOrNull { subCategory -> subCategory.id == it.subCategoryId  }
        }
        // Returns null before any tab has reported itself, or when the current tab has no
        // selection.
        return selectedProduct
    }

    override fun onStart() {
        super.onStart()
        listener?.onStart()
    }

    override fun onStop() {
        super.onStop()
        listener?.onStop()
    }

    override fun onPause() {
        super.onPause()
        endPoller()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refreshing flag is set as soon as the view exists, and the first updateAdapter run
        // clears it.
        onDataRefreshing()
    }

    fun onDataRefreshing() {
        productListViewModel?.isProductBeingRefreshed?.set(true)
    }

    fun onDataRefreshed(response: VehicleClassesResponse?) {
        updateAdapter(response)
        // updateAdapter already clears the flag at its end, so this second call sets the same
        // value again.
        onDataRefreshed()
    }

    fun onDataRefreshed() {
        productListViewModel?.isProductBeingRefreshed?.set(false)
    }

    private fun updateButtonText(product: Product?) {
        product?.let {
            productListViewModel?.updateButtonText(it)
        }
    }
}
