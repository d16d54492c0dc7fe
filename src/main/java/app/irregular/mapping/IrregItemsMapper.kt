/*
 * Turns a screen model into the recycler list: an optional title row followed by the subtitle
 * items.
 */
package app.irregular.mapping

import app.bookings.AllIrregItemActions
import app.irregular.model.ScreenModel
import app.irregularity.screen.SubtitleItemMapper
import app.text.IrregTextItem
import androidx.viewbinding.ViewBinding
import recyclerview.adapter.BindingItem

class IrregItemsMapper(private val irregTextButtonUiMapper: SubtitleItemMapper) {

    fun mapItems(
        uiModel: ScreenModel,
        allIrregItemActions: AllIrregItemActions
    ): List<BindingItem<*, out ViewBinding>> {
        // Null when the model has no title; filterNotNull below then leaves the list without a
        // header.
        val header = uiModel.title?.let { title -> IrregTextItem(title) }
        // The model's subtitle is passed as the spacing argument alongside the items and their
        // actions.
        val list = irregTextButtonUiMapper.mapSubtitles(
            subtitlesWithCta = uiModel.items,
            space = uiModel.subtitle,
            allIrregItemActions
        )
        return listOf(header).plus(list).filterNotNull()
    }

}
