/*
 * The two click cases carry a component's action unchanged, either as an older MideNexAction or as
 * a newer SduiEvent.
 */
package com.ixlelia.lhgroupapp.draneFen.page

import app.award.upgrade.MideNexAction
import app.award.upgrade.SduiEvent

/**
 * What a server-driven page asks its screen to do.
 */
sealed class MideNexPageAction {
    data object CloseScreen : MideNexPageAction()

    data object GoToFeedback : MideNexPageAction()

    data object LaunchAppUpdate : MideNexPageAction()

    data class MideNexActionClick(val action: MideNexAction) : MideNexPageAction()

    data class MideNexAction2Click(val action: SduiEvent) : MideNexPageAction()
}
