package app.polling;

/**
 * Immutable pair of start and end times in milliseconds.
 * Never mutated; shift() returns a new instance.
 */
public class TimeWindow {

    private final long startMillis;
    private final long endMillis;

    private TimeWindow(long start, long end) {
        this.startMillis = start;
        this.endMillis   = end;
    }

    /**
     * Default: starts at 1 ms and ends at three hours.
     */
    public static TimeWindow defaultWindow() {
        // 3 * 60 * 60 * 1000L = 10,800,000 ms. The long factor at the end makes the product a
        // long.
        return new TimeWindow(1L, 3 * 60 * 60 * 1000L);
    }

    public long getEndMillis()   { return endMillis; }
    public long getStartMillis() { return startMillis; }

    public boolean isShortSpan() {
        // Only the end time is checked against one minute (60,000 ms). The start is not used.
        return endMillis <= 60_000;
    }

    /** Returns a new window shifted forward by deltaMins minutes. */
    public TimeWindow shift(int deltaMins) {
        // For example, shifting by 2 gives 120,000 ms, added to both ends, so the length stays the
        // same.
        long delta = deltaMins * 60 * 1000L;
        return new TimeWindow(startMillis + delta, endMillis + delta);
    }
}
