/*
 * Builds one ContactOptionNavigator over a fixed help-centre tree with a single topic, BAGGAGE,
 * and checks what getContactOptions returns for a path into that topic and for a path to no topic.
 * The strings fake returns resource names unchanged and formats ids as "#" plus the id, so headers
 * can be compared with ResourceIds values. The option helper sets every field except priority,
 * type, phone and link to null or NONE, so the five options differ only in those values. Every
 * test reads the same navigator, and none of them changes its data.
 */
package app.customerservice.state

import android.app.Application
import app.ivr.HelpCenterMenuItemModel
import app.ivr.HelpCenterOptionModel
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.search.TagCriteriaMapper
import app.support.ContactOption
import app.support.MembershipTierMapper
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption
import com.ixlelia.lhgroupapp.customerService.models.MenuItemMapper
import menu2.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help centre's contact options of a topic: two sections by priority, unusable options left out (and
 * reported through the app's log: Robolectric for android.util.Log, plain Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactOptionNavigatorTest {

    /**
     * Only getFormatted's output is asserted, through the two headers; the other overrides return
     * the name or the id as text, so any other call still yields a predictable string.
     */
    private val strings = object : StringResources {
        override fun getStringByName(resourceName: String, vararg params: Any) = resourceName
        override fun getPlural(resId: Int, value: Int) = "$resId"
        override fun getPluralFormatted(resId: Int, quantity: Int, vararg params: Any) = "$resId"
        override fun getStringByNameFormatted(resourceName: String, vararg params: Any) = resourceName
        override fun getFormatted(resId: Int, vararg params: Any) = "#$resId"
        override fun resolve(value: Any) = value.toString()
    }

    private fun option(priority: Int, type: String, phone: String? = null, link: String? = null) = HelpCenterOptionModel(
        priority = priority, type = type, link = link, links = null, linkTitle = null, title = null, description = null,
        phone = phone, serviceKey = null, isProfileHandoverEnabled = null, phoneType = MembershipStatus.NONE,
        websiteCategory = HelpCenterWebsiteCategory.NONE,
    )

    /**
     * data is assigned after construction through apply. The five options are a call at priority
     * 2, a self-service link at 1, a NOT_AVAILABLE call at 3, an unknown type at 2 and a call at
     * 0. Of these, the tests expect only the priority-1 self-service link and the priority-2 "+49
     * 1" call to appear.
     */
    private val navigator = ContactOptionNavigator(strings, MenuItemMapper(MembershipTierMapper(), TagCriteriaMapper())).apply {
        data = listOf(
            HelpCenterMenuItemModel(
                code = "BAGGAGE", title = "Baggage", titleEn = "Baggage", icon = null, tags = null, requiresReload = false,
                children = null,
                options = listOf(
                    option(2, "CALL", phone = "+49 1"),
                    option(1, "SELF_SERVICE", link = "https://example.com/baggage"),
                    option(3, "CALL", phone = "NOT_AVAILABLE"),
                    option(2, "UNKNOWN"),
                    option(0, "CALL", phone = "+49 2"),
                ),
            )
        )
    }

    @Test
    fun recommendedOptionFirstThenTheOthersWithoutUnusableOnes() {
        // The path starts with a root entry that has an empty title; the second entry names the
        // topic by title and code.
        val items = navigator.getContactOptions(listOf(Path("", "root"), Path("Baggage", "BAGGAGE")))

        // Four items make two sections, each a header followed by one option, and both headers
        // carry 1 as their second value.
        assertEquals(4, items.size)
        assertEquals(MenuItem2.Header("#${ResourceIds.singleOptionsHeader}", 1), items[0])
        assertTrue((items[1] as ContactOption).type is CustomerServiceOption.SelfService)
        assertEquals(MenuItem2.Header("#${ResourceIds.multipleOptionsHeader}", 1), items[2])
        // The "+49 2" call at priority 0 and the NOT_AVAILABLE call are both absent, so the only
        // call left is the priority-2 one.
        assertEquals("+49 1", ((items[3] as ContactOption).type as CustomerServiceOption.Call).phoneNumber)
    }

    @Test
    fun lastShownOptionIsMarkedLastWhenLaterOnesAreLeftOut() {
        val items = navigator.getContactOptions(listOf(Path("", "root"), Path("Baggage", "BAGGAGE")))

        // items[3] is the only option in the second section, so it is both first and last; the
        // options that were left out do not count towards lastItem.
        assertTrue((items[3] as ContactOption).firstItem)
        assertTrue((items[3] as ContactOption).lastItem)
    }

    @Test
    fun pathToNoTopicHasNoOptions() {
        // A topic that is not in data gives an empty list, with no headers.
        assertEquals(emptyList<MenuItem2>(), navigator.getContactOptions(listOf(Path("", "root"), Path("X", "UNKNOWN"))))
    }
}
