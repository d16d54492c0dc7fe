package app.irregular.model

/** A section of the irregularity screen: its title, its texts and buttons, the space after each text. */
data class ScreenModel(
    val title: CardModel? = null,
    val items: List<ActionItem> = emptyList(),
    val subtitle: SpaceModel? = null,
    val footer: CardModel? = null,
)
