package com.zalritro.cars.utils.gautils

import callback.TriStringCallback
import events.GaEventParams

/**
 * Analytics values of the point-to-point screens (home, review, tracking), built in the style of
 * RentalEvents and SDEvents: each builder passes category, action and label to the callback in
 * that order and returns them.
 */
object P2PEvents {

    private const val HOME_CAT = "Cabs P2P Home"
    private const val REVIEW_CAT = "Cabs P2P Review"
    private const val TRACK_CAT = "Cabs P2P Track"

    private const val HOME_ACT = "Products_%s"
    private const val HOME_LABEL = "City_%s-%s-Ongoing_%d"
    private const val REVIEW_FARE_ACT = "Fare Details_%s-%s"
    private const val REVIEW_BOOK_ACT = "Request Ride_%s-%s"
    private const val REVIEW_LABEL = "ecash_%d-surge_%d-%s"
    private const val TRACK_ACT = "%s_%s-%s"
    private const val TRACK_LABEL = "Status_%s-ETA_%s"

    /**
     * The home once its products are listed: products as "Vendor_1-Vendor_1" (see HomeViewModel),
     * the pickup city ("NA" when unknown) and how many trips are ongoing.
     */
    fun getGAValuesForP2PHome(startCity: String?,
                              products: String,
                              loginLatGps: CommonGAKeys.LoginLatGps,
                              ongoingTrips: Int,
                              then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> =
            GaEventParams(HOME_CAT,
                    HOME_ACT.format(products),
                    HOME_LABEL.format(startCity ?: "NA", CommonGAKeys.getLoginGpsLatlngString(loginLatGps), ongoingTrips)
            ).apply { then(category, action, label) }

    /** The fare details opened on the review screen. */
    fun getGAValuesForP2Preview(supplier: String,
                                eCashDisc: Boolean,
                                productName: String?,
                                isSurge: Boolean,
                                loginLatGps: CommonGAKeys.LoginLatGps,
                                then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> =
            GaEventParams(REVIEW_CAT,
                    REVIEW_FARE_ACT.format(supplier, productName ?: "NA"),
                    reviewLabel(eCashDisc, isSurge, loginLatGps)
            ).apply { then(category, action, label) }

    /** The ride requested from the review screen. */
    fun getGAValuesForP2PRequestRide(supplier: String,
                                     eCashDisc: Boolean,
                                     productName: String?,
                                     isSurge: Boolean,
                                     loginLatGps: CommonGAKeys.LoginLatGps,
                                     then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> =
            GaEventParams(REVIEW_CAT,
                    REVIEW_BOOK_ACT.format(supplier, productName ?: "NA"),
                    reviewLabel(eCashDisc, isSurge, loginLatGps)
            ).apply { then(category, action, label) }

    /**
     * An action on the tracking screen (share, cancel, call the driver), with the trip's status
     * and the driver's ETA ("NA" when there is none).
     */
    fun getGAValuesForP2PTrackRide(supplier: String?,
                                   productName: String?,
                                   action: Action,
                                   tripStatus: String?,
                                   etaValue: String?,
                                   then: TriStringCallback<String, String, String?, Unit>): GaEventParams<String, String, String> =
            GaEventParams(TRACK_CAT,
                    TRACK_ACT.format(action.name, supplier ?: "NA", productName ?: "NA"),
                    TRACK_LABEL.format(tripStatus ?: "NA", etaValue ?: "NA")
            ).apply { then(category, this.action, label) }

    private fun reviewLabel(eCashDisc: Boolean, isSurge: Boolean, loginLatGps: CommonGAKeys.LoginLatGps) =
            REVIEW_LABEL.format(CommonGAKeys.getInt(eCashDisc), CommonGAKeys.getInt(isSurge),
                    CommonGAKeys.getLoginGpsLatlngString(loginLatGps))
}
