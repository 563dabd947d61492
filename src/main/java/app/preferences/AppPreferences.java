/*
 * Process-wide store for app settings, backed by one private SharedPreferences file that most
 * getters read and that the setters write through one shared editor. getInstance builds the object
 * on first use and returns that same object after that, so the Context passed first is the one
 * kept. The editor-backed setters commit synchronously except setTrainQuota, which applies
 * asynchronously. Getters fall back to fixed defaults when a key is absent. The start-count flag
 * lives only in memory, and the login token and auth-detail clearing reach into stores outside
 * this file.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalritro.login.utils.SharedPreferenceForLogin;

public class AppPreferences {

    /**
     * Name of the private preferences file; changing it points every getter at a new, empty file,
     * so all of them return their defaults.
     */
    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String STARTING_COUNT_KEY = "appStartingCount";
    private static final String NEED_ANIMATION_KEY = "appNeedAnimation";

    /**
     * Single shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static AppPreferences instance;

    private SharedPreferences preferences;
    /**
     * One editor serves every setter; since each setter commits or applies right after its put,
     * edits do not build up between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * Kept for getSsoToken and clearAuthDetails, which read or write stores other than the main
     * preferences file.
     */
    private Context context;

    /**
     * In memory only: it starts true in each new instance and is never saved, so
     * incrementStartingCount counts at most once per instance unless setStartCountEnabled(true) is
     * called again.
     */
    private boolean startCountEnabled = true;
    /**
     * These key strings are what is stored on the device; renaming one leaves the value saved
     * under the old key unreachable, and its getter then returns the default.
     */
    private final String cityListUpdatedKey = "is_city_list_updated";
    private String citySourceKey = "city_source";
    private String cityDestinationKey = "city_destination";
    private String citySourceTrainKey = "city_source_train";
    private String cityDestinationTrainKey = "city_destination_train";
    private String dateTrainKey = "date_train";
    private String preferredClassTrainKey = "preferred_class_train";
    private String dateTrainIntlCardKey = "date_train_intl_card";
    private String dateKey = "date";
    private String seatCountKey = "seat_count";
    private String preferredClassKey = "preferred_class";
    private final String travellerHelpScreenKey = "save_traveller_help_screen";
    private String irctcIdKey = "irctc_id";
    private String irctcLinkStatusKey = "irctc_link_statuws";
    private String evenKey = "even";
    private final String locationPermissionKey = "locationPermission";
    private String appLocaleKey = "app_locale";
    private String prevAppLocaleKey = "prev_app_locale";
    private String navDrawerStateKey = "nav_drawer_state";
    private String homePageIndexKey = "home_page_idex";
    private String myEcashBalanceKey = "my_ecash_balance";
    private String appLauncherCountKey = "app_launcher_count";
    private String hotelPaymentOpenKey = "hotel_payment_open";
    private String mbDataSyncedKey = "mb_data_synced";
    private String trainQuotaKey = "train_quota";

    private AppPreferences(Context ctx) {
        this.context = ctx;
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static AppPreferences getInstance(Context ctx) {
        // Only the first call's Context is used; later calls ignore their argument and get the
        // existing instance.
        if (instance == null) {
            instance = new AppPreferences(ctx);
        }
        return instance;
    }

    /**
     * Example: with the stored count at 3 and the flag still true, the first call writes 4, clears
     * the flag and sets the animation flag; later calls leave 4 in place.
     */
    public void incrementStartingCount() {
        if (isStartCountEnabled()) {
            editor.putInt(STARTING_COUNT_KEY, getStartingCount() + 1);
            editor.commit();
            setStartCountEnabled(false);
            setNeedAnimation(true);
        }
    }

    public void setAppLocale(String locale) {
        editor.putString(appLocaleKey, locale);
        editor.commit();
    }

    public String getAppLocale() {
        // Falls back to "en" when no locale has been saved.
        return preferences.getString(appLocaleKey, "en");
    }

    public String getSsoToken() {
        // Delegates to the login module's own stored token rather than reading this file.
        return SharedPreferenceForLogin.getSSOToken(context);
    }

    public boolean isFromDeepLink() {
        // Uses a literal key rather than a field, so setFromDeepLink has to use exactly the same
        // string.
        return preferences.getBoolean("isFromDeepLink", false);
    }

    public void setFromDeepLink(boolean from) {
        editor.putBoolean("isFromDeepLink", from);
        editor.commit();
    }

    public void setCityListUpdated(boolean updated) {
        editor.putBoolean(cityListUpdatedKey, updated);
        editor.commit();
    }

    public boolean isCityListUpdated() {
        return preferences.getBoolean(cityListUpdatedKey, false);
    }

    public long getDate() {
        // Returns 0 when no date has been stored.
        return preferences.getLong(dateKey, 0);
    }

    public void setDate(long date) {
        editor.putLong(dateKey, date);
        editor.commit();
    }

    public long getDateTrain() {
        return preferences.getLong(dateTrainKey, 0);
    }

    public void setDateTrain(long date) {
        editor.putLong(dateTrainKey, date);
        editor.commit();
    }

    public String getDateTrainIntlCard() {
        // Unlike the other dates, this one is stored as a string, with an empty string as default.
        return preferences.getString(dateTrainIntlCardKey, "");
    }

    public void setDateTrainIntlCard(String date) {
        editor.putString(dateTrainIntlCardKey, date);
        editor.commit();
    }

    public String getCityDestination() {
        return preferences.getString(cityDestinationKey, "");
    }

    public void setCityDestination(String name) {
        editor.putString(cityDestinationKey, name);
        editor.commit();
    }

    public String getCityDestinationTrain() {
        return preferences.getString(cityDestinationTrainKey, "");
    }

    public void setCityDestinationTrain(String name) {
        editor.putString(cityDestinationTrainKey, name);
        editor.commit();
    }

    public int getEven() {
        return preferences.getInt(evenKey, 0);
    }

    public void setEven(int even) {
        editor.putInt(evenKey, even);
        editor.commit();
    }

    public int getHomePageIndex() {
        return preferences.getInt(homePageIndexKey, 0);
    }

    public void setHomePageIndex(int even) {
        editor.putInt(homePageIndexKey, even);
        editor.commit();
    }

    public boolean isHotelPaymentOpen() {
        return preferences.getBoolean(hotelPaymentOpenKey, false);
    }

    public void setHotelPaymentOpen(boolean even) {
        editor.putBoolean(hotelPaymentOpenKey, even);
        editor.commit();
    }

    public String getIrctcId() {
        return preferences.getString(irctcIdKey, "");
    }

    public void setIrctcId(String id) {
        // Chains commit onto the put; same effect as the two-step form used by the other setters.
        editor.putString(irctcIdKey, id).commit();
    }

    public int getAppLauncherCount() {
        return preferences.getInt(appLauncherCountKey, 0);
    }

    public void setAppLauncherCount(int count) {
        editor.putInt(appLauncherCountKey, count);
        editor.commit();
    }

    public String getMyEcashBalance() {
        return preferences.getString(myEcashBalanceKey, "");
    }

    public void setMbDataSynced(boolean synced) {
        editor.putBoolean(mbDataSyncedKey, synced);
        editor.commit();
    }

    public boolean isMbDataSynced() {
        return preferences.getBoolean(mbDataSyncedKey, false);
    }

    public void setMyEcashBalance(String balance) {
        editor.putString(myEcashBalanceKey, balance);
        editor.commit();
    }

    public boolean getNavDrawerState() {
        return preferences.getBoolean(navDrawerStateKey, false);
    }

    public void setNavDrawerState(boolean state) {
        editor.putBoolean(navDrawerStateKey, state);
        editor.commit();
    }


    public boolean isNeedAnimation() {
        return preferences.getBoolean(NEED_ANIMATION_KEY, false);
    }

    public void setNeedAnimation(boolean needAnimation) {
        editor.putBoolean(NEED_ANIMATION_KEY, needAnimation);
        editor.commit();
    }

    public void clearAuthDetails() {
        // Works on a separate preferences file with its own local editor, leaving the shared
        // editor and main file untouched.
        SharedPreferences pref = context.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Overwrites the key with an empty string instead of removing it, so the key still exists
        // afterwards.
        editor.putString("authKey", "");
        editor.commit();
    }

    public String getPreferredClass() {
        return preferences.getString(preferredClassKey, "");
    }

    public void setPreferredClass(String cls) {
        editor.putString(preferredClassKey, cls);
        editor.commit();
    }

    public String getPreferredClassTrain() {
        return preferences.getString(preferredClassTrainKey, "");
    }

    public String getPrevAppLocale() {
        // Defaults to "en", as getAppLocale does, so with nothing stored the two return the same
        // value.
        return preferences.getString(prevAppLocaleKey, "en");
    }

    public void setPrevAppLocale(String locale) {
        editor.putString(prevAppLocaleKey, locale);
        editor.commit();
    }

    public int getSaveTravellerHelpScreen() {
        return preferences.getInt(travellerHelpScreenKey, 0);
    }

    public void setSaveTravellerHelpScreen(int screen) {
        editor.putInt(travellerHelpScreenKey, screen);
        editor.commit();
    }

    public String getTrainQuota(Context context) {
        // Reads the main preferences file; returns an empty string when no quota is saved.
        return preferences.getString(trainQuotaKey, "");
    }

    public void setTrainQuota(Context context, String quota) {
        editor.putString(trainQuotaKey, quota);
        // apply updates the in-memory values at once and writes to disk in the background, so this
        // returns before the value reaches the file, unlike the commit-based setters.
        editor.apply();
    }

    public void setPreferredClassTrain(String cls) {
        editor.putString(preferredClassTrainKey, cls).commit();
    }

    public String getCitySource() {
        return preferences.getString(citySourceKey, "");
    }

    public void setCitySource(String name) {
        editor.putString(citySourceKey, name);
        editor.commit();
    }

    public String getCitySourceTrain() {
        return preferences.getString(citySourceTrainKey, "");
    }

    public void setCitySourceTrain(String name) {
        editor.putString(citySourceTrainKey, name);
        editor.commit();

    }

    public boolean getLocationPermission() {
        return preferences.getBoolean(locationPermissionKey, false);
    }

    public void setLocationPermission(boolean locationPermission) {
        editor.putBoolean(locationPermissionKey, locationPermission);
        editor.commit();
    }


    public boolean isStartCountEnabled() {
        return startCountEnabled;
    }

    public void setStartCountEnabled(boolean startCountEnabled) {
        // Changes only the in-memory flag; nothing is persisted.
        this.startCountEnabled = startCountEnabled;
    }

    public boolean isIrctcLinkStatusEnabled() {
        // Defaults to true, unlike the other stored boolean flags here, which default to false.
        return preferences.getBoolean(irctcLinkStatusKey, true);
    }

    public void setIrctcLinkStatus(boolean status) {
        editor.putBoolean(irctcLinkStatusKey, status);
        editor.commit();
    }

    public int getStartingCount() {
        // Read by incrementStartingCount to compute the next value; 0 before the first increment.
        return preferences.getInt(STARTING_COUNT_KEY, 0);
    }

    public int[] getSeatCounts() {
        // Builds a new array on each call, so a caller may modify it without affecting others; the
        // values are fixed and not read from preferences.
        return new int[]{1, 6, 11, 16, 21};
    }

}
