/*
 * Runtime exceptions with fixed messages, reported to ErrorLog when help-center link lookups fail.
 * Overriding message with the stored string makes it non-null, so callers need no null check.
 */
package com.ixlelia.lhgroupapp.customerService.models

sealed class ContactOptionLinkException(private val errorMessage: String) : RuntimeException(errorMessage) {
    override val message: String
        get() = errorMessage

    class LinkStartParamNotFound :
        ContactOptionLinkException("help center - chat assistant option - start param not found")

    class ChatAssistantLinkNotFound :
        ContactOptionLinkException("help center - chat assistant option - no link found")

    class SelfServiceLinkNotFound :
        ContactOptionLinkException("help center - self service option - no link found")
}
