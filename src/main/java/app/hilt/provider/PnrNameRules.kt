/*
 * Picks the name rule from the config snapshot's description: only "lx" selects the
 * special-character filter, and every other value, "os" included, gets the alphanumeric default
 * filter.
 */
package app.hilt.provider

import app.config2.ConfigSnapshot
import app.pnr.rules.NameRule
import app.pnr.validation.AlphanumericCharFilter
import app.pnr.validation.NameCharFilter

/**
 * Used to get [NameRule] instance by config flag
 */
abstract class PnrNameRules {
    companion object {
        @JvmStatic
        fun createRules(
            generalConfig: ConfigSnapshot,
            pnrNameAllowedSpecialCharacters: NameCharFilter,
            defaultPnrNameAllowedCharacters: AlphanumericCharFilter,
        ): NameRule {
            // Unknown descriptions never fail; they fall through to the default filter.
            return when (generalConfig.description) {
                "lx" -> pnrNameAllowedSpecialCharacters
                "os" -> defaultPnrNameAllowedCharacters
                else -> defaultPnrNameAllowedCharacters
            }
        }
    }
}
