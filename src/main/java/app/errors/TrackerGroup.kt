/*
 * Runs the accessibility, dark mode and device information trackers in that order, so one trackAll
 * call reports all their user properties.
 */
package app.errors

import app.tracking5.AccessibilityTrackable

class TrackerGroup(
    private val accessibilityTracker: AccessibilityTrackable,
    private val darkModeTracker: DarkModeTracker,
    private val deviceConfigurationTracker: DeviceConfigurationTracker
) {

    fun trackAll() {
        accessibilityTracker.track()
        darkModeTracker.trackDarkMode()
        deviceConfigurationTracker.trackDeviceInfo()
    }

}
