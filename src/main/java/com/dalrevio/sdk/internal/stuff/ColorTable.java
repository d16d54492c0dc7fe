/*
 * Turns a JSON array of [key, colour] pairs into a map from integer key to an "#AARRGGBB" string,
 * kept in descending key order by the reversed comparator.
 */
package com.dalrevio.sdk.internal.stuff;

import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.Locale;
import java.util.TreeMap;

public final class ColorTable {
    /**
     * Shared slot; nothing in this class assigns it.
     */
    public static ColorTable instance;
    public final TreeMap<Integer, String> colors = new TreeMap<>(Collections.reverseOrder());

    /**
     * Each element must be an array with an int at index 0 and a string of at least eight
     * characters at index 1, or a Gson or substring exception escapes; a repeated key keeps the
     * last colour. Example: [5, "ff000080"] is uppercased to "FF000080" and stored under 5 as
     * "#80FF0000".
     */
    public ColorTable(JsonArray data) {
        for (int i = 0; i < data.size(); ++i) {
            String hex = data.get(i).getAsJsonArray().get(1).getAsString().toUpperCase(Locale.US);
            // Moves the trailing alpha pair to the front: RRGGBBAA -> #AARRGGBB
            String argb = "#" + hex.substring(6, 8) + hex.substring(0, 6);
            this.colors.put(data.get(i).getAsJsonArray().get(0).getAsInt(), argb);
        }
    }
}
