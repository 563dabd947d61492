/*
 * Reads a properties file from the app's bundled assets into one Properties object that the loader
 * keeps for its whole life.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

import app.logging.DebugLog;

public class AssetPropertiesLoader {

    private Context context;
    /**
     * This object is shared across calls, so loading a second asset merges its keys into the
     * first, and a repeated key takes the later value.
     */
    private Properties properties;
    public AssetPropertiesLoader(Context context){
        this.context=context;
        properties=new Properties();
    }
    public Properties loadAssetProperties(String assetFileName){
        try{

            AssetManager assetManager=context.getAssets();
            try (InputStream inputStream=assetManager.open(assetFileName)) {

                properties.load(inputStream);
            }

        }
        catch (Exception e){
            // A missing or unreadable asset is only logged, and the caller still gets the
            // Properties, empty or holding earlier loads.
            DebugLog.debug(e.getMessage());
        }
        return properties;
    }

}
