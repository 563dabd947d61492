package com.zalritro.base.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appconfig.ClientInfo
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.LocationInfo
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.RequestBuilder
import com.zalritro.base.R
import com.zalritro.base.adapter.HomeCardAdapter
import com.zalritro.base.adapter.HomeItemAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.HomeItem
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.ActivityRequestCodes
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.NetworkUtils
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.MaskedAndIdObject
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.newloginflow.GSMASignupFragment
import com.zalritro.login.services.LoginService
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.LoginUtility
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import app.logging.DebugLog

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

	private val platinumRequestCode: Int
	private var isPushPending = false
	private var cabsRecycler: RecyclerView? = null
	private var rootView: View? = null
	private var flightContainer: RecyclerView? = null
	private var bannerLayout2: LinearLayout? = null
	private var bottomLayout2: LinearLayout? = null
	private var subtitleText: TextView? = null
	private var bannerImage: ImageView? = null
	private var checkRefundIcon: ImageView? = null
	private var firstItemLabel: TextView? = null
	private var modules: List<YatraModule>? = null
	private lateinit var mAdapter: HomeItemAdapter

	private var clickListener: TagClickListener? = null
	private var loggedInFooter: LinearLayout? = null
	private var asyncTask: QueryResultTask? = null
	private var pendingUrl: String = ""
	private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
	private var bannerLayout3: RelativeLayout? = null

	private fun openGsmaSignup(profilePicture: String?, email: String?, firstName: String?,
							   lastName: String?, gender: String?, mobileNumber: String?,
							   isdCode: String?, socialLoginToken: String?, accountList: List<MaskedAndIdObject>?) {
		val arguments = Bundle()
		arguments.putString("profilePicture", profilePicture)
		arguments.putString("email", email)
		arguments.putString("firstName", firstName)
		arguments.putString("lastName", lastName)
		arguments.putString("isdCode", isdCode)
		arguments.putString("mobileNumber", mobileNumber)
		arguments.putString("gender", gender)
		arguments.putString("socialLoginToken", socialLoginToken)
		// accountList must be a non-null ArrayList. A null value or any other List type makes this
		// cast throw before the dialog is shown.
		arguments.putParcelableArrayList("account_list_bundle", accountList as ArrayList<out Parcelable?>)
		arguments.putBoolean("gsma_register_key", true)
		val gsmaSignupFragment = GSMASignupFragment()
		gsmaSignupFragment.arguments = arguments
		// This throws if the fragment is not attached, because fragmentManager is then null.
		gsmaSignupFragment.show(fragmentManager!!, "gsmaSignup")
		// This is set after show(), so it applies to the instance the manager already holds.
		gsmaSignupFragment.retainInstance = true
	}

	private fun openRippleGaming() {
		trackCtaClick("ripple banner clicked", "banner")
		// Nothing happens, with no message, when there is no SSO token. Only a logged-in user
		// reaches the request.
		if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(getActivity()))) {
			if (NetworkUtils.hasInternetConnection(getActivity())) {
				// REQUEST_CODES_TWELVE is how the response callback tells this reply apart from
				// the other requests this fragment issues.
				LoginService.getRippleGamingService(UserProfileRequestBuilder.buildUidRequest(SharedPreferenceForLogin.getCurrentUser(getActivity()).userId),
						RequestCodes.REQUEST_CODES_TWELVE, getActivity(), this, ClientInfo.get())
			} else {
				CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.error_message_in_no_internet_connection), false)
			}
		}
	}

	private fun setupHomeItems() {
		// Nothing is bound when rootView is null, and mAdapter stays uninitialised in that case.
		rootView?.run {
			flightContainer = findViewById<View>(R.id.recycler_view_home_item) as RecyclerView
			flightContainer?.setHasFixedSize(true)
			flightContainer?.setNestedScrollingEnabled(false)

			// The cast requires buildHomeItems to return an ArrayList. Any other List
			// implementation throws here.
			var homeItemList = buildHomeItems(isPushPending) as ArrayList<HomeItem>
			homeItemList.forEach {
				// Priority 0 fills the banner slot and priority 1 fills the refund slot. If
				// several items share a priority, the last one wins. Other priorities skip both
				// slots.
				when (it.priority) {
					0 -> {
						bannerImage?.setImageResource(it.resourceId)
						firstItemLabel?.text = boldFirstWord(it.homeItemName)
						bannerImage?.contentDescription = it.homeItemName
						bannerImage?.setOnClickListener { view ->
							onFirstItemClick(this@HomeFragment, it, view)
						}
					}
					1 -> {
						checkRefundIcon?.setImageResource(it.resourceId)
						checkRefundIcon?.contentDescription = it.homeItemName
						subtitleText?.text = boldFirstWord(it.homeItemName)
						checkRefundIcon?.setOnClickListener { view ->
							onHomeItemTap(this@HomeFragment, it, view)
						}
					}
				}
			}

			// Only items with priority 2 or higher go to the grid, so the two slot items and any
			// negative priorities stay out of it.
			val gridItemsList = ArrayList<HomeItem>()
			homeItemList.iterator().run {
				while (this.hasNext()) {
					this.next().run {
						if (priority >= 2) gridItemsList.add(this)
					}
				}
			}

			mAdapter = HomeItemAdapter(requireContext(), gridItemsList)
			cabsRecycler?.adapter = mAdapter

			cabsRecycler?.addItemDecoration(MarginItemDecoration())

			mAdapter.listener = object : HomeItemAdapter.OnHomeItemClickListener {
				override fun onItemClick(position: Int, data: HomeItem) {
					// This is the fragment's view, not rootView. If the fragment view has been
					// destroyed, the click is dropped.
					view?.run {
						onHomeItemClicked(this, data.homeItemName)
					}

				}
			}

			// The card adapter receives the whole list, including the priority 0 and 1 items
			// already shown in the slots.
			if (homeItemList.size > 0) {
				val cardAdapter = HomeCardAdapter(homeItemList, getActivity(), clickListener)
				flightContainer?.itemAnimator = DefaultItemAnimator()
				flightContainer?.adapter = cardAdapter
			}
		}
	}

	private fun loadModules() {
		modules = ArrayList()

        // Modules are added in the order of this array, not the order of the branches below. An
        // entry with no matching branch is skipped.
        val list = arrayOf(
                "Visa", "Homestays", "Holidays", "Metro", "GiftVoucher", "Freight", "Adventures", "Activities", "Monuments"
		)

		for (temp in list.indices) {
			val mod = list[temp]
			// Empty entries are skipped.
			if (mod.isNotEmpty()) {
				// Each entry is added at most once, through the first branch whose name and flag
				// both match.
				if (mod.equals("Flight", ignoreCase = true) && isFeatureEnabled("lob_flight_enabled")) {
                    addModule(YatraModuleID.FLIGHT_MODULE,
                            R.string.flights_header,
                            R.string.flights_desc,
                            R.drawable.home_icn_flight_new,
                            false,
                            1)
                } else if (mod.equals("Hotel", ignoreCase = true) && isFeatureEnabled("lob_hotels_enabled")) {
                    addModule(YatraModuleID.HOTEL_MODULE,
                            R.string.hotels_header,
                            R.string.hotels_desc,
                            R.drawable.ic_hotel_icon_new,
                            false,
                            1)
                } else if (mod.equals("Cabs", ignoreCase = true) && isFeatureEnabled("lob_cabs_enabled")) {
                    addModule(YatraModuleID.CAR_MODULE,
                            R.string.car_header,
                            R.string.car_desc,
                            R.drawable.home_ic_car_new,
                            false,
                            1)
                } else if (mod.equals("Activities", ignoreCase = true) && isFeatureEnabled("lob_activities_enabled")) {
					addModule(YatraModuleID.ACTIVITES_MODULE,
							R.string.activities_header,
							R.string.activities_desc,
							R.drawable.ic_acticity,
							false,
							1)
				} else if (mod.equals("Buses", ignoreCase = true) && isFeatureEnabled("lob_bus_enabled")) {
                    addModule(YatraModuleID.BUS_MODULE,
                            R.string.bus_header,
                            R.string.bus_desc,
                            R.drawable.ic_bus_new,
                            true,
                            1)
                } else if (mod.equals("Trains", ignoreCase = true) && isFeatureEnabled("lob_trains_enabled")) {
                    addModule(YatraModuleID.TRAIN_MODULE,
                            R.string.train_header,
                            R.string.train_desc,
                            R.drawable.ic_train_new,
                            true,
                            1)
                } else if (mod.equals("Holidays", ignoreCase = true) && isFeatureEnabled("lob_holidays_enabled")) {
					addModule(YatraModuleID.HOLIDAYS_MODULE,
							R.string.holidays_header,
							R.string.holidays_desc,
							R.drawable.ic_holiday_gray,
							false,
							1)
				} else if (mod.equals("Monuments", ignoreCase = true) && isFeatureEnabled(MONUMENTS_FLAG_KEY)) {
                    addModule(YatraModuleID.MONUMENTS_MODULE,
                            R.string.monuments_header,
                            R.string.monuments_desc,
                            R.drawable.ic_monuments,
                            false,
                            1)
                } else if (mod.equals("Adventures", ignoreCase = true) && isFeatureEnabled(ADVENTURES_FLAG_KEY)) {
                    // The header and description both use adventures_desc.
                    addModule(YatraModuleID.ADVENTURES_MODULE,
                            R.string.adventures_desc,
                            R.string.adventures_desc,
                            R.drawable.ic_adventure,
                            true,
                            0)
                } else if (mod.equals("Cabs", ignoreCase = true) && isFeatureEnabled(CABS_FLAG_KEY)) {
                    // This is reached only when "Cabs" is listed and lob_cabs_enabled is off. It
                    // adds CAR_MODULE with the big icon and a last argument of 0, where the
                    // earlier branch uses 1.
                    addModule(YatraModuleID.CAR_MODULE,
                            R.string.car_header,
                            R.string.car_desc,
                            R.drawable.home_ic_carbig,
                            false,
                            0)
                } else if (mod.equals("Insurance", ignoreCase = true) && isFeatureEnabled(INSURANCE_FLAG_KEY)) {
                    // This reuses car_desc as the description.
                    addModule(YatraModuleID.INSURANCE_MODULE,
                            R.string.insurance_header,
                            R.string.car_desc,
                            R.drawable.home_ic_insurance,
                            true,
                            0)
                } else if (mod.equals("Homestays", ignoreCase = true) && isFeatureEnabled("lob_homestays_enabled")) {
                    addModule(YatraModuleID.HOME_STAY,
                            R.string.home_stay_header,
                            R.string.home_stay_desc,
                            R.drawable.ic_villas_and_stays,
                            false,
                            0)
                } else if (mod.equals("Metro", ignoreCase = true) && isFeatureEnabled("lob_metro_enabled")) {
                    addModule(YatraModuleID.METRO_MODULE,
                            R.string.metro_header,
                            R.string.metro_desc,
                            R.drawable.home_ic_metro,
                            true,
                            0)
                } else if (mod.equals("GiftVoucher", ignoreCase = true) && isFeatureEnabled("lob_gift_voucher_enabled")) {
					addModule(YatraModuleID.GIFT_VOUCHER,
							R.string.gift_voucher_header,
							R.string.gift_voucher_desc,
							R.drawable.ic_gift_voucher,
							false,
							0)
				} else if (mod.equals("Freight", ignoreCase = true) && isFeatureEnabled("lob_freight_enabled")) {
                    addModule(YatraModuleID.FREIGHT_MODULE,
                            R.string.freight_header,
                            R.string.freight_desc,
                            R.drawable.ic_freight,
                            false,
                            1)
                } else if (mod.equals("Visa", ignoreCase = true) && isFeatureEnabled("lob_visa_enabled")) {
                    addModule(YatraModuleID.VISA_MODULE,
                            R.string.visa_header,
                            R.string.visa_desc,
                            R.drawable.ic_visa_icon,
                            false,
                            0)
                } else if (mod.equals("Space By Oreo", ignoreCase = true) && isFeatureEnabled("lob_space_by_oreo_enabled")) {
					addModule(YatraModuleID.SPACE_BY_OREO_MODULE,
							R.string.space_by_oreo_header,
							R.string.space_by_oreo_desc,
							R.drawable.oreo_icon,
							false,
							0)
				}
			}
		}
	}

	private fun openReferEarn(v: View, intent: Intent) {
		if (LoginUtility.hasInternetConnection(getActivity())) {
			val analyticsParams = buildAnalyticsParams()
			analyticsParams.put("eventLabel", "Refer & Earn")
			AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
			// The request code is the enum ordinal, so reordering ActivityRequestCodes changes the
			// code this result comes back with.
			startActivityForResult(intent, ActivityRequestCodes.REFER_EARN_REQUEST.ordinal)
		} else {
			CommonUtils.displayErrorMessage(activity, requireActivity().resources.getString(R.string.error_message_in_no_internet_connection), false)
		}
	}

	private fun fetchThirdPartyBanner() {
		// With no connection nothing is requested and no message is shown, unlike the other
		// network calls here.
		if (NetworkUtils.hasInternetConnection(activity)) {
			val thirdPartyBannerRequest = RequestBuilder.buildThirdPartyBannerRequest()
			DebugLog.debugTagged("ThirdParty", "inside callThirdPartyBannerApi")
			LoginService.getThirdPartyBanner(thirdPartyBannerRequest, RequestCodes.REQUEST_CODES_THIRTEEN, activity, this, ClientInfo.get())
		}
	}

	/**
	 * hotelBookingRequestObject is lateinit and must be assigned before this runs, otherwise the
	 * final assignment throws.
	 */
	private fun applyHotelRecentSearchLocation(hotelRecentSearch: HotelRecentSearch) {
		val locationInfo = LocationInfo()
		// Only the display name decides between the recent search and the default. A recent search
		// with a name but empty codes is still used as is.
		if (!CommonUtils.isNullOrEmpty(hotelRecentSearch.destinationDisplayName)) {
			locationInfo.displayName = hotelRecentSearch.destinationDisplayName
			locationInfo.locationCode = hotelRecentSearch.destinationCode
			locationInfo.locationType = hotelRecentSearch.destinationType
          	// cityName is taken from cityCode.
          	locationInfo.cityName = hotelRecentSearch.cityCode
			locationInfo.supplierCode = hotelRecentSearch.supplier
			locationInfo.countryCode = hotelRecentSearch.countryCode
			locationInfo.stateCode = hotelRecentSearch.stateCode
			locationInfo.propertyType = hotelRecentSearch.propertyType
		} else {
			// propertyType is not set on this path, so it keeps whatever a fresh LocationInfo
			// holds.
			locationInfo.displayName = getResources().getString(R.string.hotel_default_location)
			locationInfo.locationCode = getResources().getString(R.string.hotel_default_location_code)
			locationInfo.locationType = "city"
			locationInfo.supplierCode = "TG"
			locationInfo.cityName = "New Delhi"
			locationInfo.countryCode = "IN"
			locationInfo.stateCode = ""
		}
		hotelBookingRequestObject.locationInfo = locationInfo
	}

	/**
	 * A view with no tag is ignored. A tag that is not a String throws ClassCastException.
	 */
	inner class TagClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			if (v.tag != null) {
				onHomeItemClicked(v, v.tag as String)
			}
		}
	}

	/**
	 * Boolean values of these toggles control whether the corresponding home fragment cards are shown or not.
	 */
	companion object {

		/**
		 * These keys are passed to isFeatureEnabled in loadModules to gate the monuments,
		 * adventures, second cabs and insurance modules.
		 */
		val MONUMENTS_FLAG_KEY: String
		val ADVENTURES_FLAG_KEY: String
		val CABS_FLAG_KEY: String
		val INSURANCE_FLAG_KEY: String
		/**
		 * These live in the companion, so they outlive any single fragment instance until they are
		 * reassigned.
		 */
		var recyclerView: RecyclerView? = null
		var viewPager: ViewPager? = null
		var yatraModule: YatraModule? = null

		fun createFragment()= HomeFragment()

    }

	private fun showDisablePushDialog() {
		val message = resources.getString(R.string.disable_push_notifications_message)
		val positiveButton = resources.getString(R.string.disable_push_notifications_positive_button_text)
		val negativeButton = resources.getString(R.string.disable_push_notifications_negative_button_text)
		val dialog = AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(positiveButton) { dialog1, which -> onPushDialogPositive(this@HomeFragment, dialog1, which) }
				.setNegativeButton(negativeButton) { dialog1, which -> onPushDialogNegative(this@HomeFragment, dialog1, which) }
				.show()
		// This is applied after show(). Outside touches no longer dismiss the dialog, but the back
		// key still cancels it and reaches the cancel listener.
		dialog.setCanceledOnTouchOutside(false)
		dialog.setOnCancelListener { dialog1 -> onNotificationsDialogDismissed(this@HomeFragment, dialog1) }
	}

	private fun updateRecentBookingsVisibility() {
		// Only the value "1", in any case, shows the views. A missing or any other value hides
		// them.
		val allowVisible = FirebaseRemoteConfigSingleton.getTag("recentBookingsViewToggle2").equals("1", ignoreCase = true)
		if (allowVisible) {
			// Both layouts must already be bound, because the !! throws otherwise.
			bannerLayout2!!.visibility = View.VISIBLE
			loggedInFooter!!.visibility = View.VISIBLE
		} else {
			bannerLayout2!!.visibility = View.GONE
			loggedInFooter!!.visibility = View.GONE
		}
	}
}
