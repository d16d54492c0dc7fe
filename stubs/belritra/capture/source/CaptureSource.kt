// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package capture.source

/** A source of frames (such as the camera) whose preview a capture view can show. */
interface CaptureSource
