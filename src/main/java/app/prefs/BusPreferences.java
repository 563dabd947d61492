/*
 * Stores and reads app settings for bus and train booking, including search limits, filter and
 * sort defaults, navigation-menu visibility flags, banner state and upgrade prompts, all in one
 * private SharedPreferences file behind a lazily created singleton. Each setter puts one value
 * through a shared editor and commits it at once. Each getter reads straight from the preferences
 * object and supplies a fixed default when the key has never been written. List values are
 * flattened to one comma-joined string on write and handed back unsplit. Two methods use a
 * separate preferences file that holds an auth key. Callers must go through getInstance, and the
 * instance keeps whichever Context it was first given.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalritro.appcommons.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BusPreferences {

    /**
     * Created on the first getInstance call and never replaced, so every caller shares the same
     * prefs and editor objects.
     */
    private static BusPreferences instance;
	/**
	 * Name of the backing file. Changing it points the class at a fresh, empty file, and every
	 * getter then falls back to its default.
	 */
	private static final String prefsName = "bundle_preferences";

	private SharedPreferences prefs;
	/**
	 * One editor is taken in the constructor and reused for the object's lifetime. Every setter
	 * commits right after its single put, so no staged change is left waiting for a later call.
	 */
	private SharedPreferences.Editor editor;

    /**
     * Needed beyond the constructor to open the separate auth-details file and to resolve the
     * support email string resource.
     */
    private Context appContext;

	//Application and Bundle
	private String bundleVersionKey 					= "bundle_version";
	/**
	 * These string values are the names the data is saved under on disk. Editing a value leaves
	 * data stored under the old name unreadable, and the matching getter returns its default
	 * instead.
	 */
	private String appVersionKey 						= "app_version";
	private String forceUpgradeKey 						= "force_upgrade";
	private String upgradeTextKey 						= "upgrade_text";
	private String showUpgradePopupKey 					= "show_upgrade_popup";
	private String upgradeCountKey 						= "upgrade_count";

	//Booking Params and Filters
	private String busAdvanceBookingDaysKey 			= "bus_advance_booking_days";
	/**
	 * Advance-booking windows are stored as ints in days. The getters fall back to 60 for bus and
	 * 120 for train.
	 */
	private String trainAdvanceBookingDaysKey 			= "train_advance_booking_days";
	/**
	 * Holds one comma-joined string rather than a list; see setBusPopularCities.
	 */
	private String busPopularCitiesKey 					= "bus_popular_cities";
	private String premiumFilterKey 					= "premium_filter";
	private String mticketFilterKey 					= "mticket_filter";
	private String amenitiesListFiltersKey 				= "amenities_list_filters";
	private String amenitiesListSroSliderKey 			= "amenities_list_sro_slider";
	
	private String pricePerPersonKey 					= "price_per_person";
	private String defaultSortingFieldSrpKey 			= "default_sorting_field_srp";
    private String defaultSortingFieldSrpTrainKey       = "default_sorting_field_srp_train";
	private String defaultSortingOrderKey 				= "default_sorting_order";
    private String defaultSortingOrderTrainKey          = "default_sorting_order_train";


	/**
	 * Every navigation and home visibility flag reads back as true when unset, so an entry shows
	 * until a setter explicitly stores false.
	 */
	private final String showNavReferKey 				= "SHOW_NAV_REFER";
	private final String showNavRateKey 				= "SHOW_NAV_RATE";
	private final String showNavShareKey				= "SHOW_NAV_SHARE";
	private final String showNavSupportKey 				= "SHOW_NAV_SUPPORT";
	private final String showNavDealsKey 				= "SHOW_NAV_DEALS";
	private final String showNavNotifKey 				= "SHOW_NAV_NOTIF";
	private final String showNavMybookingKey 			= "SHOW_NAV_MYBOOKING";
	private final String showNavLangKey 				= "SHOW_NAV_LANG";
	private final String showNavEcashKey 				= "SHOW_NAV_ECASH";
	private final String showNavOfferKey 				= "SHOW_NAV_OFFER";
	private final String showHomeReferKey 				= "SHOW_HOME_REFER";

    /**
     * The promo-code, preferred-filter and train option flags below also default to true in their
     * getters.
     */
    private String showPromoCodeKey                     = "show_promo_code";
    private String showPromoCodeTrainKey                = "show_promo_code_train";
    private String showPreferredFilterKey               = "show_preferred_filer";
    private String showTrainRunningStatusKey            = "show_train_running_status";
    private String showTrainPnrKey                      = "show_train_pnr";
    private String showTrainAmenityDrawerStatusKey      = "show_train_amenity_drawer_status";

	/**
	 * Block hours are kept as free text, and the getter returns an empty string when unset.
	 */
	private final String blockHoursKey 					= "block_hours";
	private final String showQuoteKey 					= "show_quote";
	private final String editSupportEmailKey 			= "edit_support_email";
    private final String needToDownloadProfileBannerKey = "need_to_download_profile_banner";
    private final String needToDownloadBottomBannerKey  = "need_to_download_bottom_banner";
    private final String profileBannerKey               = "profile_banner";
    private final String bottomBannerKey                = "bottom_banner";
    /**
     * Like the bus popular cities and the amenity slide-drawer key, this holds a comma-joined
     * string.
     */
    private final String popularCitiesTrainKey          = "popular_cities_train";
    private final String showListOfAmenitySlideDrawerBusKey = "show_list_of_amenity_slide_drawer_bus";
    private String homeBannerUrlKey                     = "home_banner_url";
    private String needToDownloadImageKey               = "need_to_download_image";

	/**
	 * The seat limit (default 6) and the currently selected seat count (default 1) are stored
	 * independently of each other.
	 */
	private final String maxSeatCountBusKey 			= "max_seat_count_bus";
	private final String selectedSeatCountKey 			= "selected_seat_count";
	private final String premiumSelectedKey 			= "is_premium_selected";
	private final String premiumVisibleKey 				= "is_premium_visible";
	
	/**
	 * Read-back defaults differ per key: station changed, price changed and both edit-mobile flags
	 * default to true, while both edit-email flags default to false.
	 */
	private final String stationChangedTrainKey 		= "station_changed_train";
	private final String priceChangedBusKey 			= "price_changed_bus";
	private final String editMobileBusKey 				= "edit_mobile_bus";
	private final String editEmailBusKey 				= "edit_email_bus";
	private final String editMobileTrainKey 			= "edit_mobile_train";
	private final String editEmailTrainKey 				= "edit_email_train";
	private final String yatraSupportNumberKey			= "yatra_support_number";

	private boolean ready = true;

	/**
	 * MODE_PRIVATE limits file access to this application. The editor is obtained once here and
	 * reused by every setter.
	 */
	private BusPreferences(Context context) {
        appContext = context;
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Lazy creation: the context from the first call is retained, and the context argument on
	 * every later call is ignored.
	 */
	public static BusPreferences getInstance(Context context) {
		if (instance == null)
			instance = new BusPreferences(context);

		return instance;
	}

	/**
	 * commit() writes to disk on the calling thread before returning. Its success flag is
	 * discarded here, as it is in every setter below.
	 */
	public void setSelectedSeatCount(int seatCount) {
		editor.putInt(selectedSeatCountKey, seatCount);
		editor.commit();
	}

    public void setShowTrainAmenityDrawerStatus(boolean showOption) {
        editor.putBoolean(showTrainAmenityDrawerStatusKey, showOption);
        editor.commit();
    }

	public void setShowNavDeals(boolean showOption) {
		editor.putBoolean(showNavDealsKey, showOption);
		editor.commit();
	}

	public void setShowHomeRefer(boolean showOption) {
		editor.putBoolean(showHomeReferKey, showOption);
		editor.commit();
	}

	public void setShowNavEcash(boolean showOption) {
		editor.putBoolean(showNavEcashKey, showOption);
		editor.commit();
	}

	public void setShowNavLang(boolean showOption) {
		editor.putBoolean(showNavLangKey, showOption);
		editor.commit();
	}

	public void setShowNavMybooking(boolean showOption) {
		editor.putBoolean(showNavMybookingKey, showOption);
		editor.commit();
	}

	public void setShowNavNotif(boolean showOption) {
		editor.putBoolean(showNavNotifKey, showOption);
		editor.commit();
	}

	public void setShowNavOffer(boolean showOption) {
		editor.putBoolean(showNavOfferKey, showOption);
		editor.commit();
	}

	public void setShowNavRate(boolean showOption) {
		editor.putBoolean(showNavRateKey, showOption);
		editor.commit();
	}

	public void setShowNavRefer(boolean showOption) {
		editor.putBoolean(showNavReferKey, showOption);
		editor.commit();
	}

	public void setShowNavShare(boolean showOption) {
		editor.putBoolean(showNavShareKey, showOption);
		editor.commit();
	}

	public void setShowNavSupport(boolean showOption) {
		editor.putBoolean(showNavSupportKey, showOption);
		editor.commit();
	}

    public void setShowTrainPnr(boolean showOption) {
        editor.putBoolean(showTrainPnrKey, showOption);
        editor.commit();
    }

	public void setShowQuote(boolean showOption) {
		editor.putBoolean(showQuoteKey, showOption);
		editor.commit();
	}

    public void setShowTrainRunningStatus(boolean showOption) {
        editor.putBoolean(showTrainRunningStatusKey, showOption);
        editor.commit();
    }

	public void setShowUpgradePopup(boolean option) {
		editor.putBoolean(showUpgradePopupKey, option);
		editor.commit();
	}

	public void setStationChangedTrain(boolean option) {
		editor.putBoolean(stationChangedTrainKey, option);
		editor.commit();
	}

	/**
	 * Android treats a null set in putStringSet as a removal, so the getter then returns its
	 * empty-set default.
	 */
	public void setAmenitiesListFilters(Set<String> amenities) {
		editor.putStringSet(amenitiesListFiltersKey, amenities);
		editor.commit();
	}

	/**
	 * A null string is treated by SharedPreferences as a removal of the key, so getBlockHours
	 * returns "" again. The same holds for every String setter here.
	 */
	public void setBlockHours(String blockHours) {
		editor.putString(blockHoursKey, blockHours);
		editor.commit();
	}

	public void setAmenitiesListSroSlider(Set<String> amenities) {
		editor.putStringSet(amenitiesListSroSliderKey, amenities);
		editor.commit();
	}

	/**
	 * A null list is saved as "", while a key that was never written reads back as null, so
	 * callers can tell the two cases apart. For example, ["Delhi","Pune"] is stored as
	 * "Delhi,Pune", and an empty list also becomes "".
	 */
	public void setPopularCitiesTrain(List<String> popularCites) {
		if(popularCites==null)
			editor.putString(popularCitiesTrainKey, "");
		else
			editor.putString(popularCitiesTrainKey, TextUtils.join(",", popularCites));

		editor.commit();
	}

	/**
	 * The version is stored as text; getAppVersion returns "-1" until this has been called once.
	 */
	public void setAppVersion(String appVersion) {
		editor.putString(appVersionKey, appVersion);
		editor.commit();
	}

	/**
	 * The getter returns 0 when unset, so a first read of the upgrade count starts from zero.
	 */
	public void setUpgradeCount(int upgradeCount) {
		editor.putInt(upgradeCountKey, upgradeCount);
		editor.commit();
	}

    public void setBottomBanner(String bottomBanner) {
        editor.putString(bottomBannerKey, bottomBanner);
        editor.commit();
    }

	public void setUpgradeText(String upgradeText) {
		editor.putString(upgradeTextKey, upgradeText);
		editor.commit();
	}

	/**
	 * getBundleVersion returns -1 until this is written, which marks "no bundle recorded yet".
	 */
	public void setBundleVersion(int bundleVersion) {
		editor.putInt(bundleVersionKey, bundleVersion);
		editor.commit();
	}

	/**
	 * Same joining rule as setPopularCitiesTrain: null becomes "", and a list like ["A","B"]
	 * becomes "A,B".
	 */
	public void setBusPopularCities(List<String> popularCites) {
		if(popularCites==null)
			editor.putString(busPopularCitiesKey, "");
		else
			editor.putString(busPopularCitiesKey, TextUtils.join(",", popularCites));

		editor.commit();
	}

	public void setDefaultSortingFieldSrp(String defaultSortingFieldSrp) {
		editor.putString(defaultSortingFieldSrpKey, defaultSortingFieldSrp);
		editor.commit();
	}

    public void setDefaultSortingFieldSrpTrain(String defaultSortingFieldSrp) {
        editor.putString(defaultSortingFieldSrpTrainKey, defaultSortingFieldSrp);
        editor.commit();
    }

	/**
	 * Works on the separate "authdetails_prefs" file through its own local editor, not the shared
	 * field. It overwrites the key with "" instead of removing it, which getAuthKey's "" default
	 * makes look the same as never set.
	 */
	public void clearAuthKey() {
		SharedPreferences.Editor editor = appContext.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE).edit();
		editor.putString("authKey", "");
		editor.commit();
	}

	public void setDefaultSortingOrder(String defaultSortingOrder) {
		editor.putString(defaultSortingOrderKey, defaultSortingOrder);
		editor.commit();
	}

    public void setDefaultSortingOrderTrain(String defaultSortingOrder) {
        editor.putString(defaultSortingOrderTrainKey, defaultSortingOrder);
        editor.commit();
    }

	public void setEditEmailBus(boolean editEmail) {
		editor.putBoolean(editEmailBusKey, editEmail);
		editor.commit();
	}

	public void setEditEmailTrain(boolean editEmail) {
		editor.putBoolean(editEmailTrainKey, editEmail);
		editor.commit();
	}

	/**
	 * Opens the auth-details file on each call and returns "" when no key is stored or after
	 * clearAuthKey.
	 */
	public String getAuthKey() {
		SharedPreferences prefs = appContext.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
		return prefs.getString("authKey", "");
	}

	public void setEditMobileBus(boolean editMobile) {
		editor.putBoolean(editMobileBusKey, editMobile);
		editor.commit();
	}

	public void setEditMobileTrain(boolean editMobile) {
		editor.putBoolean(editMobileTrainKey, editMobile);
		editor.commit();
	}

	public void setEditSupportEmail(String supportEmail) {
		editor.putString(editSupportEmailKey, supportEmail);
		editor.commit();
	}

	public void setForceUpgrade(boolean forceUpgrade) {
		editor.putBoolean(forceUpgradeKey, forceUpgrade);
		editor.commit();
	}

    public void setHomeBannerUrl(String homeBannerUrl) {
        editor.putString(homeBannerUrlKey, homeBannerUrl);
        editor.commit();
    }

    /**
     * Same comma-joining rule as the popular-city setters, and the getter returns null only when
     * the key was never written.
     */
    public void setShowListOfAmenitySlideDrawerBus(List<String> amenitiesList) {
        if(amenitiesList==null)
            editor.putString(showListOfAmenitySlideDrawerBusKey, "");
        else
            editor.putString(showListOfAmenitySlideDrawerBusKey, TextUtils.join(",", amenitiesList));

        editor.commit();
    }

	public void setBusAdvanceBookingDays(int busAdvanceBookingDays) {
		editor.putInt(busAdvanceBookingDaysKey, busAdvanceBookingDays);
		editor.commit();
	}

	public void setTrainAdvanceBookingDays(int trainAdvanceBookingDays) {
		editor.putInt(trainAdvanceBookingDaysKey, trainAdvanceBookingDays);
		editor.commit();
	}

	/**
	 * The int parameter shadows the key field, so this. is what selects the String key. Without
	 * it, the int would be passed as the key and the call would not compile.
	 */
	public void setMaxSeatCountBus(int maxSeatCountBusKey) {
		editor.putInt(this.maxSeatCountBusKey, maxSeatCountBusKey);
		editor.commit();
	}

	public void setMticketFilter(boolean option) {
		editor.putBoolean(mticketFilterKey, option);
		editor.commit();
	}

    public void setNeedToDownloadBottomBanner(boolean option) {
        editor.putBoolean(needToDownloadBottomBannerKey, option);
        editor.commit();
    }

    public void setNeedToDownloadImage(boolean option) {
        editor.putBoolean(needToDownloadImageKey, option);
        editor.commit();
    }

    public void setNeedToDownloadProfileBanner(boolean option) {
        editor.putBoolean(needToDownloadProfileBannerKey, option);
        editor.commit();
    }

    public void setShowPreferredFilter(boolean option) {
        editor.putBoolean(showPreferredFilterKey, option);
        editor.commit();
    }

	public void setPremiumSelected(boolean option) {
		editor.putBoolean(premiumSelectedKey, option);
		editor.commit();
	}

	public void setPremiumVisible(boolean option) {
		editor.putBoolean(premiumVisibleKey, option);
		editor.commit();
	}

	public void setPremiumFilter(boolean option) {
		editor.putBoolean(premiumFilterKey, option);
		editor.commit();
	}

	public void setPricePerPerson(boolean option) {
		editor.putBoolean(pricePerPersonKey, option);
		editor.commit();
	}

    public void setProfileBanner(String profileBanner) {
        editor.putString(profileBannerKey, profileBanner);
        editor.commit();
    }

    public void setShowPromoCode(boolean showPromoCode) {
        editor.putBoolean(showPromoCodeKey, showPromoCode);
        editor.commit();
    }

    public void setShowPromoCodeTrain(boolean showPromoCodeTrain) {
        editor.putBoolean(showPromoCodeTrainKey, showPromoCodeTrain);
        editor.commit();
    }

	public void setPriceChangedBus(boolean option) {
		editor.putBoolean(priceChangedBusKey, option);
		editor.commit();
	}

	/**
	 * Train email editing defaults to false, while train mobile editing below defaults to true.
	 */
	public boolean isEditEmailTrain() {
		return prefs.getBoolean(editEmailTrainKey, false);
	}

	public boolean isEditMobileBus() {
		return prefs.getBoolean(editMobileBusKey, true);
	}

	public boolean isEditMobileTrain() {
		return prefs.getBoolean(editMobileTrainKey, true);
	}

	public boolean isForceUpgrade() {
		return prefs.getBoolean(forceUpgradeKey, false);
	}

	/**
	 * The m-ticket filter and the preferred filter both read back as enabled until set false.
	 */
	public boolean isMticketFilter() {
		return prefs.getBoolean(mticketFilterKey, true);
	}

    public boolean isShowPreferredFilter() {
        return prefs.getBoolean(showPreferredFilterKey, true);
    }

	/**
	 * Premium defaults to not selected but visible, with the premium filter on.
	 */
	public boolean isPremiumSelected() {
		return prefs.getBoolean(premiumSelectedKey, false);
	}

	public boolean isPremiumVisible() {
		return prefs.getBoolean(premiumVisibleKey, true);
	}

	public boolean isPremiumFilter() {
		return prefs.getBoolean(premiumFilterKey, true);
	}

	/**
	 * Price per person is a boolean flag, off by default.
	 */
	public boolean isPricePerPerson() {
		return prefs.getBoolean(pricePerPersonKey, false);
	}

    public boolean isShowPromoCode() {
        return prefs.getBoolean(showPromoCodeKey, true);
    }

    public boolean isShowPromoCodeTrain() {
        return prefs.getBoolean(showPromoCodeTrainKey, true);
    }

	public boolean isShowQuote() {
		return prefs.getBoolean(showQuoteKey, true);
	}

	/**
	 * Both upgrade flags, the popup and forced upgrade, default to false, so no upgrade prompt
	 * shows until one is stored.
	 */
	public boolean isShowUpgradePopup() {
		return prefs.getBoolean(showUpgradePopupKey, false);
	}

	public boolean isStationChangedTrain() {
		return prefs.getBoolean(stationChangedTrainKey, true);
	}

    /**
     * The download flags below default to false, so nothing is fetched until a setter turns one
     * on.
     */
    public boolean isNeedToDownloadBottomBanner() {
        return prefs.getBoolean(needToDownloadBottomBannerKey, false);
    }

    public boolean isNeedToDownloadImage() {
        return prefs.getBoolean(needToDownloadImageKey, false);
    }

    public boolean isNeedToDownloadProfileBanner() {
        return prefs.getBoolean(needToDownloadProfileBannerKey, false);
    }

    public boolean isShowTrainAmenityDrawerStatus() {
        return prefs.getBoolean(showTrainAmenityDrawerStatusKey, true);
    }

	public boolean isShowNavDeals() {
		return prefs.getBoolean(showNavDealsKey, true);
	}

	public boolean isShowHomeRefer() {
		return prefs.getBoolean(showHomeReferKey, true);
	}

	public boolean isShowNavEcash() {
		return prefs.getBoolean(showNavEcashKey, true);
	}

	public boolean isShowNavLang() {
		return prefs.getBoolean(showNavLangKey, true);
	}

	/**
	 * A new empty HashSet is built on every call as the default. Under the SharedPreferences
	 * contract, the set returned from storage must not be modified, so callers should copy it
	 * before changing it.
	 */
	public Set<String> getAmenitiesListFilters() {
		return prefs.getStringSet(amenitiesListFiltersKey, new HashSet<String>());
	}

	public boolean isShowNavMybooking() {
		return prefs.getBoolean(showNavMybookingKey, true);
	}

	public Set<String> getAmenitiesListSroSlider() {
		return prefs.getStringSet(amenitiesListSroSliderKey, new HashSet<String>());
	}

	public boolean isShowNavNotif() {
		return prefs.getBoolean(showNavNotifKey, true);
	}

	/**
	 * Returns the string "-1" when unset, as opposed to the int -1 that getBundleVersion returns.
	 */
	public String getAppVersion() {
		return prefs.getString(appVersionKey, "-1");
	}

	public boolean isShowNavOffer() {
		return prefs.getBoolean(showNavOfferKey, true);
	}

	public boolean isShowNavRate() {
		return prefs.getBoolean(showNavRateKey, true);
	}

    public String getBottomBanner() {
        return prefs.getString(bottomBannerKey, "");
    }

	public boolean isShowNavRefer() {
		return prefs.getBoolean(showNavReferKey, true);
	}

	public int getBundleVersion() {
		return prefs.getInt(bundleVersionKey, -1);
	}

	public boolean isShowNavShare() {
		return prefs.getBoolean(showNavShareKey, true);
	}

	/**
	 * Returns the raw comma-joined text, "" if stored from a null list, or null if never set.
	 * Callers split it themselves.
	 */
	public String getBusPopularCities() {
		return prefs.getString(busPopularCitiesKey, null);
	}

	public boolean isShowNavSupport() {
		return prefs.getBoolean(showNavSupportKey, true);
	}

	/**
	 * Sorting defaults to the "price" field when no value has been saved; the train variant below
	 * uses the same default.
	 */
	public String getDefaultSortingFieldSrp() {
		return prefs.getString(defaultSortingFieldSrpKey, "price");
	}

    public boolean isShowTrainPnr() {
        return prefs.getBoolean(showTrainPnrKey, true);
    }

    public String getDefaultSortingFieldSrpTrain() {
        return prefs.getString(defaultSortingFieldSrpTrainKey, "price");
    }

	public boolean isPriceChangedBus() {
		return prefs.getBoolean(priceChangedBusKey, true);
	}

	/**
	 * Sort order defaults to "ASC" for both bus and train.
	 */
	public String getDefaultSortingOrder() {
		return prefs.getString(defaultSortingOrderKey, "ASC");
	}

    public boolean isShowTrainRunningStatus() {
        return prefs.getBoolean(showTrainRunningStatusKey, true);
    }

    public String getDefaultSortingOrderTrain() {
        return prefs.getString(defaultSortingOrderTrainKey, "ASC");
    }

    /**
     * The resource string is resolved on every call, even when a stored value exists, because Java
     * evaluates the default argument before getString runs.
     */
    public String getEditSupportEmail() {
		return prefs.getString(editSupportEmailKey, appContext.getResources().getString(R.string.yatra_bus_support_email));
	}

    public String getHomeBannerUrl() {
        return prefs.getString(homeBannerUrlKey, "");
    }

    /**
     * Returns the comma-joined amenity text, or null when never written.
     */
    public String getShowListOfAmenitySlideDrawerBus() {
        return prefs.getString(showListOfAmenitySlideDrawerBusKey, null);
    }

	/**
	 * Bus searches allow 60 days ahead by default.
	 */
	public int getBusAdvanceBookingDays() {
		return prefs.getInt(busAdvanceBookingDaysKey, 60);
	}

	/**
	 * Train searches allow 120 days ahead by default.
	 */
	public int getTrainAdvanceBookingDays() {
		return prefs.getInt(trainAdvanceBookingDaysKey, 120);
	}

	/**
	 * Up to 6 bus seats by default.
	 */
	public int getMaxSeatCountBus() {
		return prefs.getInt(maxSeatCountBusKey, 6);
	}

    public String getProfileBanner() {
        return prefs.getString(profileBannerKey, "");
    }

	/**
	 * One seat is assumed selected when nothing is stored.
	 */
	public int getSelectedSeatCount() {
		return prefs.getInt(selectedSeatCountKey, 1);
	}

	public String getBlockHours() {
		return prefs.getString(blockHoursKey, "");
	}

	/**
	 * Returns the raw comma-joined train city string, or null when never written.
	 */
	public String getPopularCitiesTrain() {
		return prefs.getString(popularCitiesTrainKey, null);
	}

	/**
	 * Zero when unset; setUpgradeCount replaces the value rather than incrementing it.
	 */
	public int getUpgradeCount() {
		return prefs.getInt(upgradeCountKey, 0);
	}

	public String getUpgradeText() {
		return prefs.getString(upgradeTextKey, "");
	}

	/**
	 * Bus email editing is off by default, which matches the train email flag.
	 */
	public boolean isEditEmailBus() {
		return prefs.getBoolean(editEmailBusKey, false);
	}

}
