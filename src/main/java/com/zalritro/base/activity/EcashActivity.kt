/*
 * Screen that hides the action bar, shows EcashVoucherHomeFragment in the eCashContainer slot, and
 * closes itself when the back image is tapped. It implements the drawer base class and the
 * settings listener, but leaves startRequiredActivity empty, so position requests do nothing here.
 */
package com.zalritro.base.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalritro.appcommons.activity.BaseDrawerActivity
import com.zalritro.appcommons.interfaces.ISettingsListener
import com.zalritro.base.R
import com.zalritro.voucher.ecash.fragments.EcashVoucherHomeFragment

class EcashActivity : BaseDrawerActivity(), ISettingsListener {


    override fun startRequiredActivity(position: String) {}

    private var fragment: Fragment? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ecash)
        supportActionBar?.hide()
        fragment = EcashVoucherHomeFragment()

        // The replace runs on every onCreate, including after recreation, so any restored fragment
        // in the container is swapped for the new instance.
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction
            .replace(R.id.eCashContainer, fragment!!)
            .commit()

        findViewById<View>(R.id.ivBack).setOnClickListener {
            finishActivity(this, it)
        }
    }

    private fun finishActivity(activity: EcashActivity, it: View) {
        activity.finish()
    }
}
