/*
 * Polling configuration that adds an interval to the settings held by ConfigBase; its constructor
 * is private, so it is built only through PollConfigBuilder or create().
 */
package app.polling;

public class PollConfig extends ConfigBase {

    private final int interval;

    private PollConfig(ConfigBase.ConfigContext context, boolean repetitive, boolean duty,
                        int iterations, long timeout, ConfigBase.RefreshPolicy policy, int interval) {
        super(context, repetitive, duty, iterations, timeout, policy);
        this.interval = interval;
    }

    public static PollConfig create() {
        // Returns a config with every builder default, including an interval of 5.
        return new PollConfigBuilder().build();
    }

    public int getInterval() {
        return interval;
    }

    public static final class PollConfigBuilder extends ConfigBuilder<PollConfigBuilder> {
        private int interval;

        public PollConfigBuilder() { interval = 5; }

        public PollConfig build() {
            // Passes the inherited builder fields to ConfigBase in its constructor order, followed
            // by the interval.
            return new PollConfig(context, repetitive, duty, iterations, timeout, policy, interval);
        }
    }
}
