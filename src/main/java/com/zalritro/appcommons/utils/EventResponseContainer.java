package com.zalritro.appcommons.utils;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The event service's answer to an uploaded batch of analytics events (mevent.html): the envelope
 * alone; an OK resCode lets the failure analytics delete the records it sent.
 */
public class EventResponseContainer extends ResponseContainer {
}
