/*
 * Declares a callback for map touch events and an enum of three events, each carrying a status
 * string. toString returns the status, and valueFor maps a status back to its constant, returning
 * null for an unknown or null name.
 */
package com.zalritro.cars.handler;

import java.util.HashMap;
import java.util.Map;

public class MapEventHandler {
    public interface OnMapEventListener {
        void onMapTouchEventCaptured(MapTouchEvent mapTouchEvent);
    }

    public enum MapTouchEvent {
        TOUCHED("TOUCHED"), RELEASED("RELEASED"), DOUBLE_TAP("DOUBLE_TAP");

        private final String status;
        private static final Map<String, MapTouchEvent> map = new HashMap<>();

        MapTouchEvent(String status) {
            this.status = status;
        }

        static void addValuesToMap() {
            for (MapTouchEvent mapTouchEvent : MapTouchEvent.values()) {
                map.put(mapTouchEvent.status, mapTouchEvent);
            }
        }

        public static MapTouchEvent valueFor(String name) {
            // The first lookup fills the map from values(); after that the map is never empty, so
            // it is filled only once.
            if (map.isEmpty()) {
                addValuesToMap();
            }
            return map.get(name);
        }

        @Override
        public String toString() {
            return status;
        }
    }
}
