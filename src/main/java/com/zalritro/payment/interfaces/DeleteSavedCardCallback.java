/*
 * Callbacks for deleting a saved card: failure receives the response, and success receives a title
 * and a position.
 */
package com.zalritro.payment.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public interface DeleteSavedCardCallback extends BaseMVPView {

    public void onSaveCardDeleteFailure(ResponseContainer responseContainer);

    public void onSaveCardDeleteSuccess(String title, int pos);

}
