/*
 * Pairs tracking and an action type with nullable post data, URL, id, headers and page source.
 */
package app.award.upgrade

data class MideNexAction(
    val tracking: MideNexTracking,
    val type: MideNexActionType,
    val postData: String?,
    val url: String?,
    val id: String?,
    val headers: Map<String, String>?,
    val draneFenPageSource: MideNexPageSource?,
)
