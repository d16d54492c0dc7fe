package com.ixlelia.lhgroupapp.notification.domain

import notifications2.NotificationContent
import org.junit.Assert.assertEquals
import org.junit.Test

/** A push message no handler knows is shown with its fallback title and text, if it carries both. */
class FallbackNotificationMapperTest {

    private val mapper = FallbackNotificationMapper()

    @Test
    fun fallbackTitleAndMessageBecomeTheContent() {
        val content = mapper.buildFallback(mapOf("fallbackTitle" to "Gate changed", "fallbackMessage" to "Now B12")).blockingGet()

        assertEquals(NotificationContent("Gate changed", "Now B12"), content)
    }

    @Test
    fun withoutFallbackMessageNothingCanBeShown() {
        mapper.buildFallback(mapOf("fallbackTitle" to "Gate changed")).test().assertError(NotificationError.OtherError::class.java)
    }
}
