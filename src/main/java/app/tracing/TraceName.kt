package app.tracing

/**
 * Sealed, so every trace name is declared in this package and module.
 */
sealed class TraceName(
    val tag: String
) {
    companion object {
        /** The trace of MainActivity's onCreate payload. */
        val MAIN: TraceName get() = MainActivityPayload
    }
}
