/*
 * Turns the user's document response into two display strings, one for the driving licence and one
 * for an ID proof, and broadcasts the documents over EventBus. fetchDocuments sends both outcomes
 * into documentsFetched, with failure passing null so the placeholder text is shown.
 * navigateToUploadDoc only posts an event and leaves the navigation to whoever subscribes.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.zalritro.cars.selfdrive.event.UploadDocEvent
import com.zalritro.cars.selfdrive.event.UserDocEvent
import com.zalritro.cars.selfdrive.fragment.UserDocumentsFragment
import com.zalritro.cars.selfdrive.model.SupportedDocs
import com.zalritro.cars.selfdrive.model.UserDocResponse
import com.zalritro.cars.selfdrive.model.createordercomponents.IdProofDocument
import com.zalritro.cars.selfdrive.model.userdocresponsecomponents.SupportedDoc
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

class UserDocumentsViewModel : BaseSelfDriveFragmentViewModel<UserDocumentsFragment>() {
    val dl = ObservableField<String>()
    val idProof = ObservableField<String>()

    val isEmpty = ObservableBoolean()
    /**
     * Replaced on each response and set to null after a failed fetch.
     */
    var supportedDocs :  List<SupportedDoc>? = null
    override fun afterRegister() {

    }

    fun documentsFetched(response: UserDocResponse?) {
        // Each user document becomes a key/value pair; when a key repeats, the map below keeps the
        // last value.
        val userDocs =
            response?.user_documents?.asSequence()?.map { IdProofDocument(it.document_key,it.document_number) }
                ?.toList()
        // Missing document keys resolve to an empty value
        val list = userDocs?.associate { it.name to it.value }?.withDefault { "" }
        // Posted before the display strings are set; it carries null when the response or its
        // user_documents is null.
        EventBus.getDefault().post(UserDocEvent(userDocs))
        val docs = response?.user_documents?.size
        supportedDocs = response?.supported_documents
        // Null covers both a failed call and a missing list, so either case shows the placeholder
        // text.
        if (docs == null || docs == 0) {
            dl.set("Mandatory for Revv Cars")
            idProof.set("Valid documents are PAN Card, Aadhaar, Passport")
        } else {
            // If the user has other documents but no licence, withDefault makes this an empty
            // string.
            dl.set(list?.getValue(SupportedDocs.DL.key))
            // Only one ID proof is shown, chosen in the order Aadhaar, PAN, Passport; with none of
            // them, idProof keeps its previous value.
            when {
                list?.containsKey(SupportedDocs.AADHAAR.key) == true -> {
                    idProof.set("Aadhar : ${list?.getValue(SupportedDocs.AADHAAR.key)}")
                }
                list?.containsKey(SupportedDocs.PAN.key) == true -> {
                    idProof.set("PAN : ${list?.getValue(SupportedDocs.PAN.key)}")
                }
                list?.containsKey(SupportedDocs.PASSPORT.key) == true -> {
                    idProof.set("Passport : ${list?.getValue(SupportedDocs.PASSPORT.key)}")
                }

            }
        }
    }

    fun fetchDocuments() {
        getRepository().getUserDocuments()?.enqueue(object : Callback<UserDocResponse> {
            override fun onFailure(call: Call<UserDocResponse>, t: Throwable) {
                documentsFetched(null)
            }

            override fun onResponse(
                call: Call<UserDocResponse>?,
                response: Response<UserDocResponse?>?
            ) {
                documentsFetched(response?.body())
            }
        })
    }


    fun navigateToUploadDoc() {
        EventBus.getDefault().post(UploadDocEvent())
    }
}
