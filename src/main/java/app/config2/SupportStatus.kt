/*
 * Lists support states as objects and two data classes; the objects print their plain simple name,
 * but the data classes still generate their own field-showing toString.
 */
package app.config2

sealed class SupportStatus {
    object Unsupported : SupportStatus()
    object Unknown : SupportStatus()
    object Maintenance : SupportStatus()
    object Loading : SupportStatus()
    data class AppSupported(val isNewestVersion: Boolean = true) : SupportStatus()

    data class ShowMidavia(val url: String) : SupportStatus()

    override fun toString(): String {
        return javaClass.simpleName
    }
}
