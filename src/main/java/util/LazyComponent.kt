package util

/**
 * A value read from a component holder's component on first use (after the component is attached), without
 * synchronization.
 */
fun <T> lazyComponent(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
