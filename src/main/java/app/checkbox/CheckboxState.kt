/*
 * Lists the four visual states a checkbox row is drawn in.
 */
package app.checkbox

enum class CheckboxState { DEFAULT, CHECKED, ERROR, DISABLED }
