package annotations

/**
 * Marks a server-driven component response class; it carries no behaviour of its own.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ResponseMarker
