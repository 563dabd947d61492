/*
 * Adds the JSON response key, parsed as an UpdateApprovalStatusResponse, to the shared
 * ResponseContainer fields.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class UpdateApprovalStatusResponseContainer extends ResponseContainer {

    /**
     * Public as well as reachable through the accessors below, so a direct write and a setter call
     * change the same reference.
     */
    @SerializedName("response")
    public UpdateApprovalStatusResponse updateApprovalStatusResponse;

	public UpdateApprovalStatusResponse getUpdateApprovalStatusResponse() {
		return updateApprovalStatusResponse;
	}

	public void setUpdateApprovalStatusResponse(
			UpdateApprovalStatusResponse updateApprovalStatusResponse) {
		this.updateApprovalStatusResponse = updateApprovalStatusResponse;
	}

   
}
