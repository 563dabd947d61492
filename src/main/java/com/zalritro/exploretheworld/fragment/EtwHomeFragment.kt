/*
 * Loads and shows the explore home screen. Scope data is requested through ScopeDataPresenter with
 * the saved user search parameters, and any scope data saved earlier is shown at once. Results
 * come back through the CommonViewContract callbacks: a protobuf body is parsed, mapped, saved and
 * rendered by replacing the content of homeViewContainer with a new EtwHomeDataCustomView. Errors
 * and a missing connection swap in an EtwCustomErrorView instead, and setLoadingVisible and
 * setErrorVisible switch between the loading row, the home container and the error container. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through a
 * null-safe call and does nothing once the view is gone.
 */
package com.zalritro.exploretheworld.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.logging.DebugLog
import listeners.CommonErrorViewListener
import contracts.CommonViewContract
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.customview.EtwCustomErrorView
import com.zalritro.exploretheworld.customview.EtwHomeDataCustomView
import com.zalritro.exploretheworld.databinding.EtwHomeFragmentBinding
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.domains.NearestAirportResponse
import com.zalritro.exploretheworld.interfaces.OnCityItemSelectedListener
import com.zalritro.exploretheworld.presenter.ScopeDataPresenter
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.AnimationTransitions
import analytics.EtwAnalytics
import java.util.HashMap
import kotlinx.coroutines.launch
import mappers.ScopeDataMapper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class EtwHomeFragment : Fragment(), CommonViewContract, OnCityItemSelectedListener {
    private var errorListener: CommonErrorViewListener? = null
    private var homeDataView: EtwHomeDataCustomView? = null
    /**
     * Passed unchanged as arguments to ScopeDataPresenter in fetchHomeData.
     */
    private val regionParam: String = "region"
    private val cityParam: String = "city"
    private var binding: EtwHomeFragmentBinding? = null


    companion object {
        @JvmStatic
        fun newInstance(): EtwHomeFragment {
            return EtwHomeFragment()
        }
    }


    /**
     * Clears the container first, so at most one error view is shown at a time.
     */
    private fun setErrorView(etwErrorView: EtwCustomErrorView) {
        binding?.errorViewContainer?.removeAllViews()
        binding?.errorViewContainer?.addView(etwErrorView)
    }

    /**
     * Returns true when there is no connection, after trying to show the no-network error; a
     * failure while showing it is only logged and still returns true, so the caller stops.
     */
    private fun checkNetworkError(): Boolean {
        if (!CommonUtils.hasInternetConnection(requireContext())) {
            try {
                showErrorView(ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue().toString())
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            return true
        }
        return false
    }

    /**
     * Both branches hide the loading row; true leaves only the error container visible, and false
     * shows the home container and hides the error container.
     */
    private fun setErrorVisible(visible: Boolean) {
        if (visible) {
            binding?.rowLoadings?.progressBar?.visibility = View.GONE
            binding?.rowLoadings?.rootLayout?.visibility = View.GONE
            binding?.homeViewContainer?.visibility = View.GONE
            binding?.errorViewContainer?.visibility = View.VISIBLE
        } else {
            binding?.rowLoadings?.progressBar?.visibility = View.GONE
            binding?.rowLoadings?.rootLayout?.visibility = View.GONE
            binding?.homeViewContainer?.visibility = View.VISIBLE
            binding?.errorViewContainer?.visibility = View.GONE
        }
    }

    /**
     * Each call discards the previous home view and builds a new one with this fragment as its
     * callback, so sendDataToHome routes back here.
     */
    fun showHomeData(context: Context, getScopeDataResponseContainer: GetScopeDataResponseContainer) {
        binding?.homeViewContainer?.removeAllViews()
        homeDataView = EtwHomeDataCustomView(context, getScopeDataResponseContainer, requireActivity())
        homeDataView?.callback = this
        binding?.homeViewContainer?.addView(homeDataView)
        // Half the width and half the height are passed to the reveal animation, for example
        // 1080x1920 gives 540, 960 and 960.
        val dimensions = EtwAnalytics.getScreenDimensions(activity)
        val screenWidth = dimensions[0]
        val screenHeight = dimensions[1]
        binding?.rootFrameLayout?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on its first call, so the animation and visibility
                // reset run once per showHomeData rather than on every later layout change.
                v?.removeOnLayoutChangeListener(this)
                AnimationTransitions.revealAnimation(binding?.homeViewContainer, screenWidth / 2, screenHeight / 2, screenHeight / 2)
                // The loading row and error container are hidden only after the next layout pass,
                // so the home container appears together with the reveal.
                setLoadingVisible(false)
                setErrorVisible(false)
            }
        })
    }

    /**
     * Does nothing when offline (the error is already shown) or when no saved search parameters
     * exist; the result arrives later in onProtoResponse under REQUEST_CODE_ONE.
     */
    fun fetchHomeData() {
        if (checkNetworkError()) return
        var userSearch = EtwAnalytics.getUserSearchParams(requireContext())
        if (userSearch != null) {
            ScopeDataPresenter(
                userSearch.originCode,
                regionParam,
                cityParam,
                userSearch.stay.toString() + "",
                if (userSearch.tripType.equals("roundTrip", true)) "R" else "O",
                false,
                requireActivity(),
                this,
                RequestCodes.REQUEST_CODE_ONE
            ).fetchScopeData()
        }
    }

    /**
     * Unlike setErrorVisible, this leaves the error container as it is.
     */
    fun setLoadingVisible(show: Boolean) {
        if (show) {
            binding?.rowLoadings?.progressBar?.visibility = View.VISIBLE
            binding?.rowLoadings?.rootLayout?.visibility = View.VISIBLE
            binding?.homeViewContainer?.visibility = View.GONE
        } else {
            binding?.rowLoadings?.progressBar?.visibility = View.GONE
            binding?.rowLoadings?.rootLayout?.visibility = View.GONE
            binding?.homeViewContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds and sends a page-view record; any exception is logged and tracking is skipped.
     */
    private fun sendOmnitureEvent() {
        try {
            val omniturePOJO = OmniturePOJO()
            omniturePOJO.pageName = "yt:xplore:home"
            omniturePOJO.lob = "xplore"
            omniturePOJO.loginStatus =
                if (SharedPreferenceForLogin.getCurrentUser(requireActivity()).userId.equals("guest", ignoreCase = true)) "guest" else "logged-in"
            omniturePOJO.platform = "app android"
            omniturePOJO.pageType = "business"
            omniturePOJO.sessionId = ServiceRequest.getSessionId()
            omniturePOJO.screenload = "1"
            omniturePOJO.screenloadTime = " "
            omniturePOJO.siteSection = "xplore home"
            omniturePOJO.mcvid = OmniturePOJO.getMCVID()
            val map: HashMap<String, String> = HashMap()
            val bundle: Bundle? = requireActivity().intent?.extras
            // Only added when the launching intent carries an appindexUrl extra; otherwise the map
            // stays empty.
            bundle?.getString("appindexUrl")?.let { map["adobe.content.appindexurl"] = it }
            omniturePOJO.map = map
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, requireContext())
        } catch (ex: Exception) {
            DebugLog.error(ex.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtwHomeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The callback is cleared so the discarded home view no longer refers back to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.homeViewContainer?.removeAllViews()
        binding = null
        homeDataView?.callback = null
        homeDataView = null
    }

    /**
     * The fetch starts first, then saved data is shown at once; when the fetch returns,
     * showHomeData replaces that view with the new result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchHomeData()
        sendOmnitureEvent()
        EtwAnalytics.getSavedScopeData()?.let { showHomeData(requireActivity(), it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only REQUEST_CODE_ONE is handled.
     */
    override fun onProtoResponse(responseData: Any?, response: Response<*>?, requestCode: RequestCodes?) {
        var container: GetScopeDataResponseContainer? = null
        if (requestCode == RequestCodes.REQUEST_CODE_ONE) {
            // A null response or a parse failure is logged and leaves container null, so
            // showResponse does nothing and the current screen stays as it is.
            try {
                val responseBody = response!!.body() as ResponseBody
                val extWorldResp = ExploreTheWorld.GetScopeDataResponseContainer.parseFrom(responseBody.byteStream())
                container = ScopeDataMapper.convert(extWorldResp)
                // Saved before display so onViewCreated can show it straight away on a later
                // visit.
                EtwAnalytics.saveScopeData(container)
            } catch (e: Exception) {
                DebugLog.debug("ExploreTheWorldException in GetScopeDataResponseContainer:$e")
            }
            showResponse(container, response)
        }
    }

    /**
     * Only a NearestAirportResponse is handled: its ac and ct values are saved, then fetchHomeData
     * runs again.
     */
    override fun onJsonResponse(responseData: Any?, response: JSONObject?, requestCode: RequestCodes?) {
        if (responseData is NearestAirportResponse) {
            (responseData as NearestAirportResponse?)?.let {
                EtwAnalytics.saveAirportCode(requireContext(), it.ac)
                EtwAnalytics.saveCityName(requireContext(), it.ct)
                fetchHomeData()
            }
        }
    }

    private fun showResponse(container: GetScopeDataResponseContainer?, response: Response<*>?) {
        container?.let { showHomeData(requireContext(), it) }
    }

    override fun onErrorMessage(errorMessage: String?) {
        showErrorView(errorMessage)
    }


    /**
     * The view work is launched in lifecycleScope; errorType must not be null, since the !! below
     * throws otherwise.
     */
    fun showErrorView(errorType: String?) {
        lifecycleScope.launch {
            setErrorVisible(true)
            val etwErrorView = EtwCustomErrorView(requireActivity(), errorType!!)
            setErrorView(etwErrorView)
            // The error view gets whatever errorListener holds at that moment.
            etwErrorView.commonErrorViewListener = errorListener
        }
    }

    /**
     * Called by EtwHomeDataCustomView to re-render with the container it supplies.
     */
    override fun sendDataToHome(scopeDataResponseContainer: GetScopeDataResponseContainer) {
        showHomeData(requireContext(), scopeDataResponseContainer)
    }


}
