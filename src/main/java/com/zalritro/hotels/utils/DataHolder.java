/*
 * Holds one static, mutable, process-wide map from string keys to strings.
 */
package com.zalritro.hotels.utils;

import java.util.HashMap;

public class DataHolder {

	public static HashMap<String, String> checkedChilds = new HashMap<String, String>();
	 
}
