/*
 * While active, stop() disables the controller, releases any open session, clears started,
 * refreshes the controller state and passes false to the callback.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class CameraStopper implements Stoppable {

   public final CameraController camera;

   public final CameraSettings state;

   public final Function1 callback;
   public boolean active = true;

   public CameraStopper(CameraController camera, CameraSettings state, Function1 callback) {
      this.camera = camera;
      this.state = state;
      this.callback = callback;
   }

   public void stop() {
      if (this.active) {
         this.camera.setEnabled(false);
         // The session handle may be null when no session is open, and only a present handle is
         // released.
         CameraCallbackMarker session = this.camera.sessionHandle;
         if (session != null) {
            CameraSessionHandle handle = (CameraSessionHandle) session;
            handle.release();
         }

         this.camera.started = false;
         this.camera.updateState();
         this.callback.invoke(Boolean.valueOf(false));
      }
   }
}
