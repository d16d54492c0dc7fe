/*
 * Builds FeatureToggles with a remote filter that enables only the help-center toolbar key, and
 * checks that the flight status flag stays off.
 */
package app.config2

import app.json.MoshiJsonConverter
import app.setup.BuildFeatureFlags
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The remotely configured switches: each flag follows its own remote key.
 */
class FeatureTogglesTest {

    @Test
    fun theFlightStatusFlagDoesNotFollowTheHelpCenterToolbarSwitch() {
        // Every other key reads as disabled, so the flight status flag could only turn on here if
        // it were tied to the toolbar key.
        val remote = object : FeatureFilter() {
            override fun isEnabled(item: FeatureItem) = item.configKey == FeatureFlag.NAVIGATE_TO_CS_HELP_CENTER_FROM_TOOLBAR
            override fun getDescription(item: FeatureItem) = ""
        }
        val toggles = FeatureToggles(BuildFeatureFlags(), remote, FeatureFlags.DefaultFeatureFlags(), MoshiJsonConverter())

        assertFalse(toggles.isFlightStatusEnabled)
    }
}
