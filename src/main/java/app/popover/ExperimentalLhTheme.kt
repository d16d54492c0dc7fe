package app.popover

/**
 * Marks the popover's theme classes as the flavour theme API still in trial: users opt in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalLhTheme
