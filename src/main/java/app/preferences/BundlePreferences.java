/*
 * Keeps the app's feature switches, banner and sorting settings, booking limits and comma-joined
 * city lists in one private SharedPreferences file, so they persist between launches. One instance
 * is created lazily by getInstance and is then reused, together with the single editor it opened.
 * Each setter puts one value under its key and commits at once. Each getter reads that key back
 * and falls back to a built-in default when it has never been written. The auth-key methods are
 * the exception: they open a second preferences file by name instead of the one held here.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalritro.mini.appcommon.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This file is to define shared preferences for bundle_preferences and methods related to them.
 * From here you can create and modify shared preferences
 */
public class BundlePreferences {

    /**
     * Name of the preferences file used by every getter and setter here except clearAuthKey and
     * getAuthKey, which open "authdetails_prefs" themselves.
     */
    private static final String PREFS_NAME = "bundle_preferences";
    /**
     * Set once, by the first getInstance call, and kept for the life of the process; getInstance
     * never replaces it afterwards.
     */
    private static BundlePreferences instance;
    /**
     * These key strings are the stored identity of each value. Renaming one makes the matching
     * getter miss the old entry and return its default. Each key must also be read with the same
     * type its setter writes, or SharedPreferences throws ClassCastException.
     */
    private final String maxSeatCountBus = "max_seat_count_bus";
    private final String selectedSeatCount = "selected_seat_count";
    private final String premiumSelected = "is_premium_selected";
    private final String premiumVisible = "is_premium_visible";
    private final String stationChangedTrain = "station_changed_train";
    private final String priceChangedBus = "price_changed_bus";
    private final String editMobileBus = "edit_mobile_bus";
    private final String editEmailBus = "edit_email_bus";
    private final String editMobileTrain = "edit_mobile_train";
    private final String editEmailTrain = "edit_email_train";
    private final String supportNumber = "yatra_support_number";
    private final String showNavRefer = "SHOW_NAV_REFER";
    private final String showNavRate = "SHOW_NAV_RATE";
    private final String showNavShare = "SHOW_NAV_SHARE";
    private final String showNavSupport = "SHOW_NAV_SUPPORT";
    private final String showNavDeals = "SHOW_NAV_DEALS";
    private final String showNavNotif = "SHOW_NAV_NOTIF";
    private final String showNavMyBooking = "SHOW_NAV_MYBOOKING";
    private final String showNavLang = "SHOW_NAV_LANG";
    private final String showNavEcash = "SHOW_NAV_ECASH";
    private final String showNavOffer = "SHOW_NAV_OFFER";
    private final String showHomeRefer = "SHOW_HOME_REFER";
    private final String blockHours = "block_hours";
    private final String showQuote = "show_quote";
    private final String editSupportEmail = "edit_support_email";
    private final String needDownloadProfileBanner = "need_to_download_profile_banner";
    private final String needDownloadBottomBanner = "need_to_download_bottom_banner";
    private final String profileBanner = "profile_banner";
    private final String bottomBanner = "bottom_banner";
    private final String popularCitiesTrain = "popular_cities_train";
    private final String amenitySlideDrawerBus = "show_list_of_amenity_slide_drawer_bus";
    private boolean enabled = true;
    /**
     * Opened once in the constructor. All reads go through this object, so a value is visible to
     * getters as soon as a setter has put it.
     */
    private SharedPreferences preferences;
    /**
     * A single editor is shared by every setter. Each setter calls commit right after its put, so
     * by the time it returns nothing it wrote is still waiting in the editor.
     */
    private SharedPreferences.Editor editor;
    private String bundleVersion = "bundle_version";
    private String appVersion = "app_version";
    private String forceUpgrade = "force_upgrade";
    private String upgradeText = "upgrade_text";
    private String showUpgradePopup = "show_upgrade_popup";
    private String upgradeCount = "upgrade_count";
    private String busAdvanceBookingDays = "bus_advance_booking_days";
    private String trainAdvanceBookingDays = "train_advance_booking_days";
    private String busPopularCities = "bus_popular_cities";
    private String premiumFilter = "premium_filter";
    private String mticketFilter = "mticket_filter";
    private String amenitiesListFilters = "amenities_list_filters";
    private String amenitiesListSroSlider = "amenities_list_sro_slider";
    private String pricePerPerson = "price_per_person";
    private String defaultSortingFieldSrp = "default_sorting_field_srp";
    private String homeBannerUrl = "home_banner_url";
    private String needDownloadImage = "need_to_download_image";
    private String defaultSortingOrder = "default_sorting_order";
    private String defaultSortingFieldSrpTrain = "default_sorting_field_srp_train";
    private String defaultSortingOrderTrain = "default_sorting_order_train";
    private String showPromoCode = "show_promo_code";
    private String showPromoCodeTrain = "show_promo_code_train";
    /**
     * The key text "show_preferred_filer" differs from the field name. It must stay as written so
     * that values already stored under it are still found.
     */
    private String showPreferredFilter = "show_preferred_filer";
    private String showTrainRunningStatus = "show_train_running_status";
    private String showTrainPnr = "show_train_pnr";
    private String showTrainAmenityDrawerStatus = "show_train_amenity_drawer_status";
    /**
     * Kept so that clearAuthKey, getAuthKey and getEditSupportEmail can open the second
     * preferences file and read string resources after construction.
     */
    private Context appContext;

