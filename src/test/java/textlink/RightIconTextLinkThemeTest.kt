package textlink

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The right-icon text links (the lx flavour's) grow in text size from XS over S to M. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RightIconTextLinkThemeTest {

    @Test
    fun smallTextSitsBetweenExtraSmallAndMedium() {
        val sizes = listOf(TextLinkSize.XS, TextLinkSize.S, TextLinkSize.M).map { rightIconThemeFor(it).style.fontSize.value }
        assertEquals(sizes.sorted().distinct(), sizes)
    }
}
