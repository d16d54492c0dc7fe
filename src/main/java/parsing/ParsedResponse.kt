package parsing

import app.redirectinput.RedirectInput

/**
 * A message of the message center as its push data: the keys the notification mappers read
 * ("type", "title", "message", "flight", "url", ...).
 */
data class ParsedResponse(val data: Map<String, String>) : RedirectInput {
    override fun params(): Map<String, String> = data
}
