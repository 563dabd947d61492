/*
 * Applies a promo code through YatraService and reports the outcome to an
 * ExtendedResponseListener. On a lost connection or a timeout it first shows a network error
 * message. The requestFromActivities flag is pushed into YatraService's static setting on every
 * apply call. It must therefore be set before applyPromoCode to affect that call.
 */
package app.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.listeners.ExtendedResponseListener;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;

import appconfig.ClientInfo;
import app.logging.DebugLog;

public class PromoCodePresenter extends BaseNpsCallback {

    private Context context;
    private ExtendedResponseListener listener;
    private boolean busy;

    public PromoCodePresenter(ExtendedResponseListener promoCodeSelectedListener) {

        super(promoCodeSelectedListener.getContext());
        try {
            context = promoCodeSelectedListener.getContext();
            listener = promoCodeSelectedListener;
        } catch (ClassCastException exception) {
            throw new ClassCastException(promoCodeSelectedListener.toString() + " must implement promoCodeListener");
        }
    }

    /**
     * Defaults to false and is read only when applyPromoCode runs.
     */
    private boolean requestFromActivities = false;

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {

        if(requestCode.equals(RequestCodes.REQUEST_APPLY_PROMO_CODE)){ // Apply promo code
            // No-network and timeout codes each show their message through a different utility
            // class. Any other error code shows nothing here, and onLoadError is called in every
            // case.
            if (responseObj.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                CommonUtils.displayErrorMessage(context, AppCommonUtils.getNetworkErrorMessage(context, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
            } else if (responseObj.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                AppCommonUtils.displayErrorMessage(context, AppCommonUtils.getNetworkErrorMessage(context, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
            }
            listener.onLoadError(responseObj);
        }
    }

    @Override
    public void handleSuccessResponse(final ResponseContainer responseObj, final RequestCodes requestCode) {

        // A null success reply gets no callback.
        if (responseObj != null) {

            if (requestCode.equals(RequestCodes.REQUEST_APPLY_PROMO_CODE)) { // Apply promo code
                listener.onLoadSuccess(responseObj);
            }
        }
    }

    public void applyPromoCode(Request request, String para, String site, String channel) {

        try {
            // Set right before the call because the flag lives in YatraService rather than in the
            // request, so the call runs with whatever value is current.
            YatraService.setRequestFromActivities(isRequestFromActivities());
            YatraService.applyPromoCodeService(request, RequestCodes.REQUEST_APPLY_PROMO_CODE, (FragmentActivity) context, PromoCodePresenter.this, para, site, ClientInfo.getClientKey(), channel);
        } catch (Exception e) {
            // Any exception, including context not being a FragmentActivity, is logged at debug
            // level and no listener method runs.
            DebugLog.debug(e.getMessage());
        }
    }

    public boolean isRequestFromActivities() {
        return requestFromActivities;
    }

    public void setRequestFromActivities(boolean requestFromActivities) {
        this.requestFromActivities = requestFromActivities;
    }

    public void startLoading() {
        busy = true;
    }

    public void stopLoading() {
        busy = false;
    }
}
