package util

/**
 * True when the receiver is null.
 */
fun Any?.isNull(): Boolean = this == null
