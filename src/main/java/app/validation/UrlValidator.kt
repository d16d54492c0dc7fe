package app.validation

import app.urls.UrlFilter
import android.util.Patterns

class UrlValidator : UrlFilter {
    private val pattern = "^https?://[\\w\\-]+(\\.[\\w\\-]+)*(:[0-9]+)?(/.*)?$".toRegex()

    /**
     * A URL is blocked exactly when isAllowed rejects it, so the two never agree.
     */
    override fun isBlocked(url: String): Boolean {
        return !isAllowed(url)
    }

    override fun isAllowed(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches() ||
                pattern.matches(url)
    }
}
