// Stand-in for the Belritra data-capture SDK's camera module (closed, not served by any registry): only the members the app calls.
package app.camera

/** The SDK camera module's settings of a camera session: its frame size. */
class CameraSettings(val width: Int, val height: Int)
