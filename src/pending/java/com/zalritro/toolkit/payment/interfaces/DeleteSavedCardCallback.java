/*
 * Reports a saved-card deletion: success gives the ucid and list position, and failure gives the
 * response container.
 */
package com.zalritro.toolkit.payment.interfaces;

import com.zalritro.networking.domains.ResponseContainer;

public interface DeleteSavedCardCallback extends BaseMVPView {
    void onSaveCardDeleteFailure(ResponseContainer responseContainer);

    void onSaveCardDeleteSuccess(String ucid, int position);
}
