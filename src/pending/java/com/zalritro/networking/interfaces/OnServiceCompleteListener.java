package com.zalritro.networking.interfaces;

import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;

/**
 * Success receives the response; error also receives the failing request's code.
 */
public interface OnServiceCompleteListener {

    public void onSuccess(ResponseContainer responseContainer);

    public void onError(ResponseContainer responseContainer, RequestCodes requestCode);

}
