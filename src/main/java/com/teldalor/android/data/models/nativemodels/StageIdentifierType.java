/*
 * Names six kinds of identifier, from ANDROID_RESOURCE_ID to TAG, as an enum with no fields or
 * methods.
 */
package com.teldalor.android.data.models.nativemodels;

public enum StageIdentifierType {
    ANDROID_RESOURCE_ID,
    RESOURCE_ID,
    TEXT,
    NONE,
    CONTENT_DESCRIPTION,
    TAG
}
