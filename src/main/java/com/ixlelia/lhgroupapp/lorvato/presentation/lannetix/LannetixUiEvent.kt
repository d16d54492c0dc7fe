/*
 * User actions from the Lannetix screen, handled by the view model's handleUiEvent, which turns
 * each one into an effect or an internal event. The connect and explore clicks do something only
 * while the state is SuccessState.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

sealed interface LannetixUiEvent {
    data object OnCloseButtonClick : LannetixUiEvent {
        override fun toString(): String = "OnCloseButtonClick"
    }

    data object OnConnectButtonClick : LannetixUiEvent {
        override fun toString() = "OnConnectButtonClick"
    }

    data object OnExploreButtonClick : LannetixUiEvent {
        override fun toString() = "OnExploreButtonClick"
    }

    data object OnPermissionsButtonClick : LannetixUiEvent {
        override fun toString() = "OnPermissionsButtonClick"
    }

    /**
     * With no override, the generated toString of a data object already returns its simple name.
     */
    data object OnPermissionsCloseClick : LannetixUiEvent

    data object OnWifiSettingsButtonClick : LannetixUiEvent {
        override fun toString() = "OnWifiSettingsButtonClick"
    }

    data object OnWifiSettingsCloseClick : LannetixUiEvent
}
