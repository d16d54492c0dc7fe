package app.camera;

/**
 * Listener for capture results.
 */
public interface CaptureResultListener {
    /**
     * Called when a new timestamp is received.
     * @param timestamp The timestamp.
     */
    void onTimestamp(long timestamp);

    /**
     * Called when a capture result is available.
     * @param result The result wrapper containing capture metadata.
     */
    void onCaptureResult(CaptureResultWrapper result);
}
