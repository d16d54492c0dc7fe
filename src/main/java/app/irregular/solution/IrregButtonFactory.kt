/*
 * Builds the button cards and text rows that the solution sections are assembled from, resolving
 * labels through the string provider or the help-center content when each item is created. Buttons
 * come out as BookingsCard values pairing a label, a style, an ActionType and an
 * IrregButtonAction. Text rows come out as CardModel values tagged with a title or body style id.
 */
package app.irregular.solution

import androidx.annotation.StringRes
import app.booking3.Bound
import app.irregular.model.ActionStyle
import app.irregular.model.ActionType
import app.irregular.model.BookingsCard
import app.irregular.model.CardModel
import app.irregular.model.IrregButtonAction
import app.locale2.StringResources
import app.resource.StringIds
import app.resources3.ResourceIds
import helpcenter.HelpCenterContent

/*
    Factory to create button and text models
 */
class IrregButtonFactory(
    private val stringProvider: StringResources,
    private val irregChatAssistantHelper: HelpCenterContent,
) {
    /**
     * Label and action type come from the help-center content rather than string resources. The
     * action points at the given bound id, and the style defaults to primary.
     */
    fun createTargetButton(
        targetBoundId: String,
        type: ActionStyle = ActionStyle.PRIMARY,
    ) =
        BookingsCard(
            buttonText = irregChatAssistantHelper.subtitle(),
            style = type,
            actionType = irregChatAssistantHelper.destinationType(),
            action = IrregButtonAction.TargetBound(targetBoundId),
        )

    /**
     * Targets the passed bound's journeyId, with the style defaulting to secondary.
     */
    fun createRefundButton(
        bound: Bound,
        type: ActionStyle = ActionStyle.SECONDARY,
    ) = BookingsCard(
        buttonText = stringProvider.getFormatted(ResourceIds.refundButton),
        style = type,
        actionType = ActionType.REFUND,
        action = IrregButtonAction.TargetBound(bound.journeyId),
    )

    fun createTrainTravelButton() = BookingsCard(
        buttonText = stringProvider.getFormatted(ResourceIds.travelByTrainButton),
        style = ActionStyle.SECONDARY,
        actionType = ActionType.TRAVEL_BY_TRAIN,
        action = IrregButtonAction.TrainTravel,
    )

    /**
     * Title rows take a string resource id, not raw text, and are marked with the title style id
     * and isTitle.
     */
    fun createTitleText(
        @StringRes textId: Int,
    ) = CardModel(stringProvider.getFormatted(textId), StringIds.titleText, isTitle = true)

    fun createBulletText(
        @StringRes textId: Int,
        addBulletlist: Boolean = false,
    ): CardModel = CardModel(stringProvider.getFormatted(textId), StringIds.bodyText, addBulletList = addBulletlist)

    /**
     * Uses the same body style as createBulletText but takes already-resolved text, such as
     * help-center labels or countdown strings.
     */
    fun createTextItem(text: String, addBulletlist: Boolean = false): CardModel =
        CardModel(text, StringIds.bodyText, addBulletList = addBulletlist)
}
