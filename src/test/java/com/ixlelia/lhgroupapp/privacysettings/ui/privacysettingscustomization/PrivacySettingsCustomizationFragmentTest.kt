/*
 * Covers two starts of the app, each saving the privacy screen through saveAnalyticsOnlyConsent.
 * With the default remote config, saving leads home and the bottom navigation is visible. With the
 * startup component order flag set as a remote config default, saving leads to the carousel. The
 * flag is only a default of the shared FirebaseRemoteConfig instance, so forgetDefaults clears it
 * after each test.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization

import android.view.View
import androidx.navigation.Navigation
import app.config2.FeatureFlag
import app.config2.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.saveAnalyticsOnlyConsent
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The first start's privacy settings, adjusted: the customization's choices saved lead on as the first screen's consent
 * does, home at the app's own start (after an update, `NavigationEvent.NextScreen`), the onboarding carousel in the
 * startup chain's onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsCustomizationFragmentTest {

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        // An empty map replaces whatever defaults a test set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun customizedConsentSavedAtTheStartLeadsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // waitFor polls until the privacy settings screen is shown; the helper then saves
        // analytics only.
        activity.saveAnalyticsOnlyConsent(waitFor { activity.shownScreen() as? PrivacySettingsInitialFragment }!!)

        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        // takeIf turns false into null, so waitFor keeps polling until home is the destination.
        waitFor { (navController.currentDestination?.id == R.id.vacationHome).takeIf { it } }
        assertEquals(R.id.vacationHome, navController.currentDestination?.id)
        // Home shows the bottom navigation.
        assertEquals(View.VISIBLE, activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility)
    }

    @Test
    fun customizedConsentSavedInTheOnboardingLeadsToTheCarousel() {
        val flag = FeatureFlag.STARTUP_COMPONENT_ORDER_ENABLED.firebaseKey
        // The debug flag map is the base, with this one flag overridden to true; defaults apply
        // while nothing has been fetched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (flag to true))
        // setDefaultsAsync is asynchronous, so this waits until the flag reads true before the
        // activity starts and reads it.
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean(flag).takeIf { it } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.saveAnalyticsOnlyConsent(waitFor { activity.shownScreen() as? PrivacySettingsInitialFragment }!!)

        // With the flag on, saving leads into the onboarding carousel instead of home.
        assertTrue(waitFor { activity.shownScreen() as? CarouselFragment } != null)
    }
}
