// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package backend

/** Told when the engine drops a backend. */
interface IdCaptureBackendListener {
    fun dispose()
}
