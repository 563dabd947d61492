package com.zalritro.appcommons.domains;

import java.util.Date;
import java.util.HashMap;

/**
 * A hotel reached through a link (BrowseHotelReviewActivity): whether the hotel flow started from a
 * link, the link's parameters and the stay dates it asked for. Kept as JSON in the hotel
 * deep-linking preferences (HotelSharedPreferenceUtils.setDeepLinkingFlow).
 */
public class DeepLinkingFlowObject {

    private boolean isDeepLinkingFlow;
    private HashMap<String, String> params;
    private Date checkInDate;
    private Date checkOutDate;

    public DeepLinkingFlowObject(boolean isDeepLinkingFlow, HashMap<String, String> params, Date checkInDate, Date checkOutDate) {
        this.isDeepLinkingFlow = isDeepLinkingFlow;
        this.params = params;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }
}
