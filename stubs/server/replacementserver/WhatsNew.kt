package replacementserver

/**
 * The what's-new page of the replacement back end (POST fius/v{n}/whats-new, app.content.WhatsNewRequest, see
 * [ReplacementServer]): a server-driven page (app.onboard.state.MideNexContainerMviDelegate reads its title and items)
 * computed from data/whatsnew.json: the news of the newest release not newer than the request's appVersion, each a
 * headline and a text ("copyText"), then its picture ("image"), or, when the news links a web page, an offer box
 * ("telbeLix_v2") opening that page; and the page's button ("button_v2") opening its web page. No release that old: the
 * title only.
 */
class WhatsNew(private val data: ServerData) {

    fun page(appVersion: String, base: String): Map<String, Any?> {
        val file = data.obj("whatsnew.json")
        val release = (file["releases"] as List<*>).map { it as Map<*, *> }
            .filter { version(it["version"] as String) <= version(appVersion) }
            .maxByOrNull { version(it["version"] as String) }
        val news = (release?.get("news") as List<*>?).orEmpty().map { it as Map<*, *> }
        val items = news.flatMap { item ->
            val link = item["link"] as Map<*, *>?
            val image = "$base/web/images/${item["image"]}"
            if (link != null) listOf(
                mapOf("type" to "telbeLix_v2", "title" to item["headline"], "description" to item["text"], "textLink" to link["text"],
                    "imageURL" to image, "action_v2" to showWebScreen(base + link["page"], "news"))
            ) else listOf(
                mapOf("type" to "copyText", "text" to item["headline"], "variant" to "HEADLINE", "size" to "MEDIUM"),
                mapOf("type" to "copyText", "text" to item["text"], "variant" to "BODY", "size" to "MEDIUM"),
                mapOf("type" to "image", "url" to image, "contentDescription" to item["headline"]),
            )
        }
        val button = file["button"] as Map<*, *>
        return mapOf(
            "type" to "PAGE",
            "title" to file["title"],
            "items" to items + mapOf("type" to "button_v2", "text" to button["text"], "variant" to "PRIMARY",
                "action_v2" to showWebScreen(base + button["page"], "button")),
        )
    }

    private fun showWebScreen(url: String, label: String) = mapOf(
        "type" to "showWebScreen",
        "providerId" to "externalBrowser",
        "request" to mapOf("type" to "urlRequest", "method" to mapOf("type" to "get"), "url" to url),
        "tracking" to mapOf("key" to "whats_new", "category" to "whats_new", "label" to label, "action" to "click"),
    )

    /** "1.10.2" as numbers, so that it sorts after "1.9.0". */
    private fun version(text: String) = text.split(".").map { it.toIntOrNull() ?: 0 }.let { (it + listOf(0, 0, 0)).take(3) }
        .let { (major, minor, patch) -> major * 1_000_000L + minor * 1_000L + patch }
}
