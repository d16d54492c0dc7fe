package app.di.providers

import android.app.Application
import app.config2.GeneralConfig
import app.config2.RefreshConfig
import app.tracking5.AnalyticsTracker
import com.tealium.core.Logger
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.consent.ConsentManager
import dagger.Lazy
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import tealium.DevTealiumConfig
import tealium.ProdTealiumConfig
import tealium.TealiumAnalyticsConfig
import tealium.TealiumEnvironment
import tealium.TealiumEventTracker
import tealium.TealiumSessionIdSync

/**
 * The Tealium bindings: the analytics settings of the build's environment, the SDK configuration
 * built from them, the one Tealium instance and what is taken from it.
 */
object TealiumModule {

    /**
     * Only the "prod" environment publishes to Tealium's production environment; every other one
     * (stage, mock, local, ...) uses the development settings.
     */
    fun provideAnalyticsConfig(generalConfig: GeneralConfig): TealiumAnalyticsConfig =
        if (generalConfig.name == "prod") ProdTealiumConfig() else DevTealiumConfig()

    /**
     * The account, profile (the app name), environment and data source (the platform id) come from
     * the analytics settings. The SDK's log level is global: everything when the build logs,
     * otherwise production level only.
     */
    fun provideTealiumConfig(
        application: Application,
        refreshConfig: RefreshConfig,
        analyticsConfig: TealiumAnalyticsConfig
    ): TealiumConfig {
        Logger.logLevel =
            if (refreshConfig.loggingEnabled) TealiumEnvironment.DEBUG.getOption()
            else TealiumEnvironment.PROD.getOption()
        return TealiumConfig(
            application,
            analyticsConfig.getAccount(),
            analyticsConfig.getAppName(),
            analyticsConfig.getEnvironment(),
            analyticsConfig.getPlatformId()
        )
    }

    /**
     * The instance the session id sync creates (once, with its remote command registered).
     */
    fun provideTealium(sessionIdSync: TealiumSessionIdSync): Tealium = sessionIdSync.getTealium()

    /**
     * The consent manager of the Tealium instance, so the consent the user gives applies to what
     * this instance sends.
     */
    fun provideTealiumSession(tealium: Tealium): ConsentManager = tealium.consentManager

    /**
     * The tracker is resolved on the first call, not when the AnalyticsTracker is created, so
     * Tealium is not set up before anything is tracked.
     */
    fun provideAnalyticsTracker(trackerProvider: Lazy<TealiumEventTracker>): AnalyticsTracker =
        object : AnalyticsTracker {
            override fun trackEvent(eventTitle: String, data: Map<String, Any>) {
                trackerProvider.get().trackEvent(eventTitle, data)
            }

            override fun trackScreen(screenTitle: String, data: Map<String, Any>) {
                trackerProvider.get().trackScreen(screenTitle, data)
            }
        }

    /**
     * A scope of its own for the analytics work, off the main thread; a failing job neither
     * cancels the others nor escapes the provider's exception handler.
     */
    fun provideScope(dispatcherProvider: DispatcherProvider): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcherProvider.io + dispatcherProvider.exceptionHandler)
}
