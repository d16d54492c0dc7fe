package com.ixlelia.lhgroupapp.webview.message.oneid

/**
 * A message the OneID web content posts, told apart by its "type".
 */
sealed class OneIdWebMessage {
    object OneIDAuthenticationRequired : OneIdWebMessage()
    object AirEMProfileDeleted : OneIdWebMessage()
    object Unknown : OneIdWebMessage()
}
