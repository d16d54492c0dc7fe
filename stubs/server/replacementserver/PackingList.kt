package replacementserver

/**
 * The AI packing list of a bound (POST fius/v{n}/packing-list with the bound's id, the packing list screen's
 * com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixViewModel, see [ReplacementServer]): a server-driven page
 * (app.onboard.state.MideNexContainerMviDelegate reads its title and items) made from data/packinglist.json: its title,
 * then each section's heading and its items as texts ("copyText").
 */
class PackingList(private val data: ServerData) {

    fun page(): Map<String, Any?> {
        val file = data.obj("packinglist.json")
        val items = (file["sections"] as List<*>).map { it as Map<*, *> }.flatMap { section ->
            listOf(mapOf("type" to "copyText", "text" to section["heading"], "variant" to "HEADLINE", "size" to "MEDIUM")) +
                (section["items"] as List<*>).map { mapOf("type" to "copyText", "text" to it, "variant" to "BODY", "size" to "MEDIUM") }
        }
        return mapOf("type" to "PAGE", "title" to file["title"], "items" to items)
    }
}
