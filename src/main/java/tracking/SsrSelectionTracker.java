package tracking;

public class SsrSelectionTracker {
}
