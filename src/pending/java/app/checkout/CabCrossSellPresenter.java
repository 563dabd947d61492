/*
 * Sends a cab cross-sell request through YatraService with this presenter as the callback, then
 * forwards the matching success or error result to the ServiceResponseListener given at
 * construction. The constructor stores that listener and its context, so both must exist before
 * applyCabCrossSell runs.
 */
package app.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.listeners.ServiceResponseListener;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import appconfig.ClientInfo;
import app.logging.DebugLog;

/**
 * Presenter for the cab cross-sell request. Only callbacks tagged REQUEST_CODES_TEN reach the
 * listener; every other request code is ignored.
 */
public class CabCrossSellPresenter extends BaseNpsCallback {

    private Context context;
    private ServiceResponseListener listener;

    public CabCrossSellPresenter(ServiceResponseListener crossSellListener) {
        // The superclass receives the listener's context; a null listener fails here with a
        // NullPointerException.
        super(crossSellListener.getContext());
        try {
            context = crossSellListener.getContext();
            listener = crossSellListener;
        } catch (ClassCastException e) {
            throw new ClassCastException(crossSellListener.toString() + " must implement cabCrossSellListener");
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {
        // Unlike the success path, a null responseObj is still forwarded on failure; a null
        // requestCode throws here.
        if(requestCode.equals(RequestCodes.REQUEST_CODES_TEN)) {
            listener.onRequestFailure(responseObj);
        }
    }

    @Override
    public void handleSuccessResponse(final ResponseContainer responseObj, final RequestCodes requestCode) {

        // A null success response is dropped, so the listener gets neither callback for it.
        if (responseObj != null) {

            if (requestCode.equals(RequestCodes.REQUEST_CODES_TEN)) {
                listener.onCabCrossSellResponse(responseObj);
            }

        }
    }

    /**
     * The stored Context must be a FragmentActivity. A failed cast or service exception is only
     * logged, so no listener callback fires for this attempt.
     */
    public void applyCabCrossSell(Request request, String para) {

        try {
            // The client key is read again on every call, not cached.
            String clientKey = ClientInfo.getClientKey();
            // This is the same request code that both handlers filter on.
            YatraService.applyCabCrossSellService(request, RequestCodes.REQUEST_CODES_TEN,
                    (FragmentActivity) context, CabCrossSellPresenter.this, para, clientKey);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
}
