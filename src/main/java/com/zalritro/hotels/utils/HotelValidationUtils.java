/*
 * Hotel-module validation type that adds nothing to ValidationUtils.
 */
package com.zalritro.hotels.utils;

import com.zalritro.utilities.utils.ValidationUtils;

public class HotelValidationUtils extends ValidationUtils {

}
