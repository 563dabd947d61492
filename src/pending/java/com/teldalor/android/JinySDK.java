/*
 * Exposes static entry points that forward to a single AppContainer once Builder.init has created
 * it. Before that, each public method logs through isSDKNotInitialised and returns early, and
 * isIconVisible returns false. withBuilder gives a Builder holding either an Application or an
 * Activity plus an API key. The optional test flag and Params must be set before init, which reads
 * them once. Several calls also log the client's request through Logger2 before forwarding it.
 */
package com.teldalor.android;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.teldalor.android.settings.LanguageSettings;

public final class JinySDK {

    /**
     * Null until an init succeeds. Nothing here resets it, so the first successful init decides
     * the container.
     */
    private static AppContainer sdkInstance = null;
    public static final String JINY_BUCKET = "2";
    public static final String NON_JINY_BUCKET = "1";
    public static final String EXPERIMENT_CODE = "x-experiment-code";
    public static final String PILOT_MODE = "x-pilot-config-version";

    public static void enable(boolean enabled) {
        if (isSDKNotInitialised()) return;
        Logger2.log("enable called by client with - " + enabled);
        sdkInstance.setEnabled(enabled);
    }

    public static void enableWebInterface(WebView webView) {
        if(isSDKNotInitialised()) return;
        // A null WebView is ignored without logging.
        if (webView == null) return;
        sdkInstance.enableWebInterface(webView);
    }

    private static void initialise(Application application, String apiKey, boolean isTest, Params params) {
        // Later inits leave the existing container in place. For example, a second init with
        // another API key keeps the first key.
        if (sdkInstance == null)
            sdkInstance = new AppContainer(application, apiKey, isTest, params, null);
    }

    public static boolean isIconVisible() {
        if (isSDKNotInitialised()) return false;
        // Reads the static LanguageSettings.iconHidden flag rather than asking the container.
        return !LanguageSettings.iconHidden;
    }

    /**
     * Logs under the tag "JinySDK" each time a call arrives before init.
     */
    private static boolean isSDKNotInitialised() {
        if (sdkInstance == null) {
            Log.d("JinySDK", "Jiny is not initialised");
            return true;
        }
        return false;
    }

    public static void setAnalyticsDetails(AnalyticsDetails analyticsDetails) {
        if (isSDKNotInitialised()) return;
        // A null argument is dropped without logging, as it is in setParams.
        if (analyticsDetails == null) return;
        sdkInstance.setAnalyticsDetails(analyticsDetails);
    }

    public static void setAppLocale(String locale) {
        if (isSDKNotInitialised()) return;
        Logger2.log("setAppLocale called by client for lang - " + locale);
        sdkInstance.setAppLocale(locale);
    }

    public static void setAudioLocale(String locale) {
        if (isSDKNotInitialised()) return;
        Logger2.log("setAudioLocale called by client for lang - " + locale);
        sdkInstance.setAudioLocale(locale);
    }

    public static void setJinyEventListener(JinyEventListener ev) {
        if (isSDKNotInitialised()) return;
        sdkInstance.setJinyEventListener(ev);
    }

    public static void setParams(Params params) {
        if(isSDKNotInitialised()) return;
        if (params == null) return;
        sdkInstance.setParams(params);
    }

    public static void showIcon(boolean show) {
        if (isSDKNotInitialised()) return;
        Logger2.log("showIcon called by client with - " + show);
        // Goes through AppContainer's static settings. When they are null, the request is dropped
        // after it has been logged.
        LanguageSettings languageSettings = AppContainer.getLanguageSettings();
        if (languageSettings == null) return;
        // Inverts the flag: showIcon(true) stores iconHidden = false.
        languageSettings.setIconHidden(!show);
    }

    public static void showTrigger(String trigger) {
        if (isSDKNotInitialised()) return;
        Logger2.log("showTrigger called by client for - " + trigger);
        sdkInstance.showTrigger(trigger);
    }

    public static void startFlow(String flow) {
        if (isSDKNotInitialised()) return;
        Logger2.log("startFlow called by client for - " + flow);
        sdkInstance.startFlow(flow);
    }

    public static void updateWebViewScale(float scale) {
        if (isSDKNotInitialised()) return;
        sdkInstance.updateWebViewScale(scale);
    }


    public static Builder withBuilder(Application application, String apiKey){
        return new Builder(application, apiKey);
    }

    public static Builder withBuilder(Activity activity, String apiKey){
        return new Builder(activity, apiKey);
    }


    /**
     * Same rule as the Application overload; only the context given to AppContainer differs.
     */
    private static void initialise(Activity activity, String apiKey, boolean isTest, Params params) {
        if (sdkInstance == null)
            sdkInstance = new AppContainer(activity, apiKey, isTest, params, null);
    }


    public static class Builder {
        private Activity activity;
        private Application application;
        private boolean isTest;
        private Params params;
        private String apiKey;

        public Builder(Activity activity, String apiKey) {
            this.activity=activity;
            this.apiKey = apiKey;
        }

        public Builder(Application application, String apiKey) {
            this.application = application;
            this.apiKey = apiKey;
        }
        /**
         * Each builder holds only the Application or the Activity passed to its constructor. If
         * that is null, nothing happens. Below API 21 the call only logs, so every later call
         * returns early.
         */
        public void init(){
            // Creating stuff only for API21 and above because Jiny doesn't work on API21 below
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (application != null) {
                    initialise(application, apiKey, isTest, params);
                } else if (activity != null) {
                    initialise(activity, apiKey, isTest, params);
                }
            }else {
                Log.d("JinySDK", "Initialisation aborted. Jiny doesn't work on api below 21");
            }
        }

        /**
         * Must be called before init, since init reads the value only once.
         */
        public Builder setIsTest(boolean isTest) {
            this.isTest = isTest;
            return this;
        }

        public Builder setParams(Params params) {
            this.params = params;
            return this;
        }
    }
}
