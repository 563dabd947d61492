/*
 * Lists five view-type constants; the enum holds no fields or behavior.
 */
package com.zalritro.toolkit.utils;

public enum QuickReturnViewType {
	HEADER, FOOTER, BOTH ,GOOGLE_PLUS, TWITTER
}
