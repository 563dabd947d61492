/*
 * Builds a list of document entry rows: after onUserAuthenticated triggers fetchDocuments,
 * setUpLayout inflates one row per ItemSelfdriveDocViewModel into docContainer. Each row binding
 * is kept in itemBindings, which validate later walks to flag empty values.
 */
package com.zalritro.cars.selfdrive.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.databinding.ItemSelfdriveDocBinding
import com.zalritro.cars.databinding.SelfdriveActivityUploadDocBinding
import com.zalritro.cars.selfdrive.viewmodel.ItemSelfdriveDocViewModel
import com.zalritro.cars.selfdrive.viewmodel.UploadDocViewModel

import java.util.ArrayList

class UploadDocActivity: BaseSelfDriveActivity() {
    var binding: SelfdriveActivityUploadDocBinding? = null
    val viewModel: UploadDocViewModel = UploadDocViewModel()
    /**
     * Filled only by setUpLayout; it holds every row added so far, in insertion order.
     */
    val itemBindings = ArrayList<ItemSelfdriveDocBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<SelfdriveActivityUploadDocBinding>(this, R.layout.selfdrive_activity_upload_doc)
        binding?.setViewModel(viewModel)

        viewModel.registerActivityWithViewModel(this)
        setUpToolbar()

    }

    override fun onMessageReceived(msg: Any?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home arrow behaves like the back key rather than calling finish directly.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUserAuthenticated() {
        super.onUserAuthenticated()
        viewModel.fetchDocuments()
    }

    /**
     * A null list adds nothing. Each call appends rows and keeps earlier ones, so two calls show
     * the documents twice.
     */
    fun setUpLayout(list: List<ItemSelfdriveDocViewModel>?) {

        var inflator = LayoutInflater.from(this)
        list?.forEach{
            // The container is passed so layout params resolve against it, with attach set to
            // false because addView attaches the row below.
            var binding_item = DataBindingUtil.inflate<ItemSelfdriveDocBinding>(inflator,R.layout.item_selfdrive_doc,binding?.docContainer,false)
            binding_item.setViewModel(it)
            itemBindings.add(binding_item)
            binding?.docContainer?.addView(binding_item.root)
        }
    }

    fun setUpToolbar() {
        supportActionBar?.setTitle("Upload Documents")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Only marks empty rows with an error and does not clear errors on rows that are now filled.
     * Every row must have a view model with a non-null docValue, or the null assertion throws.
     */
    fun validate() {
        itemBindings.forEach {

            if (it.viewModel?.docValue?.get()?.isEmpty()!!) {
                it.docTypeNameInput?.setError("Mandatory Field")
            }
        }
    }
}
