/*
 * Tracks analytics events within a Context, with separate overloads for Bundle data, ticket event
 * data and push event data.
 */
package com.zalritro.appcommons.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.zalritro.appcommons.analytics.PushEventData;
import com.zalritro.appcommons.analytics.TicketEventData;

public interface IyatraAnalytics {
	public void track(Context context, Bundle data);
    public void track(Context context, TicketEventData data);
    public void track(Context context, PushEventData data);
}
