/*
 * Creates the titled more-menu item with string resources that echo their inputs. The test can
 * then tell which resource and lookup produced the item's text, and which key and section the item
 * gets.
 */
package app.moremenu

import app.locale2.StringResources
import app.menu2.MenuSection
import app.resources3.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedMoreMenuItemsTest {

    /**
     * Each method returns a text derived from its input, so a result shows which method was called
     * with which id or name.
     */
    private val strings = object : StringResources {
        override fun getStringByName(resourceName: String, vararg params: Any) = resourceName
        override fun getPlural(resId: Int, value: Int) = "plural $resId"
        override fun getPluralFormatted(resId: Int, quantity: Int, vararg params: Any) = "plural $resId"
        override fun getStringByNameFormatted(resourceName: String, vararg params: Any) = resourceName
        override fun getFormatted(resId: Int, vararg params: Any) = "text $resId"
        override fun resolve(value: Any) = value.toString()
    }

    @Test
    fun titledEntryIsBuiltHereInTheCurrentSection() {
        val item = LocalizedMoreMenuItems(UiComponentsProvider(strings), strings).createTitledItem()

        // The "text " prefix shows the text came from getFormatted with the titled item's resource
        // id.
        assertEquals("text ${ResourceIds.titledMenuItemText}", item.text)
        // The key is the same resource id that the text is formatted from.
        assertEquals(ResourceIds.titledMenuItemText, item.key)
        assertEquals(MenuSection.CURRENT, item.category)
    }
}
