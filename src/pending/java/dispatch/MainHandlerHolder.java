/*
 * Keeps a Handler on the main Looper together with an EventTracker, a BitmapPool and an EventSink,
 * all passed in at construction and held in final fields.
 */
package dispatch;

import cache.BitmapPool;

import android.os.Handler;
import android.os.Looper;

import tracking.EventTracker;

import events.EventSink;

public final class MainHandlerHolder {
	/**
	 * Bound to the main Looper, so posted work runs on the UI thread whichever thread builds this
	 * holder.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final EventTracker sessionStore;
	private final BitmapPool tracker;
	private final EventSink eventSink;

	public MainHandlerHolder(EventTracker sessionStore, BitmapPool tracker, EventSink eventSink) {
		super();
		this.sessionStore = sessionStore;
		this.tracker = tracker;
		this.eventSink = eventSink;
	}
}
