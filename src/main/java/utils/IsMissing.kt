package utils

/**
 * A value counts as missing when it is absent or holds only whitespace.
 */
fun isMissing(value: String?): Boolean = value.isNullOrBlank()
