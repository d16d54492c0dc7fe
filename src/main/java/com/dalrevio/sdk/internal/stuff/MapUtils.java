package com.dalrevio.sdk.internal.stuff;

import com.rentedor.models.entity.FlightLatLngBounds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import markers.AirportMarker;

/**
 * Helpers between the Google Maps view and app types: one captures the camera's visible area as a
 * FlightLatLngBounds, the other adds an airport marker whose icon is picked from four descriptors
 * by a style flag and a type code. Both call GoogleMap, which must be used on the main thread.
 */
public final class MapUtils {
    /**
     * Copies the coordinates into new LatLng objects, taking the near-left corner as the minimum
     * and the far-right corner as the maximum.
     */
    public static FlightLatLngBounds visibleBounds(GoogleMap map) {
        VisibleRegion region = map.getProjection().getVisibleRegion();
        LatLng min = new LatLng(region.nearLeft.latitude, region.nearLeft.longitude);
        LatLng max = new LatLng(region.farRight.latitude, region.farRight.longitude);
        return new FlightLatLngBounds(min, max);
    }

    /**
     * Icon choice: darkStyle false picks normalLight for type 0 and normalDark for type 1;
     * darkStyle true picks highlightLight for type 0 and highlightDark for type 1. Every branch
     * sets the same position, title and a snippet joining snippetStart and snippetEnd with "/", so
     * start "A" and end "B" show as "A/B".
     */
    public static Marker addAirportMarker(GoogleMap map, LatLng position, AirportMarker marker, boolean darkStyle, int type, BitmapDescriptor normalLight, BitmapDescriptor normalDark, BitmapDescriptor highlightLight, BitmapDescriptor highlightDark) {
        MarkerOptions options = null;
        if (!darkStyle) {
            if (type == 0) {
                options = new MarkerOptions()
                        .position(position)
                        .title(marker.title)
                        .snippet(marker.snippetStart + "/" + marker.snippetEnd)
                        .icon(normalLight);
            } else if (type == 1) {
                options = new MarkerOptions()
                        .position(position)
                        .title(marker.title)
                        .snippet(marker.snippetStart + "/" + marker.snippetEnd)
                        .icon(normalDark);
            }
        } else if (type == 0) {
            options = new MarkerOptions()
                    .position(position)
                    .title(marker.title)
                    .snippet(marker.snippetStart + "/" + marker.snippetEnd)
                    .icon(highlightLight);
        } else if (type == 1) {
            options = new MarkerOptions()
                    .position(position)
                    .title(marker.title)
                    .snippet(marker.snippetStart + "/" + marker.snippetEnd)
                    .icon(highlightDark);
        }
        // Only type codes 0 and 1 set options, so callers are expected to pass one of them.
        Marker m = map.addMarker(options);
        // The tag goes on the returned Marker so code holding that Marker can get the airport's
        // tag back with getTag().
        m.setTag(marker.tag);
        return m;
    }
}
