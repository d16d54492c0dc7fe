/*
 * Immutable pair of fetch settings, a timeout and a minimum fetch interval, assembled through
 * Builder. The builder starts from defaults. Each setter rejects negative input with
 * IllegalArgumentException and returns the builder for chaining. build copies the current values
 * into a new FetchConfig.
 */
package remoteconfig;

public class FetchConfig {
    private final long fetchTimeout;
    private final long minimumFetchInterval;

    /**
     * Copies primitives, so changing the builder after build leaves this config as it was, and one
     * builder can produce several configs.
     */
    private FetchConfig(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public long getFetchTimeout() {
        return this.fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return this.minimumFetchInterval;
    }

    public static class Builder {
        /**
         * The timeout default is 60, and the interval default comes from ConfigFetchHandler. Zero is allowed
         * for both, but negative values are not.
         */
        private long fetchTimeout = 60L;
        private long minimumFetchInterval;

        public Builder() {
            // The default is read from Firebase Remote Config's ConfigFetchHandler each time a
            // builder is constructed.
            this.minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        }

        public FetchConfig build() {
            return new FetchConfig(this);
        }

        public Builder setFetchTimeout(long fetchTimeout) throws IllegalArgumentException {
            // Example: setFetchTimeout(-5) throws with a message ending "-5 is an invalid
            // argument" and keeps the previous value, while setFetchTimeout(0) is stored.
            if (fetchTimeout < 0L) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", fetchTimeout));
            } else {
                this.fetchTimeout = fetchTimeout;
                return this;
            }
        }

        public Builder setMinimumFetchInterval(long minimumFetchInterval) {
            // Same rule as the timeout setter, with the message built by concatenation; a rejected
            // value leaves the previous interval in place.
            if (minimumFetchInterval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " +
                        minimumFetchInterval + " is an invalid argument");
            } else {
                this.minimumFetchInterval = minimumFetchInterval;
                return this;
            }
        }
    }
}
