package com.zalritro.mini.appcommon.util;

/**
 * Device and locale checks (network available, language name of a locale code), as CommonUtils3 has them.
 */
public class SystemUtils extends CommonUtils3 {
}
