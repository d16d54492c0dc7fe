/*
 * Assembles the flat list of binding items for the irregularity screen. buildDescription runs each
 * section's mapper over the matching part of IrregScreenUiModel and collects the results.
 * createItems then marks the title confidential and joins everything into one list: a small
 * spacer, the title, a medium spacer, then the sections. The section order in that list is set
 * only in createItems, not by the order they are built in.
 */
package app.irregularity.screen

import recyclerview.adapter.BindingItem
import app.irregular.IrregularUiItemMapper
import androidx.viewbinding.ViewBinding
import app.bookings.AllIrregItemActions
import irregmodel.IrregScreenUiModel
import app.irregular.model.SpaceModel as SpaceItem
import app.irregular.model.SpaceSize
import app.ui.irregspace.IrregSpaceItemMapper
import app.scenario.ScenarioItemsMapper
import app.irregular.mapping.IrregItemsMapper
import app.irregularity.cards.ContentItemsMapper
import app.home.UiModelItemsMapper
import app.irregular.solution.IrregSolutionItemsMapper
import app.text.IrregTextItem

// Builds the list items of the irregularity screen
class IrregScreenBuilder(
    private val affectedViewItemsFactory: IrregularUiItemMapper,
    private val rebookViewItemsFactory: ContentItemsMapper,
    private val solutionViewItemsFactory: IrregSolutionItemsMapper,
    private val moreInfoViewItemsFactory: ScenarioItemsMapper,
    private val spaceViewItemsFactory: IrregSpaceItemMapper,
    private val otherOptionsItemsFactory: IrregItemsMapper,
    private val refundItemsFactory: UiModelItemsMapper,
) {

    /**
     * Holds the built items for each section, so that building them and ordering them stay
     * separate steps.
     */
    private data class IrregScreenDescription(
        val title: IrregTextItem,
        val affectedSectionItems: List<BindingItem<*, out ViewBinding>>,
        val rebookedSectionItems: List<BindingItem<*, out ViewBinding>>,
        val solutionSectionItems: List<BindingItem<*, out ViewBinding>>,
        val moreInfoSectionItems: List<BindingItem<*, out ViewBinding>>,
        val otherOptionsSectionItems: List<BindingItem<*, out ViewBinding>>,
        val refundSectionItems: List<BindingItem<*, out ViewBinding>>,
    )

    /**
     * Every section mapper except the rebook one also receives the actions, so its items can wire
     * their callbacks. The title is wrapped directly from uiModel.title, with no mapper involved.
     */
    private fun buildDescription(
        uiModel: IrregScreenUiModel,
        actions: AllIrregItemActions,
    ): IrregScreenDescription {
        val title = IrregTextItem(uiModel.title)

        val affectedSectionItems =
            affectedViewItemsFactory.toItems(uiModel.affectedItems, actions)

        val rebookedSectionItems =
            rebookViewItemsFactory.toViewItems(uiModel.rebookItems)

        val solutionSectionItems =
            solutionViewItemsFactory.toItems(uiModel.solutionItems, actions)

        val moreInfoSectionItems =
            moreInfoViewItemsFactory.toItems(uiModel.moreInfoItems, actions)

        val otherOptionsSectionItems =
            otherOptionsItemsFactory.mapItems(uiModel.otherOptionsItems, actions)

        val refundSectionItems =
            refundItemsFactory.toItems(uiModel.refundItems, actions)

        return IrregScreenDescription(
            title = title,
            affectedSectionItems = affectedSectionItems,
            rebookedSectionItems = rebookedSectionItems,
            solutionSectionItems = solutionSectionItems,
            moreInfoSectionItems = moreInfoSectionItems,
            otherOptionsSectionItems = otherOptionsSectionItems,
            refundSectionItems = refundSectionItems,
        )
    }

    /**
     * Output order: small spacer, title, medium spacer, affected, rebooked, solution, other
     * options, refund, more info. More info is built fourth but placed last. An empty section
     * simply contributes no items, and the spacers and title are always present.
     */
    fun createItems(
        uiModel: IrregScreenUiModel,
        actions: AllIrregItemActions,
    ): List<BindingItem<*, out ViewBinding>> {
        val description = buildDescription(uiModel, actions)
        // Sets a mutable flag on the title item after it was built. This has to happen before the
        // item is placed in the returned list.
        description.title.confidential = true
        // Starts from a one-element list so that the following + operators append single items and
        // whole lists to the same list type.
        return listOf<BindingItem<*, out ViewBinding>>(
            spaceViewItemsFactory.toSpaceItem(
                model = SpaceItem(SpaceSize.SMALL)
            )
        ) +
            description.title + // heading
            spaceViewItemsFactory.toSpaceItem(
                model = SpaceItem(SpaceSize.MEDIUM)
            ) +
            description.affectedSectionItems +
            description.rebookedSectionItems +
            description.solutionSectionItems +
            description.otherOptionsSectionItems +
            description.refundSectionItems +
            description.moreInfoSectionItems
    }
}
