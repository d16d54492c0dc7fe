package customerService.mapper

import app.booking.response.MembershipStatusMapper
import app.ivr.HelpCenterMenuItemModel
import app.ivr.HelpCenterMenuModel
import app.ivr.HelpCenterMessageModel
import app.ivr.HelpCenterMetaDataModel
import app.ivr.HelpCenterOptionLinkModel
import app.ivr.HelpCenterOptionModel
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuItemResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMessageResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMetaDataResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterOptionLinkResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterOptionResponse

internal class HelpCenterMapper(
    private val membershipStatusMapper: MembershipStatusMapper,
    private val helpCenterWebsiteCategoryMapper: WebsiteCategoryMapper,
    private val messageResultMapper: MessageResultMapper,
    private val messageTypeMapper: MessageTypeMapper,
    private val optionLinkMapper: OptionLinkMapper
) {
    /**
     * The menu is always mapped. Metadata and messages are mapped only when present and are
     * otherwise passed on as null.
     */
    fun toDomain(item: HelpCenterMenuResponse): HelpCenterMenuModel {
        return HelpCenterMenuModel(
            menu = item.menu.toMenuItems(),
            metadata = item.metadata?.toMetaData(),
            messages = item.messages?.toMessages()
        )
    }

    private fun List<HelpCenterMenuItemResponse>.toMenuItems(): List<HelpCenterMenuItemModel> =
        map { item ->
            item.toMenuItem()
        }

    private fun List<HelpCenterMessageResponse>.toMessages(): List<HelpCenterMessageModel> =
        map { item ->
            item.toMessage()
        }

    private fun HelpCenterMessageResponse.toMessage() = HelpCenterMessageModel(
        type = messageTypeMapper.toType(type),
        code = code,
        result = messageResultMapper.toResult(result),
        message = message
    )

    private fun HelpCenterMetaDataResponse.toMetaData() = HelpCenterMetaDataModel(
        targetCustomerStatus = membershipStatusMapper.mapMembershipStatus(
            membershipStatus = targetCustomerStatus
        )
    )

    /**
     * Recursion stops at items whose children is null, while an empty child list maps to an empty
     * list.
     */
    private fun HelpCenterMenuItemResponse.toMenuItem(): HelpCenterMenuItemModel =
        HelpCenterMenuItemModel(
            code = code,
            title = title,
            titleEn = titleEn,
            icon = icon,
            tags = tags,
            requiresReload = requiresReload,
            options = options.toOptions(),
            children = children?.toMenuItems()
        )

    /**
     * The option's type and link are passed through unchanged. Only links, phoneType and
     * websiteCategory are converted. phoneType goes through the membership status mapper, the same
     * one that maps the metadata's target customer status.
     */
    private fun List<HelpCenterOptionResponse>?.toOptions(): List<HelpCenterOptionModel>? = this?.map {
        HelpCenterOptionModel(
            priority = it.priority,
            type = it.type,
            link = it.link,
            links = it.links.toOptionLinks(),
            linkTitle = it.linkTitle,
            title = it.title,
            description = it.description,
            phone = it.phone,
            serviceKey = it.serviceKey,
            isProfileHandoverEnabled = it.isProfileHandoverEnabled,
            phoneType = membershipStatusMapper.mapMembershipStatus(it.phoneType),
            websiteCategory = helpCenterWebsiteCategoryMapper.toWebsiteCategory(
                it.websiteCategory
            )
        )
    }

    /**
     * Each link's url is copied as is. Method and paramType both come from the option link mapper,
     * and the website category comes from the same mapper the options use.
     */
    private fun List<HelpCenterOptionLinkResponse>?.toOptionLinks(): List<HelpCenterOptionLinkModel>? =
        this?.map {
            HelpCenterOptionLinkModel(
                url = it.url,
                method = optionLinkMapper.toLinkMethod(it.method),
                websiteCategory = helpCenterWebsiteCategoryMapper.toWebsiteCategory(
                    it.websiteCategory
                ),
                paramType = optionLinkMapper.toLinkType(it.paramType)
            )
        }
}
