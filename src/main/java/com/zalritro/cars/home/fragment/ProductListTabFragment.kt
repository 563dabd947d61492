/*
 * Shows the products of one subcategory as a horizontal list and colours the ones found in the
 * parent fragment's selection list. getInstance stores the subcategory and the vehicle classes
 * response, and initializeView filters that response by subcategory id and gives the result to
 * both the adapter and the view model. A tap in a row passes the product to the listener taken
 * from the parent fragment in onAttach, then rebinds every row so the colours follow the parent's
 * selection list. Whenever the fragment is marked visible to the user, it reports itself to the
 * parent as the current fragment.
 */
package com.zalritro.cars.home.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wang.avi.AVLoadingIndicatorView
import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.databinding.FragmentProductListTabBinding
import com.zalritro.cars.home.interfaces.OnProductSelectedListener
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.SubCategory
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.cars.home.viewmodels.ProductsListViewModel
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.utils.ImageDownloadUtils
import com.zalritro.cars.utils.ResourcesUtils

class ProductListTabFragment : BaseFragment() {
    /**
     * Filled by getProducts and read by isProductsAvailable, so it stays null until getProducts
     * has run.
     */
    private var productsList: List<Product>? = null

    var subCategory: SubCategory? = null
    private var vehicleClassesResponse: VehicleClassesResponse? = null
    private val productsListViewModel = ProductsListViewModel()
    var productListAdapter: ProductListAdapterOld? = null

    /**
     * Assigned in onAttach only when the parent fragment implements the interface, and handed to
     * the adapter in initializeView.
     */
    private lateinit var onProductSelectedListener: OnProductSelectedListener
    private var onFragmentChangeListener: OnFragmentChangeListener? = null

    companion object {
        /**
         * Both arguments may be null: a null response makes getProducts throw at its non-null
         * assertion, and a null category makes its filter match nothing.
         */
        fun getInstance(
            category: SubCategory?,
            response: VehicleClassesResponse?
        ): ProductListTabFragment {
            val fragment = ProductListTabFragment()
            fragment.subCategory = category
            fragment.vehicleClassesResponse = response
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_product_list_tab
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentProductListTabBinding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container, false
        )
        productsListViewModel.registerFragment(this)
        binding.productsListViewModel = productsListViewModel
        return binding.root
    }

    /**
     * Keeps only products whose subCategoryId is non-null and equal to the subcategory's id, so
     * with subCategoryIds 3, null and 5 and a subcategory id of 3, only the first product is kept.
     */
    private fun getProducts(): List<Product> {
        val productList = vehicleClassesResponse?.products?.asSequence()?.filter {
            it.subCategoryId?.let { id -> id == subCategory?.id } == true
        }?.toList()

        // Cached so isProductsAvailable can answer without filtering again.
        this.productsList = productList!!
        return productList
    }

    override fun initializeView(view: View?) {
        (view?.findViewById<View>(R.id.productsLitView) as RecyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // getProducts runs here and again for the view model, so the filter is computed twice and
        // productsList holds the second result.
        productListAdapter =
            ProductListAdapterOld(activity, this, getProducts(), onProductSelectedListener)
        (view.findViewById<View>(R.id.productsLitView) as RecyclerView).adapter = productListAdapter
        productsListViewModel.setProducts(getProducts(), subCategory)

    }

    /**
     * Keeps no selection of its own; each bind asks the owning fragment for the parent's selection
     * list.
     */
    class ProductListAdapterOld (val activity: FragmentActivity?, private val productListTabFragment: ProductListTabFragment, val productList: List<Product>, val onProductSelectedListener: OnProductSelectedListener) :
        RecyclerView.Adapter<ProductListAdapterOld.ProductsHolder>() {
        private var product: Product? = null

        override fun getItemCount(): Int {
            return productList.size
        }

        override fun onBindViewHolder(holder: ProductsHolder, position: Int) {
            setData(holder, productList[position])
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductsHolder {
            return ProductsHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_product_list, viewGroup, false))
        }

        private fun getSecondaryDescriptionText(product: Product): String? {
            return product.eta?.displayText
        }

        /**
         * Prefers the price estimate, then the unit price, then an empty string; a non-null
         * priceEstimate whose text is null still yields null.
         */
        private fun getPrimaryDescriptionText(product: Product): String? {
            return if (product.priceEstimate != null) {
                product.priceEstimate?.text
            }
            else if (product.unitPrice != null) {
                product.unitPrice?.text
            } else {
                ""
            }
        }

        inner class ProductsHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
            val productClassName: TextView = view.findViewById<TextView>(R.id.productClassName)!!
            val secondaryDescriptionText: TextView = view.findViewById<TextView>(R.id.secondaryDescriptionText)!!
            val primaryDescriptionText: TextView = view.findViewById<TextView>(R.id.primaryDescriptionText)!!
            val vehicleClassLogo: ImageView = view.findViewById<ImageView>(R.id.vehicleClassLogo)!!
            val dotProgressBar: AVLoadingIndicatorView = view.findViewById<AVLoadingIndicatorView>(R.id.avi)!!

            init {
                view.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                try {
                    // adapterPosition is -1 while a layout is pending; reading the list there
                    // throws IndexOutOfBoundsException, and the catch ignores that tap.
                    val product = productList[adapterPosition]
                    this@ProductListAdapterOld.product = product
                    onProductSelectedListener.onProductSelected(product)
                    // Rebinds every row so setData can recolour all of them from the parent's
                    // current selection list.
                    notifyDataSetChanged()
                } catch (ignored: IndexOutOfBoundsException) {
                }
            }
        }

