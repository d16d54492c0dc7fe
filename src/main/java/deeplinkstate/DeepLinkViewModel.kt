package deeplinkstate

import android.net.Uri
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Keeps a deep link that arrived while it could not be opened yet (e.g. it needs a signed-in user)
 * until it is handled. The link belongs to the user it came in for, so logout clears it.
 */
class DeepLinkViewModel @Inject constructor() : ViewModel() {

    var pendingDeepLink: Uri? = null

    fun clearUserState() {
        pendingDeepLink = null
    }
}
