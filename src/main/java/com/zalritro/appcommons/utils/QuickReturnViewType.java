/*
 * Declares five quick-return view types with no fields or behaviour.
 */
package com.zalritro.appcommons.utils;

public enum QuickReturnViewType {
	HEADER, FOOTER, BOTH, GOOGLE_PLUS, TWITTER;

}
