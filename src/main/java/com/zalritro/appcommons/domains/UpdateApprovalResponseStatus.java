/*
 * Holds the code, message list and status string of an approval-update result, mapped by Gson from
 * the code, messages and status keys and passed as a Parcelable. Code, messages and status are
 * written and read in that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateApprovalResponseStatus implements Parcelable {

	@SerializedName("code")
	private String code;

	@SerializedName("messages")
	private ArrayList<String> messages;

	@SerializedName("status")
	private String status;

	protected UpdateApprovalResponseStatus(Parcel in) {
		code = in.readString();
		// createStringArrayList is the counterpart of writeStringList below: it returns a new
		// list, or null where a null list was written.
		messages = in.createStringArrayList();
		status = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeStringList(messages);
		dest.writeString(status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds instances through the protected Parcel constructor.
	 */
	public static final Creator<UpdateApprovalResponseStatus> CREATOR = new Creator<UpdateApprovalResponseStatus>() {
		@Override
		public UpdateApprovalResponseStatus createFromParcel(Parcel in) {
			return new UpdateApprovalResponseStatus(in);
		}

		@Override
		public UpdateApprovalResponseStatus[] newArray(int size) {
			return new UpdateApprovalResponseStatus[size];
		}
	};

	public String getCode() {
		return code;
	}

	public ArrayList<String> getMessages() {
		return messages;
	}

	public String getStatus() {
		return status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessages(ArrayList<String> messages) {
		this.messages = messages;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
