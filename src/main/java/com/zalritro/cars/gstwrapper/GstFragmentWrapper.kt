/*
 * Shows a GST row that either invites the user to add details or shows the stored GST number with
 * a claim checkbox, and opens GstDetailsFragment over content_frame when the row is tapped.
 * createView inflates the layout, wires the views, picks the row's look from stored details and
 * then takes and resets the GstStateMachine instance that actions 7 and 8 are later applied to.
 * The host calls onGSTDetailsSubmitClick or onGSTRemoveClick to close the form and refresh the
 * row, and reads the result through getGSTIfApplied. Toolbar title and menu visibility go back to
 * the host through the two constructor lambdas.
 */
package com.zalritro.cars.gstwrapper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.zalritro.appcommons.utils.DialogUtility
import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.utils.CabCommonUtils
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.login.domains.GSTDetails
import com.zalritro.login.domains.GSTLoginPrefs
import com.zalritro.login.gst.GstDetailsFragment
import com.zalritro.login.gst.GstDetailsStorage
import com.zalritro.login.gst.GstStateMachine
import com.zalritro.utilities.fragments.CountryCodePickerFragment.CountryPickerListener

/*
* Wrapper class for gst util functions
*
* */
class GstFragmentWrapper() : BaseFragment(), CountryPickerListener {

    /**
     * Root of the inflated layout; every view lookup starts from it or from rlGSTDetails, so the
     * view helpers need createView to have run first.
     */
    private var parentView: View? = null
    /**
     * Set in createView by updateGstState and null before that, so getGSTIfApplied returns null
     * until the view exists.
     */
    private var gstCurrentState: GstStateMachine.GstState? = null
    /**
     * Assigned only in addGSTFragment; because it is lateinit, reading it earlier (clearAllUIData,
     * isGstFragmentVisible, the submit path) throws UninitializedPropertyAccessException.
     */
    private lateinit var gstFragment: GstDetailsFragment
    private var toolbarInteractorFunction: ((toolbarTitle: String) -> Unit)? = null
    private var menuItemInteractorFunction: ((show: Boolean) -> Unit)? = null

    // views
    private var rlGSTDetails: RelativeLayout? = null
    private var cbGstClaim: CheckBox? = null

    /**
     * When the system recreates this fragment through the no-arg constructor, both lambdas are
     * null and every ?.invoke on them does nothing.
     */
    @SuppressLint("ValidFragment")
    constructor(
        toolbarInteractions: (toolbarTitle: String) -> Unit,
        menuItemInteractions: (show: Boolean) -> Unit
    ) : this() {
        toolbarInteractorFunction = toolbarInteractions
        menuItemInteractorFunction = menuItemInteractions
    }

    /**
     * State 1 gives the title "Update GST Details" and any other value gives "Add GST Details".
     * The form is added over content_frame rather than replacing it, and it goes on the back stack
     * so removeGSTFragment can pop it; with no activity the fragment is still created but never
     * shown.
     */
    private fun addGSTFragment() {
        menuItemInteractorFunction?.invoke(true)
        if (GstStateMachine.getInstance().state == 1) {
            toolbarInteractorFunction?.invoke("Update GST Details")
        } else {
            toolbarInteractorFunction?.invoke("Add GST Details")
        }
        val gstDetails = GstDetailsStorage.getGstDetails(activity)
        val isGSTApplied = gstDetails != null
        gstFragment = GstDetailsFragment.newInstance(isGSTApplied, false, gstDetails?.gstNumber)
        if (activity != null) {
            val transaction: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_up_from_bottom
            )
            transaction.add(
                R.id.content_frame,
                gstFragment
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun changeUIOfGSTView() {
        // Applied gst details
        if (GstDetailsStorage.getGstDetails(activity) != null) {
            // Both branches show the stored number, and only the checkbox differs. Setting
            // isChecked fires the checkbox listener when the value changes, so action 7 or 8 is
            // applied again to the held state.
            if (GstStateMachine.getInstance().state == 1) {
                cbGstClaim?.isChecked = true
                showClaimGstView(
                    GstDetailsStorage.getGstDetails(activity).gstNumber
                )
            } else {
                cbGstClaim?.isChecked = false

                showClaimGstView(
                    GstDetailsStorage.getGstDetails(activity).gstNumber
                )
            }
        }
    }

    fun clearAllUIData(): Unit? {
        gstFragment.clearFields();
        return Unit
    }

    private fun initViews() {
        rlGSTDetails = parentView?.findViewById<View>(R.id.rl_gst_details) as RelativeLayout
        cbGstClaim = parentView?.findViewById<View>(R.id.cb_claim_gst) as CheckBox
        // Checked maps to action 7 and unchecked to action 8, the same actions the submit and
        // remove callbacks apply.
        cbGstClaim?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                onCheckBoxChecked()
            } else {
                onCheckBoxNotChecked()
            }
        }
        // Runs after the listener is attached, but it only triggers the listener if the box was
        // already checked, since the listener fires on changes alone.
        cbGstClaim?.isChecked = false
        rlGSTDetails?.setOnClickListener {
            addGSTFragment()
        }
    }

    private fun isUserAuthenticated(): Boolean {
        // A user counts as signed in when the SSO token is non-empty; updateGSTView uses this to
        // choose between server-cached and locally stored details.
        return !CabCommonUtils.isNullOrEmpty(LoginUtils.getSSOToken())
    }

    private val isGstFragmentVisible: Boolean
        get() = gstFragment.isAdded && !gstFragment.isDetached

    /**
     * Returns true when the form was showing. The back stack is popped and the menu hidden only if
     * it has an entry, but the toolbar title is reset to "Review Details" either way.
     */
    private fun removeGSTFragment(): Boolean {
        if (isGstFragmentVisible) {
            activity?.supportFragmentManager?.apply {
                if (this.backStackEntryCount > 0) {
                    this.popBackStack()
                    menuItemInteractorFunction?.invoke(false)
                }
            }
            toolbarInteractorFunction?.invoke("Review Details")
            return true
        }
        return false
    }

    private fun showAddGstDetailView() {
        (rlGSTDetails?.findViewById<View>(R.id.layout_gst) as RelativeLayout).visibility = View.VISIBLE
        (rlGSTDetails?.findViewById<View>(R.id.rl_claim_gst) as RelativeLayout).visibility = View.GONE
    }

    private fun showClaimGstView(getGSTNumber: String) {
        (rlGSTDetails?.findViewById<View>(R.id.layout_gst) as RelativeLayout).visibility = View.GONE
        (rlGSTDetails?.findViewById<View>(R.id.rl_claim_gst) as RelativeLayout).visibility = View.VISIBLE
        (rlGSTDetails?.findViewById<View>(R.id.tv_gst_number) as TextView).text = getGSTNumber
    }

    private fun updateGSTText() {
        // Uses the same state check as addGSTFragment: state 1 shows the done tick and hides the
        // optional label and info icon, and any other state reverses all three.
        if (GstStateMachine.getInstance().state == 1) {
            (rlGSTDetails?.findViewById<View>(R.id.tv_gst_label) as TextView).text = "Review your GST Details"
            (rlGSTDetails?.findViewById<View>(R.id.iv_done) as ImageView).visibility = View.VISIBLE
            (rlGSTDetails?.findViewById<View>(R.id.tv_optional_label) as TextView).visibility = View.GONE
            (rlGSTDetails?.findViewById<View>(R.id.iv_gst_info) as ImageView).visibility = View.GONE
        } else {
            (rlGSTDetails?.findViewById<View>(R.id.tv_gst_label) as TextView).text = "Add your GST Details"
            (rlGSTDetails?.findViewById<View>(R.id.iv_done) as ImageView).visibility = View.GONE
            (rlGSTDetails?.findViewById<View>(R.id.tv_optional_label) as TextView).visibility = View.VISIBLE
            (rlGSTDetails?.findViewById<View>(R.id.iv_gst_info) as ImageView).visibility = View.VISIBLE
        }
    }

