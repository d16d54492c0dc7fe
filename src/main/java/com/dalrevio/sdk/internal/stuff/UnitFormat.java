package com.dalrevio.sdk.internal.stuff;

import common.AltitudeUnit;
import common.SpeedUnit;

/**
 * Resolves the chosen speed and altitude units into a multiplication factor and a display label,
 * with knots and feet as the base units the factors convert from.
 */
public final class UnitFormat {
    /**
     * These defaults stay when an enum value matches no branch, null included, so unmatched units
     * show as knots and feet unconverted.
     */
    public double speedFactor = 1.0;
    public String speedUnit = "kts";
    public double altitudeFactor = 1.0;
    public String altitudeUnit = "ft";

    public UnitFormat(SpeedUnit speedUnit, AltitudeUnit altitudeUnit) {
        if (speedUnit == SpeedUnit.KNOTS) {
            this.speedFactor = 1.0;
            this.speedUnit = "kts";
        } else if (speedUnit == SpeedUnit.KPH) {
            // 1 knot = 1.852 km/h, so 250 kts × 1.852 = 463 km/h; the mph branch below uses
            // 1.15077945 mph per knot.
            this.speedFactor = 1.852;
            this.speedUnit = "km/h";
        } else if (speedUnit == SpeedUnit.MPH) {
            this.speedFactor = 1.15077945;
            this.speedUnit = "mph";
        }
        if (altitudeUnit == AltitudeUnit.FEET) {
            this.altitudeUnit = "ft";
            this.altitudeFactor = 1.0;
        } else if (altitudeUnit == AltitudeUnit.METERS) {
            this.altitudeUnit = "m";
            // 1 ft = 0.3048 m, so 35000 ft × 0.3048 = 10668 m.
            this.altitudeFactor = 0.3048;
        }
    }
}
