package com.ixlelia.lhgroupapp.draneFen.page

import app.onboard.state.OnboardState
import app.pagestyle.ErrorUiModel

/**
 * The state of a server-driven page: loading, failed with its error texts, or loaded.
 */
sealed class MideNexPageState {
    data object Loading : MideNexPageState()

    data class Error(val errorUiModel: ErrorUiModel) : MideNexPageState()

    data class ContentLoaded(val state: OnboardState.Loaded) : MideNexPageState()
}