        /**
         * A row counts as selected only when both id and subCategoryId match; selected rows get
         * the product_selected text colour and the accent logo tint, others get text_intermediate
         * and the text_light tint.
         */
        private fun setData(holder: ProductsHolder, product: Product) {
            try {
                val selectedProducts =
                    productListTabFragment.getSelectedProductsList().filter { it.id == product.id && it.subCategoryId == product.subCategoryId }
                // first() throws NoSuchElementException when this product is not among the selected ones
                selectedProducts.first()
                holder.productClassName.setTextColor(ResourcesUtils.getColor(R.color.product_selected))
                holder.secondaryDescriptionText.setTextColor(ResourcesUtils.getColor(R.color.product_selected))
                holder.primaryDescriptionText.setTextColor(ResourcesUtils.getColor(R.color.product_selected))
                holder.vehicleClassLogo.setColorFilter(
                    PorterDuffColorFilter(ResourcesUtils.getColor(R.color.app_accent), PorterDuff.Mode.SRC_IN))
            } catch (e: NoSuchElementException) {
                holder.productClassName.setTextColor(ResourcesUtils.getColor(R.color.text_intermediate))
                holder.secondaryDescriptionText.setTextColor(ResourcesUtils.getColor(R.color.text_intermediate))
                holder.primaryDescriptionText.setTextColor(ResourcesUtils.getColor(R.color.text_intermediate))
                holder.vehicleClassLogo.setColorFilter(
                    PorterDuffColorFilter(ResourcesUtils.getColor(R.color.text_light), PorterDuff.Mode.SRC_IN))
            }
            holder.productClassName.text = product.displayName
            ImageDownloadUtils.loadImage(activity, product.imageUrl, holder.vehicleClassLogo)
            holder.primaryDescriptionText.text = getPrimaryDescriptionText(product)
            // A null ETA text hides the secondary line and shows the dot indicator in its place;
            // otherwise the text is shown and the indicator is hidden.
            if (getSecondaryDescriptionText(product) == null) {
                holder.secondaryDescriptionText.visibility = View.GONE
                holder.dotProgressBar.visibility = View.VISIBLE
            } else {
                holder.secondaryDescriptionText.text = getSecondaryDescriptionText(product)
                holder.secondaryDescriptionText.visibility = View.VISIBLE
                holder.dotProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null before getProducts has run and false when the filtered list is empty.
     */
    fun isProductsAvailable(): Boolean? {
        return productsList?.isNotEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is OnProductSelectedListener) {
            onProductSelectedListener = parentFragment as OnProductSelectedListener
        }
        if (parentFragment is OnFragmentChangeListener) {
            onFragmentChangeListener = parentFragment as OnFragmentChangeListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the current value runs setUserVisibleHint again, so a fragment that is already
        // visible reports itself once its view exists.
        userVisibleHint = userVisibleHint
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onFragmentChangeListener?.setCurrentFragment(this)
        }
    }

    /**
     * Needs the parent to be a ProductListFragment whose selectedProductsList is non-null; setData
     * calls this for every row it binds.
     */
    fun getSelectedProductsList(): ArrayList<Product> {
        return (parentFragment as ProductListFragment).selectedProductsList!!
    }
}
