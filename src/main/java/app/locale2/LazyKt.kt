/*
 * Creates a lazy value with no synchronization, meant for single-thread access.
 */
package app.locale2

fun <T> lazyNone(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
