package dto;

import java.util.List;

/**
 * What the bus card of a review or confirmation screen shows: operator, bus type and the booked
 * seats (BusFareSeat on the review, BusConfirmBookingSeat once booked).
 */
public class BusDetailDto {

    public String operatorName;
    public String busType;
    public String busTypeName;
    public List<?> seats;

    public BusDetailDto(String operatorName, String busTypeName, List<?> seats) {
        this.operatorName = operatorName;
        this.busType = busTypeName;
        this.busTypeName = busTypeName;
        this.seats = seats;
    }
}
