/*
 * UI item with title, text, icon and link text, a Float progress with no range check, and two
 * nullable actions.
 */
package app.award.upgrade

data class ProfileCompletion(
    val title: String,
    val contentText: String,
    val iconUrl: String,
    val textLinkText: String,
    val progress: Float,
    val action: MideNexAction?,
    val action2: SduiEvent?,
) : UiItem()
