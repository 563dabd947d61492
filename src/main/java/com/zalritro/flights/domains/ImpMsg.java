/*
 * Holds a heading and a list of Msg items, read from the JSON keys "head" and "msg". It is
 * parcelled so the heading and the list survive being passed between components.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImpMsg implements Parcelable{

    @SerializedName("head")
    private String head;

    @SerializedName("msg")
    private ArrayList<Msg> msgArrayList;

    /**
     * Reads back in the order writeToParcel writes: head first, then the list. Because the list
     * starts empty and readList appends to it, a list written as null comes back empty rather than
     * null.
     */
    protected ImpMsg(Parcel in) {
        head = in.readString();
        msgArrayList = new ArrayList<>();
        // Msg's class loader lets the parcel rebuild each element of the list.
        in.readList(msgArrayList,Msg.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(head);
        dest.writeList(msgArrayList);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHead() {
        return head;
    }

    public ArrayList<Msg> getMsgArrayList() {
        return msgArrayList;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMsgArrayList(ArrayList<Msg> msgArrayList) {
        this.msgArrayList = msgArrayList;
    }

    public static final Creator<ImpMsg> CREATOR = new Creator<ImpMsg>() {
        @Override
        public ImpMsg createFromParcel(Parcel in) {
            return new ImpMsg(in);
        }

        @Override
        public ImpMsg[] newArray(int size) {
            return new ImpMsg[size];
        }
    };
}
