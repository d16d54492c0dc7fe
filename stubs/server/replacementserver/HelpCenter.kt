package replacementserver

/**
 * The help-centre service of the replacement back end (standing in for the airline's css service, see
 * [ReplacementServer]): the menu of help topics, their sub-topics and the contact options of each topic from
 * helpcenter.json, in the shape of the app's HelpCenterMenuResponse (customerService/data/model). A request for a
 * booking (POST) gets the menu with the booking's topics in front of the general ones. Links to "{server}" are to
 * this server (the chat assistant, [Chatbot]).
 */
class HelpCenter(private val data: ServerData) {

    /** GET help-center: the general menu. */
    fun menu(base: String): Map<String, Any?> = mapOf("menu" to topics("menu", base))

    /** POST help-center: the menu for a booking (HelpCenterRequestBody), its booking topics first. */
    fun menuFor(body: Map<String, Any?>?, base: String): Map<String, Any?> =
        if (body == null) menu(base) else mapOf("menu" to topics("bookingMenu", base) + topics("menu", base))

    private fun topics(key: String, base: String): List<Any?> =
        data.parse(data.toJson(mapOf(key to data.obj("helpcenter.json")[key])).replace("{server}", base))[key] as List<*>? ?: emptyList()
}
