package filtermodel;

import java.io.Serializable;

/**
 * One departure-time slot of the bus filter: buses leaving from {@code start} (inclusive) up to
 * {@code end} (exclusive), both in milliseconds after midnight, as CommonUtils3.parseTimeToMillis
 * gives them; the slot that ends at 23:59 also takes a bus leaving at that minute.
 */
public class TimeSlot implements Serializable, Cloneable {

    private boolean selected;
    private final long start;
    private final long end;
    private int count;

    public TimeSlot(boolean selected, long start, long end) {
        this.selected = selected;
        this.start = start;
        this.end = end;
    }

    public boolean matches(long departureTime) {
        return departureTime >= start && (departureTime < end || (end >= LAST_MINUTE && departureTime <= end));
    }

    private static final long LAST_MINUTE = (23 * 60 + 59) * 60 * 1000L;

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

    @Override
    public TimeSlot clone() {
        try {
            return (TimeSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
