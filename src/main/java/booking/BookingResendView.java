package booking;

/**
 * A presenter that resends a booking's details: it is first told which booking (id) and whose
 * (passenger name) it resends.
 */
public interface BookingResendView {

    void setBookingDetails(String id, String name);
}
