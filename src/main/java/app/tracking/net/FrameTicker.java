/*
 * Ticks every 100 ms on handler while running is true. Each tick calls scheduleFeed(false) on
 * stopwatch and, when estimates are enabled, reports the time since the previous tick.
 */
package app.tracking.net;

import android.os.Handler;

import app.feed2.FlightFeedService;

public final class FrameTicker implements Runnable {

    public boolean running = false;

    public Handler handler;

    public FlightFeedService stopwatch;

    @Override
    public final void run() {
        // Reposting happens first, so clearing running stops the next tick while the current one
        // still does the feed work.
        if (running) {
            handler.postDelayed(this, 100);
        }

        if (stopwatch != null) {
            long timeNow = stopwatch.clock.now();
            long feedDelta = timeNow - stopwatch.feedStartedAt;
            stopwatch.scheduleFeed(false);
            if (stopwatch.estimatesEnabled) {
                stopwatch.notifyFeedTick(feedDelta);
            }
            stopwatch.feedStartedAt = timeNow;
        }
    }
}
