/*
 * Reads a properties file from the app's assets into one Properties object held by the loader.
 */
package com.zalritro.train.runningstatus.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class AssetPropertiesLoader {

    private Context context;
    private Properties properties;

    public AssetPropertiesLoader(Context context) {
        this.context = context;
        properties = new Properties();
    }

    /**
     * Every call loads into the same object, so a later file overwrites matching keys, and a
     * missing or unreadable asset is only logged, returning the current contents.
     */
    public Properties loadProperties(String relativePath) {
        try (InputStream is = context.getAssets().open(relativePath)) {
            properties.load(is);
        } catch (Exception e) {
            app.logging.DebugLog.debug(e.getMessage());
        }
        return properties;
    }
}
