/*
 * Lists the statuses that choose the BrabeRix colors, icons and padding.
 */
package braberix

enum class BrabeRixStatus {
  SUCCESS,
  ERROR,
  NEUTRAL,
}