    /**
     * Private, so instances come only from getInstance. It binds this object to PREFS_NAME in
     * MODE_PRIVATE and creates the editor that every setter reuses.
     */
    private BundlePreferences(Context context) {
        appContext = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Method to get singleton instance of BundlePreferences class
     *
     * @param context application context
     * @return BundlePreferences, instance of BundlePreferences class
     */
    public static BundlePreferences getInstance(Context context) {
        // Only the context passed on the first call is stored. Later calls return the same object
        // and ignore their argument, so that first context is held for as long as the instance
        // lives.
        if (instance == null) {
            instance = new BundlePreferences(context);
        }
        return instance;
    }

    /**
     * Method to store the number of selected seats
     *
     * @param selectedSeatCount number of selected seats
     */
    public void setSelectedSeatCount(int selectedSeatCount) {
        // commit writes to disk synchronously before returning, so a getter called right
        // afterwards, even from a new instance after a restart, sees this value. If the count was
        // never stored, getSelectedSeatCount returns 1.
        editor.putInt(this.selectedSeatCount, selectedSeatCount);
        editor.commit();
    }

    /**
     * A boolean setter like this one pairs with an isX getter whose default decides behaviour
     * before the first write. For example, setShowTrainAmenityDrawerStatus has never been called,
     * so isShowTrainAmenityDrawerStatus returns true; after setShowTrainAmenityDrawerStatus(false)
     * it returns false until it is set again.
     */
    public void setShowTrainAmenityDrawerStatus(boolean showTrainAmenityDrawerStatus) {
        editor.putBoolean(this.showTrainAmenityDrawerStatus, showTrainAmenityDrawerStatus);
        editor.commit();
    }

    public void setShowNavDeals(boolean showDeals) {
        editor.putBoolean(showNavDeals, showDeals);
        editor.commit();
    }

    public void setShowHomeRefer(boolean showHomeRefer) {
        editor.putBoolean(this.showHomeRefer, showHomeRefer);
        editor.commit();
    }

    public void setShowNavEcash(boolean showNavEcash) {
        editor.putBoolean(this.showNavEcash, showNavEcash);
        editor.commit();
    }

    public void setShowNavLang(boolean showNavLang) {
        editor.putBoolean(this.showNavLang, showNavLang);
        editor.commit();
    }

    public void setShowNavMyBooking(boolean showNavMyBooking) {
        editor.putBoolean(this.showNavMyBooking, showNavMyBooking);
        editor.commit();
    }

    public void setShowNavNotif(boolean showNavNotif) {
        editor.putBoolean(this.showNavNotif, showNavNotif);
        editor.commit();
    }

    public void setShowNavOffer(boolean showNavOffer) {
        editor.putBoolean(this.showNavOffer, showNavOffer);
        editor.commit();
    }

    public void setShowNavRate(boolean showNavRate) {
        editor.putBoolean(this.showNavRate, showNavRate);
        editor.commit();
    }

    public void setShowNavRefer(boolean showNavRefer) {
        editor.putBoolean(this.showNavRefer, showNavRefer);
        editor.commit();
    }

    public void setShowNavShare(boolean showNavShare) {
        editor.putBoolean(this.showNavShare, showNavShare);
        editor.commit();
    }

    public void setShowNavSupport(boolean showNavSupport) {
        editor.putBoolean(this.showNavSupport, showNavSupport);
        editor.commit();
    }

    public void setShowTrainPnr(boolean showTrainPnr) {
        editor.putBoolean(this.showTrainPnr, showTrainPnr);
        editor.commit();
    }

    public void setShowQuote(boolean showQuote) {
        editor.putBoolean(this.showQuote, showQuote);
        editor.commit();
    }

    public void setShowTrainRunningStatus(boolean showTrainRunningStatus) {
        editor.putBoolean(this.showTrainRunningStatus, showTrainRunningStatus);
        editor.commit();
    }

    public void setShowUpgradePopup(boolean showUpgradePopup) {
        editor.putBoolean(this.showUpgradePopup, showUpgradePopup);
        editor.commit();
    }

    public void setStationChangedTrain(boolean stationChangedTrain) {
        editor.putBoolean(this.stationChangedTrain, stationChangedTrain);
        editor.commit();
    }

    /**
     * Stored as a string set under its own key. The matching getter returns a newly built empty
     * HashSet when nothing was stored, so callers never receive null for a missing key.
     */
    public void setAmenitiesListFilters(Set<String> amenitiesListFilters) {
        editor.putStringSet(this.amenitiesListFilters, amenitiesListFilters);
        editor.commit();
    }

    /**
     * Stored as plain text with no parsing or validation here; getBlockHours returns "" until this
     * has been called.
     */
    public void setBlockHours(String blockHours) {
        editor.putString(this.blockHours, blockHours);
        editor.commit();
    }

    public void setAmenitiesListSroSlider(Set<String> amenitiesListSroSlider) {
        editor.putStringSet(this.amenitiesListSroSlider, amenitiesListSroSlider);
        editor.commit();
    }

    /**
     * A list is flattened into one comma-separated string, so ["A", "B"] is stored as "A,B". A
     * null list is stored as "". getPopularCitiesTrain then returns "" after a null write and null
     * if nothing was ever written. Entries must not contain commas if a reader splits on "," to
     * rebuild the list.
     */
    public void setPopularCitiesTrain(List<String> popularCities) {
        if (popularCities == null)
            editor.putString(popularCitiesTrain, "");
        else
            editor.putString(popularCitiesTrain, TextUtils.join(",", popularCities));
        editor.commit();
    }

    /**
     * Stored as a string, unlike the bundle version, which is an int. getAppVersion returns the
     * string "-1" when this was never set.
     */
    public void setAppVersion(String appVersion) {
        editor.putString(this.appVersion, appVersion);
        editor.commit();
    }

    /**
     * Stored as an int; getUpgradeCount starts at 0 when this was never set.
     */
    public void setUpgradeCount(int upgradeCount) {
        editor.putInt(this.upgradeCount, upgradeCount);
        editor.commit();
    }

    public void setBottomBanner(String bottomBanner) {
        editor.putString(this.bottomBanner, bottomBanner);
        editor.commit();
    }

    public void setUpgradeText(String upgradeText) {
        editor.putString(this.upgradeText, upgradeText);
        editor.commit();
    }

    /**
     * Stored as an int under "bundle_version"; getBundleVersion returns -1 until the first call,
     * which marks that no version was ever saved.
     */
    public void setBundleVersion(int bundleVersion) {
        editor.putInt(this.bundleVersion, bundleVersion);
        editor.commit();
    }

    /**
     * Same flattening as setPopularCitiesTrain: ["A", "B", "C"] becomes "A,B,C", and null becomes
     * "". getBusPopularCities returns null only when this was never called.
     */
    public void setBusPopularCities(List<String> popularCities) {
        if (popularCities == null)
            editor.putString(busPopularCities, "");
        else
            editor.putString(busPopularCities, TextUtils.join(",", popularCities));
        editor.commit();
    }

    public void setDefaultSortingFieldSrp(String defaultSortingFieldSrp) {
        editor.putString(this.defaultSortingFieldSrp, defaultSortingFieldSrp);
        editor.commit();
    }

    public void setDefaultSortingFieldSrpTrain(String defaultSortingFieldSrpTrain) {
        editor.putString(this.defaultSortingFieldSrpTrain, defaultSortingFieldSrpTrain);
        editor.commit();
    }

    /**
     * Writes to "authdetails_prefs", not to this class's file. The local editor shadows the shared
     * field, so pending bundle changes are not touched. The key is set to "" rather than removed,
     * so getAuthKey returns "" both after clearing and when no key was ever stored.
     */
    public void clearAuthKey() {
        SharedPreferences authKeyPrefs = appContext.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = authKeyPrefs.edit();
        editor.putString("authKey", "");
        editor.commit();
    }

    public void setDefaultSortingOrder(String defaultSortingOrder) {
        editor.putString(this.defaultSortingOrder, defaultSortingOrder);
        editor.commit();
    }

    public void setDefaultSortingOrderTrain(String defaultSortingOrderTrain) {
        editor.putString(this.defaultSortingOrderTrain, defaultSortingOrderTrain);
        editor.commit();
    }

    /**
     * Together with isEditEmailBus, this defaults to false when never set, while the two
     * mobile-edit flags default to true.
     */
    public void setEditEmailBus(boolean editEmailBus) {
        editor.putBoolean(this.editEmailBus, editEmailBus);
        editor.commit();
    }

    public void setEditEmailTrain(boolean editEmailTrain) {
        editor.putBoolean(this.editEmailTrain, editEmailTrain);
        editor.commit();
    }

    /**
     * Method to get authkey stored in authdetails_prefs
     *
     * @return String, authKey stored in authdetails_prefs
     */
    public String getAuthKey() {
        // Opens the auth file again on every call instead of caching it. An empty string is
        // returned both when no key exists and after clearAuthKey.
        SharedPreferences authKeyPrefs = appContext.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
        return authKeyPrefs.getString("authKey", "");
    }

    public void setEditMobileBus(boolean editMobileBus) {
        editor.putBoolean(this.editMobileBus, editMobileBus);
        editor.commit();
    }

    public void setEditMobileTrain(boolean editMobileTrain) {
        editor.putBoolean(this.editMobileTrain, editMobileTrain);
        editor.commit();
    }

    public void setEditSupportEmail(String editSupportEmail) {
        editor.putString(this.editSupportEmail, editSupportEmail);
        editor.commit();
    }

    /**
     * isForceUpgrade returns false until this is stored. A missing value therefore never forces an
     * upgrade.
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        editor.putBoolean(this.forceUpgrade, forceUpgrade);
        editor.commit();
    }

    public void setHomeBannerUrl(String homeBannerUrl) {
        editor.putString(this.homeBannerUrl, homeBannerUrl);
        editor.commit();
    }

    /**
     * Same comma-joining rule as the city lists: null stores "", so getAmenitySlideDrawerBus tells
     * "never set" (null) apart from "set to nothing" ("").
     */
    public void setAmenitySlideDrawerBus(List<String> amenitySlideDrawerBus) {
        if (amenitySlideDrawerBus == null)
            editor.putString(this.amenitySlideDrawerBus, "");
        else
            editor.putString(this.amenitySlideDrawerBus, TextUtils.join(",", amenitySlideDrawerBus));
        editor.commit();
    }

    /**
     * Only the number is stored here. getBusAdvanceBookingDays falls back to 60 and
     * getTrainAdvanceBookingDays to 120 when no value has been saved.
     */
    public void setBusAdvanceBookingDays(int busAdvanceBookingDays) {
        editor.putInt(this.busAdvanceBookingDays, busAdvanceBookingDays);
        editor.commit();
    }

    public void setTrainAdvanceBookingDays(int trainAdvanceBookingDays) {
        editor.putInt(this.trainAdvanceBookingDays, trainAdvanceBookingDays);
        editor.commit();
    }

    /**
     * getMaxSeatCountBus falls back to 6. Nothing in this class compares it with the selected seat
     * count, whose default is 1.
     */
    public void setMaxSeatCountBus(int maxSeatCountBus) {
        editor.putInt(this.maxSeatCountBus, maxSeatCountBus);
        editor.commit();
    }

    public void setMticketFilter(boolean mticketFilter) {
        editor.putBoolean(this.mticketFilter, mticketFilter);
        editor.commit();
    }

    public void setNeedDownloadBottomBanner(boolean needDownloadBottomBanner) {
        editor.putBoolean(this.needDownloadBottomBanner, needDownloadBottomBanner);
        editor.commit();
    }

    public void setNeedDownloadImage(boolean needDownloadImage) {
        editor.putBoolean(this.needDownloadImage, needDownloadImage);
        editor.commit();
    }

    public void setNeedDownloadProfileBanner(boolean needDownloadProfileBanner) {
        editor.putBoolean(this.needDownloadProfileBanner, needDownloadProfileBanner);
        editor.commit();
    }

    public void setShowPreferredFilter(boolean showPreferredFilter) {
        editor.putBoolean(this.showPreferredFilter, showPreferredFilter);
        editor.commit();
    }

    public void setPremiumSelected(boolean premiumSelected) {
        editor.putBoolean(this.premiumSelected, premiumSelected);
        editor.commit();
    }

    public void setPremiumVisible(boolean premiumVisible) {
        editor.putBoolean(this.premiumVisible, premiumVisible);
        editor.commit();
    }

    public void setPremiumFilter(boolean premiumFilter) {
        editor.putBoolean(this.premiumFilter, premiumFilter);
        editor.commit();
    }

    public void setPricePerPerson(boolean pricePerPerson) {
        editor.putBoolean(this.pricePerPerson, pricePerPerson);
        editor.commit();
    }

    public void setProfileBanner(String profileBanner) {
        editor.putString(this.profileBanner, profileBanner);
        editor.commit();
    }

    public void setShowPromoCode(boolean showPromoCode) {
        editor.putBoolean(this.showPromoCode, showPromoCode);
        editor.commit();
    }

    public void setShowPromoCodeTrain(boolean showPromoCodeTrain) {
        editor.putBoolean(this.showPromoCodeTrain, showPromoCodeTrain);
        editor.commit();
    }

    public void setPriceChangedBus(boolean priceChangedBus) {
        editor.putBoolean(this.priceChangedBus, priceChangedBus);
        editor.commit();
    }

    /**
     * Defaults to false when unset, unlike isEditMobileTrain and isEditMobileBus just below, which
     * default to true.
     */
    public boolean isEditEmailTrain() {
        return preferences.getBoolean(editEmailTrain, false);
    }

    public boolean isEditMobileBus() {
        return preferences.getBoolean(this.editMobileBus, true);
    }

    public boolean isEditMobileTrain() {
        return preferences.getBoolean(this.editMobileTrain, true);
    }

    public boolean isForceUpgrade() {
        return preferences.getBoolean(forceUpgrade, false);
    }

    /**
     * This and the premium and preferred-filter flags default to true. isPremiumSelected and
     * isPricePerPerson default to false.
     */
    public boolean isMticketFilter() {
        return preferences.getBoolean(mticketFilter, true);
    }

    public boolean isShowPreferredFilter() {
        return preferences.getBoolean(showPreferredFilter, true);
    }

    public boolean isPremiumSelected() {
        return preferences.getBoolean(premiumSelected, false);
    }

    public boolean isPremiumVisible() {
        return preferences.getBoolean(premiumVisible, true);
    }

    public boolean isPremiumFilter() {
        return preferences.getBoolean(premiumFilter, true);
    }

    public boolean isPricePerPerson() {
        return preferences.getBoolean(pricePerPerson, false);
    }

    public boolean isShowPromoCode() {
        return preferences.getBoolean(this.showPromoCode, true);
    }

    public boolean isShowPromoCodeTrain() {
        return preferences.getBoolean(this.showPromoCodeTrain, true);
    }

    public boolean isShowQuote() {
        return preferences.getBoolean(this.showQuote, true);
    }

    /**
     * Defaults to false, so no upgrade popup shows until a caller stores true; isForceUpgrade
     * above behaves the same way.
     */
    public boolean isShowUpgradePopup() {
        return preferences.getBoolean(this.showUpgradePopup, false);
    }

    public boolean isStationChangedTrain() {
        return preferences.getBoolean(this.stationChangedTrain, true);
    }

    /**
     * The three download flags default to false, so with no stored value no banner or image
     * download is requested.
     */
    public boolean isNeedDownloadBottomBanner() {
        return preferences.getBoolean(needDownloadBottomBanner, false);
    }

    public boolean isNeedDownloadImage() {
        return preferences.getBoolean(this.needDownloadImage, false);
    }

    public boolean isNeedDownloadProfileBanner() {
        return preferences.getBoolean(needDownloadProfileBanner, false);
    }

    public boolean isShowTrainAmenityDrawerStatus() {
        return preferences.getBoolean(showTrainAmenityDrawerStatus, true);
    }

    public boolean isShowNavDeals() {
        return preferences.getBoolean(showNavDeals, true);
    }

    public boolean isShowHomeRefer() {
        return preferences.getBoolean(showHomeRefer, true);
    }

    public boolean isShowNavEcash() {
        return preferences.getBoolean(showNavEcash, true);
    }

    public boolean isShowNavLang() {
        return preferences.getBoolean(showNavLang, true);
    }

    /**
     * Returns the stored set when one exists. Otherwise it returns the fresh empty HashSet built
     * for this call, so each missing-key call gets its own set.
     */
    public Set<String> getAmenitiesListFilters() {
        return preferences.getStringSet(amenitiesListFilters, new HashSet<String>());
    }

    public boolean isShowNavMyBooking() {
        return preferences.getBoolean(showNavMyBooking, true);
    }

    public Set<String> getAmenitiesListSroSlider() {
        return preferences.getStringSet(amenitiesListSroSlider, new HashSet<String>());
    }

    public boolean isShowNavNotif() {
        return preferences.getBoolean(showNavNotif, true);
    }

    /**
     * Returns the string "-1" when unset. Compare it with getBundleVersion, which returns the int
     * -1.
     */
    public String getAppVersion() {
        return preferences.getString(this.appVersion, "-1");
    }

    public boolean isShowNavOffer() {
        return preferences.getBoolean(showNavOffer, true);
    }

    public boolean isShowNavRate() {
        return preferences.getBoolean(showNavRate, true);
    }

    public String getBottomBanner() {
        return preferences.getString(bottomBanner, "");
    }

    public boolean isShowNavRefer() {
        return preferences.getBoolean(showNavRefer, true);
    }

    public int getBundleVersion() {
        return preferences.getInt(this.bundleVersion, -1);
    }

    public boolean isShowNavShare() {
        return preferences.getBoolean(showNavShare, true);
    }

    /**
     * Returns null if setBusPopularCities was never called and "" if it was called with null.
     * Callers need to handle both before splitting on ",".
     */
    public String getBusPopularCities() {
        return preferences.getString(busPopularCities, null);
    }

    public boolean isShowNavSupport() {
        return preferences.getBoolean(showNavSupport, true);
    }

    /**
     * When unset, the bus and train result pages default to sorting by "price". Both default to
     * "ASC" order through getDefaultSortingOrder and getDefaultSortingOrderTrain.
     */
    public String getDefaultSortingFieldSrp() {
        return preferences.getString(this.defaultSortingFieldSrp, "price");
    }

    public boolean isShowTrainPnr() {
        return preferences.getBoolean(showTrainPnr, true);
    }

    public String getDefaultSortingFieldSrpTrain() {
        return preferences.getString(this.defaultSortingFieldSrpTrain, "price");
    }

    public boolean isPriceChangedBus() {
        return preferences.getBoolean(priceChangedBus, true);
    }

    public String getDefaultSortingOrder() {
        return preferences.getString(this.defaultSortingOrder, "ASC");
    }

    public boolean isShowTrainRunningStatus() {
        return preferences.getBoolean(showTrainRunningStatus, true);
    }

    public String getDefaultSortingOrderTrain() {
        return preferences.getString(this.defaultSortingOrderTrain, "ASC");
    }

    public String getEditSupportEmail() {
        // The fallback string resource is looked up on every call, before getString runs, even
        // when a stored value exists and is returned instead.
        return preferences.getString(this.editSupportEmail, appContext.getResources().getString(R.string.yatra_bus_support_email));
    }

    public String getHomeBannerUrl() {
        return preferences.getString(this.homeBannerUrl, "");
    }

    public String getAmenitySlideDrawerBus() {
        // Returns null when the list was never stored and "" after a null list was saved;
        // otherwise it returns the comma-joined entries.
        return preferences.getString(this.amenitySlideDrawerBus, null);
    }

    public int getBusAdvanceBookingDays() {
        // Returns 60 when no value has been stored.
        return preferences.getInt(this.busAdvanceBookingDays, 60);
    }

    public int getTrainAdvanceBookingDays() {
        // Returns 120 when no value has been stored.
        return preferences.getInt(this.trainAdvanceBookingDays, 120);
    }

    public int getMaxSeatCountBus() {
        // Returns 6 when no value has been stored.
        return preferences.getInt(this.maxSeatCountBus, 6);
    }

    public String getProfileBanner() {
        return preferences.getString(profileBanner, "");
    }

    public int getSelectedSeatCount() {
        // Returns 1 when no count has been stored.
        return preferences.getInt(this.selectedSeatCount, 1);
    }

    public String getBlockHours() {
        return preferences.getString(this.blockHours, "");
    }

    public String getPopularCitiesTrain() {
        // Returns null when the list was never stored and "" after a null list was saved;
        // otherwise it returns the comma-joined entries.
        return preferences.getString(popularCitiesTrain, null);
    }

    public int getUpgradeCount() {
        return preferences.getInt(upgradeCount, 0);
    }

    public String getUpgradeText() {
        return preferences.getString(this.upgradeText, "");
    }

    public boolean isEditEmailBus() {
        // Defaults to false, matching isEditEmailTrain.
        return preferences.getBoolean(editEmailBus, false);
    }
}
