/*
 * Trace name; toString OnCreate repeats across screens, unlike this tag.
 */
package app.tracing

data object PrivacySettingsInitialOnCreate: TraceName(
    tag = "PrivacySettingsInitialFragment.ScreenRendering_onCreate"
) {
    override fun toString(): String = "OnCreate"
}
