/*
 * Holds one stop on a flight route, with its city code, city name, stay duration and visa value,
 * mapped from JSON through @SerializedName and carried as a Parcelable. The parcel order is
 * cityCode, cityName, visa, duration, which differs from the field order. writeToParcel and the
 * Parcel constructor must keep that order in step.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightStopOver implements Parcelable
{

    public static final Creator<FlightStopOver> CREATOR = new Creator<FlightStopOver>()
    {

        public FlightStopOver createFromParcel(Parcel in)
        {
            return new FlightStopOver(in);
        }

        public FlightStopOver[] newArray(int size)
        {
            return (new FlightStopOver[size]);
        }
    };

    @SerializedName("cityCode")
    private String cityCode;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("duration")
    private String duration;

    @SerializedName("visa")
    private String visa;

    /**
     * Visa is read before duration, matching writeToParcel rather than the field order.
     */
    private FlightStopOver(Parcel in)
    {

        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.visa = in.readString();
        this.duration = in.readString();

    }


    public int describeContents()
    {
        return 0;
    }

    /**
     * Presets all four fields to fixed values, so an instance made this way has no null fields
     * until setters or Gson overwrite them.
     */
    public FlightStopOver()
    {
        this.cityCode = "FR";
        this.cityName = "France";
        this.visa = "1";
        this.duration = "1:30";
    }

    public void writeToParcel(Parcel dest, int flags)
    {

        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(visa);
        dest.writeString(duration);

    }

    public String getCityCode()
    {
        return cityCode;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getDuration()
    {
        return duration;
    }

    public String getVisa()
    {
        return visa;
    }

    public void setCityCode(String cityCode)
    {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setVisa(String visa)
    {
        this.visa = visa;
    }
}
