/*
 * Collects a driving-licence number and one ID-proof number, then uploads them one after the
 * other. On registration it either starts login or fetches the user's saved documents. That
 * response supplies per-document regexes, which rebuild the ID-proof validators for the selected
 * spinner position, and it prefills the fields. spinnerList and spinnerKeyList are parallel by
 * index, so selectedItemPosition indexes both, and the ID-proof upload starts only after the
 * licence upload returns 201.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.util.Log
import androidx.databinding.ObservableInt
import com.zalritro.cars.binding.BindableErrorField
import com.zalritro.cars.binding.BindableStringWithError
import com.zalritro.cars.binding.StaticValidators
import com.zalritro.cars.constants.APIConstants
import com.zalritro.cars.selfdrive.activity.UploadDLActivity
import com.zalritro.cars.selfdrive.model.DocumentUploadRequest
import com.zalritro.cars.selfdrive.model.SupportedDocs
import com.zalritro.cars.selfdrive.model.UserDocResponse
import com.zalritro.cars.selfdrive.model.userdocresponsecomponents.SupportedDoc
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadDLViewModel: BaseSelfDriveActivityViewModel<UploadDLActivity>() {

    val spinnerList: List<String> = listOf("Aadhaar","PAN","Passport")
    val selectedItemPosition = ObservableInt(0)
    /**
     * Must keep the same order as spinnerList, because one position selects both the label and the
     * document key.
     */
    val spinnerKeyList: List<String> = listOf(SupportedDocs.AADHAAR.key,SupportedDocs.PAN.key,SupportedDocs.PASSPORT.key)

    var supportedDocuments: List<SupportedDoc>? = null


    val dlErrorField = BindableErrorField()
    val idProodErrorField = BindableErrorField()

    val dlNo = BindableStringWithError(listOf(StaticValidators.MandatoryValidator()),dlErrorField)
    val idProofNo= BindableStringWithError(listOf(StaticValidators.MandatoryValidator()),idProodErrorField)

    override fun afterRegister() {
    if(!APIConstants.isUserLoggedIn){
        getActivity()?.initiateLogin()
    }else{
        fetchDocuments()
    }

        initializeIdProofDocs()
    }


    /**
     * Returns null if documents have not been fetched yet or the key is not supported; if keys
     * repeat, the first match is used.
     */
    fun getRegexFor(docKey:String):String?{
        val doc = supportedDocuments?.firstOrNull { it.document_key == docKey } ?: return null


        return doc.regex
    }

    fun onDocumentsFetched(response: UserDocResponse?){
        if (response == null)
            return

        // missing keys read as an empty string
        val map:Map<String,String>?=response.user_documents
            ?.associate {it.document_key to it.document_number}
            ?.withDefault { key -> "" }

        // The validators are rebuilt before the empty-map return, so a fetched regex still applies
        // to a user with no saved documents.
        supportedDocuments = response.supported_documents
        updateIdProofvalidator()

        if(map == null || map.isEmpty())
            return


        // Indexing with [] ignores the withDefault lambda, which applies only to getValue, so a
        // missing licence key sets dlNo to null.
        dlNo.set(map[SupportedDocs.DL.key])
        // Uses the first non-licence entry in response order; a key not in spinnerKeyList reaches
        // the activity as index -1.
        val other = map.entries.firstOrNull { it.key!=SupportedDocs.DL.key }
        if(other!=null)
            getActivity()?.setSelectedItem(spinnerKeyList.indexOf(other.key),other.value)

    }

    fun initializeIdProofDocs(){

    }

    fun updateIdProofvalidator(){
        Log.d(TAG,"REGEX = ${spinnerKeyList[selectedItemPosition.get()]}")
        // Replaces the whole validator list; RegexValidator receives null when no regex is known
        // for the selected key.
        idProofNo.validators = (listOf(StaticValidators.MandatoryValidator(),StaticValidators.RegexValidator(getRegexFor(spinnerKeyList[selectedItemPosition.get()]))))
    }

    fun upload(){
        getActivity()?.hideKeyboard()
        // non-short-circuit so both fields get validated
        if(dlNo.validate().and(idProofNo.validate())){

            val idProofRequest = DocumentUploadRequest(spinnerKeyList[selectedItemPosition.get()],idProofNo.get())
            getRepository().uploadDocument(DocumentUploadRequest(SupportedDocs.DL.key,dlNo.get())).enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    // Any status other than 201 ends the chain silently, and the ID proof is never
                    // sent.
                    if(response?.code()==201){
                        // The document type is read when upload was tapped, not when the response
                        // arrives.
                        uploadIdProof(idProofRequest)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    Log.d(TAG,t?.message.toString())
                }
            })

        }
    }

    /**
     * The activity is told of success only when this second upload also returns 201.
     */
    fun uploadIdProof(document: DocumentUploadRequest) {
        getRepository().uploadDocument(document).enqueue(object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if(response?.code()==201){
                        getActivity()?.success()
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                Log.d(TAG,t?.message.toString())
            }
        })
    }

    /**
     * Failures are ignored; a non-2xx response gives a null body, which onDocumentsFetched
     * discards.
     */
    fun fetchDocuments(){
        getRepository().getUserDocuments().enqueue(object: Callback<UserDocResponse>{
            override fun onFailure(call: Call<UserDocResponse>?, t: Throwable?) {

            }

            override fun onResponse(call: Call<UserDocResponse>?, response: Response<UserDocResponse>?) {
                onDocumentsFetched(response?.body())
            }
        })
    }

    /**
     * The position must be 0 to 2; for example, 1 gives "Enter PAN Number".
     */
    fun getHint(position: Int): String {
        return "Enter ${spinnerList[position]} Number"
    }
}
