/*
 * Shows a Compose biometrics screen and maps its three callbacks to this fragment's actions:
 * sending the user to the Star Alliance app's store page, calling the navigator, or going to the
 * start destination. The store path records a tracking call first. It then builds a biometrics URL
 * from this app's package name. That URL is passed as the referrer, together with the configured
 * airline id. Dependencies are field-injected by Hilt, so they are only ready once the fragment is
 * attached.
 */
package com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.runtime.Composable
import biometrics.DeepLinks
import biometrics.HiltBiometricsFragmentBase
import biometrics.StarBiometricsScreen
import app.config2.ConfigBundle
import dagger.hilt.android.AndroidEntryPoint
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.navigation7.AppNavigator
import tracking.TrackingManager

@AndroidEntryPoint
class StarBiometricsFragment : HiltBiometricsFragmentBase() {

    @Inject lateinit var trackingManager: TrackingManager
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var appConfig: ConfigBundle
    @Inject lateinit var builder: DeepLinks

    @Composable
    override fun CreateComposeView() {
        StarBiometricsScreen(
            onDoItLaterClicked = { openStarAllianceApp() },
            onSettingsClicked = { navigateBack() },
            onPostponeToLater = { navigateToStart() },
        )
    }

    private fun navigateBack() {
        navigator.hasBackStackEntries()
    }

    private fun navigateToStart() {
        navigator.navigate(NavigationEvent.NavigationEventStart())
    }

    private fun openStarAllianceApp() {
        trackingManager.track()

        // The URL depends on this app's package name, so each host app produces its own link,
        // which is embedded as "_branch_link=<url>" in the referrer.
        val staralliance = builder.biometricsUrl(requireContext().packageName)

        openAppStoreLink(
            packageName = "com.staralliance.navigator",
            referrer = "_branch_link=$staralliance"
        )
    }

    /**
     * Tries the Star Alliance URI first. If no installed activity can handle it, the
     * ActivityNotFoundException triggers a second attempt with the market URI, which leaves out
     * the airline code. An exception from that fallback is not caught here.
     */
    private fun openAppStoreLink(packageName: String, referrer: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    builder.starallianceUri(
                        appId = packageName,
                        referrer = referrer,
                        airLineCode = appConfig.general.id,
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No app can handle the link, fall back to the market link
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    builder.marketUri(
                        appId = packageName,
                        referrer = referrer,
                    )
                )
            )
        }
    }
}
