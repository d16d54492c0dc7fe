// Stand-in for the Belritra data-capture SDK's camera module (closed, not served by any registry): only the members the app calls.
package app.camera

/** A camera capture result as the SDK's camera module hands it to its listeners. */
class CaptureResultWrapper
