package app.ext

import android.net.Uri
import java.util.regex.Pattern

fun Uri.isHttpOrHttps() = isHttps() || isHttp()

fun Uri?.isHttp(): Boolean = this?.scheme?.equals("http") ?: false

fun Uri?.isHttps(): Boolean = this?.scheme?.equals("https") ?: false

fun Uri.matchesDomain(domain: String) = ".*${Pattern.quote(domain)}".toRegex().run {
    val host = this@matchesDomain.host
    host != null && matches(host)
}

/**
 * A null Uri yields an empty string; otherwise the first truncatedLength characters are kept.
 */
fun Uri?.getTruncatedUriString(truncatedLength: Int = 50): String =
    this?.toString()?.take(truncatedLength) ?: ""
