/*
 * When run, requests url, parses a 200 response with Gson into cabData, and colours each trail
 * point from altitudeColors. A point is coloured only when its time gap is within maxGapSeconds;
 * the gap is measured to the point before it, or to the current time for the first point. The
 * trail is then reversed in place, and the record is posted through handler to listener.onCabData
 * together with the callsign. Non-200 statuses, exceptions and transport failures call
 * listener.onCabError directly, without going through the handler.
 */
package app.tracking.net;

import android.graphics.Color;
import android.os.Handler;

import app.feed2.CabTrailUpdater;
import feed.HttpRequestClient;
import app.feed2.RequestCallback;

import com.dalrevio.sdk.internal.entity.CabData;
import com.dalrevio.sdk.internal.entity.CabDataTrail;
import com.dalrevio.sdk.internal.stuff.ColorTable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

public final class CabTrailLoader implements Runnable {

    public final Handler handler;
    public final CabTrailUpdater listener;
    public final String url;
    public final String callsign;
    public final HttpRequestClient httpClient;
    public final ColorTable altitudeColors;
    /**
     * Largest gap in seconds at which a point still gets an altitude colour; it comes from the
     * interUpdateTime constructor argument.
     */
    public final int maxGapSeconds;
    /**
     * Holds the most recently parsed response and is replaced by each 200 response.
     */
    public CabData cabData;

    public CabTrailLoader(Handler handler, HttpRequestClient httpClient, String url, String callsign, int interUpdateTime, ColorTable altitudeColors, CabTrailUpdater listener) {
        this.handler = handler;
        this.callsign = callsign;
        this.url = url;
        this.listener = listener;
        this.maxGapSeconds = interUpdateTime;
        this.altitudeColors = altitudeColors;
        this.httpClient = httpClient;
    }

    @Override
    public final void run() {
        httpClient.requestString(url, 90000, new RequestCallback() {
            @Override
            public void onResponse(int responseCode, String body) {
                try {
                    if (responseCode == 200) {
                        Gson gson = new GsonBuilder().f().b();
                        cabData = gson.fromJson(body, CabData.class);
                        final ArrayList<CabDataTrail> trail = cabData.getTrail();
                        if (trail.size() > 0) {
                            // This is read from the first point before the list is reversed, so
                            // after the reversal it belongs to the last element.
                            cabData.lastTimestamp = trail.get(0).ts;
                            for (int i = 0; i < trail.size(); i++) {
                                long inTime;
                                // The first point is compared with the current epoch time in
                                // seconds; every later point is compared with the point just
                                // before it.
                                if (i < 1) {
                                    Calendar cal = Calendar.getInstance();
                                    TimeZone tz = TimeZone.getTimeZone("UTC");
                                    cal.setTimeZone(tz);
                                    inTime = (int) (cal.getTime().getTime() / 1000);
                                } else {
                                    inTime = trail.get(i - 1).ts;
                                }
                                // Example: with maxGapSeconds 60, a now of 1000 and a first ts of
                                // 950, the gap is 50 and the point is coloured; a next ts of 800
                                // gives a gap of 150, so that point stays uncoloured.
                                long gap = inTime - trail.get(i).ts;
                                // Integer.MIN_VALUE marks an uncoloured point: either the gap was
                                // too large or no table key lies at or below its altitude.
                                int color = Integer.MIN_VALUE;
                                if (gap <= maxGapSeconds) {
                                    // altitude is in feet, the colour table is keyed by metres
                                    int altitudeMeters = (int) Math.round(trail.get(i).alt * 0.3048);
                                    // The first entry whose key is at or below the altitude wins,
                                    // so iteration order picks the band. Example: 5000 ft rounds
                                    // to 1524 m, and with keys iterated as 3000, 1000, 0, the 1000
                                    // entry is chosen.
                                    for (Map.Entry<Integer, String> entry : altitudeColors.colorsByAltitude.entrySet()) {
                                        if (altitudeMeters >= entry.getKey()) {
                                            color = Color.parseColor(entry.getValue().toString());
                                            break;
                                        }
                                    }
                                }
                                trail.get(i).color = color;
                            }
                            // Reverses in place, so listeners receive the trail in the opposite
                            // order to the response.
                            Collections.reverse(trail);
                        }

                        // Thread.interrupted also clears the flag. An interrupted thread gets an
                        // error report instead of a posted result, even though the trail was
                        // already processed.
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }

                        // The lambda reads the cabData field when it runs on the handler's thread,
                        // not a copy taken at this point.
                        handler.post(() -> listener.onCabData(cabData, callsign));
                    } else {
                        listener.onCabError("Http request failed");
                    }
                } catch (Exception e) {
                    // Parse errors, a null record or trail, a colour string Color.parseColor
                    // rejects, and interrupts all end here with the same message.
                    e.printStackTrace();
                    listener.onCabError("CabData request interrupted");
                }
            }

            @Override
            public void onFailure(String message, IOException exception) {
                // The client's message is passed on; the IOException itself is not forwarded.
                listener.onCabError(message);
            }
        });
    }
}
