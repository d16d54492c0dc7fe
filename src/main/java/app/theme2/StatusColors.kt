/*
 * Bundles eight Compose Color values as one data class with value equality and copy.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class StatusColors(
  val dark: Color,
  val primary: Color,
  val primaryOn: Color,
  val lightest: Color,
  val secondaryDark: Color,
  val secondary: Color,
  val accent: Color,
  val accentDark: Color
)
