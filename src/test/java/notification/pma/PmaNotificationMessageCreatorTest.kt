package notification.pma

import app.config2.GeneralConfig
import app.locale2.StringResources
import app.resources3.ResourceIds
import java.lang.reflect.Proxy
import notifications2.NotificationContent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A compensation (CPS) offer that names a price gets the compensation texts; the price is left out. */
@RunWith(RobolectricTestRunner::class)
class PmaNotificationMessageCreatorTest {

    @Test
    fun compensaidOfferWithAPriceGetsTheCompensaidTexts() {
        // Each resource resolves to "text <id>", so the assertion names the resource used.
        val strings = Proxy.newProxyInstance(StringResources::class.java.classLoader, arrayOf(StringResources::class.java)) { _, method, args ->
            if (method.name == "resolve") "text ${args!![0]}" else null
        } as StringResources
        val config = Proxy.newProxyInstance(GeneralConfig::class.java.classLoader, arrayOf(GeneralConfig::class.java)) { _, _, _ -> null } as GeneralConfig
        val creator = PmaNotificationMessageCreator(strings, PmaNotificationTypeMapper(), config)

        creator.map(mapOf("type" to "PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS", "destination" to "Rome", "currency" to "EUR", "price" to "25"))
            .test()
            .assertValue(NotificationContent("text ${ResourceIds.pma_compensaid_title}", "text ${ResourceIds.pma_compensaid_message}"))
    }
}
