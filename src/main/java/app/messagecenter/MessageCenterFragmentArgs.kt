/*
 * Carries the message center screen's one optional argument, a JSON string, and copies it to and
 * from a Bundle under the key messageRedirectJsonData.
 */
package app.messagecenter

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessageCenterFragmentArgs(val messageRedirectJsonData: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("messageRedirectJsonData", this.messageRedirectJsonData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageCenterFragmentArgs {
            bundle.classLoader = MessageCenterFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give null, so an args object with no JSON keeps
            // its null through a round trip via toBundle.
            val __messageRedirectJsonData = if (bundle.containsKey("messageRedirectJsonData")) {
                bundle.getString("messageRedirectJsonData")
            } else {
                null
            }
            return MessageCenterFragmentArgs(__messageRedirectJsonData)
        }
    }
}
