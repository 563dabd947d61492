/*
 * Shows the results of a self-drive search: onCreate decodes a SearchRequest from the intent's
 * JSON extra, hands it to the view model, and lays out the list while a shimmer placeholder runs.
 * success builds the list adapter, and requestFailed shows a blocking dialog; both stop the
 * shimmer. The approximate-distance label and its edit field are swapped with 400 ms fades, and
 * back presses close that edit first. Filter state reaches FilterFragment through a sticky
 * EventBus post, and an ApplyFilter message re-filters the adapter and toggles the empty view.
 */
package com.zalritro.cars.selfdrive.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.views.CabsCleanPassSrpView
import com.zalritro.cars.databinding.ActivitySelfDriveSearchResultBinding
import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.selfdrive.adapter.SearchResultAdapter
import com.zalritro.cars.selfdrive.fragment.FilterFragment
import com.zalritro.cars.selfdrive.model.FilterWrappers.ApplyFilter
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel
import com.zalritro.cars.widgets.MarginDecoration
import org.greenrobot.eventbus.EventBus

class SelfDriveSearchResultActivity : BaseSelfDriveActivity() {

    /**
     * Null until onCreate inflates the layout, so every view access goes through it with safe
     * calls.
     */
    var binding: ActivitySelfDriveSearchResultBinding? = null
    var cabsCleanPassSrpView: CabsCleanPassSrpView? = null
    val viewModel = SelfDriveSearchResultViewModel()
    /**
     * Null until success runs, so filtering and distance updates before a result are skipped.
     */
    var adapter: SearchResultAdapter? = null
    var cabs_clean_pass_rl: RelativeLayout? = null

