package app.irregular.model

/** A text of the irregularity screen: its text, its text appearance and how it is shown. */
data class CardModel(
    val text: String,
    val style: Int,
    val isTitle: Boolean = false,
    val addBulletList: Boolean = false,
    val isProtrusive: Boolean = false,
) : ActionItem
