/*
 * Drives a form where the user picks an identity document type from a spinner and enters its
 * number, then uploads it from the toolbar menu. The binding is created and given the view model
 * before registerActivityWithViewModel and setUpSpinner run, because the spinner setup reads the
 * binding and the view model's spinnerList. Spinner selections flow into the view model's
 * selectedItemPosition and validator. setSelectedItem and success are public entry points that
 * fill the form or close the screen, and fetchDocuments runs once onUserAuthenticated is called.
 */
package com.zalritro.cars.selfdrive.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.databinding.ActivitySelfdriveUploadDlBinding
import com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel

class UploadDLActivity: BaseSelfDriveActivity() {

    var binding:ActivitySelfdriveUploadDlBinding? = null
    val viewModel = UploadDLViewModel()

    /**
     * Uses the focused view's window token, so some view must hold focus when this is called.
     */
    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.activity_selfdrive_upload_dl)
        binding?.viewModel = viewModel

        viewModel.registerActivityWithViewModel(this)
        setUpSpinner()
        setUpToolbar()
        showKeyboard()
    }

    /**
     * Returning true makes the inflated upload menu visible.
     */
    override fun onCreateOptionsMenu(menu1: Menu?): Boolean {
        menuInflater.inflate(R.menu.selfdrive_upload, menu1)
        return true
    }

    /**
     * The upload item hands off to the view model, the home arrow closes the screen, and any other
     * item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.upload) {
            viewModel.upload()
            return true
        }

        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUserAuthenticated() {
        super.onUserAuthenticated()
        viewModel.fetchDocuments()
    }

    /**
     * A changed position makes the spinner call the listener from setUpSpinner, which also
     * refreshes the hint and the stored position.
     */
    fun setSelectedItem(spinner_position:Int, value:String) {
        binding?.supportedDocs?.setSelection(spinner_position)
        binding?.idNoEdit?.setText(value)
    }

    fun setUpSpinner() {
        // The array is a copy of spinnerList taken here, so later changes to that list do not
        // reach this adapter.
        var adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
            viewModel.spinnerList.toTypedArray())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.supportedDocs?.setAdapter(adapter)
        binding?.supportedDocs?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position:Int, id: Long) {
                Log.d(TAG, "spinner item selected at pojision = " + position)
                binding?.idNoTextinput?.setHint(viewModel.getHint(position))
                // The position is stored before updateIdProofvalidator runs, so that call can read
                // the newly chosen type.
                viewModel.selectedItemPosition.set(position)
                viewModel.updateIdProofvalidator()
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onMessageReceived(msg:Any?) {
    }

    fun setUpToolbar() {
        supportActionBar?.setTitle("KYC Details")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * This toggles rather than forces the keyboard, so it is called once from onCreate.
     */
    fun showKeyboard() {
        var imm:  InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Shows the confirmation before finishing, since the toast outlives the activity.
     */
    fun success() {
        Toast.makeText(this, "KYC details updated successfully", Toast.LENGTH_LONG).show();
        finish()
    }
}
