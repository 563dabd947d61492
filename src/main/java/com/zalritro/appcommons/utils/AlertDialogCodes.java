/*
 * Three enum constants that tell alert dialogs apart; they hold only their name and ordinal.
 */
package com.zalritro.appcommons.utils;

public enum AlertDialogCodes {
    ALERT_DIALOG_CODE_ONE, ALERT_DIALOG_CODE_TWO, ALERT_DIALOG_CODE_THREE
}
