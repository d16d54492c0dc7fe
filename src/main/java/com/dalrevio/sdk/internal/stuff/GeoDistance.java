package com.dalrevio.sdk.internal.stuff;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes the distance in whole kilometres between two map points with the spherical law of
 * cosines on a sphere of radius 6371.2 km.
 */
public final class GeoDistance {
    // Great-circle distance in kilometres, or -1 if either point is missing.
    public static int distanceKm(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return -1;
        }
        double lat1 = a.latitude * Math.PI / 180.0;
        double lon1 = a.longitude * Math.PI / 180.0;
        double lat2 = b.latitude * Math.PI / 180.0;
        double lon2 = b.longitude * Math.PI / 180.0;
        // Cosine of the central angle, using the radians computed above. Example: two equator
        // points 1° apart give ang = π/180 ≈ 0.017453, and 0.017453 × 6371.2 ≈ 111.2, rounded to
        // 111.
        double cosAng = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1);
        // For identical points rounding can push cosAng just above 1; acos then gives NaN, and
        // Math.round turns NaN into 0.
        double ang = Math.acos(cosAng);
        if (ang < 0.0) {
            ang = ang + Math.PI;
        }
        return (int) Math.round(ang * 6371.2);
    }
}
