/*
 * Holds one approver's email and name, which Gson fills from "approverEmail" and "approverName",
 * and passes them between components as a Parcelable. The Parcel constructor reads the email and
 * then the nested ApproverName, in the same order writeToParcel writes them. Setters let callers
 * replace either value later.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApproverList implements Parcelable {

    @SerializedName("approverEmail")
    private String approverEmail;

    @SerializedName("approverName")
    private ApproverName approverName;

    /**
     * The string comes first, then the nested Parcelable. This order must match writeToParcel.
     */
    protected ApproverList(Parcel in) {
        approverEmail = in.readString();
        approverName = in.readParcelable(ApproverName.class.getClassLoader());
    }

    public static final Creator<ApproverList> CREATOR = new Creator<ApproverList>() {
        @Override
        public ApproverList createFromParcel(Parcel in) {
            return new ApproverList(in);
        }

        @Override
        public ApproverList[] newArray(int size) {
            return new ApproverList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(approverEmail);
        // writeParcelable stores the class name with the object, so the ApproverName class loader
        // used on reading can rebuild it. A null name reads back as null.
        dest.writeParcelable(approverName, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApproverEmail() {
        return approverEmail;
    }

    public ApproverName getApproverName() {
        return approverName;
    }

    public void setApproverEmail(String approverEmail) {
        this.approverEmail = approverEmail;
    }

    public void setApproverName(ApproverName approverName) {
        this.approverName = approverName;
    }
}
