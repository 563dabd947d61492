/*
 * Bus booking data under the "BusInfoFromDB" key of BookingDetailResponse: contact numbers,
 * payment totals and one BusInfoDTO per bus.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusInfoFromDB implements Serializable {

    public String duration;
    public String yatraPhoneNumber;
    public String userPhoneNumber;
    public CancelPaymentInfo paymentInfo;

    @SerializedName("busDTO")
    public List<BusInfoDTO> busInfoDTOList;

    /**
     * paymentInfo expands through its own toString, while BusInfoDTO entries, which define none,
     * print as class name and hash.
     */
    @Override
    public String toString() {
        return "BusInfoFromDB{"
                + "duration='" + duration + '\''
                + ", yatraPhoneNumber='" + yatraPhoneNumber + '\''
                + ", userPhoneNumber='" + userPhoneNumber + '\''
                + ", paymentInfo=" + paymentInfo
                + ", busInfoDTOList=" + busInfoDTOList
                + '}';
    }
}
