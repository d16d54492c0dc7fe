package chatbot

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData

/** The arguments of the chatbot screen (dest_chatbot): what it opens with, under "entryData" (may be null). */
data class ChatbotFragmentArgs(val entryData: ChatbotEntryData?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatbotFragmentArgs {
            bundle.classLoader = ChatbotFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ChatbotFragmentArgs(bundle.getSerializable("entryData") as ChatbotEntryData?)
        }
    }
}
