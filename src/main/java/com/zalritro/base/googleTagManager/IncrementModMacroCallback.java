/*
 * Serves two function-call macros, a per-instance counter and a remainder; other names throw
 * IllegalArgumentException.
 */
package com.zalritro.base.googleTagManager;

import com.google.android.gms.tagmanager.Container;

import java.util.Map;

@SuppressWarnings("ALL")
class IncrementModMacroCallback implements Container.FunctionCallMacroCallback
{
    private int counter;

    @Override
    public Object getValue(String s, Map<String, Object> map) {
        if("increment".equals(s)) {
            return ++counter;
        }  else if ("mod".equals(s)) {
            // key1 must be a Long and key2 a numeric string: 17 and "5" give 2, while "0" throws
            // ArithmeticException.
            return (long)map.get("key1") % Integer.valueOf((String)map.get("key2"));
        } else {
            throw  new IllegalArgumentException("Custom macro name: " + s + " is not supported.");
        }
    }
}
