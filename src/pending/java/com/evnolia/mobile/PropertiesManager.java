package com.evnolia.mobile;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

/**
 * The utility class to retrieve properties from the properties file
 * "evnolia.properties" in the assets
 */
class PropertiesManager {

	private final static String propertiesFileName = "evnolia.properties";
	private static String downloadCampaignAccountID = null;
	private static String serverURL = null;
	
	/**
	 * Falls back to the stored campaign ID when the property is missing. Once non-null, the value
	 * is kept for the life of the process.
	 */
	public static String getDownloadCampaignAccountID() {
		
		if( downloadCampaignAccountID == null ) 
			downloadCampaignAccountID = getProperty( "DOWNLOAD_VRM_ID" );
		
		if( downloadCampaignAccountID == null ) 
			downloadCampaignAccountID = SharedPreferencesManager.getCampaignID();
		return downloadCampaignAccountID;
	}
		
	/**
	 * Returns the property from the properties file
	 * @param propertyName The name of the property to fetch
	 * @return The value of the property from the properties file
	 * 
	 * If:
	 * - 	The retrieval of the property fails
	 * -	The property is not present in the properties file
	 * Then:
	 * -	null value will be returned
	 * 
	 */
	public static String getProperty(String propertyName) {
		String propertyValue = null;
		
		//Get the property from the properties file
		try {
			Properties properties 			= new Properties();
			AssetManager assetManager 		= EvnoliaEventLogger.getContext().getResources().getAssets();
			// Every call opens and parses the asset again. Only the two getters here cache their
			// results.
			InputStream propertiesStream 	= assetManager.open(propertiesFileName);
			try {
				properties.load(propertiesStream);
			} finally {
				propertiesStream.close();
			}
			propertyValue 					= properties.getProperty(propertyName);
			if( propertyValue == null )
				VizLog.e(propertyName + " missing! Check " + propertiesFileName + " file");
		}catch (Throwable t) {
			// Any failure, including a missing file or a null context, returns null.
			VizLog.e( "Error fetching " + propertyName + "\t" + propertiesFileName + " file missing!");
		}
		return propertyValue;
	}
	
	public static String getServerURL() {
		
		if(serverURL == null) {
			serverURL = getProperty("serverURL");
			// A missing or empty serverURL falls back to the default endpoint. Either way the
			// result is cached after the first call.
			if(serverURL == null || serverURL.equals("")) {
				serverURL = "https://www.evnolia.com/analyze/analyze.php";
			}
		}
		
		return serverURL;
	}
}
