/*
 * Represents an item with a name, an optional Drawable, and an id and description copied from a
 * YatraSmartResponse. getYatraSmartObject turns a list of responses into such items, and the class
 * crosses a Parcel carrying name, id and desc. The Drawable lives in memory only and is never
 * written to the Parcel, so it is null on any instance rebuilt through CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class YatraSmartObject implements Parcelable{

    private Drawable drawable;

    private String id;

    private String name;

    private String desc;

    private YatraSmartObject(String name,String id,String desc){
        this.name = name;
        this.id = id;
        this.desc = desc;
    }

    /**
     * Leaves id and desc null, so getId and getDesc return null for items built this way.
     */
    public YatraSmartObject(Drawable drawable,String name){
        this.name = name;
        this.drawable = drawable;
    }

    /**
     * Reads name, id and desc in the same order writeToParcel writes them, and swapping either
     * side would put values into the wrong fields.
     */
    private YatraSmartObject(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<YatraSmartObject> CREATOR = new Creator<YatraSmartObject>() {
        @Override
        public YatraSmartObject createFromParcel(Parcel in) {
            return new YatraSmartObject(in);
        }

        @Override
        public YatraSmartObject[] newArray(int size) {
            return new YatraSmartObject[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new list in input order, empty for a null or empty argument and never null. For
     * example, two responses yield two items whose name, id and desc are copied and whose drawable
     * is null.
     */
    public static ArrayList<YatraSmartObject> getYatraSmartObject(List<YatraSmartResponse> yatraSmartResponseList){

        ArrayList<YatraSmartObject> YatraSmartObjectList = new ArrayList<>();
        if(yatraSmartResponseList!=null&& yatraSmartResponseList.size()!=0) {
            for (YatraSmartResponse mYatraSmActList : yatraSmartResponseList) {
                YatraSmartObjectList.add(new YatraSmartObject(mYatraSmActList.getName(), mYatraSmActList.getId(), mYatraSmActList.getDesc()));
            }
        }
        return YatraSmartObjectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(desc);
    }
}
