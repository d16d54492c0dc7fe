/*
 * Decides whether a URL needs the sensor header by plain substring checks: it must contain the
 * backend base URL and none of the excluded endpoint strings.
 */
package akamai

import app.config3.ProtectionExceptionsStore
import networking.errors.ServiceUrls

internal class ProtectionExclusionChecker(
    private val backendConfig: ServiceUrls,
    private val protectionExcludedEndpointsStorage: ProtectionExceptionsStore,
) {

    fun isProtectedUrl(url: String): Boolean {
        return containsBaseUrl(url) && isNotExcluded(url)
    }

    private fun isNotExcluded(url: String): Boolean {
        return !matchesAny(url, loadExcludedEndpoints())
    }

    private fun containsBaseUrl(url: String): Boolean {
        return url.contains(backendConfig.getBaseUrl())
    }

    /**
     * An empty exception set from the store falls back to excluding only the
     * configuration/protection/exceptions path under avsUrl(), so that request never gets the
     * header.
     */
    private fun loadExcludedEndpoints() =
        (protectionExcludedEndpointsStorage.getProtectionExceptions().takeIf { it.isNotEmpty() }
            ?: setOf("${backendConfig.avsUrl()}configuration/protection/exceptions"))

    private fun matchesAny(url: String, values: Set<String>): Boolean {
        return values.isNotEmpty() && values.any { url.contains(it) }
    }

}
