/*
 * Loads the user's documents, builds one editable item per supported document type, and returns
 * them to the calling screen once every item has a value. afterRegister either starts login or
 * calls fetchDocuments, whose callback feeds onDocumentsFetched. That method fills list and hands
 * it to the activity for layout, and upload later checks and sends back the same list.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.zalritro.cars.constants.APIConstants
import com.zalritro.cars.selfdrive.activity.UploadDocActivity
import com.zalritro.cars.selfdrive.model.UserDocResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadDocViewModel : BaseSelfDriveActivityViewModel<UploadDocActivity>() {
    val dl: ObservableField<String> = ObservableField()
    val adhaar: ObservableField<String> = ObservableField()
    val pan: ObservableField<String> = ObservableField()
    /**
     * Shared state: onDocumentsFetched appends to it and upload validates and serializes it.
     */
    val list: ArrayList<ItemSelfdriveDocViewModel> = ArrayList()

    override fun afterRegister() {
        if (!APIConstants.isUserLoggedIn) {
            getActivity()?.initiateLogin()
        } else {
            fetchDocuments()
        }
    }

    fun onDocumentsFetched(it: UserDocResponse?) {
        // Documents the user has not uploaded yet resolve to an empty value
        val customDocs = it?.user_documents?.associate { it.document_key to it.document_number }?.withDefault { "" }
        // Items follow supported_documents order; a supported key the user lacks gets "", while a
        // null response adds no items.
        it?.supported_documents?.asSequence()?.forEach { supportedDocs ->
            list.add(
                ItemSelfdriveDocViewModel(
                    supportedDocs.document_key,
                    supportedDocs.document_name,
                    ObservableField(customDocs?.getValue(supportedDocs.document_key))
                )
            )
        }
        getActivity()?.setUpLayout(list)
    }

    fun fetchDocuments() {
        getRepository().getUserDocuments()?.enqueue(object : Callback<UserDocResponse> {
            override fun onFailure(call: Call<UserDocResponse>, t: Throwable) {
                // Failure only shows a message and leaves list as it was.
                getActivity()?.showErrorMessage("Unable to fetch your documents. Please try again later.")
            }

            override fun onResponse(
                call: Call<UserDocResponse>?,
                response: Response<UserDocResponse?>?
            ) {
                onDocumentsFetched(response?.body())
            }

        })
    }

    fun upload() {
        // An item counts as missing when its value is null, empty or whitespace; e.g. values
        // "DL01" and " " map to true and false, so validate runs.
        if (list.map { it.docValue.get()?.isNotBlank() }.any { it != true }) {
            getActivity()?.validate()
        } else {
            val intent = Intent().apply {
                // The whole list goes back as JSON under the "data" extra.
                putExtra("data", Gson().toJson(list))
            }
            getActivity()?.setResult(Activity.RESULT_OK, intent)
            getActivity()?.finish()
        }
    }
}
