/*
 * Looks up strings by resource name or id, including plural and formatted variants. resolve turns
 * any value into display text.
 */
package app.locale2

/**
 * Simple wrapper for android resources.
 */
interface StringResources {

    fun getStringByName(resourceName: String, vararg params: Any): String

    fun getPlural(resId: Int, value: Int): String

    fun getPluralFormatted(resId: Int, quantity: Int, vararg params: Any): String

    fun getStringByNameFormatted(resourceName: String, vararg params: Any): String

    fun getFormatted(resId: Int, vararg params: Any): String

    fun resolve(value: Any): String
}
