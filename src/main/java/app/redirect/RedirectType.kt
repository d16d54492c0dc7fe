/*
 * The three outcomes of RedirectTypeChecker, each selecting one branch of
 * RedirectResolver.resolve.
 */
package app.redirect

enum class RedirectType {
    FLIGHT,
    URL,
    UNKNOWN
}
