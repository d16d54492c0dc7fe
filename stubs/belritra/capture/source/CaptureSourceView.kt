// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package capture.source

/** The preview of one capture source inside a capture view. */
class CaptureSourceView(val source: CaptureSource)