    @SuppressLint("NewApi")
    fun animateHideEditAnd(then: () -> Unit) {
        // The !! throws if binding or the edit view is missing; then() runs only from
        // onAnimationEnd, after alpha reaches 0.
        binding?.approxDistanceEdit?.animate()?.alpha(0f)?.setDuration(400)!!
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    then()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            }).start()
    }

    @SuppressLint("NewApi")
    fun animateHideLabelAnd(then: () -> Unit) {
        binding?.approxDistanceLabel?.animate()?.alpha(0f)?.setDuration(400)!!
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    then()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            }).start()
    }

    @SuppressLint("NewApi")
    fun animateShowEditAnd(then: () -> Unit) {
        // Made visible before the fade so the alpha rise from 0 to 1 can be seen.
        binding?.approxDistanceEdit?.visibility = View.VISIBLE

        binding?.approxDistanceEdit?.animate()?.alpha(1f)?.setDuration(400)!!
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            }).start()
    }

    @SuppressLint("NewApi")
    fun animateShowLabelAnd(then: () -> Unit) {
        binding?.approxDistanceLabel?.visibility = View.VISIBLE

        binding?.approxDistanceLabel?.animate()?.alpha(1f)?.setDuration(400)!!
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            }).start()
    }

    @SuppressLint("NewApi")
    fun cancelEdit() {
        hideKeyboard()

        // Both fades start at once; the edit field is removed from layout only after its fade
        // ends, so it does not vanish mid-animation.
        animateHideEditAnd {
            binding?.approxDistanceEdit?.visibility = View.GONE
        }

        animateShowLabelAnd {
            binding?.approxDistanceLabel?.visibility = View.VISIBLE
        }

    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit field's window token identifies which window's keyboard to close.
        imm.hideSoftInputFromWindow(binding?.editKm?.windowToken, 0)
    }

    override fun onBackPressed() {
        // darkenRecycler being true marks the distance edit as open, so back closes the edit
        // through the view model instead of leaving the screen.
        if (viewModel.darkenRecycler.get()) {
            viewModel.cancelEdit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySelfDriveSearchResultBinding>(
            this,
            R.layout.activity_self_drive_search_result)
        binding?.searchResultRecyclerView?.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // Both margins are given in dp and converted to pixels for the decoration.
        binding?.searchResultRecyclerView?.addItemDecoration(
            MarginDecoration(
                DeviceSettingsHelper.convertDpToPixel(8),
                DeviceSettingsHelper.convertDpToPixel(48)))
        // Registered before initRequest so the view model already holds this activity when the
        // request starts.
        viewModel.registerActivityWithViewModel(this)
        cabs_clean_pass_rl = binding?.root?.findViewById<RelativeLayout>(R.id.cabs_clean_pass_rl)
        binding?.viewModel = viewModel
        // If the extra is missing, getStringExtra returns null and Gson returns null, so
        // initRequest can receive a null request.
        val searchRequest = Gson().fromJson(getIntent().getStringExtra(SEARCH_REQUEST), SearchRequest::class.java)
        viewModel.initRequest(searchRequest)
        setUpToolbar()
        val cabsCleanPassSrpRl = findViewById<View>(R.id.cabs_clean_pass_rl) as RelativeLayout
        val srpView = CabsCleanPassSrpView(this)
        cabsCleanPassSrpView = srpView
        // The view is placed in the same container that success shows and requestFailed hides.
        cabsCleanPassSrpRl.addView(srpView)
    }

    override fun onMessageReceived(o: Any?) {
        // Other message types are ignored.
        if (o is ApplyFilter) {
            Log.d(TAG, "recevied message on event bus. applying filter...")
            val filteredItemsCount = adapter?.applyFilter(viewModel.filter)
            // Only an exact count of 0 shows the empty view; with no adapter yet the count is null
            // and the view is hidden. For example, 0 gives true, and 3 or null give false.
            if (filteredItemsCount != null && filteredItemsCount == 0) {
                viewModel.shouldShowEmptyView.set(true)
            } else {
                viewModel.shouldShowEmptyView.set(false)
            }
            viewModel.updateFilterDrawable()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow follows the same path as the back button, so it also closes
            // an open distance edit.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the placeholder from animating while the screen is not visible.
        stopShimmerAnimation()
    }

    fun requestFailed(errorMsg: String?) {
        // No dialog is built once the activity is finishing; the container is hidden and the
        // shimmer stopped either way.
        if (!isFinishing) {
            showDialog(errorMsg)
        }
        cabs_clean_pass_rl?.visibility = View.GONE
        stopShimmerAnimation()
    }

     fun setUpToolbar() {
        // The cast throws if the toolbar view cannot be found.
        val toolbar = binding?.root?.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

     fun showDialog(msg: String?) {
        // The dialog can't be cancelled, so the OK button is the only way out, and it closes this
        // screen too.
        AlertDialog.Builder(this)
            .setTitle("No results found")
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                finish()
            })
            .show()
    }

    @SuppressLint("NewApi")
    fun showEdit() {
        showKeyboard()

        // Focus goes to the kilometre field so typed input lands there while the label fades out.
        binding?.editKm?.requestFocus()

        animateHideLabelAnd {
            binding?.approxDistanceLabel?.visibility = View.GONE
        }

        animateShowEditAnd {
            binding?.approxDistanceEdit?.visibility = View.VISIBLE
        }
    }

    fun showEmptyView() {
    }

    fun showFilter() {
        val fragment = FilterFragment()
        // The fragment is put on the back stack, so back removes it before reaching
        // onBackPressed's edit handling.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_right_to_left,
                R.anim.anim_left_to_right, R.anim.anim_left_to_right, R.anim.anim_left_to_right)
            .replace(binding!!.filterFragment.id, fragment)
            .addToBackStack(null)
            .commit()
        // The categories are null until success has built the adapter. Sticky, since the commit
        // above runs later and the fragment registers only once its view is created.
        EventBus.getDefault().postSticky(Pair(viewModel.filter, adapter?.categories))
        viewModel.sendGAEventForFilterClick()
    }

     fun showKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // This toggles the keyboard rather than only opening it, so calling it while the keyboard
        // is shown hides it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @SuppressLint("NewApi")
    fun showLabel() {
        // Runs before the keyboard is hidden or the views swap; a null, empty or non-numeric
        // string such as "12a" throws here and stops the swap, while "12" sends 12 to the adapter.
        adapter?.updateApproxKm(Integer.parseInt(viewModel.approxKmString.get()!!))

        hideKeyboard()

        animateHideEditAnd {
            binding?.approxDistanceEdit?.visibility = View.GONE
        }

        animateShowLabelAnd {
            binding?.approxDistanceLabel?.visibility = View.VISIBLE
        }
    }

    fun success(result: SearchResult?) {
        stopShimmerAnimation()
        cabs_clean_pass_rl?.visibility = View.VISIBLE
        // Each call builds a fresh adapter from the result, which may be null, and it replaces any
        // earlier adapter on the list.
        adapter = SearchResultAdapter(result, viewModel, this)
        // The view model's starting distance is read from the new adapter, so it follows that
        // result.
        viewModel.setInitialApproxKM(adapter!!.approxKm)
        binding?.searchResultRecyclerView?.adapter = adapter
    }

    fun startShimmerAnimation() {
        binding?.shimmerViewContainer?.startShimmer()
    }

    fun stopShimmerAnimation() {
        binding?.shimmerViewContainer?.stopShimmer()
    }
}
