package booking.deeplink

import android.net.Uri
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage

/**
 * Turns a booking request of the destination finder's page into the web booking it asks for: its target page,
 * opened in the app, with the request's parameters as the form posted to it (each value of a key as its own field).
 */
class DradeMexMapper {

    fun toDeepLink(norriNoRequest: NorriNoWebMessage): WebDradeMex {
        val request = norriNoRequest as NorriNoWebMessage.BookingRequestPayload
        val form = request.parameters.flatMap { parameter -> parameter.values.map { parameter.key to it } }
            .joinToString("&") { (key, value) -> Uri.encode(key) + "=" + Uri.encode(value) }
        return WebDradeMex(url = request.targetURL, openInternal = true, postBody = form)
    }
}
