/*
 * The chain calls canDecorate to gate appendSessionId, but always calls decorate.
 */
package webview.session

import android.net.Uri

interface UriModifier {
    fun appendSessionId(uri: Uri): Uri
    fun decorate(uri: Uri): Uri
    fun canDecorate(uri: Uri): Boolean
}
