/*
 * Callback contract for primary and secondary actions, plus setting an indicator flag.
 */
package app.menu

internal interface MenuActionListener {
 fun onPrimaryAction()
 fun onSecondaryAction()
 fun setHasIndicator(hasIndicator: Boolean)
}
