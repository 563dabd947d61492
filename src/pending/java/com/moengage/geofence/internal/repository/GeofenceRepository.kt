/*
 * Coordinates geofence syncing by implementing both the local and remote repository interfaces and
 * passing each of those calls to the matching injected delegate. It adds higher-level steps on top
 * of that delegation. Fetches and hit reports first pass the gating chain in isModuleEnabled, then
 * build a base request from local storage and send it through the remote delegate. A successful
 * fetch records the sync time locally. Fence identifiers are stored and read back as pairs of geo
 * id and campaign id.
 */
package com.moengage.geofence.internal.repository

import com.moengage.core.LogLevel
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.internal.repository.local.LocalRepository
import com.moengage.geofence.internal.repository.remote.RemoteRepository
import org.json.JSONException

internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository, RemoteRepository {

    private val tag = "Geofence_3.0.0_GeofenceRepository"

    /**
     * Sync is allowed only when the locally stored sync flag is true, and that flag reads false
     * until storeIsGeofenceSyncEnabled(true) has been called.
     */
    fun canSync(): Boolean {
        return isGeofenceSyncEnabled()
    }

    @Throws(
        InvalidEncryptionKeyException::class,
        NetworkRequestDisabledException::class,
        NetworkRequestFailedException::class,
        JSONException::class
    )
    /**
     * The caller gets either campaign data or an exception: a disabled module or a failed result
     * is thrown rather than returned.
     */
    fun fetchGeofence(lastKnownLocation: GeoLocation): CampaignData {
        if (!isModuleEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }
        // Resolves to the GeofenceFetchRequest overload, which goes to the remote delegate; the
        // foreground flag is read from global state at the moment of the call.
        return when (val result = fetchGeofence(GeofenceFetchRequest(baseRequest(), lastKnownLocation, GlobalState.isForeground))) {
            is ResultSuccess -> {
                // The sync time is stored only on success, so a failed fetch leaves the previous
                // timestamp in place, or 0 if none was ever stored.
                storeLastSyncTime(currentMillis())
                result.data as CampaignData
            }
            is ResultFailure -> throw NetworkRequestFailedException("API Sync failed")
        }
    }

    /**
     * Unlike fetchGeofence, this method logs and swallows every exception, including the disabled
     * check, so callers get no signal that the hit was not sent.
     */
    fun geofenceHit(geoId: String, transitionType: String, isForeground: Boolean) {
        try {
            if (!isModuleEnabled()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
            // The push id comes from the local delegate, and the NetworkResult returned by the
            // remote call is not used.
            geofenceHit(
                GeofenceHitRequest(baseRequest(), isForeground, transitionType, geoId, getPushId())
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(
                LogLevel.ERROR,
                e
            ) { "$tag geofenceHit() : " }
        }
    }

    /**
     * Returns only the geo id of each stored pair, in the order the local store yields them; an
     * empty store gives an empty list.
     */
    @Throws(JSONException::class)
    fun getStoredGeoIds(): List<String> {
        val geofences = getFenceIdentifiers()
        if (geofences.isEmpty()) {
            return emptyList()
        }
        val geoIdList = mutableListOf<String>()
        geofences.forEach {
            geoIdList.add(it.geoId)
        }
        return geoIdList
    }

    /**
     * Checks if all of the modules required for sync are True or not.
     * SDK must be enabled
     * App status should be enabled
     * Module status of geofence must be enabled
     * geofence sync must be enabled
     */
    fun isModuleEnabled(): Boolean {
        // The checks run left to right and stop at the first false, so the stored sync flag is
        // read only when the SDK, the app and the geofence module are all enabled.
        return isSdkEnabled() && sdkInstance.remoteConfig.isAppEnabled
            && sdkInstance.remoteConfig.moduleStatus.isGeofenceEnabled && canSync()
    }

    /**
     * Keeps only the geo id and campaign id of each campaign and replaces whatever identifiers
     * were stored before; how duplicate geo ids collapse depends on the local implementation.
     */
    @Throws(JSONException::class)
    fun storeFencesInfo(campaigns: List<GeoCampaign>) {
        val geofenceIdentifiers = mutableListOf<GeofenceIdentifiers>()
        campaigns.forEach {
            geofenceIdentifiers.add(GeofenceIdentifiers(it.geoId, it.campaignId))
        }
        storeFenceIdentifiers(geofenceIdentifiers)
    }

    /**
     * This override and the ones below pass each interface call unchanged to the local or remote
     * delegate, which lets the methods above call them directly on this object.
     */
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    override fun baseRequest(): BaseRequest = localRepository.baseRequest()

    override fun fetchGeofence(request: GeofenceFetchRequest): NetworkResult = remoteRepository.fetchGeofence(request)

    override fun geofenceHit(request: GeofenceHitRequest): NetworkResult = remoteRepository.geofenceHit(request)

    @Throws(JSONException::class)
    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> = localRepository.getFenceIdentifiers()

    override fun getLastSyncTime(): Long = localRepository.getLastSyncTime()

    override fun getPushId(): String = localRepository.getPushId()

    override fun isGeofenceSyncEnabled(): Boolean = localRepository.isGeofenceSyncEnabled()

    override fun isSdkEnabled(): Boolean = localRepository.isSdkEnabled()

    @Throws(JSONException::class)
    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) = localRepository.storeFenceIdentifiers(identifiers)

    override fun storeIsGeofenceSyncEnabled(isEnabled: Boolean) = localRepository.storeIsGeofenceSyncEnabled(isEnabled)

    override fun storeLastSyncTime(timeInMillis: Long) = localRepository.storeLastSyncTime(timeInMillis)
}
