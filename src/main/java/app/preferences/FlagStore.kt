/*
 * Declares get and set pairs for three boolean flags: enabled, visible and expanded.
 */
package app.preferences

interface FlagStore {
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun isExpanded(): Boolean
    fun setEnabled(enabled: Boolean)
    fun setExpanded(expanded: Boolean)
    fun setVisible(visible: Boolean)
}
