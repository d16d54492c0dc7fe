package app.hilt.screen

import app.locale2.StringResources

/**
 * Turns a [ScreenModel] into the texts its dialog shows: the title as it is, the description with
 * the model's params in its placeholders.
 */
class ScreenContent(private val stringResources: StringResources) {

    fun title(screen: ScreenModel): String = stringResources.getFormatted(screen.title)

    fun description(screen: ScreenModel): String =
        stringResources.getFormatted(screen.description, *screen.params.toTypedArray())
}
