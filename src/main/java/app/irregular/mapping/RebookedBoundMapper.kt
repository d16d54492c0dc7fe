/*
 * Builds the rebooked-booking section of the irregularity screen. The bound's scenario is resolved
 * first, then each rebooked scenario gets a self-service title with its own items. Booking buttons
 * point at the rebooked bound's id when one is given. Any other scenario yields a model with no
 * subtitle and no footer.
 */
package app.irregular.mapping

import app.booking3.Bound
import app.irregular.model.ActionStyle
import app.irregular.model.ScreenModel
import app.irregular.solution.IrregButtonFactory
import app.irregular.solution.IrregScenario
import app.irregular.solution.IrregScenarioResolver
import app.resources3.ResourceIds
import helpcenter.HelpCenterContent

class RebookedBoundMapper(
    private val irregSolutionSectionScenarioMapper: IrregScenarioResolver,
    private val irregChatAssistantHelper: HelpCenterContent,
    private val helper: IrregButtonFactory,
) {

    fun mapRebookedSection(bound: Bound, rebookedBoundId: String?): ScreenModel {
        val scenario = irregSolutionSectionScenarioMapper.resolveState(bound)

        // A null rebookedBoundId falls back to the bound's own journey id, so the target button
        // always has an id.
        val latestBookingId = rebookedBoundId ?: bound.journeyId

        // The three rebooked scenarios share the self-service title and a secondary target button;
        // they differ only in the items around it.
        return when (scenario) {
            // This branch links to the latest booking id, like the other rebooked branches.
            IrregScenario.REBOOKED_SELF_SERVICE_FLAG -> {
                // Here the lead item is plain text from the help-center secondary label rather
                // than the single-passenger bullet.
                ScreenModel(
                    title = helper.createTitleText(ResourceIds.SELF_SERVICE),
                    items = listOf(
                        helper.createTextItem(irregChatAssistantHelper.secondaryLabel()),
                        helper.createTargetButton(latestBookingId, ActionStyle.SECONDARY),
                    )
                )
            }

            IrregScenario.REBOOKED_BOTH_FLAGS -> {
                // Adds the facilities bullet and a train travel button after the single-passenger
                // bullet and the booking button, making four items.
                ScreenModel(
                    title = helper.createTitleText(ResourceIds.SELF_SERVICE),
                    items = listOf(
                        helper.createBulletText(ResourceIds.SINGLE_PASSENGER),
                        helper.createTargetButton(latestBookingId, ActionStyle.SECONDARY),
                        helper.createBulletText(ResourceIds.ITF_FACILITIES),
                        helper.createTrainTravelButton()
                    )
                )
            }

            IrregScenario.REBOOKED_NO_FLAGS -> {
                // Only the single-passenger bullet and the booking button; no help-center text or
                // train button.
                ScreenModel(
                    title = helper.createTitleText(ResourceIds.SELF_SERVICE),
                    items =
                        listOf(
                            helper.createBulletText(ResourceIds.SINGLE_PASSENGER),
                            helper.createTargetButton(latestBookingId, ActionStyle.SECONDARY),
                        )
                )
            }

            else -> ScreenModel(subtitle = null, footer = null)
        }
    }

}
