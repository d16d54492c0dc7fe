/*
 * Picks the badge's theme token set from a flavor string, and any flavor that matches no listed
 * case falls back to the dark tokens.
 */
package app.lannetix.badge

import app.theme.CoolThemeTokens
import app.theme.DarkThemeTokens
import app.theme.DefaultThemeTokens
import app.theme.HighContrastThemeTokens
import app.theme.ThemeTokens
import app.theme.WarmThemeTokens

class LannetixStatusBadgeState(flavor: String) {
    internal val config: ThemeTokens = when(flavor) {
        "az" -> DefaultThemeTokens
        "sn" -> CoolThemeTokens
        "os" -> WarmThemeTokens
        "lx" -> HighContrastThemeTokens
        else -> DarkThemeTokens
    }
}
