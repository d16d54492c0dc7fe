package app.navigation6

import deeplink.DeeplinkRequest

/**
 * Resolves the navigation events NavigationRouter does not route itself into a nav graph action
 * or a deep link route.
 */
fun interface BarcodeScanningStartedCallback<T> {
    fun resolve(event: T): DeeplinkRequest
}
