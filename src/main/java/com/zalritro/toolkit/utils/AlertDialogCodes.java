package com.zalritro.toolkit.utils;

/**
 * Used to represent various application related alert dialogs with code
 * 
 *
 */
public enum AlertDialogCodes {
	
	/**
	 * Each constant names one alert dialog; ordinals follow declaration order.
	 */
	ALERT_DIALOG_CODE_ONE,
	ALERT_DIALOG_CODE_TWO,
	ALERT_DIALOG_CODE_THREE;

}
