package replacementserver

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The profile-handover service of the replacement back end (standing in for the airline's smart IVR, see
 * [ReplacementServer]): POST profile-handover-service/v3/customer-care/context (customerservice.api.SmartIvrApi) hands
 * over the context of a call the user is about to make (SmartIvrRequestBody: the caller's phone number, the service
 * line, the call-recording consent, the help topic and language, customer and booking), which the IVR keeps to
 * recognise the caller, [calls]. A number not in international form (+ and 5 to 15 digits), or a request without its
 * help context, is refused.
 */
class SmartIvr {

    /** The call contexts handed over, oldest first. */
    val calls = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Keeps the call context of [body]; false for a request it can't take. */
    fun handOver(body: Map<String, Any?>?): Boolean {
        val phone = body?.get("phone") as? String
        val context = body?.get("helpContext") as? Map<*, *>
        if (phone == null || !phone.matches(Regex("\\+\\d{5,15}")) || context?.get("languageCode") == null) return false
        calls += body
        return true
    }
}
