/*
 * Fetches geofence campaigns for the device's last known location, registers them with Google Play
 * location services, and turns geofence transitions into analytics events. onAppOpen and
 * onStartGeofenceMonitoring check permission and a 15-minute window, then read the last location
 * and pass it to fetchAndUpdateFences. That method runs a background job that fetches campaigns,
 * replaces the registered fences through setGeofence and stores the fence info in the repository.
 * onGeofenceHit first offers each hit to registered listeners and, if none handles it, matches
 * triggering fences to stored identifiers and tracks a MOE_GEOFENCE_HIT event. The hasSynced flag
 * is shared between the two sync entry points and the background job.
 */
package com.moengage.geofence.internal

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.model.GeofenceData
import org.json.JSONException

internal class GeofenceController(private val sdkInstance: SdkInstance) {

    /**
     * Stays false until a fetch succeeds in this controller, so the first sync call after the
     * controller is created always fetches, whatever the stored last sync time says. It is written
     * on the background job and read on the caller's thread.
     */
    private var hasSynced = false

    private val tag = "Geofence_3.0.0_GeofenceController"

    @Throws(JSONException::class)
    fun removeGeofence(context: Context) {
        val fences =
            GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance).storedGeoIds
        if (fences.isEmpty()) return
        // fences are available.
        // remove the geofences.
        LocationServices.getGeofencingClient(context).removeGeofences(fences)
    }

    @SuppressLint("MissingPermission")
    fun setGeofence(context: Context, campaigns: List<GeoCampaign>) {
        try {
            // An empty list removes previously registered fences and registers none.
            if (campaigns.isEmpty()) {
                removeGeofence(context)
                return
            }

            val fences = fencesFromCampaign(campaigns)

            // remove old geofences
            removeGeofence(context)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one broadcast to
            // GeoFenceBroadcastReceiver on every call. Location services writes the transition
            // details into this intent, and onGeofenceHit reads them back with
            // GeofencingEvent.fromIntent.
            val geofenceIntent = PendingIntent.getBroadcast(
                context, 0, Intent(context, GeoFenceBroadcastReceiver::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // mutable flag is compulsory for android version S and above
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            // With ENTER and DWELL as initial triggers, a device already inside a fence when it is
            // registered gets those transitions without having to cross the boundary.
            val geofencingRequest = GeofencingRequest.Builder()
                .addGeofences(fences)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL or GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .build()
            // Registration is asynchronous and its outcome is only logged, so this method returns
            // before the fences are active and the caller continues regardless.
            LocationServices.getGeofencingClient(context)
                .addGeofences(geofencingRequest, geofenceIntent).addOnSuccessListener {
                    sdkInstance.logger.log {
                        "$tag setGeofence() : Fences set"
                    }
                }.addOnFailureListener {
                    sdkInstance.logger.log {
                        "$tag setGeofence() : Fences could not be set"
                    }
                }
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag setGeofence() : "
            }
        }
    }

    /**
     * Builds one fence per campaign in list order, using the campaign's request id as the fence
     * request id. The expiration is always set, while -1 for loitering delay or responsiveness
     * leaves that setting at the library default.
     */
    private fun fencesFromCampaign(geoCampaigns: List<GeoCampaign>): List<Geofence> {
        val fences = ArrayList<Geofence>(geoCampaigns.size)
        geoCampaigns.forEach { campaign ->
            val fence = Geofence.Builder()
                .setCircularRegion(
                    campaign.location.latitude,
                    campaign.location.longitude,
                    campaign.radius
                )
                .setRequestId(campaign.requestId)
                .setTransitionTypes(campaign.transitionType)
            fence.setExpirationDuration(campaign.expiryDuration)
            if (campaign.loiteringDelay != -1) {
                fence.setLoiteringDelay(campaign.loiteringDelay)
            }
            if (campaign.responsiveness != -1) {
                fence.setNotificationResponsiveness(campaign.responsiveness)
            }
            fences.add(fence.build())
        }
        return fences
    }

    @SuppressLint("MissingPermission")
    fun onStartGeofenceMonitoring(context: Context) {
        sdkInstance.logger.log {
            "$tag onStartGeofenceMonitoring() : "
        }
        // Without the needed permission the sync is skipped silently, leaving existing fences as
        // they are.
        if (!Evaluator().hasPermissionForSettingFences(context)) {
            return
        }

        val geofenceRepository =
            GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        // fences are synced at most once every 15 minutes
        if (hasSynced && geofenceRepository.lastSyncTime + 900000L > currentMillis()) {
            return
        }
        val services = LocationServices.getFusedLocationProviderClient(context)
        services
            .lastLocation
            .addOnCompleteListener { task ->
                try {
                    sdkInstance.logger.log {
                        "$tag onStartGeofenceMonitoring() : Location fetch complete"
                    }
                    // Reading result throws if the task failed, which the catch below logs. A null
                    // fix is sent as 0.0, 0.0, so the fetch still happens.
                    val location = task.result as? Location
                    val geoLocation = if (location == null) {
                        GeoLocation(0.0, 0.0)
                    } else {
                        GeoLocation(location.latitude, location.longitude)
                    }
                    sdkInstance.logger.log {
                        "$tag onStartGeofenceMonitoring() : Location: $geoLocation"
                    }
                    fetchAndUpdateFences(context, geoLocation)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, t) {
                        "$tag onStartGeofenceMonitoring() : "
                    }
                }
            }
    }

    /**
     * Runs for a broadcast from the fence PendingIntent. All exceptions are caught here, so the
     * receiver never sees a failure.
     */
    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            sdkInstance.logger.log {
                "$tag onGeofenceHit() : "
            }

            val geofenceData = GeofenceData(accountMetaForInstance(sdkInstance), intent)
            var handled = false
            val cache = GeofenceInstanceProvider.getCacheForInstance(sdkInstance)
            cache.listeners.forEach { listener ->
                try {
                    // The Boolean or is not short-circuit, so every listener is called even after
                    // one returns true. A listener that throws is logged and the rest still run.
                    handled = handled or listener.geofenceHit(geofenceData)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, t) {
                        "$tag onGeofenceHit() : "
                    }
                }
            }
            if (handled) {
                return
            }

            // Returns without tracking when the intent carries no event, no triggering fences, or
            // a transition other than enter, exit or dwell.
            val event = GeofencingEvent.fromIntent(intent) ?: return
            val geofences = event.triggeringGeofences ?: return
            val transitionString = getTransitionString(event.geofenceTransition) ?: return

            val geofenceRepository =
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val identifiersList = geofenceRepository.fenceIdentifiers
            geofences.forEach { geofence ->
                sdkInstance.logger.log {
                    "$tag onGeofenceHit() : Processing fence: $geofence"
                }
                // Drops everything up to the first underscore: "abc_123" gives "123", "a_b_c"
                // gives "b_c", and an id without an underscore stays whole because indexOf returns
                // -1.
                val geofenceId =
                    geofence.requestId.substring(geofence.requestId.indexOf("_") + 1)
                // only an unambiguous match is accepted
                val identifiers = identifiersList.singleOrNull { it.geoId == geofenceId }
                if (identifiers == null) {
                    // Skips only this fence; fences listed after an unmatched one are still
                    // tracked.
                    return@forEach
                }
                // Uses the location reported with the event, not the location used for the last
                // fetch.
                trackGeofenceEvent(
                    context,
                    identifiers.campaignId,
                    transitionString,
                    event.triggeringLocation,
                    geofenceId
                )
                // Records the hit with the current foreground state from GlobalState.
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                    .geofenceHit(geofenceId, transitionString, GlobalState.isForeground)
            }
        } catch (t: Throwable) {
            // A disabled account or SDK is logged without its stack trace; other errors are logged
            // with it.
            if (t !is NetworkRequestDisabledException) {
                sdkInstance.logger.log(LogLevel.ERROR, t) {
                    "$tag onGeofenceHit() : "
                }
            } else {
                sdkInstance.logger.log(LogLevel.ERROR) {
                    "$tag onGeofenceHit() : Account or SDK Disabled."
                }
            }
        }
    }

    private fun trackGeofenceEvent(
        context: Context,
        campaignId: String,
        transitionType: String,
        location: Location,
        geoId: String
    ) {
        val properties = Properties()
        // Each hit becomes one event carrying the campaign id, transition name, triggering
        // location and fence id.
        properties.addAttribute("campaign_id", campaignId)
            .addAttribute("transition_type", transitionType)
            .addAttribute("trigger_location", location)
            .addAttribute("geo_id", geoId)
            .setNonInteractive()

        // Passing the instance id sends the event through this controller's SDK instance.
        MoEAnalyticsHelper.trackEvent(context, "MOE_GEOFENCE_HIT", properties, sdkInstance.instanceMeta.instanceId)
    }

    /**
     * Any code other than the three transitions gives null, which makes onGeofenceHit drop the
     * event.
     */
    private fun getTransitionString(type: Int): String? {
        return when (type) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                "enter"
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                "exit"
            }
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                "dwell"
            }
            else -> null
        }
    }

    @SuppressLint("MissingPermission")
    fun onAppOpen(context: Context) {
        sdkInstance.logger.log {
            "$tag onAppOpen() : "
        }
        if (!Evaluator().hasPermissionForSettingFences(context)) {
            return
        }

        val geofenceRepository =
            GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        // fences are synced at most once every 15 minutes
        if (hasSynced && geofenceRepository.lastSyncTime + 900000L > currentMillis()) {
            return
        }
        val services = LocationServices.getFusedLocationProviderClient(context)
        services
            .lastLocation
            .addOnCompleteListener { task ->
                try {
                    sdkInstance.logger.log {
                        "$tag onAppOpen() : Location fetch complete"
                    }
                    val location = task.result as? Location
                    val geoLocation = if (location == null) {
                        GeoLocation(0.0, 0.0)
                    } else {
                        GeoLocation(location.latitude, location.longitude)
                    }
                    sdkInstance.logger.log {
                        "$tag onAppOpen() : Location: $geoLocation"
                    }
                    fetchAndUpdateFences(context, geoLocation)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, t) {
                        "$tag onAppOpen() : "
                    }
                }
            }
    }

    private fun fetchAndUpdateFences(context: Context, location: GeoLocation) {
        // The fetch and fence registration run on the SDK task handler, not on the thread that
        // delivered the location.
        val task = Job("GEOFENCE_FETCH", true) {
            try {
                val geofenceRepository =
                    GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // If the fetch throws, hasSynced keeps its value, so a controller that has never
                // synced tries again on the next call with no 15-minute wait.
                val campaign = geofenceRepository.fetchGeofence(location).campaigns
                sdkInstance.logger.log(message = {
                    "$tag fetchAndUpdateFences() : Campaigns: $campaign"
                })
                hasSynced = true
                GeofenceModuleManager.getInstance().onFencesSynced(context)
                // This runs before storeFencesInfo, so removeGeofence inside it reads the ids
                // stored before this fetch. setGeofence catches its own errors, so the campaigns
                // are stored even when registration fails.
                setGeofence(context, campaign)
                geofenceRepository.storeFencesInfo(campaign)
            } catch (t: Throwable) {
                if (t is NetworkRequestDisabledException) {
                    sdkInstance.logger.log(LogLevel.ERROR) {
                        "$tag fetchAndUpdateFences() : Account or SDK Disabled."
                    }
                } else {
                    sdkInstance.logger.log(LogLevel.ERROR, t) {
                        "$tag fetchAndUpdateFences() : "
                    }
                }
            }
        }

        sdkInstance.taskHandler.execute(task)
    }
}
