package scope

/**
 * Marker annotation on injected classes; it carries no behaviour of its own.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Flagged
