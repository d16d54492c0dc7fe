/*
 * Turns a one-shot banner event into a BannerUiModel through the info banner factory.
 */
package app.irregular2

import app.event.PublishEvent
import banner.BannerUiModel
import irreg.IrregularMessageCategory
import ui.error.InfoBannerUiModelFactory

class IrregularBannerMapper(private val infoBannerUiModelFactory: InfoBannerUiModelFactory) {

    fun toUiModel(event: PublishEvent<VelteRexUiModel>): BannerUiModel {
        // isHandled is read before consume is called, so it reflects the event's state before this
        // mapping.
        val isFirstShow = event.isHandled.not()
        val uiModel = event.consume()
        return infoBannerUiModelFactory.createInfo(
            title = uiModel.title,
            text = uiModel.text,
            isFirstShown = isFirstShow,
            isVisible = uiModel.visible,
            isTechnical = uiModel.type == IrregularMessageCategory.TECHNICAL,
            isCollapsed = uiModel.isCollapsed,
            isInteractable = uiModel.url.isNotEmpty(),
            isSpecialBanner = uiModel.type == IrregularMessageCategory.TRAVEL_INFO,
        )
    }
}
