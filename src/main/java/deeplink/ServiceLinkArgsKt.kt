package deeplink

/**
 * The value of a service link argument. Throws IllegalArgumentException when the link does not
 * carry it, so a parser fails on an incomplete link instead of building a half-filled one.
 */
fun Map<String, String>.readArg(name: String): String =
    requireNotNull(this[name]) { "Service link argument \"$name\" is missing" }

/**
 * The first part of input this pattern matches. Throws IllegalArgumentException when nothing
 * matches.
 */
fun Regex.firstMatch(input: String): String =
    requireNotNull(find(input)) { "No match for $pattern in the service link" }.value
