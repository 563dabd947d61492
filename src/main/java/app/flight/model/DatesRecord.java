/*
 * Record carrying stay dates and guest counts on top of the common fields inherited from
 * BaseRecord.
 */
package app.flight.model;

public class DatesRecord extends BaseRecord {
    private String checkIn;
    private String checkOut;
    /**
     * Adults and children are kept as Strings, not numbers, and no accessor parses them or checks
     * check-in against check-out.
     */
    private String adults;
    private String children;

    public String getCheckOut() {
        return checkOut;
    }

    public String getChildren() {
        return children;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getAdults() {
        return adults;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }


}
