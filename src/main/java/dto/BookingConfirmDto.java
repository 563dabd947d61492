package dto;

/** What the booking-reference card shows: reference and PNR numbers and the traveller's contacts. */
public class BookingConfirmDto {

    public String refNumber;
    public String pnrNumber;
    public String email;
    public String telephone;
}
