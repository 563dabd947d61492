/*
 * Listener that is handed the loaded PaxDetails list, or a service error message.
 */
package app.callbacks;

import com.zalritro.login.domains.PaxDetails;

import java.util.List;

public interface PaxListCallback extends ErrorCallback {

    void onPaxListLoaded( List<PaxDetails> paxDetailsList );

}
