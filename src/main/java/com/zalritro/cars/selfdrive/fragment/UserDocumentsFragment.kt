/*
 * Lists the user's documents as one inflated row per document. onCreateView binds the layout and
 * registers the fragment with its view model. onStart asks the view model to fetch documents every
 * time the fragment starts. showDocuments then rebuilds the container from the list it is given.
 */
package com.zalritro.cars.selfdrive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalritro.cars.R
import com.zalritro.cars.databinding.FragmentSelfdriveDocumentsBinding
import com.zalritro.cars.databinding.ItemSelfdriveUserDocBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.model.SupportedDocs
import com.zalritro.cars.selfdrive.model.userdocresponsecomponents.UserDoc
import com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel
import com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDocumentsFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {

    val viewModel = UserDocumentsViewModel()
    var binding: FragmentSelfdriveDocumentsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfdrive_documents, container, false)
        binding?.viewModel = viewModel
        viewModel.registerFragment(this)

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.fetchDocuments()
    }

    fun showDocuments(documents: List<UserDoc>, extras: Map<String, String>?) {
        // Clearing first keeps rows from piling up when documents are shown again after each
        // fetch.
        binding?.docContainer?.removeAllViews()
        val inflater = LayoutInflater.from(actualActivity)
        // An empty list leaves the container empty.
        documents.forEach { doc ->
            val itemBinding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_selfdrive_user_doc, binding?.docContainer, false
            )
            (itemBinding as ItemSelfdriveUserDocBinding).run {
                // Each row's view model gets the extras value keyed by the document's key, or null
                // if extras or that key is absent. It also gets the document number and
                // SupportedDocs.DL for every row.
                this.viewModel = UserDocItemViewModel(
                    extras?.get(doc.document_key),
                    doc.document_number,
                    SupportedDocs.DL
                ) {
                }
                // The row was inflated without attaching, so it is added here by hand.
                binding?.docContainer?.addView(this.root)
            }
        }
    }

    /**
     * With a parameter of type Any, this subscriber matches any posted event type. It only logs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any?) {
        Log.d(TAG, "onEvent()")
    }

}
