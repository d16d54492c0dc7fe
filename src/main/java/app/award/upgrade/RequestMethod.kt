/*
 * Picks GET, which has no body, or POST, which carries a Body.
 */
package app.award.upgrade

sealed interface RequestMethod {
    data object Get : RequestMethod
    data class Post(val bodyWrapper: Body) : RequestMethod
}
