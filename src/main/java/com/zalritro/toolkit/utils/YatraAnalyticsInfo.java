/*
 * Re-declares the appcommons analytics interface in this package with no added members.
 */
package com.zalritro.toolkit.utils;

public interface YatraAnalyticsInfo extends com.zalritro.appcommons.utils.YatraAnalyticsInfo {
}
