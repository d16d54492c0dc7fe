package scope

/**
 * Marker annotation on injected classes and on server-driven models' properties; it carries no behaviour of its own.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class Flagged
