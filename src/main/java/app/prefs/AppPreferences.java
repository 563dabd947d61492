/*
 * Keeps app settings in one private SharedPreferences file behind a process-wide singleton, with
 * typed getter and setter pairs for start counting, the animation flag, locales, trip search
 * fields (cities, dates, classes, quota) and assorted flags. Every setter writes through the one
 * Editor made in the constructor and commits synchronously, except setTrainQuota, which uses
 * apply. Getters read straight from the file and return a per-key default when nothing is stored.
 * recordAppStart pairs the in-memory startAllowed flag with the stored counter, so the count rises
 * once per process. The SSO token comes from the login helper, and clearAuthDetails writes to a
 * second preferences file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalritro.login.utils.SharedPreferenceForLogin;

public class AppPreferences {
    /**
     * Name of the file opened in MODE_PRIVATE by the constructor; clearAuthDetails writes to a
     * different file.
     */
    private static final String PREFS_NAME = "app_preferences";

    private static final String KEY_STARTING_COUNT = "appStartingCount";
    private static final String KEY_NEED_ANIMATION = "appNeedAnimation";
    private final String keyCityListUpdated = "is_city_list_updated";
    private static final String KEY_GSMA_CALLED = "gsma_called";
    private final String keyTravellerHelpScreen = "save_traveller_help_screen";
    /**
     * Built lazily by getInstance, so the Context passed on the first call is the one kept for the
     * whole process.
     */
    private static AppPreferences INSTANCE;

    private final String keyLocationPermission = "locationPermission";
    /**
     * Held only in memory, so each new process starts with it true; recordAppStart sets it false
     * after counting once.
     */
    private boolean startAllowed= true;

    private Context context;
    private SharedPreferences prefs;
    /**
     * One Editor is shared by all setters, and each setter commits right after its put, so no
     * change waits for a later call.
     */
    private SharedPreferences.Editor editor;

    private String keySourceCity     = "city_source";
    private String keyDestinationCity   = "city_destination";
    private String keySourceCityTrain     = "city_source_train";
    private String keyDestinationCityTrain   = "city_destination_train";
    private String keyTrainDate     = "date_train";
    private String keyPreferredClassTrain   = "preferred_class_train";
    private String keyIntlCardTrainDate = "date_train_intl_card";
    private String keyDate          = "date";
    private String keySeatCount  = "seat_count";
    private String keyPreferredClass = "preferred_class";
    private String keyIrctcId  = "irctc_id";
    private String keyIrctcLinkStatus  = "irctc_link_statuws";
    private String keyEven          = "even";
    private String keyAppLocale     = "app_locale";
    private String keyPrevAppLocale ="prev_app_locale";
    private String keyNavDrawerState = "nav_drawer_state";
    private String keyHomePageIndex ="home_page_idex";
    private String keyEcashBalance = "my_ecash_balance";
    private String keyAppLauncherCount = "app_launcher_count";
    private String keyHotelPaymentOpen = "hotel_payment_open";
    private String keyMbDataSynced = "mb_data_synced";
    private String keyTrainQuota = "train_quota";
    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static AppPreferences getInstance(Context context){
        if(INSTANCE == null){
            INSTANCE = new AppPreferences(context);
        }
        return INSTANCE;
    }

    private AppPreferences(Context context){
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Counts one app start, at most once per process.
     */
    public void recordAppStart(){
        // Example: stored count 5 on the first call in a process writes 6, blocks further counting
        // and sets the animation flag, which is committed separately; a second call does nothing
        // unless setStartAllowed(true) is called first.
        if(isStartAllowed()){
            editor.putInt(KEY_STARTING_COUNT, getStartingCount() + 1);
            editor.commit();
            setStartAllowed(false);
            setNeedAnimation(true);
        }
    }

    public void setStartAllowed(boolean startAllowed) {
        this.startAllowed = startAllowed;
    }

    public boolean isStartAllowed(){
        return startAllowed;
    }

    /**
     * Returns a new array on each call, so a caller changing it does not affect other callers; the
     * values step by five from 1 to 21.
     */
    public int[] getStartingCountSteps() {
        return new int[] {
                1,
                6,
                11,
                16,
                21
        };
    }

    public int getStartingCount() {
        // Reads 0 before any start is recorded, so the first recordAppStart stores 1.
        return prefs.getInt(KEY_STARTING_COUNT, 0);
    }

    public void setNeedAnimation(boolean flag){
        editor.putBoolean(KEY_NEED_ANIMATION, flag);
        editor.commit();
    }

    public boolean isNeedAnimation(){
        // Stays false until recordAppStart or setNeedAnimation stores true.
        return prefs.getBoolean(KEY_NEED_ANIMATION, false);
    }

    public void setLocationPermission(boolean permisson){
        editor.putBoolean(keyLocationPermission,permisson);
        editor.commit();
    }

    public boolean isLocationPermission(){
        return prefs.getBoolean(keyLocationPermission,false);
    }

    public void setIrctcLinkStatus(boolean permisson){
        editor.putBoolean(keyIrctcLinkStatus,permisson);
        editor.commit();
    }

    public boolean isIrctcLinkStatus(){
        // Defaults to true, unlike the other booleans here, so a status that was never written
        // reads as true.
        return prefs.getBoolean(keyIrctcLinkStatus,true);
    }

    public void setIrctcId(String id){
        // putString returns the same Editor, so the commit is chained directly onto it.
        editor.putString(keyIrctcId,id).commit();
    }

    public String getIrctcId(){
        return prefs.getString(keyIrctcId,"");
    }

    public void setCityListUpdated(boolean cityListUpdated){
        editor.putBoolean(keyCityListUpdated, cityListUpdated);
        editor.commit();
    }

    public boolean isCityListUpdated(){
        return prefs.getBoolean(keyCityListUpdated, false);
    }

    public void setGsmaCalled(boolean called){
        editor.putBoolean(KEY_GSMA_CALLED, called).commit();
        editor.apply();
    }

    public boolean isGsmaCalled(){
        if(prefs.getBoolean(KEY_GSMA_CALLED, false)){
            return true;
        }
        return false;
    }

    public void setAppLocale(String loc){
        editor.putString(keyAppLocale, loc);
        editor.commit();
    }
    public void setPrevAppLocale(String loc){
        editor.putString(keyPrevAppLocale, loc);
        editor.commit();
    }

    public String getAppLocale(){
        // Both locale getters default to "en", so before anything is stored the current and
        // previous locale compare equal.
        return prefs.getString(keyAppLocale, "en");
    }
    public String getPrevAppLocale(){
        return prefs.getString(keyPrevAppLocale, "en");
    }

    public String getSsoToken(){
       // The token is not in this class's file; it is read through the login helper using the
       // Context kept by the singleton.
       return SharedPreferenceForLogin.getSSOToken(context);
    }

    public void setTravellerHelpScreen(int value){
        editor.putInt(keyTravellerHelpScreen, value);
        editor.commit();
    }

    public int getTravellerHelpScreen(){
        return prefs.getInt(keyTravellerHelpScreen, 0);
    }

    public void setDate(long value){
        editor.putLong(keyDate, value);
        editor.commit();
    }
    public void setTrainDate(long value){
        editor.putLong(keyTrainDate, value);
        editor.commit();
    }
    public void setIntlCardTrainDate(String value) {
        editor.putString(keyIntlCardTrainDate, value);
        editor.commit();
    }

    public long getDate(){
        // Returns 0 when no date was stored, which callers can treat as unset; getTrainDate
        // follows the same rule.
        return prefs.getLong(keyDate, 0);
    }

    public long getTrainDate(){
        return prefs.getLong(keyTrainDate, 0);
    }

    public String getIntlCardTrainDate() {
        // Stored as a String with "" as default, unlike the two other dates, which are stored as
        // longs.
        return prefs.getString(keyIntlCardTrainDate, "");
    }

    public void setPreferredClassTrain(String value){
        editor.putString(keyPreferredClassTrain, value).commit();
    }

    public String getPreferredClassTrain(){
        return prefs.getString(keyPreferredClassTrain, "");
    }


    public void setAppLauncherCount(int value){
        editor.putInt(keyAppLauncherCount, value);
        editor.commit();
    }

    public int getAppLauncherCount(){
        return prefs.getInt(keyAppLauncherCount, 0);
    }

    public void setEcashBalance(String value){
        editor.putString(keyEcashBalance, value);
        editor.commit();
    }

    public String getEcashBalance(){
        return prefs.getString(keyEcashBalance, "");
    }

    public void setHotelPaymentOpen(boolean value){
        editor.putBoolean(keyHotelPaymentOpen, value);
        editor.commit();
    }

    public boolean isHotelPaymentOpen(){
        return prefs.getBoolean(keyHotelPaymentOpen, false);
    }

    public void setMbDataSynced(boolean value){
        editor.putBoolean(keyMbDataSynced, value);
        editor.commit();
    }

    public boolean isMbDataSynced(){
        return prefs.getBoolean(keyMbDataSynced, false);
    }

    public void setTrainQuota(Context context, String value){
        editor.putString(keyTrainQuota, value);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getTrainQuota sees the new value immediately.
        editor.apply();
    }

    public String getTrainQuota(Context context){
       return prefs.getString(keyTrainQuota, "");
    }

    public void setEven(int value){
        editor.putInt(keyEven, value);
        editor.commit();
    }
    public void setHomePageIndex(int home_page_idex){
        editor.putInt(keyHomePageIndex, home_page_idex);
        editor.commit();
    }
    public int getHomePageIndex(){
        // Defaults to index 0 when nothing has been stored.
        return prefs.getInt(keyHomePageIndex, 0);
    }

    public void setNavDrawerState(boolean navDrawerState){
        editor.putBoolean(keyNavDrawerState, navDrawerState);
        editor.commit();
    }

    public boolean isNavDrawerState(){
        return prefs.getBoolean(keyNavDrawerState, false);
    }

    public int getEven(){
        return prefs.getInt(keyEven, 0);
    }

    public void setDestinationCity(String value){
        editor.putString(keyDestinationCity, value);
        editor.commit();
    }
    public void setDestinationCityTrain(String value){
        editor.putString(keyDestinationCityTrain, value);
        editor.commit();
    }
    public String getDestinationCity() {
        return prefs.getString(keyDestinationCity, "");
    }

    public String getDestinationCityTrain() {
        return prefs.getString(keyDestinationCityTrain, "");
    }

    public void setSourceCity(String value){
        editor.putString(keySourceCity, value);
        editor.commit();
    }
    public void setSourceCityTrain(String value){
        editor.putString(keySourceCityTrain, value);
        editor.commit();
    }

   

    public String getPreferredClass(){
        return prefs.getString(keyPreferredClass, "");
    }
    public void setPreferredClass(String value) {
        editor.putString(keyPreferredClass, value);
        editor.commit();
    }

  

    public String getSourceCity() {
        return prefs.getString(keySourceCity, "");
    }
    public String getSourceCityTrain() {
        return prefs.getString(keySourceCityTrain, "");
    }

   

   

    // Clears the stored auth key
    public void clearAuthDetails(){
        // Separate preferences file from PREFS_NAME; only its authKey entry is touched.
        final String namespace = "authdetails_prefs";
        final String keyAuthKey = "authKey";
        // This file is separate from PREFS_NAME. The key is kept with
        // an empty value rather than removed, so contains() still reports it and readers get ""
        // instead of their default.
        SharedPreferences prefs = context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(keyAuthKey, "");
        edit.commit();
    }
}
