/*
 * Builds ContactLinks over a profile source faked with a dynamic proxy. Across combinations of
 * membership flag and profile status, it checks which loyalty path the membership link carries.
 */
package app.more

import app.di2.CoreFactory
import app.setup.CountryConfig
import app.staticpages.LoyaltyUrls
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import profile.ProfileData
import profile.ProfileDataSource
import profile2.AccountType
import staticpagesconfig.StaticPagesConfigImpl
import java.lang.reflect.Proxy

/** The membership entry opens the sign-up page only for a non-member without status, else the membership page. */
class ContactLinksTest {

    private fun links(member: Boolean, status: MembershipStatus): ContactLinks {
        // Only the status argument varies between calls.
        val profile = ProfileData(AccountType.ONEID_BASIC, status, "", "A", "B", "uid", "", "", "")
        // The proxy answers isMember and getLast and throws on any other method, so the test fails
        // if ContactLinks reads anything else from the source.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDataSource::class.java)) { _, method, _ ->
            when (method.name) { "isMember" -> member; "getLast" -> profile; else -> throw UnsupportedOperationException(method.name) }
        } as ProfileDataSource
        // Pages come from the app's factory with a default CountryConfig, so the resulting URLs
        // can be compared with the LoyaltyUrls paths.
        return ContactLinks(CoreFactory.provideStaticPagesConfigImpl(StaticPagesConfigImpl(), CountryConfig()), source)
    }

    @Test
    fun signUpOnlyForANonMemberWithoutStatus() {
        assertEquals(LoyaltyUrls.registerPath, links(member = false, status = MembershipStatus.NONE).membershipLink().url)
        // A BASE status already counts as having a status, even without membership, so the
        // membership page is chosen.
        assertEquals(LoyaltyUrls.basePath, links(member = false, status = MembershipStatus.BASE).membershipLink().url)
        assertEquals(LoyaltyUrls.basePath, links(member = true, status = MembershipStatus.NONE).membershipLink().url)
    }
}
