package com.zalritro.activities.utils;

import com.zalritro.activities.R;

/**
 * The tags the server puts on activities in search results, each with the spellings it comes in
 * (a second one where the server writes it two ways) and the background its label is drawn on.
 */
public enum ActivitiesTag {

    TAG_NEW("New", null, R.drawable.activities_tag_new),
    TAG_FEATURED("Featured", null, R.drawable.activities_tag_featured),
    TAG_OFF_BEAT("Off Beat", "Offbeat", R.drawable.activities_tag_off_beat),
    TAG_LOCAL_IMMERSION("Local Immersion", "Local immersion", R.drawable.activities_tag_local_immersion),
    TAG_BEST_SELLER("Best Seller", "Bestseller", R.drawable.activities_tag_best_seller),
    TAG_PREMIUM("Premium", null, R.drawable.activities_tag_premium);

    private final String tagValueOne;
    private final String tagValueTwo;
    private final int backgroundDrawableId;

    ActivitiesTag(String tagValueOne, String tagValueTwo, int backgroundDrawableId) {
        this.tagValueOne = tagValueOne;
        this.tagValueTwo = tagValueTwo;
        this.backgroundDrawableId = backgroundDrawableId;
    }

    public String getTagValueOne() {
        return tagValueOne;
    }

    /** The other spelling, null when the tag has one only. */
    public String getTagValueTwo() {
        return tagValueTwo;
    }

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }
}
