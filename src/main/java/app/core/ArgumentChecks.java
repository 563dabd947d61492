package app.core;

/**
 * Argument checks for constructors and factories.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * Throws IllegalArgumentException naming the argument when value is null or empty.
     */
    public static void require(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " must not be null or empty");
        }
    }
}
