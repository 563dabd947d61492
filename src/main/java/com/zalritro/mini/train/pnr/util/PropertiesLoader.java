/*
 * Loads properties files from the app's assets into one Properties object per loader. Repeated
 * calls merge into that same object. On failure the message is logged and the object is returned
 * as it stands.
 */
package com.zalritro.mini.train.pnr.util;

import android.content.Context;

import app.logging.DebugLog;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader {

	private Properties properties;
	private Context context;
	
	public PropertiesLoader(Context context) {
		this.context = context;
		this.properties = new Properties();
	}

	public Properties loadProperties(String configFileName){
		try (InputStream inputStream = this.context.getAssets().open(configFileName)) {
		    properties.load(inputStream);
		} catch (Exception e) {
			DebugLog.debug(e.getMessage());
		}
		return this.properties;
	}
}
