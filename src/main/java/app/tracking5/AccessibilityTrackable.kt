package app.tracking5

/**
 * Something that sends the device's accessibility settings (font scale, bold fonts, touch
 * exploration) as tracking properties.
 */
interface AccessibilityTrackable {
    fun track()
}
