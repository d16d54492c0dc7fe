/*
 * Represents a latitude/longitude rectangle by its southwest and northeast corners and passes it
 * between Android components as a Parcelable. A box that crosses the antimeridian is stored with
 * its west longitude greater than its east one. contains detects this case, and addRange and
 * expand unwrap the east edge by adding 360 before doing arithmetic. expand builds on addRange,
 * and the rounding and string methods widen the box outward rather than inward.
 */
package com.rentedor.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class FlightLatLngBounds implements Parcelable {

    // The southwest and northeast corners of the latlng bounds.
    public LatLng southwest;
    public LatLng northeast;

    public static final Creator<FlightLatLngBounds> CREATOR
            = new Creator<FlightLatLngBounds>() {
        public FlightLatLngBounds createFromParcel(Parcel in) {
            return new FlightLatLngBounds(in);
        }

        public FlightLatLngBounds[] newArray(int size) {
            return new FlightLatLngBounds[size];
        }
    };

    /**
     * Stores the corners as given; nothing checks that bottomLeft is actually south or west of
     * topRight.
     */
    public FlightLatLngBounds(LatLng bottomLeft, LatLng topRight) {
        this.southwest = bottomLeft;
        this.northeast = topRight;
    }

    public FlightLatLngBounds(Parcel in) {
        this.southwest = in.readParcelable(LatLng.class.getClassLoader());
        this.northeast = in.readParcelable(LatLng.class.getClassLoader());
    }

    /**
     * Pads each side by the given degrees and returns a new box, leaving this one unchanged, with
     * latitude clamped to [-90, 90]. For example, sw (10, -10) and ne (20, 10) with ranges 1 and 2
     * give sw (9, -12) and ne (21, 12).
     */
    public FlightLatLngBounds addRange(double latRange, double lonRange) {
        double bottom = southwest.latitude;
        double left = southwest.longitude;
        double top = northeast.latitude;
        // An east edge lying west of the west edge means the box crosses the antimeridian. Adding
        // 360 puts right above left, so west 170 with east -170 becomes right 190.
        double right = northeast.longitude < left ? northeast.longitude + 360 : northeast.longitude;
        top = Math.min(top + latRange, 90.0);
        bottom = Math.max(bottom - latRange, -90.0);
        left = left - lonRange;
        right = right + lonRange;
        // A west edge pushed past -180 wraps back into range, so -185 becomes 175.
        if (left < -180.0) {
            left += 360;
        }
        if (right > 180) {
            left -= 360;
        }
        return new FlightLatLngBounds(
                new LatLng(bottom, left),
                new LatLng(top, right));
    }

    /**
     * A null point is never contained. For a crossing box with west 170 and east -170, longitude
     * 175 passes the first branch, -175 passes the second, and 0 fails both.
     */
    public boolean contains(LatLng point) {
        if (point != null) {
            double latitude = point.latitude;
            double longitude = point.longitude;
            return latitude <= northeast.latitude && latitude >= southwest.latitude
                    // bounds crossing the antimeridian have the west edge east of the east edge
                    && (southwest.longitude > northeast.longitude ?
                    (longitude >= southwest.longitude || (longitude >= -180.0 && longitude <= northeast.longitude)) :
                    (longitude >= southwest.longitude && longitude <= northeast.longitude));
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two boxes are equal when both corners are equal by LatLng.equals. hashCode hashes the same
     * two corners, so the two methods stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlightLatLngBounds that = (FlightLatLngBounds) o;
        return Objects.equals(southwest, that.southwest) &&
                Objects.equals(northeast, that.northeast);
    }

    /**
     * Scales the box about its centre, with each side growing by half the extra span. A 10-degree
     * latitude span with factor 2 puts (10 * 1) / 2 = 5 degrees on each side, giving 20. A factor
     * of 1 adds nothing, and a factor below 1 gives negative padding, which shrinks the box.
     */
    public FlightLatLngBounds expand(double factor) {
        double bottom = southwest.latitude;
        double left = southwest.longitude;
        double top = northeast.latitude;
        double right = northeast.longitude < left ? northeast.longitude + 360 : northeast.longitude;
        return addRange((top - bottom) * (factor - 1) / 2, (right - left) * (factor - 1) / 2);
    }

    /**
     * Rounds north and east up and south and west down to two decimals, so the box only grows. For
     * example, north 51.234 becomes 51.24 and south 51.234 becomes 51.23. The output order is
     * north, south, west, east.
     */
    public String getBoundingBoxStringRoundedTwoDecimals() {
        double n = Math.ceil(northeast.latitude * 100) / 100;
        double s = Math.floor(southwest.latitude * 100) / 100;
        double w = Math.floor(southwest.longitude * 100) / 100;
        double e = Math.ceil(northeast.longitude * 100) / 100;
        return n + "," + s + "," + w + "," + e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(southwest, northeast);
    }

    /**
     * Returns false only when both corners are exactly (0, 0).
     */
    public boolean isSet() {
        boolean southwestZero = southwest.latitude == 0.0 &&
                southwest.longitude == 0.0;
        boolean northeastZero = northeast.latitude == 0.0 &&
                northeast.longitude == 0.0;
        return (!(southwestZero && northeastZero));
    }

    /**
     * Rounds outward to whole degrees, so the result contains the original box.
     */
    public FlightLatLngBounds roundToInt() {
        return new FlightLatLngBounds(new LatLng(Math.floor(southwest.latitude), Math.floor(southwest.longitude)),
                new LatLng(Math.ceil(northeast.latitude), Math.ceil(northeast.longitude)));
    }

    /**
     * Same north, south, west, east order as the two-decimal form, but rounded outward to whole
     * degrees. North 51.2, south 50.7, west -0.4 and east 0.3 give "52.0,50.0,-1.0,1.0".
     */
    @Override
    public String toString() {
        double n = Math.ceil(northeast.latitude);
        double s = Math.floor(southwest.latitude);
        double w = Math.floor(southwest.longitude);
        double e = Math.ceil(northeast.longitude);
        return n + "," + s + "," + w + "," + e;
    }

    /**
     * Writes southwest then northeast, the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(southwest, flags);
        dest.writeParcelable(northeast, flags);
    }
}
