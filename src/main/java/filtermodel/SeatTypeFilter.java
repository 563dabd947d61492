package filtermodel;

import java.io.Serializable;

/**
 * A seat-type option of the bus filter: the bus's seat type code ("st" in the search answer:
 * "SL" sleeper, "SS" semi-sleeper, "ST" seater). An option no bus of the search has is hidden.
 */
public class SeatTypeFilter implements Serializable, Cloneable {

    private boolean selected;
    private int count;
    private final String code;

    public SeatTypeFilter(boolean selected, int count, String code) {
        this.selected = selected;
        this.count = count;
        this.code = code;
    }

    public boolean matches(String seatType) {
        return seatType != null && seatType.trim().equalsIgnoreCase(code);
    }

    public boolean isHidden() {
        return count == 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    @Override
    public SeatTypeFilter clone() {
        try {
            return (SeatTypeFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
