/*
 * Holds the three consent toggles, all unchecked when built without arguments.
 */
package privacy

data class PrivacySettingsUiModel(
  val analyticsChecked: Boolean = false,
  val personalizationChecked: Boolean = false,
  val advertisingChecked: Boolean = false
)
