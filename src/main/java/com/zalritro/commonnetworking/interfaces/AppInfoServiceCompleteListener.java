/*
 * Callback contract: an implementer receives a ResponseContainer through its single method,
 * onAppInfoServiceCompleted, whenever a caller invokes it.
 */
package com.zalritro.commonnetworking.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public interface AppInfoServiceCompleteListener {
    public void onAppInfoServiceCompleted(ResponseContainer responseContainer);
}
