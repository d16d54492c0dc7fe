package app.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Provides a [CameraPosition] for a map.
 */
interface CameraProvider {
    /**
     * Creates a [CameraPosition] for the given map.
     *
     * @param mapboxMap Mapbox map instance.
     * @return The camera position.
     */
    fun toCameraPosition(mapboxMap: MapboxMap): CameraPosition
}
