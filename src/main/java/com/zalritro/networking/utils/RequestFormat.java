package com.zalritro.networking.utils;

/**
 * An enum that represents different kinds of request data that can passed in a request
 */
public enum RequestFormat {
	/**
	 * Ordinals follow declaration order: JSON 0, XML 1, MAP 2.
	 */
	JSON, XML, MAP
}
