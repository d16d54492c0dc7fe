/*
 * Declares a suspending read and write of a single expanded flag.
 */
package app.preferences2

interface ExpandedPreferences {
    suspend fun getExpanded(): Boolean
    suspend fun setExpanded(isExpanded: Boolean)
}
