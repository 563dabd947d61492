package com.zalritro.appcommons.utils;

import android.content.Context;

import app.logging.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a .properties file from the app's assets (the URL and tenant tables such as
 * produrl.properties or tenant_product_code.properties). A missing or unreadable file gives an
 * empty Properties, so a lookup then answers null.
 */
public class PropertyReader {

    private final Context context;

    public PropertyReader(Context context) {
        this.context = context;
    }

    public Properties getMyProperties(String fileName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            DebugLog.error("properties file " + fileName + " not readable: " + e.getMessage());
        }
        return properties;
    }
}
