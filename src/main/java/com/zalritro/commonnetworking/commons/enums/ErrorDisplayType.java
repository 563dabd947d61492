package com.zalritro.commonnetworking.commons.enums;

/**
 * @category Enum create for display the Error based on
 * <p>
 * This class is Used for display error using this Enum
 * or simple it can  display
 * Toast -> if you want to show error using Toast
 * <p>
 * And
 * <p>
 * Dialog -> if you want to show error using Dialog
 */

public enum ErrorDisplayType {
    /**
     * Only TOAST and DIALOG exist, so any display choice falls into one of them.
     */
    TOAST, DIALOG
}
