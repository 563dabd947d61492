package com.zalritro.networking.interfaces;

import com.zalritro.networking.domains.ResponseContainer;

/**
 * Callback that receives the response once the app-info service call completes.
 */
public interface AppInfoServiceCompleteListener {

    public void onAppInfoServiceCompleted(ResponseContainer responseContainer);

}
