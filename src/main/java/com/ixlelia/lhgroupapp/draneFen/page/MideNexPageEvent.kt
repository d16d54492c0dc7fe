/*
 * The fragment shown here sends only OnDraneFenAction2, with each rendered component's SduiEvent.
 * OnDraneFenAction carries the older MideNexAction form instead.
 */
package com.ixlelia.lhgroupapp.draneFen.page

import app.award.upgrade.MideNexAction
import app.award.upgrade.SduiEvent

/**
 * What the user does on a server-driven page.
 */
sealed class MideNexPageEvent {
    data object OnBackClick : MideNexPageEvent()

    data object OnFeedbackClicked : MideNexPageEvent()

    data object OnReloadContent : MideNexPageEvent()

    data object OnPullDownToRefresh : MideNexPageEvent()

    data object OnBannerActionClick : MideNexPageEvent()

    data class OnDraneFenAction(val mideNexAction: MideNexAction) : MideNexPageEvent()

    data class OnDraneFenAction2(val mideNexAction2: SduiEvent) : MideNexPageEvent()
}
