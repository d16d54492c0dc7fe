package privacy

/**
 * Navigation ids of the privacy settings flow: the settings destination and the action from the
 * initial screen to the customization screen.
 */
object PrivacyNavigationIds {
    val privacySettingsDestination: Int
        get() = R.id.privacySettingsDestination

    val actionToCustomization: Int
        get() = R.id.actionPrivacySettingsInitialToCustomization
}
