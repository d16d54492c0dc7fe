/*
 * Fixed set of five quick action identifiers, declared as plain enum constants.
 */
package app.shortcut

enum class QuickAction {
 AIRPORTR,
 PERSONAL_ASSISTANT_SERVICE,
 PREORDER_PRESELECT,
 ONBOARD_MENU,
 NAVIGATE_TO_GATE
}
