/*
 * Looks up the cookies for a URI, or whether it has any.
 */
package app.model

import android.net.Uri
import app.cookie.Cookie

interface CookieProvider {
    fun getCookies(uri: Uri): List<Cookie>

    fun hasCookies(uri: Uri): Boolean
}
