package app.tracking5

/**
 * Keys of the attributes that category-and-attributes tracking events carry.
 */
object Param {
    const val SEPARATOR = "separator"
    const val URL_TEMPLATE = "urlTemplate"
    const val EVENT = "event"
    const val PAGE_TITLE = "pageTitle"
    const val PAGE_URL = "pageUrl"
    const val SCREEN_NAME = "screenName"
}
