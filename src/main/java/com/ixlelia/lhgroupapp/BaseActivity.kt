package com.ixlelia.lhgroupapp

import android.os.Bundle
import android.view.ViewGroup
import app.navigation6.NavigationRouter
import app.navigation7.AppNavigator
import tracking.TrackingManager

/**
 * Base of the app's screens hosting activity. It adds to [app.base.BaseActivity] (theme, locale,
 * splash) the UI set-up hook and short accessors for the navigation and tracking objects the base
 * holds.
 */
abstract class BaseActivity : app.base.BaseActivity() {

    lateinit var eventTracking: TrackingManager

    /**
     * Runs at the end of onCreate, once the theme and the locale are in place.
     */
    protected open fun onCreateUi() = Unit

    /**
     * The view at the root of the activity's layout.
     */
    abstract fun getRootLayout(): ViewGroup

    /**
     * Navigation by [app.destination2.NavigationEvent] and destination.
     */
    fun navigator(): AppNavigator = globalNavigator

    /**
     * The router for the screens that have no navigation event of their own.
     */
    fun router(): NavigationRouter = navigator

    fun trackingCalls(): TrackingManager = eventTracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateUi()
    }
}
