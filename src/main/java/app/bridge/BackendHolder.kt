package app.bridge

import java.lang.ref.WeakReference

/**
 * Weakly holds the current backend and releases the previous one when it is replaced.
 */
object BackendHolder {
    private var backendRef = WeakReference<IdCaptureBackendApi?>(null)

    fun setBackend(backend: IdCaptureBackendApi) {
        // A previous backend already collected is skipped; only a still-reachable one is released.
        val previous = backendRef.get()
        previous?.invalidate()
        backendRef = WeakReference(backend)
    }
}
