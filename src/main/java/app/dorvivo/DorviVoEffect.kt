/*
 * Defines the view model's one-off effects: closing, or opening a URL with a back-stack flag.
 */
package app.dorvivo

sealed class DorviVoEffect {
    object CloseEffect : DorviVoEffect()
    class OpenUrlEffect(val url: String, val popBackstack: Boolean) : DorviVoEffect()
}
