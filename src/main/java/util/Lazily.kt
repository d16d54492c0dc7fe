package util

/**
 * A lazy value for the main thread: created on first use, without synchronization.
 */
fun <T> lazily(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
