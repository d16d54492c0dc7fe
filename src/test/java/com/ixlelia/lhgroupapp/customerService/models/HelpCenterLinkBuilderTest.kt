/*
 * Checks the help centre's link builder in three ways: choosing a self-service link by its HTTP
 * method, rewriting an AIR_EM link with an extension and a ref parameter, and building the
 * booking-info query. One builder is made from GroupAppKeys over a config snapshot whose id and
 * airline are both "LH". The expected ref, "GroupAppHelpCenterLH", ends in that code. Each test
 * wraps its links in a self-service option with selfService and compares the builder's answer with
 * a literal.
 */
package com.ixlelia.lhgroupapp.customerService.models

import android.app.Application
import app.config2.ConfigSnapshot
import app.ivr.HelpCenterBoundData
import app.ivr.HelpCenterOptionLinkModel
import app.webview.GroupAppKeys
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// android.net.Uri needs the Robolectric runtime; the plain Application hosts these runs.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterLinkBuilderTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own builder
     * over the same snapshot values.
     */
    private val builder = HelpCenterLinkBuilder(GroupAppKeys(object : ConfigSnapshot {
        override val name = "n"
        override val version = 1
        override val description = "d"
        override val tags = emptySet<String>()
        override val aliases = emptyArray<String>()
        override val id = "LH"
        override val identifier = "lh"
        override val airline = "LH"
    }))

    /**
     * The varargs keep their given order in the option's list, and the option is never marked as
     * recommended.
     */
    private fun selfService(vararg links: HelpCenterOptionLinkModel) =
        CustomerServiceOption.SelfService(links = links.toList(), isRecommended = false)

    @Test
    fun airEmSelfServiceLinkGetsTheExtensionAndTheRef() {
        // The path has no extension and already carries a query, "a=1".
        val link = HelpCenterOptionLinkModel(
            method = HelpCenterOptionLinkMethod.GET,
            url = "https://example.com/x?a=1",
            websiteCategory = HelpCenterWebsiteCategory.AIR_EM,
        )
        val found = builder.findSelfServiceLink(selfService(link), HelpCenterOptionLinkMethod.GET)
        // The extension goes right after the path and before the query. The existing "a=1" stays,
        // and the ref is added after it with "&".
        assertEquals("https://example.com/x.solo_continue?a=1&ref=GroupAppHelpCenterLH", found.url)
    }

    @Test
    fun airEmSelfServiceLinkWithTheExtensionAndAQueryKeepsOneExtension() {
        // The same link as in the test above, but with the extension already on the path.
        val link = HelpCenterOptionLinkModel(
            method = HelpCenterOptionLinkMethod.GET,
            url = "https://example.com/x.solo_continue?a=1",
            websiteCategory = HelpCenterWebsiteCategory.AIR_EM,
        )
        val found = builder.findSelfServiceLink(selfService(link), HelpCenterOptionLinkMethod.GET)
        // The expected URL is the same as in the test above, so an extension that is already
        // present is not added a second time.
        assertEquals("https://example.com/x.solo_continue?a=1&ref=GroupAppHelpCenterLH", found.url)
    }

    @Test
    fun missingMethodGivesTheEmptyModel() {
        // The only link is a GET link, while the lookup below asks for POST.
        val link = HelpCenterOptionLinkModel(method = HelpCenterOptionLinkMethod.GET, url = "https://example.com/x")
        // With no link of the asked method, the result equals a model built with all its default
        // values.
        assertEquals(
            HelpCenterOptionLinkModel(),
            builder.findSelfServiceLink(selfService(link), HelpCenterOptionLinkMethod.POST),
        )
    }

    @Test
    fun bookingInfoQueryCarriesPnrAndLastNameEncoded() {
        val link = HelpCenterOptionLinkModel(paramType = HelpCenterOptionLinkType.BOOKING_INFO)
        // The last name holds a space. First name, title and seating class are set but are not
        // expected in the query.
        val bound = HelpCenterBoundData(firstName = "A", lastName = "Van Dam", pnr = "ABC123", title = null, highestSeatingClass = null)
        // The PNR goes out as recLoc, followed by lastName, and the space is encoded as "%20".
        assertEquals("recLoc=ABC123&lastName=Van%20Dam", builder.buildQueryForLink(link, bound))
    }
}
