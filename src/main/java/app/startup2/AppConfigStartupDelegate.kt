/*
 * Fetches the remote app configuration at startup and reacts to the returned support status by
 * showing or dismissing dialogs, or by opening web content. handle launches the fetch on the
 * default dispatcher and moves to the main dispatcher for the fragment work, without waiting for
 * the result. The fatal-error and go-to-update dialogs are found by their tags, so each branch can
 * dismiss the other's dialog and a supported status clears both.
 */
package app.startup2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.appupdate.FatalErrorDialogFragment
import app.config.AppConfigCombiner
import app.config2.SupportStatus
import app.dialogs.DeprecatedSystemVersionDialog
import app.dialogs.GoToUpdateDialog
import app.dialogs.SystemVersionUpdateDialog
import app.navigation6.NavigationRouter
import app.startup.StartupItem
import dispatchers.CoroutineDispatchers
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppConfigStartupDelegate(
    private val appConfigProvider: AppConfigCombiner,
    private val fragmentManager: FragmentManager,
    private val navigator: NavigationRouter,
    private val dispatcherProvider: DispatcherProvider
) : StartupItem() {

    /**
     * Dismisses with state loss allowed, so it still works after the host has saved its state;
     * yields null when no DialogFragment has the tag.
     */
    private fun findAndDismissDialog(tag: String): Unit? {
        val fragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
        return fragment?.dismissAllowingStateLoss()
    }

    override suspend fun handle(): Boolean {
        super.handle()

        // A new scope is made on each call, and the shared exception handler receives failures
        // from the fetch or the dialog code.
        CoroutineScope(dispatcherProvider.default + CoroutineDispatchers.exceptionHandler)
            .launch {
                val supportStatus = appConfigProvider.fetchRemoteAppConfig()
                // Fragment and dialog calls must run on the main thread.
                withContext(dispatcherProvider.main) {
                    // Unsupported and Maintenance show their dialog without dismissing any other.
                    when (supportStatus) {
                        is SupportStatus.Loading -> {
                            findAndDismissDialog("GO_TO_UPDATE_DIALOG")
                            FatalErrorDialogFragment().show(fragmentManager, "FATAL_ERROR_DIALOG")
                        }
                        is SupportStatus.Unknown -> {
                            findAndDismissDialog("FATAL_ERROR_DIALOG")
                            GoToUpdateDialog().show(fragmentManager, "GO_TO_UPDATE_DIALOG")
                        }
                        is SupportStatus.Unsupported -> {
                            SystemVersionUpdateDialog().show(
                                fragmentManager,
                                "SYSTEM_VERSION_UPDATE_REQUIRED"
                            )
                        }

                        is SupportStatus.Maintenance -> {
                            DeprecatedSystemVersionDialog().show(
                                fragmentManager,
                                "DEPRECATED_SYSTEM_VERSION"
                            )
                        }
                        is SupportStatus.ShowMidavia -> {
                            navigator.openWebContent(supportStatus.url)
                        }
                        is SupportStatus.AppSupported -> {
                            findAndDismissDialog("FATAL_ERROR_DIALOG")
                            findAndDismissDialog("GO_TO_UPDATE_DIALOG")
                        }
                    }
                }
            }
        // Returns before the launched fetch finishes.
        return false
    }
}
