/*
 * Carries the result of an approval status update: a nested UpdateApprovalResponseStatus, a
 * status, a comment, an approval time string and an ApproverList, each mapped by Gson from the key
 * on its field. As a Parcelable it writes the nested status object, then three strings, then the
 * approver list. The protected Parcel constructor reads them in the same order, so the two methods
 * must change together.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateApprovalStatusResponse implements Parcelable {

	@SerializedName("responseStatus")
	private UpdateApprovalResponseStatus updateApprovalResponseStatus;

	/**
	 * Separate from the status string inside updateApprovalResponseStatus; the two come from
	 * different JSON keys and are set independently.
	 */
	@SerializedName("status")
	private String status;

	@SerializedName("comment")
	private String comment;

	/**
	 * Kept as the raw string from JSON; no date parsing happens here.
	 */
	@SerializedName("approvedOn")
	private String approvedOn;

	@SerializedName("approverDetails")
	private ApproverList approverList;

	protected UpdateApprovalStatusResponse(Parcel in) {
		updateApprovalResponseStatus = in.readParcelable(UpdateApprovalResponseStatus.class.getClassLoader());
		status = in.readString();
		comment = in.readString();
		approvedOn = in.readString();
		// Each nested object is read with its own class's loader so Parcel can find its CREATOR;
		// values written as null read back as null.
		approverList = in.readParcelable(ApproverList.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(updateApprovalResponseStatus, flags);
		dest.writeString(status);
		dest.writeString(comment);
		dest.writeString(approvedOn);
		dest.writeParcelable(approverList, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UpdateApprovalStatusResponse> CREATOR = new Creator<UpdateApprovalStatusResponse>() {
		@Override
		public UpdateApprovalStatusResponse createFromParcel(Parcel in) {
			return new UpdateApprovalStatusResponse(in);
		}

		@Override
		public UpdateApprovalStatusResponse[] newArray(int size) {
			return new UpdateApprovalStatusResponse[size];
		}
	};


	public String getApprovedOn() {
		return approvedOn;
	}

	public ApproverList getApproverList() {
		return approverList;
	}

	public String getComment() {
		return comment;
	}

	public String getStatus() {
		return status;
	}

	public UpdateApprovalResponseStatus getUpdateApprovalResponseStatus() {
		return updateApprovalResponseStatus;
	}

	public void setApprovedOn(String approvedOn) {
		this.approvedOn = approvedOn;
	}

	public void setApproverList(ApproverList approverList) {
		this.approverList = approverList;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdateApprovalResponseStatus(
			UpdateApprovalResponseStatus updateApprovalResponseStatus) {
		this.updateApprovalResponseStatus = updateApprovalResponseStatus;
	}

}
