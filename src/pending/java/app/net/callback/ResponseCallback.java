package app.net.callback;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import mvp.BaseMVPListener;

/**
 * Success and failure both receive the same ResponseContainer type.
 */
public interface ResponseCallback extends BaseMVPListener {
    void onSuccess(ResponseContainer responseContainer);

    void onFailure(ResponseContainer responseContainer);
}
