/*
 * Declares a callback with two entry points: one receives a ResponseContainer alone, the other
 * pairs it with a RequestCodes value.
 */
package app.network.listeners;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public interface ResponseListener {
    void onResponseWithCode(ResponseContainer responseContainer, RequestCodes requestCode);
    void onResponseReceived(ResponseContainer responseContainer);
}
