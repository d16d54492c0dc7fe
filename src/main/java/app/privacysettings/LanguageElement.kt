package app.privacysettings

/**
 * The elements of the privacy settings screens that carry a test tag, grouped by kind. The tag
 * is what UI tests look the element up by.
 */
sealed class LanguageElement(val tag: String) {

    sealed class Button(tag: String) : LanguageElement(tag) {
        object Save : Button("privacy_settings_button_save")
    }
}
