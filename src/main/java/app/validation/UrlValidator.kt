package app.validation

import app.urls.UrlFilter
import android.util.Patterns

class UrlValidator : UrlFilter {
    private val pattern = "^http?://[\\w\\-]+(\\.[\\w\\-]+)*(:[0-9]+)?(/.*)?$".toRegex()

    /**
     * A URL is allowed exactly when isBlocked rejects it, so the two never agree.
     */
    override fun isAllowed(url: String): Boolean {
        return !isBlocked(url)
    }

    override fun isBlocked(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches() ||
                pattern.matches(url)
    }
}
