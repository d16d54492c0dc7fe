package replacementserver

/**
 * The chat assistant (standing in for the airline's chatbot web service, see [ReplacementServer]): GET /web/chat opens
 * a conversation, the page the app's chatbot screen shows (app.chatbot.ChatbotRequestFactory). Its first message greets
 * in the asked language (language: de or en), on the asked topic (start); a POST of a booking (the form the app sends:
 * firstName, lastName, filekey, start) opens it for that booking, by the passenger's name.
 */
class Chatbot {

    fun page(query: Map<String, String>, form: Map<String, String>): String {
        val german = query["language"] == "de"
        val name = listOfNotNull(form["firstName"], form["lastName"]).joinToString(" ").ifBlank { null }
        val topic = (form["start"] ?: query["start"])?.ifBlank { null }
        val greeting = buildString {
            append(if (german) "Hallo" else "Hello").append(name?.let { " $it" }.orEmpty()).append(", ")
            append(if (german) "ich bin Ihr Chat-Assistent." else "I am your chat assistant.")
            form["filekey"]?.let { append(if (german) " Ihre Buchung: " else " Your booking: ").append(it).append('.') }
            topic?.let { append(if (german) " Thema: " else " Topic: ").append(it).append('.') }
        }
        return "<html lang=\"${if (german) "de" else "en"}\"><body><div class=\"message\">${escape(greeting)}</div></body></html>"
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
