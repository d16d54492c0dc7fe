package toggleSection

/**
 * UI model for the toggle section.
 */
internal data class ToggleSectionUiModel(
    val title: String,
    val hint: String? = null,
    val showHint: Boolean = false,
    val descriptionPoints: List<String> = emptyList(),
)
