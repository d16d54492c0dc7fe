package utils

/**
 * A lazily created value, built on first read; concurrent first reads are synchronized so the
 * initializer runs once.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
