/*
 * Shows a non-cancelable dialog listing a vendor's offers above a sign-up terms line with tappable
 * Terms and Privacy links, bound to a view model that receives this dialog, the host activity and
 * the authorization status. onCreate inflates the layout, attaches the view model, then fills the
 * offer rows and the terms text. cancelDialog is the exit path: it notifies the activity, posts a
 * USER_DENIED event when the vendor id is present, and dismisses.
 */
package com.zalritro.cars.p2p.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.cabs.views.VendorLinkUserOfferView
import com.zalritro.cars.commons.events.VendorAuthStatus
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.databinding.DialogVendorAuthLinkBinding
import com.zalritro.cars.handler.VendorAuthHandler
import com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel
import com.zalritro.cars.models.p2p.AuthorizationStatus

import org.greenrobot.eventbus.EventBus

class VendorOneTimeConnectDialog : Dialog {
    val myActivity: FragmentActivity
    var binding: DialogVendorAuthLinkBinding? = null
    val vendorAuthHandler: VendorAuthHandler
    private val authorizationStatus: AuthorizationStatus
    private val vendorOneTimeDialogViewModel: VendorOneTimeDialogViewModel

    constructor(
        myActivity: FragmentActivity,
        vendorAuthHandler: VendorAuthHandler,
        authorizationStatus: AuthorizationStatus
    ) : super(myActivity) {
        this.myActivity = myActivity
        this.vendorAuthHandler = vendorAuthHandler
        this.authorizationStatus = authorizationStatus
        // The host must be a BaseActivity, or this cast throws before the dialog exists; later
        // clicks and cancelDialog make the same cast.
        this.vendorOneTimeDialogViewModel = VendorOneTimeDialogViewModel(vendorAuthHandler, this, myActivity as BaseActivity, authorizationStatus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setContentView, which the window rejects once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vendor_auth_link, null, false)
        setContentView(binding!!.root)
        binding?.vendorOneTimeDialogViewModel = vendorOneTimeDialogViewModel
        // Back presses and outside taps cannot close the dialog, so the denial event from
        // cancelDialog is never skipped.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setUIData()
    }

    private fun setUIData() {
        // With weight 1, every offer row takes an equal share of offerDetailLayout.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        for (item in authorizationStatus.authorizationDialog.offers) {
            val linkUserOfferView = VendorLinkUserOfferView(this.myActivity)
            linkUserOfferView.setDetails(item.badge, item.description)
            linkUserOfferView.layoutParams = params
            binding?.offerDetailLayout?.addView(linkUserOfferView)
        }
        updateTermsText()
    }

    private fun updateTermsText() {
        val vendorData = authorizationStatus.vendor

        // The span offsets below depend on this exact wording, so any change to it must keep them
        // in step.
        val termsText = "By clicking on signup, you agree to ${getVendorDisplayName()} <font color='#0da8ae'>Terms and Conditions</font> and <font color='#0da8ae'>Privacy Policy.</font>"

        // fromHtml turns the font tags into colour spans, and the SpannableString copy lets the
        // click spans be added on top.
        val spannedTermsText = SpannableString(Html.fromHtml(termsText))
        val termsTextLength = spannedTermsText.length
        val tempTermsText = spannedTermsText.toString()

        // The first piece is everything before the first "Terms and Conditions"; its length is
        // where that phrase starts.
        val beforeText : Array<String> = tempTermsText.split("Terms and Conditions".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


        val termsClickable = object :ClickableSpan() {
            override fun onClick(widget: View) {
                (myActivity as BaseActivity).showWebView(vendorData.termsUrl)
            }
        }

        val privacyClickable = object :ClickableSpan() {
            override fun onClick(widget: View) {
                (myActivity as BaseActivity).showWebView(vendorData.privacyPolicyUrl)
            }
        }

        // "Terms and Conditions" is 20 characters, so with vendor name X the prefix "By clicking
        // on signup, you agree to X's " gives a span from 40 to 60.
        spannedTermsText.setSpan(termsClickable, beforeText[0].length + 1 - 1, beforeText[0].length + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // "Privacy Policy." is the last 15 characters, so this span runs from length minus 15 to
        // the end.
        spannedTermsText.setSpan(privacyClickable, termsTextLength - 15 + 1 - 1, termsTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.termsText?.text = spannedTermsText
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpans.
        binding?.termsText?.movementMethod = LinkMovementMethod.getInstance()
    }

    // util
    private fun getVendorDisplayName(): String = "${authorizationStatus.vendor.displayName}'s"

    fun cancelDialog() {
        (myActivity as BaseActivity).onVendorAuthCancelled(authorizationStatus.vendor.id)
        // With a null vendor id, the activity is still told of the cancel but no event is posted.
        authorizationStatus.vendor.id?.let {
            EventBus.getDefault().post(
                VendorAuthStatusEvent(
                    it,
                    VendorAuthStatus.USER_DENIED
                )
            )
        }
        dismiss()
    }
}
