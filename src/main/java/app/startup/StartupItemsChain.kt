package app.startup

import java.util.LinkedList
import java.util.concurrent.CancellationException

import navigation.IntentDataChecker
import navigation.NavigationSettings

import logging.Logger

import startup.ConfigStartupItems
import startup.DeeplinkStartupItems
import startup.MainStartupItems
import startup.OutdatedDeeplinkStartupItems
import startup.PrivacyStartupItems
import startup.StartupItemProvider

import javax.inject.Provider

// Naming may be a little bit confusing, but this chain can be treated as a chain of responsibility and as a state machine after resume.
/**
 * Chain of responsibilities of components that should be initialized during app start.
 *
 * It's a chain since every component may or may not handle given entry point (Activity launch, push notification received, etc.).
 */
class StartupItemsChain(
        private val firstLaunchStrategy: Provider<PrivacyStartupItems>,
        private val firstLaunchWithDeeplinkStrategy: Provider<ConfigStartupItems>,
        private val coldStartStrategy: Provider<MainStartupItems>,
        private val coldStartWithDeeplinkStrategy: Provider<DeeplinkStartupItems>,
        private val startFromIntentStrategy: Provider<OutdatedDeeplinkStartupItems>,

        private val hasDeeplinkCondition: IntentDataChecker,
        private val newUserCondition: NavigationSettings
) {
    /**
     * Items not yet run; kept between calls so resume continues after the item that last handled
     * startup.
     */
    private var pendingItems: LinkedList<StartupItem> = LinkedList()
    companion object {}

    /**
     * Initialize and run startup chain.
     * @return Last [StartupItem] that handled entry point or null if none of them were able to handle.
     */
    suspend fun startFromIntent(): StartupItem? {
        return start(startFromIntentStrategy.get())
    }

    /**
     * Initialize and run startup chain.
     * Determine appropriate strategy based on app state and intent data.
     */
    suspend fun startAutomatically() {
        val strategy = when {
            // The combined condition must come first, or a new user with a deeplink would get the
            // plain first-launch strategy.
            newUserCondition.isNavigationEnabled() && hasDeeplinkCondition.hasIntentPayload() -> {
                firstLaunchWithDeeplinkStrategy
            }

            newUserCondition.isNavigationEnabled() -> {
                firstLaunchStrategy
            }

            hasDeeplinkCondition.hasIntentPayload() -> {
                coldStartWithDeeplinkStrategy
            }

            else -> {
                coldStartStrategy
            }
        }.get()

        // The handling item is discarded here; callers that need it use startFromIntent or resume.
        start(strategy)
    }

    suspend fun resume(): StartupItem? {
        // Without a strategy the queue is not reset, so it continues where the last run stopped;
        // an empty queue returns null.
        return start()
    }

    private suspend fun start(strategy: StartupItemProvider? = null): StartupItem? {
        // Reset startup chain.
        if (strategy != null) {
            Logger.log("[StartupComponentsChain]: Starting strategy: $strategy")
            // Replaces the queue, dropping anything left from an earlier run.
            pendingItems = strategy.getItems()
        } else {
            Logger.log("[StartupComponentsChain]: Resuming strategy")
        }



        // Loop until chain is over, because last component is handled or chain is over.
        while (pendingItems.isNotEmpty()) {
            val current = pendingItems.poll() ?: return null

            try {
                Logger.log("[StartupComponentsChain]: Running ${current.javaClass.simpleName}")
                val step = current.handle()

                // This item was able to handle startup.
                if (step) {
                    Logger.log("[StartupComponentsChain]: Handled by ${current.javaClass.simpleName}")
                    return current
                }
            } catch (error: Throwable) {
                // Cancellation must propagate so the coroutine stops instead of running later
                // items.
                if (error is CancellationException) {
                    throw error
                }

                // A failing item does not stop the chain; the next item still runs.
                Logger.log("[StartupComponentsChain]: Error while running ${current.javaClass.simpleName}")

                // Let chain item report the error.
                current.onError(error)
            }
        }

        return null
    }
}
