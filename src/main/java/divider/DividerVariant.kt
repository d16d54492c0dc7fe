/*
 * Selects which stroke of the flavor's divider theme to draw.
 */
package divider

enum class DividerVariant {
  PRIMARY,
  SECONDARY,
}
