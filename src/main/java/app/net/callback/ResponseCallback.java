package app.net.callback;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import mvp.BaseMVPListener;

/**
 * Success and failure both receive the same ResponseContainer type.
 */
public interface ResponseCallback extends BaseMVPListener {
    void onSuccess(ResponseContainer responseContainer);

    void onFailure(ResponseContainer responseContainer);

    /** The context NpsScorePresenter runs its call in: the listening view's. */
    Context getContext();
}
