package sduicontainer

import app.award.upgrade.MideNexAction

/**
 * What a server-driven container reports to its screen.
 */
sealed interface SduiData {
    data class ActionClicked(val action: MideNexAction) : SduiData
}
