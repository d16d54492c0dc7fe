package deeplink

import app.config2.ConfigSnapshot
import org.junit.Assert.assertTrue
import org.junit.Test

/** An app link of the airline's site is recognized as a destination link by the path in it, whatever comes before. */
class FlavorUrlMatcherTest {

    private fun matcher(flavor: String) = FlavorUrlMatcher(object : ConfigSnapshot {
        override val name = "production"
        override val version = 1
        override val description = flavor
        override val tags = emptySet<String>()
        override val aliases = emptyArray<String>()
        override val id = flavor.uppercase()
        override val identifier = flavor
        override val airline = flavor
    })

    @Test
    fun aDestinationLinkOfTheSiteIsRecognized() {
        assertTrue(matcher("lh").matchesDestinationPath("https://www.example.com/de/en/book-and-manage/destination/munich"))
    }
}
