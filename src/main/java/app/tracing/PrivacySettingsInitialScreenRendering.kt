/*
 * Trace name; toString ScreenRendering drops the PrivacySettingsInitialFragment prefix.
 */
package app.tracing

data object PrivacySettingsInitialScreenRendering: TraceName(
    tag = "PrivacySettingsInitialFragment.ScreenRendering"
) {
    override fun toString(): String = "ScreenRendering"
}
