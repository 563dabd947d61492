/*
 * Backs the local repository with the core data accessor. The last sync time and the sync flag go
 * to preferences, and fence identifiers go to the key-value store as a single JSON string. The
 * push id, the SDK status and the base request come from core helpers, using the context and SDK
 * instance.
 */
package com.moengage.geofence.internal.repository.local

import android.content.Context
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.getBaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONException
import org.json.JSONObject

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : LocalRepository {

    /**
     * Storage and Retrieval support
     */

    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    override fun baseRequest(): BaseRequest {
        return context.getBaseRequest(sdkInstance)
    }

    override fun storeLastSyncTime(timeInMillis: Long) {
        dataAccessor.preference.putLong(KEY_LAST_SYNC_TIME, timeInMillis)
    }

    override fun storeIsGeofenceSyncEnabled(isEnabled: Boolean) {
        dataAccessor.preference.putBoolean(KEY_IS_GEO_SYNC_ENABLED, isEnabled)
    }

    @Throws(JSONException::class)
    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) {
        // Builds one JSON object keyed by geo id, so a later pair with the same geo id overwrites
        // an earlier one; for example, (g1, c1) followed by (g1, c2) stores only g1 mapped to c2.
        // The whole string then replaces any previous value under the same key.
        val jsonObject = JSONObject()
        for (i in identifiers.indices) {
            jsonObject.put(identifiers[i].geoId, identifiers[i].campaignId)
        }
        dataAccessor.keyValueStore.put(KEY_GEOFENCE_IDENTIFIERS, jsonObject.toString())
    }

    override fun getLastSyncTime(): Long {
        // Defaults to 0 when no sync has been recorded.
        return dataAccessor.preference.getLong(KEY_LAST_SYNC_TIME, 0)
    }

    override fun isGeofenceSyncEnabled(): Boolean {
        // Defaults to false, so syncing stays disabled until a true value has been stored.
        return dataAccessor.preference.getBoolean(KEY_IS_GEO_SYNC_ENABLED, false)
    }

    @Throws(JSONException::class)
    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> {
        // A missing entry gives an empty list, while a stored value that is not valid JSON throws
        // JSONException from the constructor below.
        val geoListEntity = dataAccessor.keyValueStore.get(KEY_GEOFENCE_IDENTIFIERS) ?: return emptyList()
        val geoListValue = geoListEntity.value
        val jsonObject = JSONObject(geoListValue)
        val geoList = mutableListOf<GeofenceIdentifiers>()
        for (i in 0 until jsonObject.length()) {
            jsonObject.keys()
        }
        // Rebuilds one identifier pair per JSON key and reads that key's string value as the
        // campaign id.
        val keys: Iterator<String> = jsonObject.keys()
        while (keys.hasNext()) {
            val geoId = keys.next()
            val campaignId = jsonObject.getString(geoId)
            val geofenceIdentifiers = GeofenceIdentifiers(geoId, campaignId)
            geoList.add(geofenceIdentifiers)
        }
        return geoList
    }

    /**
     * Utility properties
     */

    override fun getPushId(): String {
        // Uses the FCM token from the core's push tokens as the push id.
        return CoreInternalHelper.getPushTokens(context, sdkInstance).fcmToken
    }

    override fun isSdkEnabled(): Boolean {
        return CoreInternalHelper.getSdkStatus(context, sdkInstance).isEnabled
    }

    private companion object {
        const val KEY_LAST_SYNC_TIME = "last_geo_sync_time"
        const val KEY_IS_GEO_SYNC_ENABLED = "is_geo_sync_enabled"
        const val KEY_GEOFENCE_IDENTIFIERS = "geo_list"
    }
}
