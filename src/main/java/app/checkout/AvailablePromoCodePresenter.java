/*
 * Sends a promo-code apply request through YatraService with the client key and passes the reply
 * for that request code to the listener that built this presenter. The listener supplies both the
 * callback target and the context. The context must be a FragmentActivity because the service call
 * casts it. Replies with any other request code are ignored.
 */
package app.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.listeners.ResponseCallbackListener;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import appconfig.ClientInfo;
import app.logging.DebugLog;

public class AvailablePromoCodePresenter extends BaseNpsCallback {

    private Context context;
    private ResponseCallbackListener listener;

    public AvailablePromoCodePresenter(ResponseCallbackListener promoCodeAvailableSelectedListener) {
        super(promoCodeAvailableSelectedListener.getContext());
        try {
            context = promoCodeAvailableSelectedListener.getContext();
            listener = promoCodeAvailableSelectedListener;
        } catch (ClassCastException e) {
            throw new ClassCastException(promoCodeAvailableSelectedListener.toString()
                    + " must implement availablePromoCodeListener");
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {

        if(requestCode.equals(RequestCodes.REQUEST_APPLY_PROMO_CODE)){
            listener.onResponseReceived(responseObj);
        }
    }

    @Override
    public void handleSuccessResponse(final ResponseContainer responseObj, final RequestCodes requestCode) {

        // A null success reply is dropped, so the listener gets no callback for it.
        if (responseObj != null) {
            if (requestCode.equals(RequestCodes.REQUEST_APPLY_PROMO_CODE)) {
                listener.onResponseFailed(responseObj);
            }
        }
    }

    public void applyAvailablePromoCode(Request request, String para) {

        // Any exception here, including a failed FragmentActivity cast, is only logged by its
        // message, so the caller gets no callback for this attempt.
        try {
            String clientKey = ClientInfo.getClientKey();
            YatraService.applyAvailablePromoCodeService(request, RequestCodes.REQUEST_APPLY_PROMO_CODE, (FragmentActivity) context, AvailablePromoCodePresenter.this, para, clientKey);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }
}
