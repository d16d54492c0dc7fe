/*
 * Models the contact options the customer service screen can offer as a closed hierarchy: each
 * subclass fixes its own key, title resource and icon resource and passes them, with its
 * recommendation flag, up to the base class. MenuItemMapper.toOption builds these from help center
 * options by matching the option type against the key constants.
 */
package com.ixlelia.lhgroupapp.customerService.models

import app.ivr.HelpCenterOptionLinkModel
import app.resource.DrawableIds
import app.resources3.ResourceIds
import badge.BadgeType

/**
 * isRecommended is private here and in each subclass, so code outside reads only key, title and
 * iconRes through the base type.
 */
sealed class CustomerServiceOption(
    val key: String,
    val title: Int,
    val iconRes: Int,
    private val isRecommended: Boolean,
) {

    data class Call(
        val phoneNumber: String,
        val phoneType: BadgeType,
        private val isRecommended: Boolean,
        val serviceKey: String?,
        val isProfileHandoverEnabled: Boolean?,
    ) : CustomerServiceOption(
        key = KEY_CALL,
        title = ResourceIds.callTitle,
        iconRes = DrawableIds.callIcon,
        isRecommended = isRecommended,
    )

    data class SelfService(
        val links: List<HelpCenterOptionLinkModel>,
        private val isRecommended: Boolean,
    ) : CustomerServiceOption(
        key = KEY_SELF_SERVICE,
        title = ResourceIds.selfServiceTitle,
        iconRes = DrawableIds.selfServiceIcon,
        isRecommended = isRecommended,
    )

    /**
     * Groups the options whose links field overrides an open property; SelfService also carries
     * links but is not a LinksOption, so a match on LinksOption covers only LiveChat and
     * ChatAssistant.
     */
    sealed class LinksOption(
        open val links: List<HelpCenterOptionLinkModel>,
        private val isRecommended: Boolean,
        key: String,
        title: Int,
        iconRes: Int,
    ) : CustomerServiceOption(key, title, iconRes, isRecommended) {

        data class LiveChat(
            override val links: List<HelpCenterOptionLinkModel>,
            private val isRecommended: Boolean,
        ) : LinksOption(
            links = links,
            isRecommended = isRecommended,
            key = KEY_LIVE_CHAT,
            title = ResourceIds.liveChatTitle,
            iconRes = DrawableIds.liveChatIcon,
        )

        data class ChatAssistant(
            override val links: List<HelpCenterOptionLinkModel>,
            private val isRecommended: Boolean,
        ) : LinksOption(
            links = links,
            isRecommended = isRecommended,
            key = KEY_CHAT_ASSISTANT,
            title = ResourceIds.chatAssistantTitle,
            iconRes = DrawableIds.chatAssistantIcon,
        )
    }

    /**
     * These values double as the option type strings toOption matches against, so renaming one
     * changes which incoming options are recognised.
     */
    internal companion object {
        const val KEY_LIVE_CHAT = "LIVE_CHAT"
        const val KEY_CALL = "CALL"
        const val KEY_SELF_SERVICE = "SELF_SERVICE"
        const val KEY_CHAT_ASSISTANT = "CHAT_ASSISTANT"
    }
}
