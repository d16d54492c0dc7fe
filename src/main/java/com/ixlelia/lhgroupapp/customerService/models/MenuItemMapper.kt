/*
 * Turns help center data into screen models: toOption picks a contact option subclass from an
 * option's type string, and the menu functions build menu items, resolving icon ids through
 * toIconRes and tags through the tag mapper. Parent and child menu items come from separate calls,
 * so a caller builds the expandable parent first and then passes it to toChildMenuItems. The
 * link-based options share buildLinks, which merges an option's list of links with its single link
 * field.
 */
package com.ixlelia.lhgroupapp.customerService.models

import app.ivr.HelpCenterMenuItemModel
import app.ivr.HelpCenterOptionLinkModel
import app.ivr.HelpCenterOptionModel
import app.resource.DrawableIds
import app.search.TagCriteriaMapper
import app.support.MembershipTierMapper
import app.support.ServiceIconType
import app.search.toSelectedTags
import app.search.toUnselectedTags
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType
import menu2.MenuItem2 as MenuItem
import menu2.MenuItemIconModel

class MenuItemMapper(
    private val statusMapper: MembershipTierMapper,
    private val tagsMapper: TagCriteriaMapper,
) {

    /**
     * Returns null for any type other than the four keys, for link options whose merged links are
     * empty, and for a call without a non-blank phone number.
     */
    fun toOption(option: HelpCenterOptionModel): CustomerServiceOption? = when (option.type) {
        CustomerServiceOption.KEY_CHAT_ASSISTANT -> {
            if (option.buildLinks().any()) {
                CustomerServiceOption.LinksOption.ChatAssistant(
                    links = option.buildLinks(),
                    isRecommended = option.isRecommended,
                )
            } else {
                null
            }
        }

        CustomerServiceOption.KEY_SELF_SERVICE -> {
            if (option.buildLinks().any()) {
                CustomerServiceOption.SelfService(
                    links = option.buildLinks(),
                    isRecommended = option.isRecommended,
                )
            } else {
                null
            }
        }

        CustomerServiceOption.KEY_LIVE_CHAT -> {
            if (option.buildLinks().any()) {
                CustomerServiceOption.LinksOption.LiveChat(
                    links = option.buildLinks(),
                    isRecommended = option.isRecommended,
                )
            } else {
                null
            }
        }

        // A phone number made only of spaces is treated like a missing one; the membership tier
        // mapper turns the phone type into the BadgeType the Call holds.
        CustomerServiceOption.KEY_CALL -> option.phone
            ?.takeIf { it.isNotBlank() }
            ?.let { phone ->
                CustomerServiceOption.Call(
                    phoneNumber = phone,
                    phoneType = statusMapper.toMembershipTier(option.phoneType),
                    isRecommended = option.isRecommended,
                    serviceKey = option.serviceKey,
                    isProfileHandoverEnabled = option.isProfileHandoverEnabled,
                )
            }

        else -> null
    }

    /**
     * The leading icon is left out when the item has no icon id, while the trailing icon is always
     * the same drawable; the tags are mapped before the item is built and applied to it
     * afterwards.
     */
    fun toMenuItem(item: HelpCenterMenuItemModel): MenuItem {
        val menuItemTags = tagsMapper.map(item.tags)
        return MenuItem.Item.NonExpandableItem(
            text = item.title,
            leadingIcon = item.icon?.let {
                MenuItemIconModel(toIconRes(it))
            },
            trailingIcon = MenuItemIconModel(DrawableIds.menuItemTrailingIcon),
            key = item.code,
            showTrailingIcon = true,
        )
            .toSelectedTags(menuItemTags)
    }

    /**
     * Created with no sub items; its children come from toChildMenuItems, which needs this
     * instance as their parent.
     */
    fun toParentMenuItem(item: HelpCenterMenuItemModel): MenuItem.Item.ExpandableItem =
        MenuItem.Item.ExpandableItem(
            text = item.title,
            leadingIcon = item.icon?.let {
                MenuItemIconModel(toIconRes(it))
            },
            subItems = listOf(),
            key = item.code,
        )

    /**
     * Sub items carry only title, code and the parent reference, with no icons or tags.
     */
    fun toChildMenuItems(
        parent: MenuItem.Item.ExpandableItem,
        menuItems: List<HelpCenterMenuItemModel>,
    ): List<MenuItem> = menuItems.map { item ->
        MenuItem.Item.SubItem(
            text = item.title,
            key = item.code,
            parent = parent,
        )
    }

    /**
     * Unlike toMenuItem, an item without an icon id still gets the default service icon.
     */
    fun toTopicMenuItems(menuItems: List<HelpCenterMenuItemModel>): List<TaggedMenuItem.HelpCenterTopicNonExpandableItem> =
        menuItems.map { menuItem ->
            val menuItemTags = tagsMapper.map(menuItem.tags)
            MenuItem.Item.NonExpandableItem(
                text = menuItem.title,
                leadingIcon = MenuItemIconModel(
                    menuItem.icon
                        ?.let { toIconRes(it) }
                        ?: ServiceIconType.DEFAULT.drawableId,
                ),
                key = menuItem.code,
                showTrailingIcon = true,
            )
                .toUnselectedTags(menuItemTags)
        }

    /**
     * Takes the first icon type, in declaration order, whose icon id contains the given id, so an
     * earlier entry wins when several match; no match falls back to the default drawable.
     */
    fun toIconRes(dynamicIconId: String): Int =
        ServiceIconType.entries
            .firstOrNull { it.iconId.contains(dynamicIconId) }
            ?.drawableId
            ?: ServiceIconType.DEFAULT.drawableId

    /**
     * Entries from links come first; a non-blank link then adds a GET entry, and if it contains
     * "deeplink" in any letter case a second POST entry marked as chat bot, so one such link
     * yields two entries after the list ones.
     */
    private fun HelpCenterOptionModel.buildLinks(): List<HelpCenterOptionLinkModel> =
        mutableListOf<HelpCenterOptionLinkModel>().apply {
            links?.let { addAll(it) }

            link?.takeIf { it.isNotBlank() }?.let {
                add(
                    HelpCenterOptionLinkModel(
                        method = HelpCenterOptionLinkMethod.GET,
                        url = link,
                        websiteCategory = websiteCategory,
                    )
                )
                if (link.toString().isDeeplink()) {
                    add(
                        HelpCenterOptionLinkModel(
                            method = HelpCenterOptionLinkMethod.POST,
                            url = link,
                            websiteCategory = websiteCategory,
                            paramType = HelpCenterOptionLinkType.CHAT_BOT,
                        )
                    )
                }
            }
        }

    private fun String.isDeeplink() = contains(other = "deeplink", ignoreCase = true)

    /**
     * Only a priority of exactly 1 marks an option as recommended; every other value gives false.
     */
    private val HelpCenterOptionModel.isRecommended: Boolean
        get() = priority == 1
}