    private fun updateGSTView() {
        (rlGSTDetails?.findViewById<View>(R.id.iv_gst_info) as ImageView).setOnClickListener {
            DialogUtility.getInstance(activity).showGSTDialogInfoText()
        }
        // Signed-out users see the details that onSuccess cached in GSTLoginPrefs, and signed-in
        // users see GstDetailsStorage; with neither, the add view is shown.
        if (!isUserAuthenticated()) {
            if (GSTLoginPrefs.getGSTDetailsFromServer(activity) != null) {
                showClaimGstView(GSTLoginPrefs.getGSTDetailsFromServer(activity).gstNumber)
            } else {
                showAddGstDetailView()
            }
        } else {
            if (GstDetailsStorage.getGstDetails(activity) != null) {
                showClaimGstView(GstDetailsStorage.getGstDetails(activity).gstNumber)
            } else {
                showAddGstDetailView()
            }
        }
    }

    private fun updateGstState() {
        // Keeps the instance returned by getInstance and passes it to resetState each time the
        // view is created; later actions are applied to this held reference.
        gstCurrentState = GstStateMachine.getInstance()
        GstStateMachine.resetState(gstCurrentState)
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.cabs_fragment_gst, container, false)
        // initViews must run first because updateGSTView reads rlGSTDetails, which initViews
        // assigns.
        initViews()
        updateGSTView()
        updateGstState()
        return parentView
    }

    fun getGSTIfApplied(): GSTDetails? {
        // Only state 1 returns the stored details; any other state, or a null state before
        // createView, gives null even when details are stored.
        if (gstCurrentState?.state == 1) {
            return GstDetailsStorage.getGstDetails(activity)
        }
        return null
    }

    override fun onClickPositiveButton(selectedIsdCode: String?) {
        // A picked ISD code reaches the form only while it is added and not detached; otherwise
        // the code is dropped.
        if (isGstFragmentVisible) {
            gstFragment.setIsdCodeText(selectedIsdCode)
        }
    }

    override fun onClickNegetiveButton() {
    }

    /**
     * Pops the form, applies action 7, then refreshes the checkbox row and the header text from
     * the new state.
     */
    fun onGSTDetailsSubmitClick() {
        removeGSTFragment()
        GstStateMachine.applyAction(gstCurrentState, 7)
        changeUIOfGSTView()
        updateGSTText()
    }

    /**
     * Unlike submit, this leaves the form and the header text as they are.
     */
    fun onGSTRemoveClick() {
        GstStateMachine.applyAction(gstCurrentState, 8)
        changeUIOfGSTView()
    }

    fun onSuccess(responseContainer: ResponseContainer?) {
        // Only a 200 response to request code FIFTEEN or SEVENTEEN copies the local details into
        // GSTLoginPrefs, where updateGSTView reads them for signed-out users; any other response,
        // or no stored details, changes nothing.
        if ((RequestCodes.REQUEST_CODES_FIFTEEN == responseContainer?.requestCode || RequestCodes.REQUEST_CODES_SEVENTEEN == responseContainer?.requestCode) && responseContainer?.resCode == 200) {
            val gstDetails = GstDetailsStorage.getGstDetails(activity)
            if (gstDetails != null) {
                GSTLoginPrefs.storeGSTDetailsFromServer(activity, gstDetails)
            }
        }
    }

    private fun onCheckBoxChecked() {
        GstStateMachine.applyAction(gstCurrentState, 7)
    }

    private fun onCheckBoxNotChecked() {
        GstStateMachine.applyAction(gstCurrentState, 8)
    }

    override fun getLayout(): Int = R.layout.cabs_fragment_gst

    override fun initializeView(view: View?) {

    }
}
