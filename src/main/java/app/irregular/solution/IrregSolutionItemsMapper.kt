/*
 * Turns one IrregSolutionUiModel into the ordered list of recycler binding items for the solution
 * section. Optional parts become items only when present, subtitles go through the subtitle
 * mapper, and each card becomes a button item with actions chosen from the shared action set.
 */
package app.irregular.solution

import app.bookings.AllIrregItemActions
import app.irregular.ui.IrregSolutionUiModel
import app.irregularity.screen.ActionSelector
import app.irregularity.screen.SubtitleItemMapper
import app.text.IrregTextItem
import app.text.SpannableTextBuilder
import app.text.TextItem
import app.ui.irregspace.IrregSpaceItemMapper
import irreg.button.IrregButtonBinder
import recyclerview.adapter.BindingItem
import androidx.viewbinding.ViewBinding

/**
 * Mapper to transform [IrregSolutionUiModel] into [List]<[BindingItem]>
 */
class IrregSolutionItemsMapper(
    private val buttonFactory: IrregButtonBinder,
    private val spaceFactory: IrregSpaceItemMapper,
    private val actionsFactory: ActionSelector,
    private val textSpannableBuilder: SpannableTextBuilder,
    private val irregTextButtonUiMapper: SubtitleItemMapper,
) {

    fun toItems(
        uiModel: IrregSolutionUiModel,
        allIrregItemsActions: AllIrregItemActions,
    ): List<BindingItem<*, out ViewBinding>> {
        val headerItem = uiModel.header?.let { IrregTextItem(it) }
        val spaceBeforeItem = uiModel.spaceBefore?.let { spaceFactory.toSpaceItem(it) }
        val spaceAfterItem = uiModel.spaceAfter
        // spaceAfter is passed to the subtitle mapper and also reused below for the spacer next to
        // the buttons.
        val subtitleItems = irregTextButtonUiMapper.mapSubtitles(uiModel.subtitles, spaceAfterItem, allIrregItemsActions)
        val buttonItems = uiModel.cards
            .map { buttonFactory.createItem(it, actionsFactory.selectActions(it.actionType, allIrregItemsActions)) }
        // A spacer from spaceAfter is added only when there is at least one button, so an empty
        // cards list leaves no gap.
        val afterButtonSpaceItem = spaceAfterItem?.takeIf { buttonItems.isNotEmpty() }?.let { spaceFactory.toSpaceItem(it) }
        val footerItem = uiModel.footer?.let { TextItem(it, textSpannableBuilder) }
        // The order is header, subtitles, that spacer, buttons, footer, and the spaceBefore spacer
        // last. listOfNotNull drops any absent part.
        return listOfNotNull(
            headerItem,
            *subtitleItems.toTypedArray(),
            afterButtonSpaceItem,
            *buttonItems.toTypedArray(),
            footerItem,
            spaceBeforeItem,
        )
    }
}
