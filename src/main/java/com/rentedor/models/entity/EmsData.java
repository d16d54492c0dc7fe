/*
 * Parses a JSON object of extra flight readings into nullable integers plus availability flags:
 * "available-ems" marks available readings with 1, and "ems" holds the readings themselves. Flags
 * and values are set independently, so a reading can be present while its flag stays false, and
 * the reverse. toString dumps every flag and value as a multi-line string.
 */
package com.rentedor.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EmsData {
    /**
     * Stays empty unless the source has an "airspace" field.
     */
    public String airspace = "";
    public Integer agps;
    public boolean hasAgps = false;
    public boolean hasAirspace = false;
    public boolean hasIas = false;
    public boolean hasMach = false;
    public boolean hasOat = false;
    public boolean hasTas = false;
    public boolean hasWind = false;
    public Integer ias;
    public Integer mach;
    public Integer oat;
    public Integer tas;
    public Integer windDirection;
    public Integer windSpeed;

    public static EmsData parseData(JsonObject obj) {
        EmsData emsData = new EmsData();
        if (obj.has("airspace")) {
            JsonElement airspace = obj.get("airspace");
            if (airspace != null) {
                emsData.airspace = airspace.getAsString();
            }
        }
        // Set even when no "airspace" field exists, so it is always true after parseData.
        emsData.hasAirspace = true;
        if (obj.has("available-ems")) {
            JsonObject availableEms = obj.getAsJsonObject("available-ems");
            // Only the exact value 1 sets a flag; 0, other numbers or a missing key leave it
            // false, and a non-numeric value makes getAsInt throw.
            if (availableEms.has("OAT") && availableEms.get("OAT").getAsInt() == 1) {
                emsData.hasOat = true;
            }
            if (availableEms.has("IAS") && availableEms.get("IAS").getAsInt() == 1) {
                emsData.hasIas = true;
            }
            if (availableEms.has("TAS") && availableEms.get("TAS").getAsInt() == 1) {
                emsData.hasTas = true;
            }
            if (availableEms.has("MACH") && availableEms.get("MACH").getAsInt() == 1) {
                emsData.hasMach = true;
            }
            if (availableEms.has("AGPS") && availableEms.get("AGPS").getAsInt() == 1) {
                emsData.hasAgps = true;
            }
            if (availableEms.has("WIND") && availableEms.get("WIND").getAsInt() == 1) {
                emsData.hasWind = true;
            }
        }
        if (obj.has("ems")) {
            // getAsJsonObject expects an object here; any other value type throws a
            // ClassCastException out of parseData.
            JsonObject ems = obj.getAsJsonObject("ems");
            if (ems.has("OAT")) {
                emsData.oat = Integer.valueOf(ems.get("OAT").getAsInt());
            }
            if (ems.has("IAS")) {
                emsData.ias = Integer.valueOf(ems.get("IAS").getAsInt());
            }
            if (ems.has("TAS")) {
                emsData.tas = Integer.valueOf(ems.get("TAS").getAsInt());
            }
            if (ems.has("MACH")) {
                emsData.mach = Integer.valueOf(ems.get("MACH").getAsInt());
            }
            if (ems.has("AGPS")) {
                emsData.agps = Integer.valueOf(ems.get("AGPS").getAsInt());
            }
            if (ems.has("WIND")) {
                // Format is "direction@speed"
                String[] parts = ems.get("WIND").getAsString().split("@");
                // Example: "270@15" gives direction 270 and speed 15; a string that does not split
                // into exactly two parts leaves both null, and a non-numeric part throws
                // NumberFormatException.
                if (parts.length == 2) {
                    emsData.windSpeed = Integer.valueOf(parts[1]);
                    emsData.windDirection = Integer.valueOf(parts[0]);
                }
            }
        }
        return emsData;
    }

    public String toString() {
        // Pairs each availability flag with its value, for example "oat: true, -52", one reading
        // per line.
        return "EMS\noat: " + this.hasOat + ", " + this.oat + "\nias: " + this.hasIas + ", " + this.ias + "\ntas: " + this.hasTas + ", " + this.tas + "\nmach: " + this.hasMach + ", " + this.mach + "\nagps: " + this.hasAgps + ", " + this.agps + "\nwind: " + this.hasWind + ", " + this.windDirection + ", " + this.windSpeed + "\nairspace: " + this.airspace;
    }
}
