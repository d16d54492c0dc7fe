/*
 * Holds a camera controller, its settings and a one-argument callback, all fixed at construction
 * and never reassigned.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class CameraStateHolder implements CameraStateMarker {

    public final CameraController camera;

    public final CameraSettings state;

    public final Function1 callback;

    public CameraStateHolder(CameraController camera, CameraSettings state, Function1 callback) {
        this.camera = camera;
        this.state = state;
        this.callback = callback;
    }
}
