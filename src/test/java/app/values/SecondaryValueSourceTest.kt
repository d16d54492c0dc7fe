package app.values

import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The second flavour's value source reads its values from a resource of its own. */
class SecondaryValueSourceTest {

    @Test
    fun readsItsOwnResourceNotThePrimaryOne() {
        assertNotEquals(PrimaryValueSource().resourceId, SecondaryValueSource().resourceId)
    }
}
