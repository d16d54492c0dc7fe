package app.extensions

/**
 * A null input gives false without calling matches.
 */
fun Regex.matchesNonNull(input: String?): Boolean {
    return if (input == null) false else matches(input)
}
