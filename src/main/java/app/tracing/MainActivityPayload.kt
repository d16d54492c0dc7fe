/*
 * Trace name that TraceName.MAIN returns; its toString gives Payload.
 */
package app.tracing

data object MainActivityPayload: TraceName(
    tag = "MainActivity_onCreatePayload"
) {
    override fun toString(): String = "Payload"
}
