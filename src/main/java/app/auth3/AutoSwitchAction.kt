/*
 * Outcome of an identity check: remember-login untouched, turned on, or turned off.
 */
package app.auth3

sealed class AutoSwitchAction {
    data object NoAction : AutoSwitchAction()
    data object SwitchedOn : AutoSwitchAction()
    data object SwitchedOff : AutoSwitchAction()
}
