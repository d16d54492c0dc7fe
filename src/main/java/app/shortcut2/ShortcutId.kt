/*
 * Maps each shortcut kind to the stable id string it is published under.
 */
package app.shortcut2

internal enum class ShortcutId(val id: String) {
  FLIGHT_STATUS("flight_status"),
  BOOKING("booking"),
  BOARDING_PASS("shortcut_boarding_pass"),
  CHECK_IN("shortcut_check_in");
}
