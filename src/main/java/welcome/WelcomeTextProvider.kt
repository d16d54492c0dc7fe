/*
 * Maps the legacy-user flag to welcome-screen strings. Each getter picks either the legacy-user or
 * the new-user resource id and returns it formatted by StringResources.
 */
package welcome

import app.locale2.StringResources
import app.resources3.ResourceIds

class WelcomeTextProvider(private val stringProvider: StringResources) {

    /**
     * For example, getTitle(true) resolves welcome_title_legacy_user and getTitle(false) resolves
     * welcome_title_new_user.
     */
    fun getTitle(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getFormatted(ResourceIds.welcome_title_legacy_user)
        false -> stringProvider.getFormatted(ResourceIds.welcome_title_new_user)
    }

    fun getSubtitle(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getFormatted(ResourceIds.welcome_subtitle_legacy_user)
        false -> stringProvider.getFormatted(ResourceIds.welcome_subtitle_new_user)
    }

    /**
     * WelcomeScreenUiComponent uses this as the toolbar title.
     */
    fun getButtonText(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getFormatted(ResourceIds.welcome_button_legacy_user)
        false -> stringProvider.getFormatted(ResourceIds.welcome_button_new_user)
    }

}
