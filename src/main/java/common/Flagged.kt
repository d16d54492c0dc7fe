package common

/**
 * Marks a navigation entry whose target is switched by a feature flag, so the destination it
 * opens may differ with the remote configuration.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Flagged
