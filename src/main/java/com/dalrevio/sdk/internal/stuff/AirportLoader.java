/*
 * Loads the airport list, preferring a cached airports_v3.json in the app cache directory and
 * falling back to the bundled raw resource, then fills the list from the "rows" field with Gson.
 * Whatever was read is sorted largest size first and returned, including the empty list left after
 * any failure.
 */
package com.dalrevio.sdk.internal.stuff;

import android.content.Context;

import app.feed2.DebugLog;

import com.dalrevio.sdk.internal.entity.AirportData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.RawRes;

import d8.a_2;
import d8.b_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;

public final class AirportLoader {
    /**
     * Never throws: every exception is printed and swallowed, so a missing, truncated or malformed
     * file yields the list as it stood, usually empty. The list starts empty so a document without
     * a "rows" field still returns a sortable list.
     */
    public static ArrayList<AirportData> loadAirports(Context context) {
        ArrayList<AirportData> airports = new ArrayList<>();
        Gson gson = new Gson();
        Reader reader = null;
        try {
            File downloaded = new File(context.getCacheDir(), "airports_v3.json");
            // A downloaded copy wins over the resource whenever it exists, so the cached file is
            // used instead of the bundled data until it is removed.
            if (downloaded.exists()) {
                DebugLog.log("DB :: Loading airports from downloaded file: " + downloaded.getAbsolutePath());
                reader = new FileReader(downloaded.getAbsolutePath());
            } else {
                DebugLog.log("DB :: Loading airports from included resources");
                InputStream is = context.getResources().openRawResource(RawRes.airports);
                // The bundled resource is decoded explicitly as UTF-8.
                reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            }
            a_2 jsonReader = new a_2(reader);
            jsonReader.c();
            // Only a NAME token called "rows" changes the result; "version" is just logged, and
            // other names or token kinds go to t0().
            while (jsonReader.t()) {
                if (jsonReader.V() == b_2.NAME) {
                    String name = jsonReader.J();
                    if (name.equals("version")) {
                        DebugLog.log("DB :: Loading airports version: " + jsonReader.E());
                    } else if (name.equals("rows")) {
                        // The anonymous TypeToken subclass keeps the generic element type so Gson
                        // builds AirportData objects; a second "rows" field would replace the
                        // first.
                        airports = (ArrayList<AirportData>) gson.fromJson(jsonReader, new TypeToken<ArrayList<AirportData>>() {}.getType());
                    } else {
                        jsonReader.t0();
                    }
                } else {
                    jsonReader.t0();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the file or resource stream is released on success and failure
            // alike; an error while closing is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Sorting sits outside the try, so it also runs on the fallback empty list.
        airports.sort(new AirportSizeComparator());
        return airports;
    }

    /**
     * Orders airports by size descending: compare(size 3, size 7) returns 7 - 3 = 4, so the size-7
     * airport sorts first; equal sizes return 0 and, since List.sort is stable, keep their file
     * order.
     */
    public static final class AirportSizeComparator implements Comparator<AirportData> {
        @Override
        public final int compare(AirportData a, AirportData b) {
            return b.size - a.size;
        }
    }
}
