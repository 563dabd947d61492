/*
 * Backs one tab of the rental search results: it keeps the search response's vendor categories
 * that belong to the given YatraCategory (or all of them when none is given), hands them to a
 * CabListAdapter and reports a tab title through the callbacks. All of this runs at construction,
 * so the fragment builds its recycler view while this object is being created. Filter updates
 * narrow the stored categories by vendor and fare type and refresh the adapter. Choosing a
 * category opens the review booking screen with the cab order passed along as JSON.
 */
package com.zalritro.cars.rentals.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.zalritro.cars.cabs.filter.FilterObserver
import com.zalritro.cars.cabs.models.FareType
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.cabs.models.YatraCategory
import com.zalritro.cars.commons.models.Vendor
import com.zalritro.cars.rentals.activity.RentalReviewBookingActivity
import com.zalritro.cars.rentals.activity.RentalSRPCallbacks
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.models.SearchResponseUtil
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.gautils.RentalEvents

/**
 * position is passed back with every onResultsFiltered call so the callbacks know which tab the
 * title belongs to.
 */
class RentalSRPFragmentViewModel (private val rentalSRPFragment: RentalSRPFragment , var cabSearchResultsResponse: SearchResponse? ,
                                  private var category : YatraCategory? , val position: Int ,
                                  private val rentalSRPCallbacks: RentalSRPCallbacks?,
                                  private val rentalSRPSearchRequest: RentalSRPSearchRequest?) : FilterObserver ,
    VendorCategorySelectedListener{

    /**
     * categoryList is filled once in init and stays as the full set for this tab; update rebuilds
     * filteredList from it each time, so one filter never narrows the result of the previous one.
     */
    private val categoryList = ArrayList<VendorAvailableCategory>()
    private val filteredList = ArrayList<VendorAvailableCategory>()
    private val isListNonEmpty = ObservableField(false)
    private val isOfferDataAvailable = ObservableField(false)

    val offerShortDescription = cabSearchResultsResponse?.promotion?.shortDescription
    val offerDescription = cabSearchResultsResponse?.promotion?.description
    private var cabListAdapter: CabListAdapter? = null

    /**
     * The adapter exists before getCategoryList runs, and getCategoryList fires onResultsFiltered
     * before createRecyclerView, so the title is reported before the list is shown.
     */
    init {
        cabListAdapter = CabListAdapter(cabSearchResultsResponse, this , rentalSRPFragment.activity ,  this)
        cabListAdapter?.setFilteredList(getCategoryList(), cabSearchResultsResponse?.promotion)
       rentalSRPFragment.createRecyclerView(cabListAdapter)
        isOfferDataAvailable.set(cabSearchResultsResponse?.promotion != null)
    }

    private fun addGAEvent(category: VendorAvailableCategory? , order: CabOrder?) {
        val isOfferApplied =  category?.fareDetails?.price?.preAppliedPromo != null
        // The GA label uses the vendor's display name and whether the fare carries a pre-applied
        // promo, and the lambda sends the event through the activity held by Globals.
        RentalEvents.getGAValuesForSRPTupleClick(category?.vendor?.displayName, isOfferApplied, false, rentalSRPFragment.getTripDetails())
        {category : String , action : String , label : String ->
            Globals.getInstance().activity?.sendGAEvents(category,action,label)
        }
    }


    private fun getCategoryList(): ArrayList<VendorAvailableCategory> {
        cabSearchResultsResponse?.vendorAvailableCategories?.forEach {
            val yatraCat =
                SearchResponseUtil.getYatraCategoryForVendorAvailableCategory(it.yatraCategoryId, cabSearchResultsResponse)

            // A category with a null id keeps every entry, which is the "All" tab. With id 3, only
            // entries whose yatraCategoryId resolves to category 3 are kept, and an entry whose
            // lookup returns null is dropped.
            if (category?.id == null || category?.id == yatraCat?.id) {
                categoryList.add(it)
            }
            if (category != null) {
                Log.d(category?.displayName, "${category?.id} \n ${yatraCat?.id}")
            } else {
                Log.d("All", "${category?.id} \n ${yatraCat?.id}")
            }

        }
        filteredList.addAll(categoryList)
        if (filteredList.isNotEmpty()) {
            isListNonEmpty.set(true)
            // The title is the category name over the first entry's total payment: "Sedan" with a
            // totalPayment of 1200 gives "Sedan\n1200".
            rentalSRPCallbacks?.onResultsFiltered(getFilteredTitle(filteredList[0]), position)
        } else {
            isListNonEmpty.set(false)
            rentalSRPCallbacks?.onResultsFiltered(getCategoryName(), position)
        }
        return filteredList
    }

    private fun getCategoryName(): String?{
        return if (category == null) "All" else category?.displayName
    }

    private fun getFilteredTitle(category: VendorAvailableCategory?) : String{
        return "${getCategoryName()}\n${category?.totalPayment}"
    }

    override fun onVendorCategorySelected(category: VendorAvailableCategory?) {
        // The order comes from the search request and is stamped with this response's searchId and
        // terms URL before the chosen category is attached.
        val order: CabOrder? = rentalSRPSearchRequest?.getCabOrder()
        order?.searchId = cabSearchResultsResponse?.searchId
        order?.yatraTermsUrl = cabSearchResultsResponse?.yatraTermsUrl
        sendCabSelectedGAData(category, rentalSRPSearchRequest)
        addGAEvent(category , order)
        order?.vendorAvailableCategory = category
        val bundle = Bundle()
        // The whole order travels as a Gson JSON string under the "cabOrder" key, and 1013 is the
        // request code the activity receives in onActivityResult.
        bundle.putString("cabOrder", Gson().toJson(order))

        val intent = Intent(rentalSRPFragment.activity, RentalReviewBookingActivity::class.java)
        intent.putExtras(bundle)
        rentalSRPFragment.activity?.startActivityForResult(intent, 1013)
    }

    override fun update(operators: List<Vendor>?, fareTypes: List<FareType>?) {
        filteredList.clear()
        val tempList = ArrayList<VendorAvailableCategory>()
        // Keep only categories matching both a selected vendor and a selected fare type
        for (category in categoryList) {
            // A category is kept only when its vendorId equals one of the selected operator ids
            // and its advance type matches one of the selected fare display names.
            val operatorMatching = operators?.any { operator -> operator.id == category.vendorId}!!
            if (operatorMatching) {
                val fareMatching = fareTypes?.any { fare ->
                    category.isAdvTypeMatching(fare.displayName)
                }!!

                if (fareMatching) {
                    tempList.add(category)
                }
            }
        }
        tempList.forEach { category ->
            filteredList.add(category)
        }
        if(filteredList.isNotEmpty()){
            rentalSRPCallbacks?.onResultsFiltered(getFilteredTitle(filteredList[0]), position)
        }else{
            rentalSRPCallbacks?.onResultsFiltered(getCategoryName(), position)
        }
        // The adapter gets the same filteredList instance that it was given in init, so the full
        // notifyDataSetChanged redraws every row from the new contents.
        cabListAdapter?.setFilteredList(filteredList, cabSearchResultsResponse?.promotion)
        cabListAdapter?.notifyDataSetChanged()
        isListNonEmpty.set(!filteredList.isEmpty())
    }

    fun isListNonEmpty(): ObservableField<Boolean> = isListNonEmpty
}
