/*
 * Logs, under a fixed debug tag, that the named function-call tag fired; the map of tag parameters
 * is ignored.
 */
package com.zalritro.base.googleTagManager;

import com.google.android.gms.tagmanager.Container;

import app.logging.DebugLog;

import java.util.Map;

@SuppressWarnings("ALL")
class CustomTagCallback implements Container.FunctionCallTagCallback
{
    @SuppressWarnings("ALL")
    @Override
    public void execute(String tagName, Map<String, Object> map) {
        DebugLog.debugTagged("CuteAnimals", "Custom function call tag :" +tagName+
                " is fired.");
    }
}
