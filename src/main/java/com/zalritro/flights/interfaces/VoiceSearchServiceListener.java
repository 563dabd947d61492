/*
 * Callbacks for voice search results: a parsed response with the nlp text and a near-me flag, a
 * failure throwable, or the result of removing filters.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.flights.domains.VoiceSearchResponseContainer;

/**
 * interface for service callbacks of Voice Search responses
 *
 */
public interface VoiceSearchServiceListener {

    public void onServiceSuccessCallBack(VoiceSearchResponseContainer voiceSearchResponseContainer, String nlp, boolean isFromNearMe);
    public void onServiceFailureCallBack(Throwable error);
    public void onRemoveSuccessCallBack(VoiceSearchResponseContainer responseContainer);

}
