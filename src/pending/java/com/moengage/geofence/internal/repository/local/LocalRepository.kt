/*
 * Declares the local storage operations the geofence repository relies on. These cover building a
 * base request, saving and reading fence identifiers, the last sync time and the sync-enabled
 * flag, and reading the push id and SDK status.
 */
package com.moengage.geofence.internal.repository.local

import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONException

internal interface LocalRepository {
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    fun baseRequest(): BaseRequest

    @Throws(JSONException::class)
    fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>)

    fun storeLastSyncTime(timeInMillis: Long)

    fun storeIsGeofenceSyncEnabled(isEnabled: Boolean)

    fun getLastSyncTime(): Long

    @Throws(JSONException::class)
    fun getFenceIdentifiers(): List<GeofenceIdentifiers>

    fun getPushId(): String

    fun isSdkEnabled(): Boolean

    fun isGeofenceSyncEnabled(): Boolean
}
