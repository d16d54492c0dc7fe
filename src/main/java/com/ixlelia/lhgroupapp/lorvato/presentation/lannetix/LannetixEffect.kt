/*
 * Lists the one-shot actions the view model emits and the fragment carries out: navigation,
 * opening system settings, and tracking of dialog dismissals.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

sealed interface LannetixEffect {
    data object NavigateToWifiSettings : LannetixEffect
    data object NavigateToPermissionsSettings : LannetixEffect
    /**
     * When portalUrl is null, the fragment opens nothing.
     */
    data class NavigateToLannetixExplore(val portalUrl: String?) : LannetixEffect
    data class NavigateBack(val operatingAirline: String, val lannetixStatus: String) : LannetixEffect

    data object TrackReconnectClosed : LannetixEffect
    data object TrackPermissionsClosed : LannetixEffect
}
