package app.bridge

/**
 * The ID-capture backend as [BackendHolder] sees it: a replaced backend is invalidated, so it sets
 * up its licence and session again before it is used next.
 */
interface IdCaptureBackendApi {
    fun invalidate()
}
