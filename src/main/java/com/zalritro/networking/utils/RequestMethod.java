package com.zalritro.networking.utils;

/**
 * An enum that represents different kinds of request method that will be used in a request
 */
public enum RequestMethod {
	/**
	 * Only these four HTTP verbs exist here, and HEAD or PATCH have no constant.
	 */
	GET, POST, PUT, DELETE
}
